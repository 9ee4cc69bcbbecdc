/*
 * Holds the mod id, display name and a shared SLF4J logger named after that display name.
 */
package MileTix.afk_camera_driftForge;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Constants {
    public static final String MOD_ID = "afk_camera_drift-forge-";

    public static final String MOD_NAME = "AFK camera drift-forge-";
    public static final Logger LOG = LoggerFactory.getLogger(MOD_NAME);
}
