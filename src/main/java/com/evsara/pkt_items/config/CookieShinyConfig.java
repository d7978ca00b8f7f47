/*
 * Holds the weighted tiers used to draw Pokémon names and loads them from their JSON file, writing
 * a default file first if none exists. load calls parse, which reads every tier and then rebuilds
 * the shared static TIERS list and totalWeight. A tier flagged use_all_others gets its names from
 * buildAllOthersPool, which reads the Cobblemon species registry by reflection and drops names
 * listed in the other tiers. The roll methods only read this state: rollPokemon picks a tier by
 * weight and then a name uniformly, while rollFromTier and rollFromTiers draw from the tiers they
 * are given. Every roll returns name, tier id, label and colour, with fixed results when nothing
 * matches.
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
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import net.minecraft.server.MinecraftServer;

/**
 * Gestion de la liste de Pokémon du Cookie Shiny depuis un fichier JSON externe.
 *
 * Fichier : config/pkt_items/cookie_shiny.json
 *
 * Structure :
 * {
 *   "tiers": [
 *     { "id": "normal",    "label": "Normal",    "weight": 87, "color": "white",        "use_all_others": true  },
 *     { "id": "special",   "label": "Spécial",   "weight":  7, "color": "aqua",         "pokemon": ["mewtwo"]    },
 *     { "id": "mythical",  "label": "Fabuleux",  "weight":  4, "color": "light_purple", "pokemon": ["mew"]       },
 *     { "id": "legendary", "label": "Légendaire","weight":  2, "color": "gold",         "pokemon": ["rayquaza"]  }
 *   ]
 * }
 *
 * Les tiers avec "use_all_others": true récupèrent automatiquement tous les Pokémon
 * du registre Cobblemon (via réflexion) qui ne sont pas listés dans les autres tiers.
 * Si Cobblemon est absent, un fallback minimal est utilisé.
 */
public class CookieShinyConfig {

    // ── Structures ────────────────────────────────────────────────────────────

    public record Tier(String id, String label, int weight, String color, List<String> pokemon) {}

    // ── État ──────────────────────────────────────────────────────────────────

    private static final List<Tier> TIERS     = new ArrayList<>();
    /**
     * Sum of all tier weights, kept in step with TIERS by parse and loadDefaults; rollPokemon uses
     * it as the bound of its draw.
     */
    private static       int        totalWeight = 0;

    // ── Chargement ────────────────────────────────────────────────────────────

    /** Charge le fichier JSON du Cookie Shiny. Crée un fichier par défaut si absent. */
    public static void load(MinecraftServer server) {
        Path configDir  = server.method_3831().resolve("config/pkt_items");
        Path configFile = configDir.resolve("cookie_shiny.json");

        try {
            // The default is written only when the file is missing; an existing file is never
            // overwritten, even one that fails to parse.
            if (!Files.exists(configFile)) writeDefault(configDir, configFile);
            parse(configFile);
        } catch (Exception e) {
            PktItems.LOGGER.error("[pkt_items] Erreur de chargement de cookie_shiny.json", e);
            // Les tiers déjà chargés restent ; sans eux, les valeurs par défaut. L'appelant reçoit l'erreur.
            if (TIERS.isEmpty()) loadDefaults();
            throw new IllegalStateException("cookie_shiny.json : " + e.getMessage(), e);
        }
    }

    // ── Parsing ───────────────────────────────────────────────────────────────

    private static void parse(Path file) throws IOException {
        // Tiers are collected into a local list first, so a file that fails partway through leaves
        // TIERS and totalWeight untouched, because they are cleared only after the read.
        List<Tier> rawTiers = new ArrayList<>();
        // Collects names from every explicit tier, including tiers listed after a use_all_others
        // tier, because resolution waits until all tiers are read.
        Set<String> allSpecialPokemon = new HashSet<>(); // pour le tier all_others

        try (Reader reader = new InputStreamReader(Files.newInputStream(file), StandardCharsets.UTF_8)) {
            JsonObject root = JsonParser.parseReader(reader).getAsJsonObject();

            // If the tiers array is missing, or a tier lacks id, label, weight or color, Gson
            // returns null here and the resulting exception aborts the parse through load.
            for (JsonElement elem : root.getAsJsonArray("tiers")) {
                JsonObject obj  = elem.getAsJsonObject();
                String id       = obj.get("id").getAsString();
                String label    = obj.get("label").getAsString();
                int weight      = obj.get("weight").getAsInt();
                String color    = obj.get("color").getAsString();
                // An absent flag counts as false; when it is true, any pokemon array on the same
                // tier is ignored.
                boolean useAll  = obj.has("use_all_others") && obj.get("use_all_others").getAsBoolean();

                List<String> pokemon = new ArrayList<>();
                if (!useAll && obj.has("pokemon")) {
                    // Names are lowercased with Locale.ROOT so they match registry names
                    // lowercased the same way in buildAllOthersPool; for example "Mewtwo" becomes
                    // "mewtwo".
                    for (JsonElement p : obj.getAsJsonArray("pokemon"))
                        pokemon.add(p.getAsString().toLowerCase(Locale.ROOT));
                }

                // On construit le tier quand même (pokemon sera null si useAll — on le résoudra après)
                rawTiers.add(new Tier(id, label, weight, color, useAll ? null : Collections.unmodifiableList(pokemon)));
                if (!useAll) allSpecialPokemon.addAll(pokemon);
            }
        }
        // The list is rebuilt in file order, which is also the order in which rollPokemon
        // accumulates weights.
        TIERS.clear();
        totalWeight = 0;

        // Résolution du tier all_others via le registre Cobblemon
        for (Tier raw : rawTiers) {
            // A null list marks a use_all_others tier; each such tier queries the registry
            // separately, so two of them would hold the same names.
            if (raw.pokemon() == null) {
                // use_all_others — construire la liste depuis le registre
                List<String> allOthers = buildAllOthersPool(allSpecialPokemon);
                PktItems.LOGGER.info("[pkt_items] Tier '{}' : {} Pokémon chargés depuis le registre Cobblemon.",
                        raw.id(), allOthers.size());
                TIERS.add(new Tier(raw.id(), raw.label(), raw.weight(), raw.color(), Collections.unmodifiableList(allOthers)));
            } else {
                TIERS.add(raw);
            }
            // Weights are added as read; if the sum is zero or negative, rollPokemon's nextInt
            // call throws IllegalArgumentException.
            totalWeight += raw.weight();
        }
    }

    /**
     * Construit la liste de tous les Pokémon du registre qui ne sont pas
     * dans {@code excluded}.
     */
    private static List<String> buildAllOthersPool(Set<String> excluded) {
        List<String> pool = new ArrayList<>();
        try {
            // The class is looked up by name, so this code still runs without Cobblemon; a
            // ClassNotFoundException leads to the fallback below.
            Class<?> speciesClass = Class.forName("com.cobblemon.mod.common.api.pokemon.PokemonSpecies");
            java.lang.reflect.Method getImplemented = speciesClass.getMethod("getImplemented");

            Object speciesCollection;
            // getImplemented may be static, or an instance method on an object exposed through a
            // static INSTANCE field; both forms are handled.
            if (java.lang.reflect.Modifier.isStatic(getImplemented.getModifiers())) {
                speciesCollection = getImplemented.invoke(null);
            } else {
                Object instance = speciesClass.getField("INSTANCE").get(null);
                speciesCollection = getImplemented.invoke(instance);
            }

            java.lang.reflect.Method getName = null;
            int found = 0;
            // The result is cast to Iterable; any other return type fails the cast and leads to
            // the fallback.
            for (Object species : (Iterable<?>) speciesCollection) {
                found++;
                // getName is resolved once, from the first species, and reused for all the others.
                if (getName == null) getName = species.getClass().getMethod("getName");
                String name = getName.invoke(species).toString().toLowerCase(Locale.ROOT);
                // Example: with mewtwo listed in the special tier, the registry entry named mewtwo
                // is skipped while bulbasaur is kept.
                if (!excluded.contains(name)) pool.add(name);
            }
            // Sorting makes the pool order independent of registry iteration order.
            Collections.sort(pool);
            PktItems.LOGGER.info("[pkt_items] Registre Cobblemon : {} espèces trouvées, {} dans le pool normal.",
                    found, pool.size());
        } catch (Exception e) {
            // Names added before the exception stay in the pool and the fallback names are
            // appended after them; the fallback is not filtered against excluded.
            PktItems.LOGGER.warn("[pkt_items] Impossible d'accéder au registre Cobblemon : {}. Utilisation du fallback.", e.getMessage());
            // Fallback minimal si Cobblemon absent
            pool.addAll(List.of("bulbasaur","charmander","squirtle","pikachu","eevee",
                    "dratini","larvitar","bagon","beldum","gible","riolu","deino","dreepy",
                    "froakie","fennekin","chespin","rowlet","litten","popplio",
                    "grookey","scorbunny","sobble","sprigatito","fuecoco","quaxly"));
        }
        return pool;
    }

    // ── Roll ──────────────────────────────────────────────────────────────────

    /**
     * Tire un Pokémon selon les proportions définies dans les tiers.
     *
     * @return tableau { pokemonName, tierId, tierLabel, tierColor }
     */
    public static String[] rollPokemon(Random random) {
        // With no tiers loaded, a fixed result is returned instead of calling nextInt with a bound
        // of zero.
        if (TIERS.isEmpty()) return new String[]{ "pikachu", "normal", "Normal", "white" };

        // Worked example with the default weights 87, 7, 4 and 2 (total 100): roll is 0 to 99.
        // Roll 90 is not below 87 but is below 94, so special is chosen; roll 86 picks normal, and
        // roll 98 picks legendary.
        int roll = random.nextInt(totalWeight);
        int cumul = 0;
        Tier chosen = TIERS.get(TIERS.size() - 1); // fallback sur le dernier

        for (Tier tier : TIERS) {
            cumul += tier.weight();
            if (roll < cumul) { chosen = tier; break; }
        }

        List<String> pool = chosen.pokemon();
        // A tier with an empty list, such as a use_all_others tier whose registry names were all
        // excluded, still reports its own id, label and colour, with the name pikachu.
        if (pool == null || pool.isEmpty())
            return new String[]{ "pikachu", chosen.id(), chosen.label(), chosen.color() };

        // Within the chosen tier every name is equally likely.
        String pokemon = pool.get(random.nextInt(pool.size()));
        return new String[]{ pokemon, chosen.id(), chosen.label(), chosen.color() };
    }

    /**
     * Tire un Pokémon depuis un tier spécifique.
     *
     * @param tierId  identifiant du tier
     * @param random  générateur aléatoire
     * @return tableau { pokemonName, tierId, tierLabel, tierColor }
     */
    public static String[] rollFromTier(String tierId, Random random) {
        // Ids are matched exactly and case-sensitively; if two tiers share an id, the first in
        // file order is used.
        Tier tier = TIERS.stream()
                .filter(t -> t.id().equals(tierId))
                .findFirst()
                .orElse(null);

        // An unknown id or an empty tier returns rayquaza with the requested id but the fixed
        // Légendaire label and gold colour, whatever that tier's own label is.
        if (tier == null || tier.pokemon() == null || tier.pokemon().isEmpty())
            return new String[]{ "rayquaza", tierId, "Légendaire", "gold" };

        String pokemon = tier.pokemon().get(random.nextInt(tier.pokemon().size()));
        return new String[]{ pokemon, tier.id(), tier.label(), tier.color() };
    }

    /**
     * Tire un Pokémon depuis plusieurs tiers combinés.
     * Les probabilités entre tiers sont uniformes dans le pool combiné.
     */
    public static String[] rollFromTiers(String[] tierIds, Random random) {
        // Tier weights are not used here: every name is one entry, so a tier's chance equals its
        // share of the entries; with tiers of 3 and 1 names, the first is picked 3 times in 4.
        List<String> combined = new ArrayList<>();
        // Maps each name back to its tier; a name found in two requested tiers keeps the tier
        // added last and appears twice in combined, which doubles its chance.
        Map<String, Tier> map = new HashMap<>();
        // Repeating an id in tierIds adds that tier's names again and doubles its share.
        for (String id : tierIds) {
            TIERS.stream().filter(t -> t.id().equals(id)).findFirst().ifPresent(tier -> {
                if (tier.pokemon() != null) {
                    for (String p : tier.pokemon()) { combined.add(p); map.put(p, tier); }
                }
            });
        }
        // When no requested id matches a tier that has names, the fixed legendary result is
        // returned, whatever ids were asked for.
        if (combined.isEmpty()) return new String[]{ "rayquaza", "legendary", "Légendaire", "gold" };
        String pokemon = combined.get(random.nextInt(combined.size()));
        Tier tier = map.get(pokemon);
        return new String[]{ pokemon, tier.id(), tier.label(), tier.color() };
    }

    // ── Getters ───────────────────────────────────────────────────────────────

    public static List<Tier> getTiers()            { return Collections.unmodifiableList(TIERS); }
    public static int getTotalWeight()             { return totalWeight; }
    public static int getTierCount()               { return TIERS.size(); }

    /** Nombre total de Pokémon répartis dans les tiers chargés. */
    public static int getTotalPokemonCount() {
        // List sizes are summed per tier, so a name listed in two tiers is counted twice.
        return TIERS.stream().mapToInt(t -> t.pokemon() == null ? 0 : t.pokemon().size()).sum();
    }

    // ── Fichier par défaut ────────────────────────────────────────────────────

    private static void writeDefault(Path dir, Path file) throws IOException {
        Files.createDirectories(dir);
        // The default weights 87, 7, 4 and 2 add up to 100, so each weight reads as a percentage
        // for rollPokemon; entries are taken as whole strings, including those containing a space
        // and =.
        String json = """
                {
                  "tiers": [
                    {
                      "id": "normal",
                      "label": "Normal",
                      "weight": 87,
                      "color": "white",
                      "use_all_others": true
                    },
                    {
                      "id": "special",
                      "label": "Spécial",
                      "weight": 7,
                      "color": "aqua",
                      "pokemon": [
                        "nihilego", "buzzwole", "pheromosa", "xurkitree", "celesteela",
                        "kartana", "guzzlord", "poipole", "naganadel", "stakataka", "blacephalon",
                        "great-tusk", "scream-tail", "brute-bonnet", "flutter-mane", "slither-wing",
                        "sandy-shocks", "roaring-moon", "iron-treads", "iron-bundle", "iron-hands",
                        "iron-jugulis", "iron-moth", "iron-thorns", "iron-valiant",
                        "gouging-fire", "raging-bolt", "iron-boulder", "iron-crown"
                      ]
                    },
                    {
                      "id": "mythical",
                      "label": "Fabuleux",
                      "weight": 4,
                      "color": "light_purple",
                      "pokemon": [
                        "mew", "celebi", "deoxys", "jirachi", "phione", "manaphy",
                        "darkrai", "shaymin", "arceus", "victini", "keldeo",
                        "meloetta", "genesect", "diancie", "hoopa", "volcanion",
                        "magearna", "marshadow", "zeraora", "meltan", "melmetal",
                        "zarude", "pecharunt"
                      ]
                    },
                    {
                      "id": "legendary",
                      "label": "Légendaire",
                      "weight": 2,
                      "color": "gold",
                      "pokemon": [
                        "articuno", "zapdos", "moltres", "mewtwo",
                        "raikou", "entei", "suicune", "lugia", "ho-oh",
                        "regirock", "regice", "registeel", "latias", "latios",
                        "kyogre", "groudon", "rayquaza",
                        "uxie", "mesprit", "azelf", "dialga", "palkia", "giratina",
                        "heatran", "regigigas", "cresselia",
                        "cobalion", "terrakion", "virizion", "tornadus", "thundurus",
                        "landorus", "reshiram", "zekrom", "kyurem",
                        "xerneas", "yveltal", "zygarde",
                        "type_null", "silvally", "cosmog", "cosmoem",
                        "tapu-koko", "tapu-lele", "tapu-bulu", "tapu-fini",
                        "solgaleo", "lunala", "necrozma",
                        "zacian", "zamazenta", "eternatus", "kubfu", "urshifu",
                        "calyrex", "glastrier", "spectrier",
                        "articuno galarian=true", "zapdos galarian=true", "moltres galarian=true",
                        "regieleki", "regidrago", "enamorus",
                        "koraidon", "miraidon",
                        "wo-chien", "chien-pao", "ting-lu", "chi-yu",
                        "okidogi", "munkidori", "fezandipiti", "ogerpon", "terapagos"
                      ]
                    }
                  ]
                }
                """;
        Files.writeString(file, json, StandardCharsets.UTF_8);
        PktItems.LOGGER.info("[pkt_items] Config par défaut créée : {}", file);
    }

    /**
     * Called only when a load fails and no tiers exist yet; it provides four small tiers so every
     * roll method still has names to draw.
     */
    private static void loadDefaults() {
        TIERS.clear();
        TIERS.add(new Tier("normal",    "Normal",      87, "white",        List.of("pikachu","eevee","charmander")));
        TIERS.add(new Tier("special",   "Spécial",      7, "aqua",         List.of("mewtwo")));
        TIERS.add(new Tier("mythical",  "Fabuleux",     4, "light_purple", List.of("mew")));
        TIERS.add(new Tier("legendary", "Légendaire",   2, "gold",         List.of("rayquaza")));
        // Set directly rather than summed; it equals 87+7+4+2 and has to be changed together with
        // the weights above.
        totalWeight = 100;
    }
}
