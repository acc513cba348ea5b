/*
 * Checks the mod's creatures on floors near x 9400, z 9000: maggots from a broken corpse head, the
 * sprite man boss's bar, taunts and music, spawn rules, and renderer registration. anim() resolves
 * a server entity to its client copy by id and reads the current animation of a named controller.
 * That is why the tests tick and render the client before each animation check. Server and client
 * ticks come from the shared tick helper, and several tests move the client player around.
 */
package com.example.reliefstation;

import static com.example.reliefstation.WanderingVillagerTest.floor;
import static com.example.reliefstation.WanderingVillagerTest.tick;
import static org.junit.jupiter.api.Assertions.*;

import com.example.reliefstation.ModEvent.ModSoundEvent.ModSounds;
import com.example.reliefstation.blocks.ModBlocks;
import com.example.reliefstation.blocks.custom.DecayingHeadBlock;
import com.example.reliefstation.entity.ModEntities;
import com.example.reliefstation.entity.custom.MaggotRice;
import com.example.reliefstation.entity.custom.SpriteManFullBody;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.BossEvent;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;
import software.bernie.geckolib.core.animatable.GeoAnimatable;

// J29 maggot rice, J30 sprite man, J31 spawn placements, J32 renderers and controllers (around x 9400).
class EntitiesTest {

    /** The animation the client's copy of the entity plays. */
    static String anim(Entity e, String controller) {
        // Swaps in the client level's entity with the same id, since the animation state checked
        // lives on the client copy.
        e = Minecraft.m_91087_().f_91073_.m_6815_(e.m_19879_());
        var c = ((GeoAnimatable) e).getAnimatableInstanceCache().getManagerForId(e.m_19879_())
                .getAnimationControllers().get(controller).getCurrentRawAnimation();
        // Returns null when the controller plays nothing, and otherwise the first stage's
        // animation name.
        return c == null ? null : c.getAnimationStages().get(0).animationName();
    }

    @Test
    void rottenCorpseBurstsMaggotsThatNauseateAndDespawn() {
        ServerLevel level = floor(9400, 9000, 2);
        BlockPos pos = new BlockPos(9400, 64, 9000);
        // The head is placed at decay stage 2, the stage whose breaking is expected to burst
        // maggots.
        level.m_7731_(pos, ModBlocks.HEAD.get().m_49966_().m_61124_(DecayingHeadBlock.STAGE, 2), 3);
        ServerPlayer player = TestHost.clientPlayer();
        player.m_6021_(9404.5, 64, 9000.5);
        player.breakBlock(pos);
        // Only maggots whose m_20238_ to the head's centre is below 4 are counted, so other
        // entities in the level are left out.
        List<MaggotRice> maggots = level.getEntities().stream().filter(e -> e instanceof MaggotRice
                && e.m_20238_(net.minecraft.world.phys.Vec3.m_82512_(pos)) < 4).map(e -> (MaggotRice) e).toList();
        assertTrue(maggots.size() >= 10 && maggots.size() <= 15, "maggots " + maggots.size());
        for (MaggotRice m : maggots) {
            assertTrue(m.getSizeMultiplier() >= 0.2F && m.getSizeMultiplier() <= 0.5F);
            // Each maggot's m_21233_ lies within 5 to 10, and m_21223_ must equal it, so every
            // maggot starts full.
            assertTrue(m.m_21233_() >= 5 && m.m_21233_() <= 10 && m.m_21223_() == m.m_21233_());
        }
        Minecraft mc = Minecraft.m_91087_();
        // The client tick and render let the controller pick its animation before it is read.
        mc.clientTick();
        mc.renderFrame();
        assertEquals("animation.maggot.idle", anim(maggots.get(0), "controller")); // J32: at rest
        maggots.get(0).m_6469_(level.m_269111_().m_269264_(), 1);
        mc.clientTick();
        mc.renderFrame();
        assertEquals("animation.maggot.hurt", anim(maggots.get(0), "controller"));

        MaggotRice m = maggots.get(1);
        // Standing on a maggot for one tick must give the player the f_19604_ effect.
        player.m_6021_(m.m_20185_(), m.m_20186_(), m.m_20189_());
        tick(1);
        assertTrue(player.m_21023_(MobEffects.f_19604_));
        // The player moves 20 blocks away, and after 1200 ticks every maggot must be removed.
        player.m_6021_(9420.5, 64, 9000.5);
        tick(1200);
        assertTrue(maggots.stream().allMatch(Entity::m_213877_));
    }

    @Test
    void spriteManBossBarTauntsAndMusic() {
        ServerLevel level = floor(9440, 9000, 2);
        ServerPlayer player = TestHost.clientPlayer(), far = TestHost.login();
        player.m_6021_(9460.5, 64, 9000.5); // tracked (160 blocks), out of taunt range (16)
        // At 260 blocks away, far gets no boss bar.
        far.m_6021_(9700.5, 64, 9000.5);
        SpriteManFullBody boss = ModEntities.SPRITE_MAN_FULL_BODY.get().spawn(level, new BlockPos(9440, 64, 9000), MobSpawnType.NATURAL);
        tick(1);
        assertEquals(1, player.bossBars.size());
        assertTrue(far.bossBars.isEmpty());
        BossEvent bar = player.bossBars.values().iterator().next();
        boss.m_6469_(level.m_269111_().m_269264_(), 81);
        tick(1);
        // A bar at 0.75 after 81 points fits a full bar of 324.
        assertEquals(0.75F, bar.getProgress(), 1e-6);
        assertFalse(boss.isTaunting());

        // At 5 blocks, inside the taunt range. The loop runs t from 0 through 200 to see both
        // taunt starts, 200 ticks apart.
        player.m_6021_(boss.m_20185_() + 5, 64, boss.m_20189_());
        List<Integer> taunts = new ArrayList<>();
        for (int t = 0; t <= 200; t++) {
            boolean was = boss.isTaunting();
            tick(1);
            if (!was && boss.isTaunting()) taunts.add(t);
            // The client is ticked and rendered only on the first pass, when the taunt has just
            // begun.
            if (t == 0) {
                Minecraft.m_91087_().clientTick();
                Minecraft.m_91087_().renderFrame();
                assertEquals("animation.sprite_man_full_body.taunt_point", anim(boss, "controller"));
            }
        }
        assertEquals(List.of(0, 200), taunts);
        // One music loop while it lives: pitch 1.5 within 5 blocks, 1.0 further away; it stops at its death
        Minecraft mc = Minecraft.m_91087_();
        SoundEvent music = ModSounds.SPRITE_MAN_FULL_BODY_NORMAL_MUSIC.get();
        mc.clientTick();
        // orElseThrow fails the test if no active sound plays the boss music.
        var loop = (AbstractTickableSoundInstance) mc.m_91106_().active.stream().filter(s -> s.getEvent() == music).findFirst().orElseThrow();
        assertEquals(1.5F, loop.getPitch());
        player.m_6021_(boss.m_20185_() + 10, 64, boss.m_20189_());
        // Twenty client ticks give the loop time to lower its pitch to 1.0 at 10 blocks.
        for (int t = 0; t < 20; t++) mc.clientTick();
        assertEquals(1.0F, loop.getPitch());
        // The music was started once, so moving the player changed the pitch of the same loop
        // without starting another.
        assertEquals(1, Collections.frequency(mc.m_91106_().played, music));

        boss.kill();
        tick(1);
        assertTrue(player.bossBars.isEmpty());
        mc.clientTick();
        // After the kill, one server tick clears the bar and one client tick stops the loop.
        assertTrue(mc.m_91106_().active.stream().noneMatch(s -> s.getEvent() == music));
    }

    @Test
    void spawnPlacementsAndRenderersAreRegistered() {
        TestHost.server();
        for (EntityType<?> t : List.of(ModEntities.WANDERING_VILLAGER.get(), ModEntities.WANDERING_ZOMBIE.get(),
                ModEntities.WANDERING_SKELETON.get(), ModEntities.WANDERING_CREEPER.get()))
            assertTrue(SpawnPlacements.DATA.containsKey(t));
        // The test spawns on a one-block floor so a position can be on it (y 64) or in the air
        // above it (y 66).
        ServerLevel level = floor(9480, 9000, 1);
        RandomSource random = RandomSource.create(1);
        var villager = ModEntities.WANDERING_VILLAGER.get();
        assertTrue(SpawnPlacements.m_217074_(villager, level, MobSpawnType.NATURAL, new BlockPos(9480, 64, 9000), random));
        assertFalse(SpawnPlacements.m_217074_(villager, level, MobSpawnType.NATURAL, new BlockPos(9480, 66, 9000), random));
        // The stone at y 70 roofs the spot, and the same position that passed at y 64 must now
        // fail.
        level.m_7731_(new BlockPos(9480, 70, 9000), Blocks.f_50069_.m_49966_(), 3); // roofed: no sky light
        assertFalse(SpawnPlacements.m_217074_(villager, level, MobSpawnType.NATURAL, new BlockPos(9480, 64, 9000), random));

        List<EntityType<?>> ours = ForgeRegistries.ENTITY_TYPES.getValues().stream()
                .filter(t -> ForgeRegistries.ENTITY_TYPES.getKey(t).m_135827_().equals(ReliefStation.MODID)).toList();
        // Exactly 8 entity types use the mod's namespace, and every one of them must have a client
        // renderer.
        assertEquals(8, ours.size());
        assertTrue(Minecraft.m_91087_().entityRenderers.keySet().containsAll(ours));
    }
}
