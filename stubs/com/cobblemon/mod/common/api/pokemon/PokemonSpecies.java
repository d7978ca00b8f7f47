/* Stand-in for the host (Cobblemon): PokemonSpecies, the species the game has implemented (a short list here). */
package com.cobblemon.mod.common.api.pokemon;

import com.cobblemon.mod.common.pokemon.Species;

import java.util.Collection;
import java.util.List;

public final class PokemonSpecies {
    public static final PokemonSpecies INSTANCE = new PokemonSpecies();

    /**
     * A fixed name list here, unlike Cobblemon, whose implemented species come from its loaded
     * species data.
     */
    private static final List<Species> IMPLEMENTED = List.of(
            "Bulbasaur", "Ivysaur", "Venusaur", "Charmander", "Charmeleon", "Charizard", "Squirtle", "Wartortle",
            "Blastoise", "Pikachu", "Raichu", "Eevee", "Vaporeon", "Jolteon", "Flareon", "Gengar", "Onix", "Snorlax",
            "Dratini", "Dragonite", "Articuno", "Zapdos", "Moltres", "Mewtwo", "Mew", "Lugia", "Celebi", "Larvitar",
            "Tyranitar", "Bagon", "Beldum", "Rayquaza", "Jirachi", "Gible", "Riolu", "Lucario"
    ).stream().map(Species::new).toList();

    private PokemonSpecies() {}

    public Collection<Species> getImplemented() { return IMPLEMENTED; }
}
