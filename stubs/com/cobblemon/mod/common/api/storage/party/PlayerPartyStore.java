/* Stand-in for the host (Cobblemon): PlayerPartyStore, the 6 Pokémon a player carries. */
package com.cobblemon.mod.common.api.storage.party;

import com.cobblemon.mod.common.api.storage.PokemonStore;

public class PlayerPartyStore extends PokemonStore {
    public PlayerPartyStore() {
        super(6);
    }
}
