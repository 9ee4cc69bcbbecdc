// Stand-in for the Minecraft client's player: position, camera rotation and messages shown.
package net.minecraft.client.player;

import net.minecraft.network.chat.Component;

public class LocalPlayer {
    private double x, y, z;
    private float yRot, xRot;

    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public float getYRot() { return yRot; }
    public float getXRot() { return xRot; }
    public void setYRot(float yRot) { this.yRot = yRot; }
    public void setXRot(float xRot) { this.xRot = xRot; }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** Shows the text as the game renders it, without its § formatting codes. */
    public void displayClientMessage(Component message, boolean actionBar) {
        // The game draws this text in the chat or the action bar, while this stub prints it to
        // standard output with § codes removed.
        String text = message.getString().replaceAll("§.", "");
        System.out.println(actionBar ? "[action bar] " + text : text);
    }

    public double m_20185_() { return getX(); }
    public double m_20186_() { return getY(); }
    public double m_20189_() { return getZ(); }
    public float m_146908_() { return getYRot(); }
    public float m_146909_() { return getXRot(); }
    public void m_146922_(float yRot) { setYRot(yRot); }
    public void m_146926_(float xRot) { setXRot(xRot); }
    public void m_5661_(Component message, boolean actionBar) { displayClientMessage(message, actionBar); }
}
