// Stand-in for the Minecraft client's key mapping: a named key that is held down or clicked.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

public class KeyMapping {
    private final String name;
    private final int key;
    private final String category;
    private boolean down;
    private int clickCount;

    public KeyMapping(String name, InputConstants.Type type, int key, String category) {
        this.name = name;
        this.key = key;
        this.category = category;
    }

    public String getName() { return name; }
    public int getKey() { return key; }
    public String getCategory() { return category; }

    public void setDown(boolean down) { this.down = down; }
    public void click() { clickCount++; }

    public boolean isDown() { return down; }

    /** Takes one queued click; false when none is left. */
    public boolean consumeClick() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }

    public boolean m_90857_() { return isDown(); }
    public boolean m_90859_() { return consumeClick(); }
}
