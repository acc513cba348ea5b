/*
 * Tests the chaos dimension: the /chaos command, respawning there after death, a login migration
 * of a saved chaos respawn, the client fog and camera effects, and the chaos spawn search. One
 * server and its chaos level are fetched once into static fields and shared by every test. Players
 * begin in the overworld around -9100 through inOverworld, which keeps them away from the other
 * test areas. Each test logs its players out again, and the spawn search test restores the level's
 * spawn in a finally block.
 */
package com.example.reliefstation;

import static org.junit.jupiter.api.Assertions.*;

import com.example.reliefstation.dimension.ChaosEffects;
import com.example.reliefstation.dimension.ModDimensions;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.DimensionSpecialEffects;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

// J39-J41: /chaos, respawning in chaos and the chaos ambience; the chaos spawn search they rest on.
class ChaosTest {
    private static final MinecraftServer S = TestHost.server();
    private static final ServerLevel CHAOS = S.m_129880_(ModDimensions.CHAOS_LEVEL);

    private static boolean said(ServerPlayer p, String key) {
        // A message counts if its text contains the given key.
        return p.messages.stream().map(Component::getString).anyMatch(m -> m.contains(key));
    }

    private static ServerPlayer inOverworld(ServerPlayer p) {
        p.m_8999_(S.overworld(), -9100.5, 64, -9100.5, 0, 0);
        return p;
    }

    @Test
    void chaosCommandEntersOnce() {
        ServerPlayer p = inOverworld(TestHost.login());
        // Computed before entering so the player's landing spot can be compared with it.
        BlockPos spawn = ModDimensions.getChaosSpawn(CHAOS);
        // The first run returns 1 and lands the player at the spawn's x + 0.5 and at its y; a
        // second run returns 0 and says the player is already there.
        assertEquals(1, S.runCommand(p, "/chaos"));
        assertSame(CHAOS, p.m_9236_());
        assertEquals(spawn.m_123341_() + 0.5, p.m_20185_());
        assertEquals(spawn.m_123342_(), p.m_20186_());
        assertTrue(said(p, "commands.relief_station.chaos.enter"));
        assertEquals(0, S.runCommand(p, "/chaos"));
        assertTrue(said(p, "commands.relief_station.chaos.already"));
        S.getPlayerList().logout(p);
    }

    @Test
    void deathInChaosRespawnsInChaos() {
        ServerPlayer p = inOverworld(TestHost.login());
        BlockPos home = new BlockPos(-9100, 70, -9100);
        // Sets an overworld home respawn point, so the test can check that dying in chaos does not
        // replace it.
        p.m_9158_(Level.f_46428_, home, 0, true, false);
        S.runCommand(p, "/chaos");
        // Runs twice to show the home point survives a chaos respawn and still works for the one
        // after.
        for (int death = 0; death < 2; death++) {
            p.m_6469_(p.m_269291_().m_287172_(), Float.MAX_VALUE);
            p = S.getPlayerList().respawn(p, false);
            assertSame(CHAOS, p.m_9236_());
            assertEquals(ModDimensions.getChaosSpawn(CHAOS).m_123342_(), p.m_20186_(), 0.2);
            // The forced chaos respawn serves that respawn only: the home respawn point is back.
            assertEquals(Level.f_46428_, p.m_8963_());
            assertEquals(home, p.m_8961_());
        }
        S.getPlayerList().logout(p);
    }

    @Test
    void loginMigrationResetsAForcedChaosRespawnOnce() {
        ServerPlayer p = TestHost.login();
        String name = p.m_7755_().getString();
        BlockPos pos = new BlockPos(-9100, 70, -9100);
        // A save from before the migration: a forced chaos respawn and no migration mark.
        p.m_9158_(ModDimensions.CHAOS_LEVEL, pos, 0, true, false);
        // Removes the migration mark from persisted data so the next login treats this save as
        // unmigrated.
        p.getPersistentData().m_128469_(Player.PERSISTED_NBT_TAG).m_128473_("relief_station.chaos_respawn_migrated");
        S.getPlayerList().logout(p);
        p = S.getPlayerList().login(name);
        // The migration resets the respawn dimension to the overworld and clears the respawn
        // position.
        assertEquals(Level.f_46428_, p.m_8963_());
        assertNull(p.m_8961_());
        // Done once: a forced chaos respawn chosen later stays.
        p.m_9158_(ModDimensions.CHAOS_LEVEL, pos, 0, true, false);
        S.getPlayerList().logout(p);
        p = S.getPlayerList().login(name);
        assertEquals(ModDimensions.CHAOS_LEVEL, p.m_8963_());
        S.getPlayerList().logout(p);
    }

    @Test
    void chaosFogPulsesWithWallAndTremor() {
        // The chaos dimension type must have its own ChaosEffects registered.
        assertInstanceOf(ChaosEffects.class, DimensionSpecialEffects.EFFECTS.get(ModDimensions.CHAOS_TYPE.m_135782_()));
        Minecraft mc = Minecraft.m_91087_();
        ServerPlayer p = inOverworld(TestHost.clientPlayer());
        // An overworld frame gives the baseline: fog not cancelled and no camera roll.
        mc.renderFrame();
        assertFalse(mc.lastFog.isCanceled());
        assertEquals(0.0F, mc.lastCameraAngles.getRoll());
        S.runCommand(p, "/chaos");
        // One client tick so the client sees the change of dimension before rendering.
        mc.clientTick();
        float[] red = new float[2];
        for (int i = 0; i < 2; i++) {
            mc.f_91074_.f_19797_ = 60 + 60 * i; // 60: calm; 120: a tremor starts
            mc.renderFrame();
            red[i] = mc.lastFogColor.getRed();
            float far = mc.lastFog.getFarPlaneDistance();
            // In chaos the vanilla fog is cancelled and replaced with a fog wall whose far plane
            // lies between 80 and 112.
            assertTrue(mc.lastFog.isCanceled() && far >= 80 && far <= 112, "fog wall " + far);
            // The camera rolls only at 120, when the tremor starts.
            assertEquals(i == 1, mc.lastCameraAngles.getRoll() != 0.0F);
        }
        // The red part of the fog colour differs between the two ticks and stays below 0.75 in
        // both.
        assertNotEquals(red[0], red[1]);
        assertTrue(red[0] < 0.75F && red[1] < 0.75F);
        mc.disconnect();
    }

    @Test
    void chaosSpawnSearchFindsAFloorOrFallsBack() {
        // The old spawn is saved here and restored in the finally block so later calls to
        // getChaosSpawn are unaffected.
        BlockPos old = CHAOS.m_220360_();
        BlockPos centre = new BlockPos(-9200, 64, -9200);
        CHAOS.setDefaultSpawnPos(centre, 0);
        try {
            // No floor anywhere near: the spawn column, raised above the bedrock floor.
            assertEquals(new BlockPos(-9200, CHAOS.m_141937_() + 6, -9200), ModDimensions.getChaosSpawn(CHAOS));
            // Bedrock at the centre is no floor; stone two blocks away is.
            CHAOS.m_7731_(centre, Blocks.f_50752_.m_49966_(), 2);
            CHAOS.m_7731_(centre.m_7918_(2, 0, 0), Blocks.f_50069_.m_49966_(), 2);
            // The stone is chosen, and the spawn is the block above it.
            assertEquals(centre.m_7918_(2, 1, 0), ModDimensions.getChaosSpawn(CHAOS));
        } finally {
            // Undoes both test blocks inside finally, so a failed assertion still leaves the level
            // as it was.
            CHAOS.m_7731_(centre, Blocks.f_50016_.m_49966_(), 2);
            CHAOS.m_7731_(centre.m_7918_(2, 0, 0), Blocks.f_50016_.m_49966_(), 2);
            CHAOS.setDefaultSpawnPos(old, 0);
        }
    }
}
