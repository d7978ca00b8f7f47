/*
 * Stand-in for the host (Cobblemon): PokemonProperties, parsed from a text such as
 * "pikachu shiny=true level=50 aspect=partner_cap": the species first, then key=value pairs; shiny,
 * level and aspect are read, any other pair is kept as given.
 */
package com.cobblemon.mod.common.api.pokemon;

import com.cobblemon.mod.common.pokemon.Pokemon;
import com.cobblemon.mod.common.pokemon.Species;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class PokemonProperties {
    public static final Companion Companion = new Companion();

    private String species;
    private boolean shiny;
    private int level = 1;
    private final Set<String> aspects = new LinkedHashSet<>();
    private final Map<String, String> custom = new LinkedHashMap<>();

    private PokemonProperties() {}

    /** A Pokémon holding these properties. */
    public Pokemon create() {
        if (species == null) throw new IllegalArgumentException("No species given");
        return new Pokemon(new Species(species), level, shiny, aspects, custom);
    }

    public static final class Companion {
        private Companion() {}

        public PokemonProperties parse(String text, String delimiter, String assigner) {
            PokemonProperties props = new PokemonProperties();
            for (String word : text.trim().split(java.util.regex.Pattern.quote(delimiter))) {
                if (word.isEmpty()) continue;
                int at = word.indexOf(assigner);
                String key = at < 0 ? word : word.substring(0, at).toLowerCase();
                String value = at < 0 ? "" : word.substring(at + assigner.length());
                if (at < 0 && props.species == null) props.species = word.toLowerCase();
                else if (key.equals("shiny")) props.shiny = value.isEmpty() || Boolean.parseBoolean(value);
                else if (key.equals("level")) props.level = Integer.parseInt(value);
                else if (key.equals("aspect") || key.equals("aspects")) props.aspects.add(value);
                else props.custom.put(key, value);
            }
            return props;
        }
    }
}
