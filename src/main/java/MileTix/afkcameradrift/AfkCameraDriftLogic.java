/*
 * Notices when the local player has been idle for a set time, then slowly sways the camera until
 * input returns. onClientTick runs once per client tick and keeps all state in static fields: idle
 * counter, AFK flag, drift phase, and last tick's position and rotation. createKeyMapping must run
 * before the first tick because only it assigns toggleKey. resetAfk is the only path that clears
 * the AFK flag.
 */
package MileTix.afkcameradrift;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

public class AfkCameraDriftLogic {
    public static KeyMapping toggleKey;

    private static boolean isEnabled = true;
    private static int idleTicks = 0;
    /**
     * 1200 ticks, which is one minute at the game's 20 ticks per second.
     */
    private static final int AFK_THRESHOLD = 20 * 60;
    private static boolean isAfk = false;

    private static float driftTick = 0.0f;
    private static double lastX, lastY, lastZ;
    /**
     * Rotation set or seen on the previous tick. A different value on the next tick counts as the
     * player turning the camera.
     */
    private static float expectedYaw, expectedPitch;

    public static KeyMapping createKeyMapping() {
        toggleKey = new KeyMapping(
                "key.afk_camera_drift.toggle",
                InputConstants.Type.KEYSYM,
                InputConstants.KEY_V,
                "category.afk_camera_drift.main"
        );
        return toggleKey;
    }

    public static void onClientTick(Minecraft minecraft) {
        if (minecraft.player == null) return;

        // 1. Obsługa klawisza
        while (toggleKey.consumeClick()) {
            isEnabled = !isEnabled;
            minecraft.player.displayClientMessage(
                    Component.literal("§8[§bAFK Camera§8] §7Mod is now: " + (isEnabled ? "§aON" : "§cOFF")),
                    true
            );
            if (!isEnabled) resetAfk(minecraft);
        }

        if (!isEnabled) return;

        // 2. STAN GRACZA I KLAWIATURA

        double currentX = minecraft.player.getX();
        double currentY = minecraft.player.getY();
        double currentZ = minecraft.player.getZ();
        float currentYaw = minecraft.player.getYRot();
        float currentPitch = minecraft.player.getXRot();

        // Sprawdzamy WSZYSTKIE podstawowe klawisze ruchu
        boolean isPressingKeys = minecraft.options.keyUp.isDown() ||
                minecraft.options.keyDown.isDown() ||
                minecraft.options.keyLeft.isDown() ||
                minecraft.options.keyRight.isDown() ||
                minecraft.options.keyJump.isDown() ||
                minecraft.options.keyShift.isDown(); // Shift (kucanie)

        // Exact comparison with last tick's coordinates. On the first tick these are still 0, so
        // the player usually counts as moving.
        boolean isMoving = (currentX != lastX || currentY != lastY || currentZ != lastZ);

        // Sprawdzamy kliki
        boolean clickedMouse = minecraft.options.keyAttack.isDown() || minecraft.options.keyUse.isDown();


        // --- LOGIKA ---
        if (isAfk) {
            // Compared against the rotation this code wrote last tick, so only an outside change
            // above 0.1 ends the AFK state.
            boolean movedMouseManually = (Math.abs(currentYaw - expectedYaw) > 0.1f ||
                    Math.abs(currentPitch - expectedPitch) > 0.1f);

            // Jeśli naciskasz klawisze LUB klikasz LUB ruszasz myszką -> BUDZIK
            if (isPressingKeys || clickedMouse || movedMouseManually) {
                resetAfk(minecraft);
                return;
            }

            // Powolne kołysanie kamery
            driftTick += 0.03f;
            // Example: on the first AFK tick driftTick is 0.03, giving a yaw step of about 0.0024
            // and a pitch step of about 0.04 degrees.
            float yawDrift = (float) Math.sin(driftTick) * 0.08f;
            float pitchDrift = (float) Math.cos(driftTick * 0.7f) * 0.04f;

            minecraft.player.setYRot(minecraft.player.getYRot() + yawDrift);
            minecraft.player.setXRot(minecraft.player.getXRot() + pitchDrift);
            expectedYaw = minecraft.player.getYRot();
            expectedPitch = minecraft.player.getXRot();

        } else {
            boolean isLooking = (currentYaw != expectedYaw || currentPitch != expectedPitch);

            // Jeśli coś robisz -> RESET CZASU
            if (isPressingKeys || clickedMouse || isMoving || isLooking) {
                idleTicks = 0;
            } else {
                // Jeśli nic nie robisz -> ZLICZAJ
                idleTicks++;
                // Once isAfk is set, the next tick takes the other branch, so this message shows
                // once per idle spell.
                if (idleTicks >= AFK_THRESHOLD) {
                    isAfk = true;
                    minecraft.player.displayClientMessage(Component.literal("§8[§bAFK Camera§8] §7You fall a sleep..."), true);
                }
            }
            expectedYaw = currentYaw;
            expectedPitch = currentPitch;
            lastX = currentX;
            lastY = currentY;
            lastZ = currentZ;
        }
    }

    public static void resetAfk(Minecraft minecraft) {
        if (isAfk) {
            isAfk = false;
            if (minecraft.player != null) {
                minecraft.player.displayClientMessage(Component.literal("§8[§bAFK Camera§8] §7You wake up."), true);
            }
        }
        // Zeroing driftTick restarts the sway from the same phase each time the player goes AFK.
        idleTicks = 0;
        driftTick = 0.0f;
    }
}
