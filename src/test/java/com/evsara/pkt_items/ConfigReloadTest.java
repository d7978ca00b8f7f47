/*
 * Tests how the mod writes, reads and reloads its three JSON configs under config/pkt_items. A
 * server started on an empty folder must write the defaults, one started on prepared files must
 * read them, and the pktitems reload commands reread one file or all three and answer with counts.
 * Each test starts its own server through StandInHost on a temporary folder. The config classes
 * are read through static methods whose values outlive a server, so a later start or reload
 * replaces what an earlier one loaded. Most assertions compare the messages that run collects from
 * one command.
 */
package com.evsara.pkt_items;

import com.cobblemon.mod.common.api.pokemon.PokemonSpecies;
import com.cobblemon.mod.common.pokemon.Species;
import com.evsara.pkt_items.config.BattleTowerPointConfig;
import com.evsara.pkt_items.config.CookieShinyConfig;
import com.evsara.pkt_items.config.PoolItemConfig;

import net.minecraft.class_2168;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import start.ExampleServer;

import static org.junit.jupiter.api.Assertions.*;

class ConfigReloadTest {
    /**
     * Two tiers weighing 3 and 1, so the total weight is 4. The first tier sets use_all_others
     * instead of a list. The second lists Mew capitalised and rayquaza in lowercase, and both are
     * expected back lowercased.
     */
    static final String COOKIE = """
            {"tiers": [
              {"id": "normal", "label": "Normal", "weight": 3, "color": "white", "use_all_others": true},
              {"id": "legendary", "label": "Légendaire", "weight": 1, "color": "gold", "pokemon": ["Mew", "rayquaza"]}]}""";
    /**
     * Two pools, one of them with an empty list, which the pools reload reports as "2 pools".
     */
    static final String POOLS = """
            {"pools": {"plate": {"items": ["minecraft:carrot"]}, "herb": {"items": []}}}""";
    /**
     * The command differs from the default "eco give {player} 1", so an assertion can tell which
     * file was last read.
     */
    static final String TOWER = """
            {"command": "pktitems reload pools", "message": "&6Hi {player}"}""";

    /**
     * Sends command through the server's dispatcher from a new source of the given permission
     * level. The source's callback appends the plain string of each answered message, so the list
     * holds every answer in order.
     */
    private static List<String> run(MinecraftServer server, int level, String command) {
        List<String> answers = new ArrayList<>();
        server.method_3734().method_44252(new class_2168(m -> answers.add(m.getString()), level, server, null), command);
        return answers;
    }

    @Test
    void serverStartWritesTheDefaultsOrReadsTheEditedFiles(@TempDir Path fresh, @TempDir Path edited) throws Exception {
        // No files are given, so the start finds an empty config folder and has to write all three
        // defaults itself.
        StandInHost.server(fresh);
        for (String f : List.of("cookie_shiny.json", "item_pools.json", "battle_tower_point.json")) {
            assertTrue(Files.exists(fresh.resolve("config/pkt_items").resolve(f)), f);
        }
        assertEquals(4, CookieShinyConfig.getTierCount());
        assertEquals(11, PoolItemConfig.getPoolCount());
        assertEquals("eco give {player} 1", BattleTowerPointConfig.getRawCommand());
        List<String> others = new ArrayList<>();
        // Gathers the species named by every tier after the first. The first tier must list
        // exactly the implemented species left over, lowercased and sorted.
        CookieShinyConfig.getTiers().stream().skip(1).forEach(t -> others.addAll(t.pokemon()));
        List<String> expected = PokemonSpecies.INSTANCE.getImplemented().stream().map(Species::getName)
                .map(n -> n.toLowerCase(Locale.ROOT)).filter(n -> !others.contains(n)).sorted().toList();
        // Rayquaza is named by a later default tier, so it must be left out of the first one.
        assertFalse(expected.contains("rayquaza"));
        assertEquals(expected, CookieShinyConfig.getTiers().get(0).pokemon());

        // A second server on another folder, with all three files written before the start,
        // replaces the defaults held by the config classes.
        StandInHost.server(edited, "cookie_shiny.json", COOKIE, "item_pools.json", POOLS, "battle_tower_point.json", TOWER);
        assertEquals(2, CookieShinyConfig.getTierCount());
        // Each species counts once: the normal tier takes every implemented species except mew and
        // rayquaza, and the legendary tier adds those two back.
        assertEquals(PokemonSpecies.INSTANCE.getImplemented().size(), CookieShinyConfig.getTotalPokemonCount());
        assertEquals(List.of("mew", "rayquaza"), CookieShinyConfig.getTiers().get(1).pokemon());
        assertEquals(List.of("minecraft:carrot"), PoolItemConfig.getPool("plate"));
        assertEquals("pktitems reload pools", BattleTowerPointConfig.getRawCommand());
    }

    @Test
    void eachReloadReadsWhatItNamesAndAnswersWithTheCounts(@TempDir Path dir) {
        // The files are written only after the start, which has already loaded the defaults, so
        // only the reloads below can pick the new content up.
        MinecraftServer server = StandInHost.server(dir);
        StandInHost.write(dir, "cookie_shiny.json", COOKIE);
        StandInHost.write(dir, "item_pools.json", POOLS);
        StandInHost.write(dir, "battle_tower_point.json", TOWER);

        assertEquals(List.of("§a[pkt_items] ✔ Pools d'items rechargés (2 pools)."), run(server, 4, "pktitems reload pools"));
        // Reloading pools left the cookie config at its default 4 tiers.
        assertEquals(4, CookieShinyConfig.getTierCount());
        // A leading slash is accepted. The 36 is the total of the two-tier file, which the first
        // test ties to the number of implemented species.
        assertEquals(List.of("§a[pkt_items] ✔ Cookie Shiny rechargé : 2 tiers, 36 Pokémon total."), run(server, 4, "/pktitems reload cookie"));
        // The battle tower command stays at its default until its own reload runs.
        assertEquals("eco give {player} 1", BattleTowerPointConfig.getRawCommand());
        // Level 2 is enough for a reload; the next test shows that level 1 is refused.
        assertEquals(List.of("§a[pkt_items] ✔ Battle Tower Point rechargé : commande='pktitems reload pools'."),
                run(server, 2, "pktitems reload battletower"));

        // An empty pools object makes the full reload report 0 pools, which proves that the reload
        // without an argument rereads item_pools.json along with the other two files.
        StandInHost.write(dir, "item_pools.json", "{\"pools\": {}}");
        assertEquals(List.of("§a[pkt_items] ✔ Rechargement complet : 0 pools d'items, 2 tiers Cookie Shiny (36 Pokémon), "
                + "commande BattleTower : 'pktitems reload pools'."), run(server, 4, "pktitems reload"));
    }

    @Test
    void aSourceBelowLevelTwoCannotReload(@TempDir Path dir) {
        MinecraftServer server = StandInHost.server(dir);
        StandInHost.write(dir, "item_pools.json", POOLS);
        // Below level 2 the dispatcher answers as if pktitems did not exist. The pool count stays
        // at the default 11 instead of the 2 in POOLS.
        assertEquals(List.of("Unknown command: pktitems"), run(server, 1, "pktitems reload pools"));
        assertEquals(11, PoolItemConfig.getPoolCount());
    }

    @Test
    void aReloadOfAnInvalidFileAnswersTheErrorAndKeepsWhatWasLoaded(@TempDir Path dir, @TempDir Path broken) {
        // Starts on valid files, then overwrites each one with content the reload must reject: a
        // tier without its weight, and two files that are not JSON.
        MinecraftServer server = StandInHost.server(dir, "cookie_shiny.json", COOKIE, "item_pools.json", POOLS, "battle_tower_point.json", TOWER);
        StandInHost.write(dir, "cookie_shiny.json", COOKIE.replace("\"weight\": 1, ", ""));
        StandInHost.write(dir, "item_pools.json", "{ not json");
        StandInHost.write(dir, "battle_tower_point.json", "{ not json");
        // Each pair is a command and a fragment of its error naming what was reloaded and which
        // file failed. The full reload's single error names item_pools.json.
        for (String[] reload : new String[][]{{"pktitems reload cookie", "du Cookie Shiny : cookie_shiny.json : "},
                {"pktitems reload pools", "des pools : item_pools.json : "}, {"pktitems reload", " : item_pools.json : "},
                {"pktitems reload battletower", "du Battle Tower Point : battle_tower_point.json : "}}) {
            List<String> answers = run(server, 4, reload[0]);
            // A failed reload gives exactly one answer, the error, and no success line.
            assertEquals(1, answers.size(), reload[0]);
            assertTrue(answers.get(0).startsWith("§c[pkt_items] ✘ Erreur lors du rechargement") && answers.get(0).contains(reload[1]), answers.get(0));
        }
        // Every failed reload kept the last valid values, including the total weight of 3 + 1 = 4.
        assertEquals(List.of("mew", "rayquaza"), CookieShinyConfig.getTiers().get(1).pokemon());
        assertEquals(4, CookieShinyConfig.getTotalWeight());
        assertEquals(List.of("minecraft:carrot"), PoolItemConfig.getPool("plate"));
        assertEquals("pktitems reload pools", BattleTowerPointConfig.getRawCommand());

        // This folder holds only an unreadable pools file. The pools loaded earlier survive, while
        // the absent battle tower file falls back to its default command.
        StandInHost.server(broken, "item_pools.json", "{ not json");
        assertEquals(List.of("minecraft:carrot"), PoolItemConfig.getPool("plate"));
        assertEquals("eco give {player} 1", BattleTowerPointConfig.getRawCommand());
    }

    @Test
    void theExampleRunsConsoleLinesPlayerLinesAndUses(@TempDir Path dir) throws Exception {
        MinecraftServer server = StandInHost.server(dir, "cookie_shiny.json", COOKIE);
        class_3222 player = server.join("Alex");
        // ExampleServer.run prints to the stream it is given, here System.out swapped for a
        // buffer. The finally block restores the real stream even when the run throws.
        PrintStream out = System.out;
        ByteArrayOutputStream seen = new ByteArrayOutputStream();
        System.setOut(new PrintStream(seen, true));
        try {
            // The input is a console reload, a player reload at level 0, a use of the cookie, then
            // stop, and finally a reload after stop that must never run.
            ExampleServer.run(server, player, new BufferedReader(new StringReader(
                    "pktitems reload cookie\nplayer pktitems reload\nuse pkt_items:cookie_shiny\nstop\npktitems reload\n")), System.out);
        } finally {
            System.setOut(out);
        }
        // The player's reload comes back through chat as an unknown command, and the used cookie
        // leaves an empty hand. The line announcing the gift and the status line are left out here
        // because the rolled species varies; they are checked below.
        assertEquals(List.of("§a[pkt_items] ✔ Cookie Shiny rechargé : 2 tiers, 36 Pokémon total.",
                "[chat] Unknown command: pktitems", "In hand: 0 minecraft:air"),
                seen.toString().lines().filter(l -> !l.contains("Vous avez obtenu") && !l.startsWith("Inventory")).toList());
        assertTrue(seen.toString().contains("] Vous avez obtenu un "));
        // After the cookie the inventory and ground are empty, and the party holds one shiny level
        // 50 Pokémon.
        assertTrue(seen.toString().lines().anyMatch(l -> l.matches("Inventory: \\[] \\| on the ground: \\[] \\| party: \\[\\w+ lv50 shiny] \\| PC: 0 Pokémon")));
        // Three lines ran before stop, each followed by 20 ticks, so 3 × 20 = 60. The line after
        // stop adds nothing.
        assertEquals(60, server.method_3780());
    }
}
