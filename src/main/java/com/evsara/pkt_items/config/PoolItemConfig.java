/*
 * Loads named pools of string entries from a JSON file in the server's config folder and draws
 * random entries from them for callers. On first run, load writes a default file, then parses it.
 * parse builds a fresh map and swaps it into the shared static POOLS only after the whole file has
 * been read. If a load fails and nothing was ever loaded, one-entry fallback pools are installed
 * and the error is rethrown. The accessors read POOLS as it stands, so they return empty results
 * until load has run.
 */
package com.evsara.pkt_items.config;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.evsara.pkt_items.PktItems;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.server.MinecraftServer;

/**
 * Holds only static state, so every caller shares one POOLS map. The LinkedHashMap keeps pools in
 * the order they were inserted, which is the key order of the JSON file.
 */
public class PoolItemConfig {

    /** Map poolId → liste d'items (ex: "herb" → ["cobblemon:white_herb", ...]) */
    private static final Map<String, List<String>> POOLS = new LinkedHashMap<>();

    // =========================================================
    // CHARGEMENT
    // =========================================================

    public static void load(MinecraftServer server) {
        // The relative path "config/pkt_items" is resolved against whatever path
        // server.method_3831() returns, so the file location follows that server path.
        Path configDir  = server.method_3831().resolve("config/pkt_items");
        Path configFile = configDir.resolve("item_pools.json");

        try {
            // The default is written only when the file is missing, so an edited file is never
            // overwritten. A freshly written default then goes through the same parse as a user
            // file.
            if (!Files.exists(configFile)) writeDefault(configDir, configFile);
            parse(configFile);
        } catch (Exception e) {
            // Catches Exception rather than only IOException, so Gson's unchecked parse errors and
            // a NullPointerException from a missing key all end up here.
            PktItems.LOGGER.error("[pkt_items] Erreur de chargement de item_pools.json", e);
            // Les pools déjà chargés restent ; sans eux, les valeurs par défaut. L'appelant reçoit l'erreur.
            if (POOLS.isEmpty()) loadDefaults();
            // Rethrows even after falling back, so the caller always learns that the file was not
            // applied and must handle or propagate the IllegalStateException.
            throw new IllegalStateException("item_pools.json : " + e.getMessage(), e);
        }
    }

    /**
     * Expects the shape {"pools": {id: {"items": [string, ...]}}}, read as UTF-8. Any other shape
     * throws, and load handles it.
     */
    private static void parse(Path file) throws IOException {
        // A staging map, so that a failure partway through the file leaves POOLS untouched instead
        // of half replaced.
        Map<String, List<String>> read = new LinkedHashMap<>();
        try (Reader reader = new InputStreamReader(Files.newInputStream(file), StandardCharsets.UTF_8)) {
            // getAsJsonObject throws IllegalStateException when the top-level value is not a JSON
            // object, for example an array.
            JsonObject root  = JsonParser.parseReader(reader).getAsJsonObject();
            // A missing "pools" key gives null here, which fails at the loop below with a
            // NullPointerException that load catches.
            JsonObject pools = root.getAsJsonObject("pools");

            for (Map.Entry<String, JsonElement> entry : pools.entrySet()) {
                String id = entry.getKey();
                // Each pool value must itself be an object. An array or string value throws
                // instead of being skipped.
                JsonObject poolObj = entry.getValue().getAsJsonObject();

                List<String> items = new ArrayList<>();
                // A pool without an "items" array fails the same way. Duplicate entries are kept,
                // which raises their odds: an entry listed twice in a four-entry pool is drawn
                // with probability 2/4.
                for (JsonElement item : poolObj.getAsJsonArray("items")) {
                    // A nested array or object inside "items" throws on getAsString, which aborts
                    // the whole parse rather than just that entry.
                    items.add(item.getAsString());
                }
                // Wrapped as unmodifiable, so callers of getPool cannot change a stored pool. A
                // call such as add throws UnsupportedOperationException.
                read.put(id, Collections.unmodifiableList(items));
                PktItems.LOGGER.info("[pkt_items] Pool '{}' : {} items chargés.", id, items.size());
            }
        }
        // The swap happens only after every pool parsed. Pools absent from the new file are
        // dropped, and an empty "pools" object leaves POOLS empty without raising an error, so the
        // fallback in load is not used in that case.
        POOLS.clear();
        POOLS.putAll(read);
    }

    // =========================================================
    // ACCESSEUR
    // =========================================================

    /** Retourne la liste d'items d'un pool (vide si le pool n'existe pas). */
    public static List<String> getPool(String poolId) {
        // Never returns null: an unknown id, or null, which LinkedHashMap accepts as a key, yields
        // an immutable empty list.
        return POOLS.getOrDefault(poolId, List.of());
    }

    /** Retourne le nombre d'items dans un pool. */
    public static int getPoolSize(String poolId) {
        // Returns 0 both for an unknown pool and for a pool declared with an empty "items" array.
        return getPool(poolId).size();
    }

    /** Retourne le nombre de pools définis. */
    public static int getPoolCount() {
        // Reflects the last successful parse or the fallbacks. It is 0 before any load.
        return POOLS.size();
    }

    /**
     * Sélectionne aléatoirement un item dans le pool donné.
     * @return l'entrée tirée du pool, ou null si le pool est vide
     */
    public static String rollItem(String poolId, Random random) {
        List<String> pool = getPool(poolId);
        // The guard is required because Random.nextInt(0) throws IllegalArgumentException. Callers
        // must handle the null for an unknown or empty pool.
        if (pool.isEmpty()) return null;
        // Uniform pick over indices 0 to size-1. Example: in the four-entry herb pool, nextInt(4)
        // returning 2 selects the third entry. The entry is returned as raw text for the caller to
        // interpret, which need not be a namespaced id, as the custom_skin_pokemon pool shows.
        return pool.get(random.nextInt(pool.size()));
    }

    // =========================================================
    // CONFIG PAR DÉFAUT
    // =========================================================

    private static void writeDefault(Path dir, Path file) throws IOException {
        // Creates the whole directory chain, and does nothing if it already exists, so the write
        // below does not fail on a missing folder.
        Files.createDirectories(dir);
        // Declares the same eleven pool ids that loadDefaults installs, so the fallback covers
        // every default pool. Every z_attack entry also appears at the end of z_crystal, so both
        // pools can yield those entries.
        String json = """
                {
                  "pools": {
                    "herb": {
                      "items": [
                        "cobblemon:white_herb",
                        "cobblemon:mental_herb",
                        "cobblemon:power_herb",
                        "cobblemon:mirror_herb"
                      ]
                    },
                    "mega_stone": {
                      "items": [
                        "cobblemon:venusaurite",
                        "cobblemon:charizardite_x",
                        "cobblemon:charizardite_y",
                        "cobblemon:blastoisinite",
                        "cobblemon:alakazite",
                        "cobblemon:gengarite",
                        "cobblemon:kangaskhanite",
                        "cobblemon:pinsirite",
                        "cobblemon:gyaradosite",
                        "cobblemon:aerodactylite",
                        "cobblemon:ampharosite",
                        "cobblemon:scizorite",
                        "cobblemon:heracronite",
                        "cobblemon:houndoominite",
                        "cobblemon:tyranitarite",
                        "cobblemon:blazikenite",
                        "cobblemon:gardevoirite",
                        "cobblemon:sablenite",
                        "cobblemon:mawilite",
                        "cobblemon:aggronite",
                        "cobblemon:medichamite",
                        "cobblemon:manectite",
                        "cobblemon:banettite",
                        "cobblemon:absolite",
                        "cobblemon:garchompite",
                        "cobblemon:lucarionite",
                        "cobblemon:abomasite",
                        "cobblemon:beedrillite",
                        "cobblemon:pidgeotite",
                        "cobblemon:slowbronite",
                        "cobblemon:steelixite",
                        "cobblemon:sceptilite",
                        "cobblemon:swampertite",
                        "cobblemon:cameruptite",
                        "cobblemon:altarianite",
                        "cobblemon:sharpedonite",
                        "cobblemon:lopunnite",
                        "cobblemon:salamencite",
                        "cobblemon:metagrossite",
                        "cobblemon:latiasite",
                        "cobblemon:latiosite",
                        "cobblemon:diancite",
                        "cobblemon:mewtwonite_x",
                        "cobblemon:mewtwonite_y",
                        "cobblemon:glalitite",
                        "cobblemon:galladite",
                        "cobblemon:audinite",
                        "cobblemon:rayquazite"
                      ]
                    },
                    "legendary_item": {
                      "items": [
                        "cobblemon:adamant_orb",
                        "cobblemon:lustrous_orb",
                        "cobblemon:griseous_core",
                        "cobblemon:rusted_sword",
                        "cobblemon:rusted_shield",
                        "cobblemon:cornerstone_mask",
                        "cobblemon:wellspring_mask",
                        "cobblemon:hearthflame_mask",
                        "cobblemon:booster_energy",
                        "cobblemon:dark_stone",
                        "cobblemon:light_stone",
                        "cobblemon:prison_bottle",
                        "cobblemon:red_chain",
                        "cobblemon:blue_orb",
                        "cobblemon:red_orb",
                        "cobblemon:jade_orb",
                        "cobblemon:reveal_glass"
                      ]
                    },
                    "fossil": {
                      "items": [
                        "cobblemon:dome_fossil",
                        "cobblemon:helix_fossil",
                        "cobblemon:old_amber",
                        "cobblemon:root_fossil",
                        "cobblemon:claw_fossil",
                        "cobblemon:skull_fossil",
                        "cobblemon:armor_fossil",
                        "cobblemon:cover_fossil",
                        "cobblemon:plume_fossil",
                        "cobblemon:jaw_fossil",
                        "cobblemon:sail_fossil",
                        "cobblemon:bird_fossil",
                        "cobblemon:dino_fossil",
                        "cobblemon:fish_fossil",
                        "cobblemon:drake_fossil"
                      ]
                    },
                    "tera_shard": {
                      "items": [
                        "cobblemon:normal_tera_shard",
                        "cobblemon:fire_tera_shard",
                        "cobblemon:water_tera_shard",
                        "cobblemon:electric_tera_shard",
                        "cobblemon:grass_tera_shard",
                        "cobblemon:ice_tera_shard",
                        "cobblemon:fighting_tera_shard",
                        "cobblemon:poison_tera_shard",
                        "cobblemon:ground_tera_shard",
                        "cobblemon:flying_tera_shard",
                        "cobblemon:psychic_tera_shard",
                        "cobblemon:bug_tera_shard",
                        "cobblemon:rock_tera_shard",
                        "cobblemon:ghost_tera_shard",
                        "cobblemon:dragon_tera_shard",
                        "cobblemon:dark_tera_shard",
                        "cobblemon:steel_tera_shard",
                        "cobblemon:fairy_tera_shard",
                        "cobblemon:stellar_tera_shard"
                      ]
                    },
                    "evo_stone": {
                      "items": [
                        "cobblemon:fire_stone",
                        "cobblemon:water_stone",
                        "cobblemon:thunder_stone",
                        "cobblemon:leaf_stone",
                        "cobblemon:moon_stone",
                        "cobblemon:sun_stone",
                        "cobblemon:shiny_stone",
                        "cobblemon:dusk_stone",
                        "cobblemon:dawn_stone",
                        "cobblemon:ice_stone",
                        "cobblemon:oval_stone"
                      ]
                    },
                    "plate": {
                      "items": [
                        "mega_showdown:flame_plate",
                        "mega_showdown:splash_plate",
                        "mega_showdown:zap_plate",
                        "mega_showdown:meadow_plate",
                        "mega_showdown:icicle_plate",
                        "mega_showdown:fist_plate",
                        "mega_showdown:toxic_plate",
                        "mega_showdown:earth_plate",
                        "mega_showdown:sky_plate",
                        "mega_showdown:mind_plate",
                        "mega_showdown:insect_plate",
                        "mega_showdown:stone_plate",
                        "mega_showdown:spooky_plate",
                        "mega_showdown:draco_plate",
                        "mega_showdown:dread_plate",
                        "mega_showdown:iron_plate",
                        "mega_showdown:pixie_plate"
                      ]
                    },
                    "custom_skin_pokemon": {
                      "items": [
                        "pikachu aspect=partner_cap",
                        "pikachu aspect=original_cap",
                        "pikachu aspect=hoenn_cap",
                        "pikachu aspect=sinnoh_cap",
                        "pikachu aspect=unova_cap",
                        "pikachu aspect=kalos_cap",
                        "pikachu aspect=alola_cap",
                        "pikachu aspect=world_cap"
                      ]
                    },
                    "z_crystal": {
                      "items": [
                        "mega_showdown:normalium_z",
                        "mega_showdown:firium_z",
                        "mega_showdown:waterium_z",
                        "mega_showdown:electrium_z",
                        "mega_showdown:grassium_z",
                        "mega_showdown:icium_z",
                        "mega_showdown:fightinium_z",
                        "mega_showdown:poisonium_z",
                        "mega_showdown:groundium_z",
                        "mega_showdown:flyinium_z",
                        "mega_showdown:psychium_z",
                        "mega_showdown:bugnium_z",
                        "mega_showdown:rockium_z",
                        "mega_showdown:ghostium_z",
                        "mega_showdown:dragonium_z",
                        "mega_showdown:darkinium_z",
                        "mega_showdown:steelium_z",
                        "mega_showdown:fairium_z",
                        "mega_showdown:decidium_z",
                        "mega_showdown:incinium_z",
                        "mega_showdown:primarium_z",
                        "mega_showdown:pikanium_z",
                        "mega_showdown:aloraichium_z",
                        "mega_showdown:snorlium_z",
                        "mega_showdown:eevium_z",
                        "mega_showdown:tapunium_z",
                        "mega_showdown:marshadium_z",
                        "mega_showdown:solganium_z",
                        "mega_showdown:lunalium_z",
                        "mega_showdown:mewnium_z"
                      ]
                    },
                    "z_attack": {
                      "items": [
                        "mega_showdown:decidium_z",
                        "mega_showdown:incinium_z",
                        "mega_showdown:primarium_z",
                        "mega_showdown:pikanium_z",
                        "mega_showdown:aloraichium_z",
                        "mega_showdown:snorlium_z",
                        "mega_showdown:eevium_z",
                        "mega_showdown:tapunium_z",
                        "mega_showdown:marshadium_z",
                        "mega_showdown:solganium_z",
                        "mega_showdown:lunalium_z",
                        "mega_showdown:mewnium_z"
                      ]
                    },
                    "evo_item": {
                      "items": [
                        "cobblemon:dragon_scale",
                        "cobblemon:kings_rock",
                        "cobblemon:metal_coat",
                        "cobblemon:upgrade",
                        "cobblemon:dubious_disc",
                        "cobblemon:reaper_cloth",
                        "cobblemon:protector",
                        "cobblemon:electirizer",
                        "cobblemon:magmarizer",
                        "cobblemon:razor_fang",
                        "cobblemon:razor_claw",
                        "cobblemon:deep_sea_scale",
                        "cobblemon:deep_sea_tooth",
                        "cobblemon:prism_scale",
                        "cobblemon:whipped_dream",
                        "cobblemon:sachet",
                        "cobblemon:sweet_apple",
                        "cobblemon:tart_apple",
                        "cobblemon:cracked_pot",
                        "cobblemon:chipped_pot",
                        "cobblemon:linking_cord",
                        "cobblemon:black_augurite",
                        "cobblemon:peat_block",
                        "cobblemon:syrupy_apple",
                        "cobblemon:galarica_cuff",
                        "cobblemon:galarica_wreath",
                        "cobblemon:auspicious_armor",
                        "cobblemon:malicious_armor",
                        "cobblemon:scroll_of_darkness",
                        "cobblemon:scroll_of_waters"
                      ]
                    }
                  }
                }
                """;

        // Uses the default open options, which create the file or truncate an existing one. It is
        // reached only when the file was absent.
        Files.writeString(file, json, StandardCharsets.UTF_8);
        PktItems.LOGGER.info("[pkt_items] Config par défaut item_pools créée : {}", file);
    }

    /**
     * Installs one entry per pool, so each rollItem on these pools always returns that single
     * entry. Items from the file are not used here, and this runs only from load's failure path
     * when POOLS is empty.
     */
    private static void loadDefaults() {
        // Clears first so that this method alone defines the map's contents, whatever state it is
        // called in.
        POOLS.clear();
        POOLS.put("herb",                 List.of("cobblemon:white_herb"));
        POOLS.put("mega_stone",           List.of("cobblemon:venusaurite"));
        POOLS.put("legendary_item",       List.of("cobblemon:adamant_orb"));
        POOLS.put("fossil",               List.of("cobblemon:helix_fossil"));
        POOLS.put("tera_shard",           List.of("cobblemon:fire_tera_shard"));
        POOLS.put("plate",                List.of("mega_showdown:flame_plate"));
        POOLS.put("custom_skin_pokemon",  List.of("pikachu aspect=partner_cap"));
        POOLS.put("z_crystal",            List.of("mega_showdown:normalium_z"));
        POOLS.put("z_attack",             List.of("mega_showdown:decidium_z"));
        POOLS.put("evo_stone",            List.of("cobblemon:fire_stone"));
        POOLS.put("evo_item",             List.of("cobblemon:dragon_scale"));
    }
}
