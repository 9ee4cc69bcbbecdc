/*
 * Runs the AfkCameraDrift mod under the same ModRun harness and checks the basic cycle: sleep on
 * the 1200th idle tick, and waking when jump is held.
 */
package MileTix.afk_camera_drift_forge;

import MileTix.afk_camera_driftForge.ModRun;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class AfkCameraDriftTest extends ModRun {
    @BeforeAll
    static void startMod() throws ReflectiveOperationException {
        start("MileTix.afk_camera_drift_forge.AfkCameraDrift");
    }

    @Test
    void fallsAsleepAfter1200IdleTicksAndWakesOnInput() {
        assertFalse(run("tick 1199").contains(SLEEP));
        assertTrue(run("tick 1").contains(SLEEP));
        assertTrue(run("hold key.jump", "tick 1").contains(WAKE));
    }
}
