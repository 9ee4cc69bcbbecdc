/*
 * Drives the AfkCameraDriftForge mod through ModRun's text commands, then checks the messages
 * printed and the player's rotation and position. It covers the toggle key binding, falling asleep
 * after 1200 idle ticks, camera drift while asleep, and which inputs wake the player or restart
 * the idle count. The mod is started once for the whole class, so its static state carries from
 * test to test, and each test relies on ModRun's before-each reset to begin awake with no idle
 * ticks.
 */
package MileTix.afk_camera_driftForge;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.client.player.LocalPlayer;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class AfkCameraDriftForgeTest extends ModRun {
    @BeforeAll
    static void startMod() throws ReflectiveOperationException {
        start("MileTix.afk_camera_driftForge.AfkCameraDriftForge");
    }

    @Test
    void registersToggleKeyOnV() {
        KeyMapping key = Main.key("key.afk_camera_drift.toggle");
        // 86 matches InputConstants.KEY_V in the stubs.
        assertEquals(86, key.getKey());
        assertEquals("category.afk_camera_drift.main", key.getCategory());
    }

    @Test
    void toggleSwitchesOffThenOnAndNoSleepWhileOff() {
        assertTrue(run(TOGGLE, "tick 1").contains("Mod is now: OFF"));
        // 1300 ticks pass the 1200-tick threshold, so the missing sleep message shows that the off
        // state stops the idle count.
        assertFalse(run("tick 1300").contains(SLEEP));
        // Toggling back on leaves the mod enabled for later tests, since its state is static.
        assertTrue(run(TOGGLE, "tick 1").contains("Mod is now: ON"));
    }

    @Test
    void fallsAsleepAfter1200IdleTicksOnce() {
        // One tick short of the threshold prints nothing, the 1200th tick prints the sleep
        // message, and 100 more ticks must not repeat it.
        assertFalse(run("tick 1199").contains(SLEEP));
        assertTrue(run("tick 1").contains(SLEEP));
        assertFalse(run("tick 100").contains(SLEEP));
    }

    @Test
    void driftsYawAndPitchWhileAsleepAndLeavesPosition() {
        run("tick 1200");
        LocalPlayer player = Minecraft.getInstance().player;
        double[] position = {player.getX(), player.getY(), player.getZ()};
        float phase = 0, yaw = player.getYRot(), pitch = player.getXRot();
        String shown = "";
        for (int i = 0; i < 40; i++) {
            shown += run("tick 1");
            // These lines mirror the drift the mod must apply each tick: phase grows by 0.03, yaw
            // by sin(phase)*0.08 and pitch by cos(0.7*phase)*0.04, so the first tick gives about
            // +0.0024 yaw and +0.04 pitch.
            phase += 0.03f;
            yaw += (float) Math.sin(phase) * 0.08f;
            pitch += (float) Math.cos(phase * 0.7f) * 0.04f;
            // The 1e-4 tolerance absorbs float rounding differences between this loop and the mod.
            assertEquals(yaw, player.getYRot(), 1e-4f);
            assertEquals(pitch, player.getXRot(), 1e-4f);
        }
        assertFalse(shown.contains(WAKE));
        // Drift turns the camera only, so the position must stay exactly the same.
        assertArrayEquals(position, new double[] {player.getX(), player.getY(), player.getZ()});
    }

    @Test
    void heldMovementKeyOrMouseButtonOrTurnWakesAndRestartsTheCount() {
        for (String input : List.of("hold key.forward", "hold key.attack", "turn 0.2 0")) {
            awakeAndIdle();
            run("tick 1200");
            // Releasing both keys afterwards stops a held key leaking into the next input or test,
            // because the key mappings are shared.
            assertTrue(run(input, "tick 1", "release key.forward", "release key.attack").contains(WAKE), input);
            // 1199 quiet ticks with no sleep message show that waking restarted the count.
            assertFalse(run("tick 1199").contains(SLEEP), input);
        }
    }

    @Test
    void beingMovedWhileAsleepDoesNotWake() {
        run("tick 1200");
        // A position change while asleep does not wake the player, even though the same change
        // restarts the count while awake.
        assertFalse(run("move 1 0 0", "tick 20").contains(WAKE));
    }

    @Test
    void twoClicksInOneTickLeaveTheModOn() {
        // Both clicks are queued before any tick, so one tick sees OFF and then ON, and the count
        // still runs to sleep at 1200.
        String shown = run(TOGGLE, TOGGLE, "tick 1199");
        assertTrue(shown.contains("Mod is now: OFF") && shown.contains("Mod is now: ON"));
        assertTrue(run("tick 1").contains(SLEEP));
    }

    @Test
    void switchingOffWhileAsleepWakes() {
        run("tick 1200");
        assertTrue(run(TOGGLE, "tick 1").contains(WAKE));
        // Switches back on so that later tests find the mod enabled.
        run(TOGGLE, "tick 1");
    }

    @Test
    void movingOrLookingBeforeTheThresholdRestartsTheCount() {
        for (String activity : List.of("move 0 1 0", "turn 0 1")) {
            awakeAndIdle();
            // After the activity, sleep must come only on the 1201st tick: one tick notices the
            // change, then 1200 idle ticks follow.
            run("tick 1000", activity);
            assertFalse(run("tick 1200").contains(SLEEP), activity);
            assertTrue(run("tick 1").contains(SLEEP), activity);
        }
    }
}
