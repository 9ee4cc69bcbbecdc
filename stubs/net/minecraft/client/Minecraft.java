// Stand-in for the Minecraft client: its options, and the player once a world is joined.
package net.minecraft.client;

import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public final Options options = new Options(), f_91066_ = options;
    /** Both names are set together when a world is joined. */
    public LocalPlayer player, f_91074_;

    public static Minecraft getInstance() { return INSTANCE; }
    public static Minecraft m_91087_() { return getInstance(); }
}
