package MileTix.afk_camera_driftForge;

import net.minecraft.client.main.Main;
import org.junit.jupiter.api.BeforeEach;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * Runs the launcher's commands against a mod started as the launcher starts it, and returns what
 * the player is shown meanwhile.
 */
public abstract class ModRun {
    protected static final String SLEEP = "You fall a sleep...", WAKE = "You wake up.";
    protected static final String TOGGLE = "press key.afk_camera_drift.toggle";

    private static final ByteArrayOutputStream shown = new ByteArrayOutputStream();

    /** Once a test class, as the game does: the mod's state is static and the buses global. */
    protected static void start(String modClass) throws ReflectiveOperationException {
        System.setOut(new PrintStream(shown, true));
        Main.start(modClass);
    }

    /** Each test starts awake with no idle ticks: the first turn wakes, the second is a look. */
    @BeforeEach
    protected void awakeAndIdle() {
        run("turn 1 0", "tick 1", "turn 1 0", "tick 1");
    }

    protected static String run(String... commands) {
        shown.reset();
        for (String command : commands) {
            Main.command(command);
        }
        return shown.toString();
    }
}
