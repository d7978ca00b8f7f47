package com.evsara.pkt_items;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1268;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Collectors;

/** The host's part for the tests: the mod initialised once as Fabric would, and started servers. */
public final class StandInHost {
    private static boolean initialised;

    private StandInHost() {}

    /** Creates the main entrypoints of fabric.mod.json and initialises them, once per run. */
    public static synchronized void init() {
        if (initialised) return;
        for (ModInitializer mod : FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class)) mod.onInitialize();
        initialised = true;
    }

    /** A started server on dir, after writing the given config files (name, content, ...). */
    public static MinecraftServer server(Path dir, String... files) {
        init();
        for (int i = 0; i < files.length; i += 2) write(dir, files[i], files[i + 1]);
        MinecraftServer server = new MinecraftServer(dir);
        server.start();
        return server;
    }

    public static void write(Path dir, String file, String content) {
        try {
            Path config = dir.resolve("config/pkt_items");
            Files.createDirectories(config);
            Files.writeString(config.resolve(file), content);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Puts count of the item in the player's main hand and right-clicks it; returns the stack left in hand. */
    public static class_1799 use(class_3222 player, class_1792 item, int count) {
        player.method_6122(class_1268.field_5808, new class_1799(item, count));
        player.field_13974.method_14256(player, player.method_37908(), player.method_5998(class_1268.field_5808), class_1268.field_5808);
        return player.method_5998(class_1268.field_5808);
    }

    /** The player's chat so far, a line a message. */
    public static String chat(class_3222 player) {
        return player.chat().stream().map(class_2561::getString).collect(Collectors.joining("\n"));
    }
}
