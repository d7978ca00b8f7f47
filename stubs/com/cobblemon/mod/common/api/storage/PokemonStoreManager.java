/* Stand-in for the host (Cobblemon): PokemonStoreManager, each player's party of 6 and PC of 30 boxes of 30. */
package com.cobblemon.mod.common.api.storage;

import com.cobblemon.mod.common.api.storage.party.PlayerPartyStore;
import com.cobblemon.mod.common.api.storage.pc.PCStore;

import net.minecraft.class_3222;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class PokemonStoreManager {
    /**
     * Kept only in memory here, unlike Cobblemon, which loads and saves each player's stores.
     */
    private final Map<UUID, PlayerPartyStore> parties = new HashMap<>();
    private final Map<UUID, PCStore> pcs = new HashMap<>();

    public PlayerPartyStore getParty(class_3222 player) {
        return parties.computeIfAbsent(player.method_5667(), id -> new PlayerPartyStore());
    }

    public PCStore getPC(class_3222 player) {
        return pcs.computeIfAbsent(player.method_5667(), id -> new PCStore(30 * 30));
    }
}
