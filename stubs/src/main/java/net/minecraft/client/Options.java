// Stand-in for net.minecraft.client.Options (host class; not the real code).
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

public class Options {
    public boolean f_92062_;
    /**
     * A list here; the game's Options holds these in an array.
     */
    public final List<KeyMapping> keyMappings = new ArrayList<>();
}
