// Stand-in for net.minecraft.server.packs.PackType (host class; not the real code).
package net.minecraft.server.packs;

public enum PackType { CLIENT_RESOURCES }
