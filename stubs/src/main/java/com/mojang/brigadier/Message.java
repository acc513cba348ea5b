// Stand-in for com.mojang.brigadier.Message (host class; not the real code).
package com.mojang.brigadier;

public interface Message {
    String getString();
}
