/*
 * Declares the mod's two key mappings, defaulting to H and left shift, in one shared category, and
 * gathers them into a static list read through getKeyMappings.
 */
package com.example.reliefstation.ModKey;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.KeyMapping;
import org.lwjgl.glfw.GLFW;

public class ModKeyBindings {
    // 按键类别
    public static final String KEY_CATEGORY = "key.category.relief_station";

    /**
     * These strings are translation keys for the names shown on the controls screen.
     */
    public static final String KEY_RESERVE = "key.relief_station.reserve";
    public static final String KEY_TOGGLE_FRACTURE_HUD = "key.relief_station.toggle_fracture_hud";

    private static final List<KeyMapping> KEY_MAPPINGS = new ArrayList<>();

    public static KeyMapping RESERVE_KEY = new KeyMapping(
            KEY_RESERVE,
            GLFW.GLFW_KEY_H,
            KEY_CATEGORY
    );
    public static KeyMapping TOGGLE_FRACTURE_HUD_KEY = new KeyMapping(
            KEY_TOGGLE_FRACTURE_HUD,
            GLFW.GLFW_KEY_LEFT_SHIFT,
            KEY_CATEGORY
    );

    static {
        // The static block runs after the field initializers, so the list holds both mappings in
        // declaration order.
        KEY_MAPPINGS.add(RESERVE_KEY);
        KEY_MAPPINGS.add(TOGGLE_FRACTURE_HUD_KEY);
    }

    public static List<KeyMapping> getKeyMappings() {
        // Returns the live list, not a copy, so any change a caller makes is seen by every other
        // caller.
        return KEY_MAPPINGS;
    }
}
