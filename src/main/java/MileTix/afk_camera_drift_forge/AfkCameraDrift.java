/*
 * Client-side mod that counts consecutive end-of-tick client ticks with no key, click, position or
 * view change, and once the count reaches a threshold, slowly sways the view yaw and pitch until
 * input returns. The constructor hooks key registration onto the mod bus and the tick handler onto
 * the Forge bus. On each tick, onClientTick handles toggle presses and compares the current
 * position and angles with values stored on earlier ticks, then either advances the idle count or
 * drives the drift. resetAfk is shared by the toggle-off path and the wake-up path, and it clears
 * the counters.
 */
package MileTix.afk_camera_drift_forge;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("afk_camera_drift")
public class AfkCameraDrift {

    // Key bindings
    public static KeyMapping toggleKey;
    
    // Variables
    private boolean isEnabled = true;
    private int idleTicks = 0;
    /**
     * At the game's usual 20 ticks per second, 1200 still ticks is about one minute.
     */
    private final int AFK_THRESHOLD = 1200;
    private boolean isAfk = false;
    /**
     * This is the phase fed to the sine and cosine sway, and resetAfk zeroes it so each drift
     * starts from the same point.
     */
    private float driftTick = 0;

    // Storing position and angles for change detection
    double lastX, lastY, lastZ;
    /**
     * These hold the angles the view should have if nothing but this class changed them, so during
     * drift a gap over 0.1 counts as manual mouse input.
     */
    private float expectedYaw, expectedPitch;

    public AfkCameraDrift() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        modBus.addListener(this::registerKeyMappings);
        MinecraftForge.EVENT_BUS.register(this);
    }

    /**
     * onClientTick dereferences the static toggleKey, so this registration must run before ticks
     * arrive.
     */
    private void registerKeyMappings(RegisterKeyMappingsEvent event) {
        // ID: key.afk_camera_drift.toggle, Key: V (86), Category: category.afk_camera_drift.main
        toggleKey = new KeyMapping(
                "key.afk_camera_drift.toggle",
                InputConstants.Type.KEYSYM,
                86,
                "category.afk_camera_drift.main"
        );
        event.register(toggleKey);
    }

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        // Handling only the END phase processes each tick once, since the event fires in more than
        // one phase.
        if (event.phase == TickEvent.Phase.END) {
            Minecraft minecraft = Minecraft.m_91087_();
            if (minecraft.f_91074_ == null) return;

            // Each true result flips isEnabled, so an even number of iterations in one tick leaves
            // the state unchanged.
            while (toggleKey.m_90859_()) {
                isEnabled = !isEnabled;
                minecraft.f_91074_.m_5661_(
                        Component.m_237113_("§8[§bAFK Camera§8] §7Mod is now: " + (isEnabled ? "§aON" : "§cOFF")), true);
                // Turning the mod off ends any drift and clears the counters, so re-enabling
                // starts the idle count from zero.
                if (!isEnabled) {
                    resetAfk(minecraft);
                }
            }

            if (!isEnabled) return;

            // Obtaining current player data
            double currentX = minecraft.f_91074_.m_20185_();
            double currentY = minecraft.f_91074_.m_20186_();
            double currentZ = minecraft.f_91074_.m_20189_();
            float currentYaw = minecraft.f_91074_.m_146908_();
            float currentPitch = minecraft.f_91074_.m_146909_();

            // Determine activity (keys and camera movement)
            boolean isPressingKeys = minecraft.f_91066_.f_92085_.m_90857_() || minecraft.f_91066_.f_92087_.m_90857_() ||
                    minecraft.f_91066_.f_92086_.m_90857_() || minecraft.f_91066_.f_92088_.m_90857_() ||
                    minecraft.f_91066_.f_92089_.m_90857_() || minecraft.f_91066_.f_92090_.m_90857_();

            // Exact comparison means any position change at all, however small, counts as
            // activity.
            boolean isMoving = currentX != lastX || currentY != lastY || currentZ != lastZ;
            boolean clickedMouse = minecraft.f_91066_.f_92096_.m_90857_() || minecraft.f_91066_.f_92095_.m_90857_();

            if (isAfk) {
                // Checking for manual input during AFK (changing angles)
                boolean movedMouseManually = Math.abs(currentYaw - expectedYaw) > 0.1f || 
                                             Math.abs(currentPitch - expectedPitch) > 0.1f;

                // Position is not consulted here, so only keys, clicks or an angle gap over 0.1
                // end the drift.
                if (isPressingKeys || clickedMouse || movedMouseManually) {
                    resetAfk(minecraft);
                } else {
                    // PERFORMING DRIFT
                    driftTick += 0.03f;

                    // Each tick adds 0.03 to the phase, so the yaw sway repeats about every 209
                    // ticks (2π/0.03) and moves at most 0.08 per tick, while pitch uses 0.7 times
                    // the phase and repeats about every 299 ticks, moving at most 0.04 per tick.
                    float yawDrift = (float) Math.sin(driftTick) * 0.08f; 
                    float pitchDrift = (float) Math.cos(driftTick * 0.7f) * 0.04f;

                    minecraft.f_91074_.m_146922_(minecraft.f_91074_.m_146908_() + yawDrift);
                    minecraft.f_91074_.m_146926_(minecraft.f_91074_.m_146909_() + pitchDrift);

                    // Recording the angles after the drift means the next tick flags only changes
                    // not made here.
                    expectedYaw = minecraft.f_91074_.m_146908_();
                    expectedPitch = minecraft.f_91074_.m_146909_();
                }
            } else {
                // Idle phase - counting time until AFK
                boolean isLooking = currentYaw != expectedYaw || currentPitch != expectedPitch;

                if (!isPressingKeys && !clickedMouse && !isMoving && !isLooking) {
                    idleTicks++;
                    // The message shows once, because on the next tick isAfk sends control to the
                    // drift branch instead.
                    if (idleTicks >= AFK_THRESHOLD) {
                        isAfk = true;
                        minecraft.f_91074_.m_5661_(Component.m_237113_("§8[§bAFK Camera§8] §7You fall a sleep..."), true);
                    }
                } else {
                    idleTicks = 0;
                }

                // Updating positions for the next cycle
                expectedYaw = currentYaw;
                expectedPitch = currentPitch;
                lastX = currentX; lastY = currentY; lastZ = currentZ;
            }
        }
    }

    /**
     * The wake message appears only if drift was active, but the counters are cleared in both
     * cases.
     */
    private void resetAfk(Minecraft minecraft) {
        if (isAfk) {
            isAfk = false;
            if (minecraft.f_91074_ != null) {
                minecraft.f_91074_.m_5661_(Component.m_237113_("§8[§bAFK Camera§8] §7You wake up."), true);
            }
        }
        idleTicks = 0;
        driftTick = 0;
    }
}
