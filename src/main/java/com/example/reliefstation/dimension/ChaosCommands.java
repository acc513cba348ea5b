/*
 * Registers the /chaos command, which moves the player who runs it to the chaos dimension's safe
 * spawn position while keeping their current facing angles, then reports success. It fails with an
 * error if the player is already in that dimension. If the server has no chaos level, it returns 0
 * without moving anyone.
 */
package com.example.reliefstation.dimension;

import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/** Entry to the chaos dimension: /chaos. */
@Mod.EventBusSubscriber(modid = "relief_station")
public class ChaosCommands {

    private static final SimpleCommandExceptionType ALREADY_IN_CHAOS = new SimpleCommandExceptionType(
            Component.m_237115_("commands.relief_station.chaos.already"));

    @SubscribeEvent
    public static void register(RegisterCommandsEvent event) {
        event.getDispatcher().register(Commands.m_82127_("chaos")
                .executes(ctx -> {
                    ServerPlayer player = ctx.getSource().m_81375_();
                    if (player.m_9236_().m_46472_() == ModDimensions.CHAOS_LEVEL) {
                        throw ALREADY_IN_CHAOS.create();
                    }
                    ServerLevel chaos = player.f_8924_.m_129880_(ModDimensions.CHAOS_LEVEL);
                    if (chaos == null) return 0;

                    BlockPos spawn = ModDimensions.getChaosSpawn(chaos);
                    // Adding 0.5 to X and Z puts the player in the middle of the block column that
                    // getChaosSpawn chose. Y is the feet height exactly as returned.
                    player.m_8999_(chaos, spawn.m_123341_() + 0.5, spawn.m_123342_(), spawn.m_123343_() + 0.5,
                            player.m_146908_(), player.m_146909_());
                    ctx.getSource().m_288197_(
                            () -> Component.m_237115_("commands.relief_station.chaos.enter"), false);
                    return 1;
                }));
    }
}
