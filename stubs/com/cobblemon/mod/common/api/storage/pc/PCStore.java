/* Stand-in for the host (Cobblemon): PCStore, the Pokémon a player keeps in the PC. */
package com.cobblemon.mod.common.api.storage.pc;

import com.cobblemon.mod.common.api.storage.PokemonStore;

public class PCStore extends PokemonStore {
    public PCStore(int capacity) {
        super(capacity);
    }
}
