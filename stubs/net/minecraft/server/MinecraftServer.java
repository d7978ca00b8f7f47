/*
 * Stand-in for the host (Minecraft 1.21.1): MinecraftServer. A run folder, one world, the players,
 * the command manager, the registries the mod reads (the enchantments), a tick counter; start()
 * and tick() fire the Fabric events as the game would. The console prints to standard output.
 */
package net.minecraft.server;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1887;
import net.minecraft.class_1893;
import net.minecraft.class_1937;
import net.minecraft.class_2165;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3324;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_7157;
import net.minecraft.class_7225;
import net.minecraft.class_7924;

import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

public class MinecraftServer implements class_2165 {
    private final Path runDirectory;
    private final class_1937 overworld = new class_1937(false);
    private final class_3324 playerManager = new class_3324();
    private final class_2170 commandManager = new class_2170();
    private final Map<class_5321<?>, class_6880<?>> enchantments = new HashMap<>();
    private final class_7225.class_7874 registries = new class_7225.class_7874() {
        @Override
        @SuppressWarnings("unchecked")
        public <T> class_7225.class_7226<T> method_46762(class_5321<? extends net.minecraft.class_2378<? extends T>> registryRef) {
            if (!registryRef.equals(class_7924.field_41265)) throw new IllegalStateException("Missing registry: " + registryRef);
            return key -> {
                class_6880<?> entry = enchantments.get(key);
                if (entry == null) throw new IllegalStateException("Missing element " + key);
                return (class_6880<T>) entry;
            };
        }
    };
    private int ticks;

    public MinecraftServer(Path runDirectory) {
        this.runDirectory = runDirectory;
        for (class_5321<class_1887> key : class_1893.ALL) enchantments.put(key, new class_6880<>(key, new class_1887(key.method_29177())));
    }

    /** Registers the commands and fires SERVER_STARTED. */
    public void start() {
        CommandRegistrationCallback.EVENT.invoker().register(commandManager.method_9235(), new class_7157(registries), class_2170.class_5364.field_25420);
        ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(this);
    }

    /** One tick: the counter goes up, then END_SERVER_TICK fires. */
    public void tick() {
        ticks++;
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }

    /** A player joins the world at 0, 64, 0. */
    public class_3222 join(String name) {
        class_3222 player = new class_3222(this, overworld, name);
        player.method_5814(0.5, 64, 0.5);
        playerManager.add(player);
        return player;
    }

    /** getRunDirectory */
    public Path method_3831() { return runDirectory; }
    /** getTicks */
    public int method_3780() { return ticks; }
    /** getRegistryManager */
    public class_7225.class_7874 method_30611() { return registries; }
    /** getPlayerManager */
    public class_3324 method_3760() { return playerManager; }
    /** getCommandManager */
    public class_2170 method_3734() { return commandManager; }
    /** getOverworld */
    public class_1937 method_30002() { return overworld; }
    /** getCommandSource: the console, at operator level 4. */
    public class_2168 method_3739() { return new class_2168(this, 4, this, null); }

    @Override public void method_43496(class_2561 message) { System.out.println(message.getString()); }
}
