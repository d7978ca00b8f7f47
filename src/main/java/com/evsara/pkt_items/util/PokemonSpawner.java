package com.evsara.pkt_items.util;

import com.cobblemon.mod.common.Cobblemon;
import com.cobblemon.mod.common.api.pokemon.PokemonProperties;
import com.cobblemon.mod.common.api.storage.party.PlayerPartyStore;
import com.cobblemon.mod.common.api.storage.pc.PCStore;
import com.cobblemon.mod.common.pokemon.Pokemon;
import com.evsara.pkt_items.PktItems;

import net.minecraft.class_3222;

public class PokemonSpawner {

    /**
     * Spawn un Pokémon Shiny au niveau donné et le met dans l'équipe du joueur.
     * Si l'équipe est pleine, il est envoyé dans le PC Box.
     *
     * @param player      le joueur cible
     * @param pokemonName nom du Pokémon en anglais (ex: "Pikachu", "Charizard")
     * @param level       niveau du Pokémon au moment de l'obtention
     * @return true si le Pokémon a été ajouté avec succès
     */
    public static boolean give(class_3222 player, String pokemonName, int level) {
        try {
            // Construction de la chaîne de propriétés (ex: "pikachu shiny=true level=50")
            String props = pokemonName + " shiny=true level=" + level;

            PokemonProperties pokeProps = PokemonProperties.Companion.parse(props, " ", "=");
            Pokemon pokemon = pokeProps.create();

            // Tenter d'ajouter dans l'équipe
            PlayerPartyStore party = Cobblemon.INSTANCE.getStorage().getParty(player);
            boolean addedToParty = party.add(pokemon);

            if (addedToParty) {
                PktItems.LOGGER.info("[pkt_items] {} → {} Shiny ajouté à l'équipe.", player.method_5477().getString(), pokemonName);
                return true;

            } else {
                // Équipe pleine → PC Box
                PCStore pc = Cobblemon.INSTANCE.getStorage().getPC(player);
                boolean addedToPC = pc.add(pokemon);

                if (addedToPC) {
                    PktItems.LOGGER.info("[pkt_items] {} → {} Shiny envoyé en PC Box (équipe pleine).", player.method_5477().getString(), pokemonName);
                } else {
                    PktItems.LOGGER.warn("[pkt_items] {} → Impossible d'ajouter {} (équipe + PC pleins ?).", player.method_5477().getString(), pokemonName);
                }

                return addedToPC;
            }

        } catch (Exception e) {
            PktItems.LOGGER.error("[pkt_items] Erreur lors du spawn de {} pour {}", pokemonName, player.method_5477().getString(), e);
            return false;
        }
    }

    /**
     * Version simplifiée donnant un Shiny niveau 50.
     */
    public static boolean give(class_3222 player, String pokemonName) {
        return give(player, pokemonName, 50);
    }

    /**
     * Spawn un Pokémon au niveau 50, sans Shiny, et le met dans l'équipe du joueur.
     * Si l'équipe est pleine, il est envoyé dans le PC Box.
     *
     * @param player      le joueur cible
     * @param pokemonName nom du Pokémon en anglais (ex: "Pikachu", "Meowth")
     * @return true si le Pokémon a été ajouté avec succès
     */
    public static boolean giveNonShiny(class_3222 player, String pokemonName) {
        try {
            String props = pokemonName + " level=50";

            PokemonProperties pokeProps = PokemonProperties.Companion.parse(props, " ", "=");
            Pokemon pokemon = pokeProps.create();

            PlayerPartyStore party = Cobblemon.INSTANCE.getStorage().getParty(player);
            boolean addedToParty = party.add(pokemon);

            if (addedToParty) {
                PktItems.LOGGER.info("[pkt_items] {} → {} ajouté à l'équipe.", player.method_5477().getString(), pokemonName);
                return true;

            } else {
                PCStore pc = Cobblemon.INSTANCE.getStorage().getPC(player);
                boolean addedToPC = pc.add(pokemon);

                if (!addedToPC) {
                    PktItems.LOGGER.warn("[pkt_items] {} → Impossible d'ajouter {} (équipe + PC pleins ?).", player.method_5477().getString(), pokemonName);
                }

                return addedToPC;
            }

        } catch (Exception e) {
            PktItems.LOGGER.error("[pkt_items] Erreur lors du spawn de {} pour {}", pokemonName, player.method_5477().getString(), e);
            return false;
        }
    }
}
