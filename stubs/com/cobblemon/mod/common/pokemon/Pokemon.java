/* Stand-in for the host (Cobblemon): Pokemon, a species with its level, shininess, aspects and other properties as given. */
package com.cobblemon.mod.common.pokemon;

import java.util.Map;
import java.util.Set;

/**
 * Immutable here, unlike Cobblemon's Pokemon, whose level, shininess and other properties can
 * change after creation.
 */
public final class Pokemon {
    private final Species species;
    private final int level;
    private final boolean shiny;
    private final Set<String> aspects;
    private final Map<String, String> customProperties;

    public Pokemon(Species species, int level, boolean shiny, Set<String> aspects, Map<String, String> customProperties) {
        this.species = species;
        this.level = level;
        this.shiny = shiny;
        this.aspects = Set.copyOf(aspects);
        this.customProperties = Map.copyOf(customProperties);
    }

    public Species getSpecies() { return species; }
    public int getLevel() { return level; }
    public boolean getShiny() { return shiny; }
    public Set<String> getAspects() { return aspects; }
    public Map<String, String> getCustomProperties() { return customProperties; }

    @Override public String toString() {
        return species + " lv" + level + (shiny ? " shiny" : "") + (aspects.isEmpty() ? "" : " " + aspects) + (customProperties.isEmpty() ? "" : " " + customProperties);
    }
}
