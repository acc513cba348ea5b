package com.example.reliefstation;

import static org.junit.jupiter.api.Assertions.*;

import com.example.reliefstation.ModEvent.ModSoundEvent.ModSounds;
import com.example.reliefstation.dimension.ModDimensions;
import com.example.reliefstation.entity.custom.Herobrine;
import com.example.reliefstation.money.MoneyNbtUtil;
import java.util.ArrayList;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// J38: the execution sequence driven by the player's money, on a stone floor far from other tests.
class ExecutionTest {
    private static final int X = -9000, Z = -9000, FLOOR_Y = 63;
    private static final MinecraftServer S = TestHost.server();
    private static final ServerLevel WORLD = S.overworld();
    /**
     * Static so the 81 x 81 floor is laid once per run; JUnit makes a new instance per test, so
     * `away` starts empty each time.
     */
    private static boolean floorLaid;
    private final java.util.List<String> away = new ArrayList<>();

    @BeforeEach
    void alone() {
        // Every logged-in player under 1000 money is chased and only one Herobrine exists: others leave meanwhile.
        if (Minecraft.m_91087_().f_91074_ != null) Minecraft.m_91087_().disconnect();
        for (ServerPlayer p : new ArrayList<>(S.getPlayerList().getPlayers())) {
            away.add(p.m_7755_().getString());
            S.getPlayerList().logout(p);
        }
        if (!floorLaid) {
            for (int dx = -40; dx <= 40; dx++)
                for (int dz = -40; dz <= 40; dz++) WORLD.m_7731_(new BlockPos(X + dx, FLOOR_Y, Z + dz), Blocks.f_50069_.m_49966_(), 2);
            floorLaid = true;
        }
        WORLD.m_8606_(0, 0, false, false);
    }

    @AfterEach
    void restore() {
        for (ServerPlayer p : new ArrayList<>(S.getPlayerList().getPlayers())) S.getPlayerList().logout(p);
        if (Minecraft.m_91087_().f_91074_ != null) Minecraft.m_91087_().disconnect();
        WORLD.m_8606_(0, 0, false, false);
        for (String name : away) S.getPlayerList().login(name); // the others come back as they were
    }

    private static ServerPlayer place(ServerPlayer p, double y) {
        p.m_8999_(WORLD, X + 0.5, y, Z + 0.5, 0.0F, -90.0F); // facing +z, looking at the sky
        return p;
    }

    private static void tick(int n) { for (int i = 0; i < n; i++) { S.tickServer(); Minecraft.m_91087_().clientTick(); } }

    private static Herobrine herobrine() {
        return WORLD.getEntities().stream().filter(e -> e instanceof Herobrine).map(e -> (Herobrine) e).findFirst().orElse(null);
    }

    /**
     * Horizontal only, so a player floating above still reads as right over it.
     */
    private static double flat(Herobrine h, ServerPlayer p) {
        return Math.hypot(h.m_20185_() - p.m_20185_(), h.m_20189_() - p.m_20189_());
    }

    /** The client's fog far plane this frame, or -1 when the execution leaves the fog alone. */
    private static float fog() {
        Minecraft mc = Minecraft.m_91087_();
        mc.renderFrame();
        return mc.lastFog.isCanceled() ? mc.lastFog.getFarPlaneDistance() : -1;
    }

    @Test
    void warningThenChaseEndsInChaos() {
        Minecraft mc = Minecraft.m_91087_();
        ServerPlayer p = place(TestHost.clientPlayer(), FLOOR_Y + 1);
        MoneyNbtUtil.setMoney(p, 1200);
        // 1200 is under the 1500 warning line; 35 ticks is enough for a Herobrine to appear.
        tick(35);
        Herobrine h = herobrine();
        assertNotNull(h);
        assertTrue(WORLD.m_46471_());
        assertEquals(40.0F, fog());
        double d = flat(h, p);
        assertTrue(d >= 23.5 && d <= 28.5, "distance " + d);
        // Ahead means within 36 degrees of +z: the z offset exceeds d x cos 36, about 0.81 d.
        assertTrue(h.m_20189_() - p.m_20189_() > d * Math.cos(Math.toRadians(36)), "ahead of the player");

        // Looking at it makes it vanish; after the cooldown a new one appears and walking up to it does too.
        p.m_7678_(p.m_20185_(), p.m_20186_(), p.m_20189_(),
                (float) Math.toDegrees(Math.atan2(-(h.m_20185_() - p.m_20185_()), h.m_20189_() - p.m_20189_())), -4.0F);
        tick(1);
        assertTrue(h.m_213877_());
        place(p, FLOOR_Y + 1);
        // 165 ticks outlast the cooldown before a new one appears.
        tick(165);
        Herobrine again = herobrine();
        assertNotNull(again);
        p.m_8999_(WORLD, again.m_20185_() + 5, again.m_20186_(), again.m_20189_(), 0.0F, -90.0F);
        tick(1);
        assertTrue(again.m_213877_());

        // Under 1000: the chase. A Herobrine 25 blocks away steps 6 closer every 20 ticks.
        place(p, FLOOR_Y + 1);
        MoneyNbtUtil.setMoney(p, 900);
        int steps = 0;
        boolean frozen = false;
        Herobrine c = null;
        // The chase Herobrine gets up to 20 ticks to appear after money drops under 1000.
        for (int i = 0; i < 20 && c == null; i++) { tick(1); c = herobrine(); }
        assertNotNull(c);
        assertEquals(25.0, flat(c, p), 1.0);
        assertEquals(24.0F, fog());
        double last = flat(c, p);
        int played = mc.m_91106_().played.size();
        // Runs until the first new sound, the jump scare, or 200 ticks.
        for (int i = 0; i < 200 && mc.m_91106_().played.size() == played; i++) {
            tick(1);
            // Every step is 6 blocks, or the rest when less is left; steps are only measured while
            // it exists.
            if (!c.m_213877_() && flat(c, p) < last - 0.5) { assertEquals(Math.min(6, last), last - flat(c, p), 1.0); last = flat(c, p); steps++; }
            // The red fill marks the freeze; it must never show while the Herobrine is more than
            // 20 blocks off.
            frozen |= mc.renderFrame().fills.stream().anyMatch(f -> f.color() == 0xB4AA0000);
            assertTrue(!frozen || last <= 20);
        }
        assertTrue(steps >= 3 && frozen);
        // Jump scare with the config's sound, black at tick 20 with the player 40 blocks down, chaos at tick 60.
        assertEquals(ModSounds.EXECUTION_JUMPSCARE.get(), mc.m_91106_().played.get(played));
        // 21 ticks on, past tick 20 of the jump scare.
        tick(21);
        assertEquals(FLOOR_Y + 1 - 40, p.m_20186_(), 0.01);
        assertTrue(mc.renderFrame().fills.stream().anyMatch(f -> f.color() == 0xFF000000));
        tick(40);
        // Both the server player and the client player must be in chaos, 61 ticks after the scare.
        assertEquals(ModDimensions.CHAOS_LEVEL, p.m_9236_().m_46472_());
        assertEquals(ModDimensions.CHAOS_LEVEL, mc.f_91074_.m_9236_().m_46472_());
        assertTrue(mc.m_91106_().played.contains(ModSounds.START.get()));
        // A black fill with alpha under 255 is the fade still running.
        assertTrue(mc.renderFrame().fills.stream().anyMatch(f -> (f.color() & 0xFFFFFF) == 0 && (f.color() >>> 24) < 255), "fading");
        mc.f_91074_.f_19797_ = 120; // a chaos tremor tick: no tremor and no chaos fog wall while the execution fades
        assertEquals(2.0F, fog());
        assertEquals(0.0F, mc.lastCameraAngles.getRoll());
        tick(41);
        assertTrue(mc.renderFrame().fills.stream().noneMatch(f -> (f.color() & 0xFFFFFF) == 0), "faded");
    }

    @Test
    void reloginShowsTheWarningAndTheChaseAgain() {
        Minecraft mc = Minecraft.m_91087_();
        ServerPlayer p = place(TestHost.clientPlayer(), FLOOR_Y + 1);
        for (int money : new int[] {1200, 900}) { // the warning's fog, then the chase's
            MoneyNbtUtil.setMoney(p, money);
            tick(35);
            mc.disconnect();
            // Reconnecting gives a new server player, so p is replaced; 3 ticks resend the stage's
            // fog.
            p = place(mc.connect(S), FLOOR_Y + 1);
            tick(3);
            assertEquals(money > 1000 ? 40.0F : 24.0F, fog());
        }
    }

    @Test
    void stagesFollowMoneyAfterGrace() {
        ServerPlayer p = place(TestHost.clientPlayer(), FLOOR_Y + 1);
        MoneyNbtUtil.setMoney(p, 1499);
        tick(11);
        assertEquals(40.0F, fog());
        MoneyNbtUtil.setMoney(p, 1500); // not below the warning line: the stage ends
        tick(11);
        assertEquals(-1, fog());
        MoneyNbtUtil.setMoney(p, 999); // 200 ticks of grace: nothing yet
        tick(150);
        assertEquals(-1, fog());
        // 150 + 60 = 210 ticks, past the 200-tick grace.
        tick(60);
        assertEquals(24.0F, fog());
        MoneyNbtUtil.setMoney(p, 1000); // back in the warning band: the chase ends, the Herobrine leaves
        tick(11);
        assertEquals(-1, fog());
        Herobrine h = herobrine();
        // The leaving Herobrine plays a one-shot first and is gone within 30 more ticks.
        assertTrue(h != null && h.isPlayingOneShot());
        tick(30);
        assertTrue(h.m_213877_());
    }

    @Test
    void chaseStepsUnderAFloatingPlayerUntilTheTimeLimit() {
        ServerPlayer p = place(TestHost.login(), FLOOR_Y + 101); // out of reach: the chase only ends by its time limit
        MoneyNbtUtil.setMoney(p, 0);
        tick(11);
        Herobrine h = herobrine();
        assertNotNull(h);
        double[] seen = new double[6];
        // One sample every 20 ticks, one step apart.
        for (int i = 0; i < 6; i++) { seen[i] = flat(h, p); tick(20); }
        assertEquals(25.0, seen[0], 0.75);
        for (int i = 1; i < 5; i++) assertEquals(6.0, seen[i - 1] - seen[i], 1.0); // one step of 6, onto a block centre
        assertEquals(0.0, seen[5], 1.0E-6); // the last step, shorter than 6, ends right below the player
        assertEquals(FLOOR_Y + 1, h.m_20186_());
        // 11 + 120 + 1064 = 1195 ticks so far: still 5 short of 1200, so the player must still be
        // in the overworld.
        tick(1200 - 11 - 120 - 5);
        assertEquals(WORLD, p.m_9236_());
        tick(80); // the cutscene starts at 1200 ticks of chase and ends 60 ticks later
        assertEquals(ModDimensions.CHAOS_LEVEL, p.m_9236_().m_46472_());
    }
}
