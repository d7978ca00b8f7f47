/* Stand-in for the host (Cobblemon): PokemonStore, a store of Pokémon of a fixed size. */
package com.cobblemon.mod.common.api.storage;

import com.cobblemon.mod.common.pokemon.Pokemon;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class PokemonStore implements Iterable<Pokemon> {
    private final int capacity;
    private final List<Pokemon> pokemon = new ArrayList<>();

    protected PokemonStore(int capacity) {
        this.capacity = capacity;
    }

    /** Adds the Pokémon; false when the store is full. */
    public boolean add(Pokemon p) {
        if (pokemon.size() >= capacity) return false;
        return pokemon.add(p);
    }

    @Override public Iterator<Pokemon> iterator() { return pokemon.iterator(); }
}
