/* Stand-in for the host (Cobblemon): Species, a kind of Pokémon by name. */
package com.cobblemon.mod.common.pokemon;

public final class Species {
    private final String name;

    public Species(String name) { this.name = name; }

    public String getName() { return name; }

    @Override public String toString() { return name; }
}
