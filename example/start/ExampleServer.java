/*
 * The example start: plays the host's part for the mod. It creates the mod's main entrypoint as
 * Fabric would, starts a stand-in server on a folder (run/ by default), lets one player join, then
 * reads console lines until "stop" or the end of input:
 *   use <item id>       one of that item in the player's main hand, right-clicked; prints the chat,
 *                       then the hand, the inventory, the items on the ground, the party and the PC
 *   player <command>    runs the command as the player (operator level 0); prints what it answered
 *   any other line      runs as a console command (operator level 4); prints its feedback or error
 * After each line the server ticks 20 times.
 */
package start;

import com.cobblemon.mod.common.Cobblemon;
import com.cobblemon.mod.common.pokemon.Pokemon;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1268;
import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_238;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public final class ExampleServer {
    private ExampleServer() {}

    public static void main(String[] args) throws IOException {
        for (ModInitializer mod : FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class)) mod.onInitialize();
        MinecraftServer server = new MinecraftServer(Path.of(args.length > 0 ? args[0] : "run"));
        server.start();
        class_3222 player = server.join("Steve");
        System.out.println("Server started in " + server.method_3831().toAbsolutePath() + "; Steve joined. Type 'use <item id>', 'player <command>', a command, or 'stop'.");
        run(server, player, new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)), System.out);
    }

    /** Runs the console lines against the started server, as the one player. */
    public static void run(MinecraftServer server, class_3222 player, BufferedReader in, PrintStream out) throws IOException {
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
            line = line.trim();
            if (line.isEmpty()) continue;
            if (line.startsWith("use ")) {
                class_2960 id = class_2960.method_12829(line.substring(4).trim());
                class_1792 item = id == null ? class_1802.field_8162 : class_7923.field_41178.method_10223(id);
                if (item == class_1802.field_8162) {
                    out.println("No such item: " + line.substring(4).trim());
                } else {
                    player.method_6122(class_1268.field_5808, new class_1799(item));
                    player.field_13974.method_14256(player, player.method_37908(), player.method_5998(class_1268.field_5808), class_1268.field_5808);
                    out.println("In hand: " + player.method_5998(class_1268.field_5808));
                    status(player, out);
                }
            } else if (line.startsWith("player ")) {
                server.method_3734().method_44252(player.method_5671(), line.substring(7).trim());
            } else {
                server.method_3734().method_44252(server.method_3739(), line);
            }
            for (class_2561 message : player.chat()) out.println("[chat] " + message.getString());
            player.chat().clear();
            for (int i = 0; i < 20; i++) server.tick();
        }
    }

    private static void status(class_3222 player, PrintStream out) {
        List<String> inventory = new ArrayList<>();
        for (int i = 0; i < player.method_31548().method_5439(); i++) {
            if (!player.method_31548().method_5438(i).method_7960()) inventory.add(player.method_31548().method_5438(i).toString());
        }
        List<String> ground = player.method_37908().method_8390(class_1542.class, new class_238(-1e7, -1e7, -1e7, 1e7, 1e7, 1e7), e -> true)
                .stream().map(e -> e.method_6983().toString()).toList();
        List<Pokemon> party = new ArrayList<>();
        Cobblemon.INSTANCE.getStorage().getParty(player).forEach(party::add);
        int pc = 0;
        for (Pokemon p : Cobblemon.INSTANCE.getStorage().getPC(player)) pc++;
        out.println("Inventory: " + inventory + " | on the ground: " + ground + " | party: " + party + " | PC: " + pc + " Pokémon");
    }
}
