// Stand-in for the Minecraft client and Forge's mod loading: constructs the mod, posts its key
// registration, joins a world and runs client ticks as commands on standard input say.
package net.minecraft.client.main;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class Main {
    private static final String USAGE =
            "usage: tick N | press NAME | hold NAME | release NAME | move DX DY DZ | turn DYAW DPITCH";

    public static void main(String[] args) throws Exception {
        start(args.length > 0 ? args[0] : "MileTix.afk_camera_driftForge.AfkCameraDriftForge");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            command(line);
        }
    }

    public static void start(String modClass) throws ReflectiveOperationException {
        Class.forName(modClass).getConstructor().newInstance();
        Minecraft minecraft = Minecraft.getInstance();
        FMLJavaModLoadingContext.get().getModEventBus().post(new RegisterKeyMappingsEvent(minecraft.options));
        // The player is set as soon as the mod loads, whereas the game leaves it null until a
        // world is joined.
        minecraft.player = minecraft.f_91074_ = new LocalPlayer();
    }

    public static void command(String line) {
        String[] words = line.trim().split("\\s+");
        LocalPlayer player = Minecraft.getInstance().player;
        try {
            switch (words[0] + words.length) {
                case "tick2" -> {
                    tick(Integer.parseInt(words[1]));
                    System.out.println("at " + player.getX() + " " + player.getY() + " " + player.getZ()
                            + ", yaw " + player.getYRot() + " pitch " + player.getXRot());
                }
                case "press2" -> key(words[1]).click();
                case "hold2" -> key(words[1]).setDown(true);
                case "release2" -> key(words[1]).setDown(false);
                case "move4" -> player.setPos(player.getX() + Double.parseDouble(words[1]),
                        player.getY() + Double.parseDouble(words[2]), player.getZ() + Double.parseDouble(words[3]));
                case "turn3" -> {
                    player.setYRot(player.getYRot() + Float.parseFloat(words[1]));
                    player.setXRot(player.getXRot() + Float.parseFloat(words[2]));
                }
                default -> System.out.println(USAGE);
            }
        } catch (IllegalArgumentException e) {
            System.out.println(USAGE);
        }
    }

    /** Client ticks, each posted in phase START and then END. */
    public static void tick(int count) {
        for (int i = 0; i < count; i++) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        }
    }

    public static KeyMapping key(String name) {
        return Minecraft.getInstance().options.keyMappings.stream().filter(key -> key.getName().equals(name))
                .findFirst().orElseThrow(IllegalArgumentException::new);
    }
}
