// Stand-in for net.minecraft.client.KeyMapping (host class; not the real code).
package net.minecraft.client;

public class KeyMapping {
    private final String name;
    private final int keyCode;
    int clickCount;

    /**
     * Ignores the category, unlike the game's KeyMapping, which stores it.
     */
    public KeyMapping(String name, int keyCode, String category) {
        this.name = name;
        this.keyCode = keyCode;
    }

    public boolean m_90859_() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }
}
