// Stand-in for net.minecraft.client.Minecraft (host class; not the real code).
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.client.color.item.ItemColor;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.DimensionSpecialEffects;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.sounds.MusicManager;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.MovementInputUpdateEvent;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.server.ServerLifecycleHooks;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationController;

/**
 * The one client of the JVM. Host actions: start, connect, disconnect, pressKey, aimAt, setScreen,
 * clientTick and renderFrame. Nothing is drawn: a frame's GuiGraphics records what the HUD and screen drew.
 */
public class Minecraft {
    private static Minecraft instance;

    public LocalPlayer f_91074_;
    public ClientLevel f_91073_;
    public HitResult f_91077_;
    public Screen f_91080_;
    public final Options f_91066_ = new Options();
    public final Font f_91062_ = new Font();
    private User user;
    private final Window window = new Window(427, 240);
    private final SoundManager soundManager = new SoundManager();
    private final MusicManager musicManager = new MusicManager();
    private final TextureManager textureManager = new TextureManager();
    public final Map<EntityType<?>, EntityRenderer<?>> entityRenderers = new LinkedHashMap<>();
    public final Map<ItemLike, ItemColor> itemColors = new LinkedHashMap<>();
    // What the last frame produced.
    public GuiGraphics lastFrame;
    public ViewportEvent.ComputeFogColor lastFogColor;
    public ViewportEvent.RenderFog lastFog;
    public ViewportEvent.ComputeCameraAngles lastCameraAngles;
    private Map<Entity, Vec3> lastPositions = new HashMap<>();
    private final Set<Entity> moving = new HashSet<>();

    private Minecraft(String userName) { this.user = new User(userName); }

    public static Minecraft m_91087_() {
        if (instance == null) instance = new Minecraft("Dev");
        return instance;
    }

    /** Host: the client, its user (and player) named so; what the loader registered on it is kept. */
    public static Minecraft start(String userName) {
        m_91087_().user = new User(userName);
        return instance;
    }

    public User m_91094_() { return user; }
    public SoundManager m_91106_() { return soundManager; }
    public MusicManager m_91397_() { return musicManager; }
    public TextureManager m_91097_() { return textureManager; }
    public Window m_91268_() { return window; }

    public void setScreen(Screen screen) {
        f_91080_ = screen;
        if (screen != null) screen.m_6575_(this, window.m_85445_(), window.m_85446_());
    }

    /** Host: joins the server. The LocalPlayer exists before the server logs the player in, so login packets reach it. */
    public ServerPlayer connect(MinecraftServer server) {
        f_91073_ = new ClientLevel(server.overworld());
        f_91074_ = new LocalPlayer(f_91073_, user.m_92546_());
        ServerPlayer player = server.getPlayerList().login(user.m_92546_());
        syncFromServer();
        return player;
    }

    /** Host: leaves the server (the server logs the player out). */
    public void disconnect() {
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        ServerPlayer player = server == null ? null : server.getPlayerList().getPlayerByName(user.m_92546_());
        if (player != null) server.getPlayerList().logout(player);
        f_91074_ = null;
        f_91073_ = null;
        f_91077_ = null;
        f_91080_ = null;
    }

    public void pressKey(KeyMapping key) { key.clickCount++; }

    /** Host: the crosshair rests on this entity as the client sees it, its copy when the client has one (null: on nothing). */
    public void aimAt(Entity entity) {
        syncFromServer();
        Entity seen = entity == null || f_91073_ == null ? null : f_91073_.m_6815_(entity.m_19879_());
        f_91077_ = entity == null ? null : new EntityHitResult(seen != null ? seen : entity);
    }

    /**
     * Host: one client tick: ClientTickEvent START, what the server sent about the player (level, position,
     * rotation, game mode, mob effects) and its level's entities, the player's tick (MovementInputUpdateEvent), the screen's tick, sounds, ClientTickEvent END.
     */
    public void clientTick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        syncFromServer();
        if (f_91074_ != null) {
            f_91074_.f_19797_++;
            MinecraftForge.EVENT_BUS.post(new MovementInputUpdateEvent(f_91074_, f_91074_.f_108618_));
        }
        if (f_91080_ != null) f_91080_.m_86600_();
        soundManager.tick();
        trackMovement();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    /**
     * Host: one frame: every GeoAnimatable entity's controllers choose their animation, the viewport
     * events are posted, then the HUD (RenderGuiOverlayEvent.Post, RenderGuiEvent.Post) and the screen
     * draw into a recording GuiGraphics, which is returned.
     */
    public GuiGraphics renderFrame() {
        GuiGraphics graphics = new GuiGraphics();
        if (f_91073_ != null) {
            for (Entity entity : f_91073_.m_104735_()) {
                if (entity instanceof GeoAnimatable animatable) {
                    for (AnimationController<?> controller : animatable.getAnimatableInstanceCache()
                            .getManagerForId(entity.m_19879_()).getAnimationControllers().values())
                        controller.process(moving.contains(entity));
                }
            }
            if (f_91074_ != null) {
                Vec3 fog = new Vec3(0.75, 0.85, 1.0);
                // Effects registered under the dimension type id; the mod's chaos level and type share their id.
                DimensionSpecialEffects effects = DimensionSpecialEffects.EFFECTS.get(f_91073_.m_46472_().m_135782_());
                if (effects != null) fog = effects.m_5927_(fog, 1.0F);
                lastFogColor = new ViewportEvent.ComputeFogColor((float) fog.x, (float) fog.y, (float) fog.z);
                MinecraftForge.EVENT_BUS.post(lastFogColor);
                lastFog = new ViewportEvent.RenderFog(192.0F * 0.75F, 192.0F);
                MinecraftForge.EVENT_BUS.post(lastFog);
                lastCameraAngles = new ViewportEvent.ComputeCameraAngles(f_91074_.m_146908_(), f_91074_.m_146909_(), 0.0F);
                MinecraftForge.EVENT_BUS.post(lastCameraAngles);
            }
            if (!f_91066_.f_92062_ || f_91080_ != null) {
                MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(window, graphics, 0.0F));
                MinecraftForge.EVENT_BUS.post(new RenderGuiEvent.Post(window, graphics, 0.0F));
            }
        }
        if (f_91080_ != null) f_91080_.m_88315_(graphics, 0, 0, 0.0F);
        lastFrame = graphics;
        return graphics;
    }

    // Stands in for the vanilla packets that move the client's player with its server player and copy its level's entities.
    private void syncFromServer() {
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        if (f_91074_ == null || server == null) return;
        ServerPlayer player = server.getPlayerList().getPlayerByName(user.m_92546_());
        if (player == null) return;
        if (f_91073_.getServerLevel() != player.m_9236_()) {
            f_91073_ = new ClientLevel(player.m_9236_());
            f_91074_.setLevel(f_91073_);
        }
        f_91073_.syncEntities();
        f_91074_.m_6034_(player.m_20185_(), player.m_20186_(), player.m_20189_());
        f_91074_.m_146922_(player.m_146908_());
        f_91074_.m_146926_(player.m_146909_());
        f_91074_.spectator = player.spectator;
        f_91074_.m_150110_().f_35937_ = player.m_150110_().f_35937_;
        f_91074_.effects.clear();
        for (MobEffect effect : ForgeRegistries.MOB_EFFECTS.getValues()) {
            MobEffectInstance instance = player.m_21124_(effect);
            if (instance != null) f_91074_.effects.put(effect, instance);
        }
    }

    // An entity moves (for its animations) when its horizontal position changed over the last tick.
    private void trackMovement() {
        Map<Entity, Vec3> positions = new HashMap<>();
        moving.clear();
        if (f_91073_ != null) {
            for (Entity entity : f_91073_.m_104735_()) {
                Vec3 now = entity.m_20182_();
                Vec3 before = lastPositions.get(entity);
                if (before != null && (now.x - before.x) * (now.x - before.x) + (now.z - before.z) * (now.z - before.z) > 1.0E-6)
                    moving.add(entity);
                positions.put(entity, now);
            }
        }
        lastPositions = positions;
    }
}
