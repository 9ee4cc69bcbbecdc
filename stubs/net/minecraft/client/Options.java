// Stand-in for the Minecraft client's options: the game's own key mappings and those mods add.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.ArrayList;
import java.util.List;

public class Options {
    public final KeyMapping keyUp = key("key.forward", 87), keyDown = key("key.back", 83),
            keyLeft = key("key.left", 65), keyRight = key("key.right", 68),
            keyJump = key("key.jump", 32), keyShift = key("key.sneak", 340),
            keyAttack = new KeyMapping("key.attack", InputConstants.Type.MOUSE, 0, "key.categories.gameplay"),
            keyUse = new KeyMapping("key.use", InputConstants.Type.MOUSE, 1, "key.categories.gameplay");
    public final KeyMapping f_92085_ = keyUp, f_92087_ = keyDown, f_92086_ = keyLeft, f_92088_ = keyRight,
            f_92089_ = keyJump, f_92090_ = keyShift, f_92096_ = keyAttack, f_92095_ = keyUse;
    /**
     * The game keeps these in an array, while this stub uses a growable list that key registration
     * appends to.
     */
    public final List<KeyMapping> keyMappings = new ArrayList<>(
            List.of(keyUp, keyDown, keyLeft, keyRight, keyJump, keyShift, keyAttack, keyUse));

    private static KeyMapping key(String name, int key) {
        return new KeyMapping(name, InputConstants.Type.KEYSYM, key, "key.categories.movement");
    }
}
