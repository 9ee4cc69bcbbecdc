/*
 * Hooks the mod into Forge. The constructor adds a key-mapping listener on the mod event bus and
 * subscribes this instance to the game event bus for client ticks. Both handlers only pass work to
 * AfkCameraDriftLogic, whose toggle key is the mapping registered here.
 */
package MileTix.afk_camera_driftForge;

import MileTix.afkcameradrift.AfkCameraDriftLogic;

import net.minecraft.client.Minecraft;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("afk_camera_drift")
public class AfkCameraDriftForge {
    public AfkCameraDriftForge() {

        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        modEventBus.addListener(this::registerKeyMappings);

        MinecraftForge.EVENT_BUS.register(this);
    }

    private void registerKeyMappings(RegisterKeyMappingsEvent event) {
        event.register(AfkCameraDriftLogic.createKeyMapping());
    }

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        // ClientTickEvent fires at both START and END of every tick, so filtering on END runs the
        // AFK logic once per tick.
        if (event.phase == TickEvent.Phase.END) {
            AfkCameraDriftLogic.onClientTick(Minecraft.getInstance());
        }
    }


}
