/*
 * Tests the items that give Pokémon. The shiny cookie rolls a weighted tier from
 * cookie_shiny.json, the legendary egg draws from the legendary and mythical tiers together, and
 * the custom skin item builds a Pokémon from an entry of its item pool. Fixed takes the place of
 * the random source so that a roll can be traced: each nextInt pops the next queued value and
 * records its bound. Each test starts a server on a temporary folder with its own config and joins
 * a player, whose party and PC come from Cobblemon's storage.
 */
package com.evsara.pkt_items.item;

import com.cobblemon.mod.common.Cobblemon;
import com.cobblemon.mod.common.api.pokemon.PokemonProperties;
import com.cobblemon.mod.common.api.storage.PokemonStore;
import com.cobblemon.mod.common.pokemon.Pokemon;
import com.evsara.pkt_items.StandInHost;
import com.evsara.pkt_items.config.CookieShinyConfig;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Path;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.stream.StreamSupport;

import static org.junit.jupiter.api.Assertions.*;

class PokemonItemsTest {
    /**
     * The weights 70, 25, 5 and 0 add up to 100, so each weight reads directly as a percentage.
     * The mythical tier can never be rolled by weight.
     */
    static final String TIERS = """
            {"tiers": [
              {"id": "normal", "label": "Normal", "weight": 70, "color": "white", "pokemon": ["eevee"]},
              {"id": "special", "label": "Spécial", "weight": 25, "color": "aqua", "pokemon": ["great-tusk"]},
              {"id": "legendary", "label": "Légendaire", "weight": 5, "color": "gold", "pokemon": ["rayquaza", "lugia"]},
              {"id": "mythical", "label": "Fabuleux", "weight": 0, "color": "light_purple", "pokemon": ["mew"]}]}""";

    /** A Random that gives the queued values, and keeps the bounds it was asked for. */
    static final class Fixed extends Random {
        /**
         * Values are consumed in order. ArrayDeque.pop throws once the queue is empty, so a roll
         * that asks more often than expected fails the test.
         */
        final ArrayDeque<Integer> values = new ArrayDeque<>();
        final List<Integer> bounds = new ArrayList<>();

        Fixed(Integer... values) { this.values.addAll(List.of(values)); }

        /**
         * Only nextInt(int) is overridden, so the bound of each call can be recorded.
         */
        @Override public int nextInt(int bound) {
            bounds.add(bound);
            return values.pop();
        }
    }

    static List<Pokemon> list(PokemonStore store) {
        return StreamSupport.stream(store.spliterator(), false).toList();
    }

    static void fill(PokemonStore store) {
        // add returns false once the store is full, so the loop keeps adding Onix until no room is
        // left.
        while (store.add(PokemonProperties.Companion.parse("onix", " ", "=").create())) { }
    }

    @Test
    void cookieShinyGivesAShinyOfARolledTierAtLevelFifty(@TempDir Path dir) {
        // Replacing "70" and the legendary weight with 0 leaves special (25) as the only tier with
        // weight, so the roll must give great-tusk.
        MinecraftServer server = StandInHost.server(dir, "cookie_shiny.json", TIERS.replace("70", "0").replace("\"weight\": 5", "\"weight\": 0"));
        class_3222 player = server.join("Ash");
        // Two cookies are put in hand; one is consumed and 1 stays.
        class_1799 left = StandInHost.use(player, ModItems.COOKIE_SHINY, 2);

        Pokemon got = list(Cobblemon.INSTANCE.getStorage().getParty(player)).get(0);
        assertEquals("great-tusk", got.getSpecies().getName());
        assertTrue(got.getShiny());
        assertEquals(50, got.getLevel());
        // The chat shows the tier's label in brackets and the species name in title case.
        assertEquals("✦ [Spécial] Vous avez obtenu un Great Tusk ★ Shiny !", StandInHost.chat(player));
        assertEquals(1, left.method_7947());

        player.setCreative(true);
        // In creative mode the stack of 2 is not consumed.
        assertEquals(2, StandInHost.use(player, ModItems.COOKIE_SHINY, 2).method_7947());
    }

    @Test
    void theTooltipShowsEachTierShareAndTheRollFollowsTheWeights(@TempDir Path dir) {
        StandInHost.server(dir, "cookie_shiny.json", TIERS);
        List<class_2561> tooltip = new ArrayList<>();
        ModItems.COOKIE_SHINY.method_7851(new class_1799(ModItems.COOKIE_SHINY), class_1792.class_9635.field_51353, tooltip, class_1836.field_41070);
        assertEquals(List.of("  ★ Normal 70%", "  ✦ Spécial 25%", "  💫 Légendaire 5%", "  ✨ Fabuleux 0%"),
                tooltip.subList(2, 6).stream().map(class_2561::getString).toList());

        // Four rolls. 69 falls below 70, so normal, and index 0 is eevee. 70 starts the special
        // range 70..94. 95 lands in legendary (95..99), and index 1 is lugia. 99 is still
        // legendary because mythical weighs 0. Element 0 is the species and element 1 is the tier
        // id.
        Fixed random = new Fixed(69, 0, 70, 0, 95, 1, 99, 0);
        assertEquals("eevee", CookieShinyConfig.rollPokemon(random)[0]);
        assertEquals("special", CookieShinyConfig.rollPokemon(random)[1]);
        assertEquals("lugia", CookieShinyConfig.rollPokemon(random)[0]);
        assertEquals("legendary", CookieShinyConfig.rollPokemon(random)[1]);
        // The first bound asked for is the total weight, 100.
        assertEquals(100, random.bounds.get(0));
    }

    @Test
    void aFullPartySendsToThePcAndAFullPcKeepsTheEgg(@TempDir Path dir) {
        MinecraftServer server = StandInHost.server(dir, "cookie_shiny.json", TIERS);
        class_3222 player = server.join("Brock");
        // With the party full, the cookie's Pokémon has to go to the PC.
        fill(Cobblemon.INSTANCE.getStorage().getParty(player));
        assertEquals(0, StandInHost.use(player, ModItems.COOKIE_SHINY, 1).method_7947());
        assertEquals(1, list(Cobblemon.INSTANCE.getStorage().getPC(player)).size());
        assertTrue(StandInHost.chat(player).contains("Vous avez obtenu un"));

        // The PC is filled as well, and the chat is cleared so the next check sees only the new
        // message.
        fill(Cobblemon.INSTANCE.getStorage().getPC(player));
        player.chat().clear();
        assertEquals(1, StandInHost.use(player, ModItems.COOKIE_SHINY, 1).method_7947());
        assertEquals("❌ Impossible d'ajouter le Pokémon. Vérifiez les logs.", StandInHost.chat(player));
        // 900 is the PC's count once fill stops, including the cookie's earlier Pokémon, so the
        // failed use added nothing.
        assertEquals(900, list(Cobblemon.INSTANCE.getStorage().getPC(player)).size());
    }

    @Test
    void legendaryEggDrawsFromLegendaryAndMythicalTogetherNonShiny(@TempDir Path dir) {
        MinecraftServer server = StandInHost.server(dir, "cookie_shiny.json", TIERS);
        class_3222 player = server.join("Misty");
        // The egg can give mew although the mythical tier weighs 0.
        StandInHost.use(player, ModItems.LEGENDARY_EGG, 1);
        Pokemon got = list(Cobblemon.INSTANCE.getStorage().getParty(player)).get(0);
        assertTrue(List.of("rayquaza", "lugia", "mew").contains(got.getSpecies().getName()));
        assertFalse(got.getShiny());
        assertEquals(50, got.getLevel());
        assertTrue(StandInHost.chat(player).matches("(💫|✨) \\[Oeuf Légendaire\\] Vous avez obtenu un \\w+ — (Légendaire|Fabuleux) !"));

        // Both rolls ask for a bound of 3, one draw over rayquaza, lugia and mew combined. Index 2
        // gives mew with its tier id, label and colour, and index 1 gives lugia; the tier weights
        // play no part.
        Fixed random = new Fixed(2, 1);
        assertArrayEquals(new String[]{"mew", "mythical", "Fabuleux", "light_purple"},
                CookieShinyConfig.rollFromTiers(new String[]{"legendary", "mythical"}, random));
        assertEquals("lugia", CookieShinyConfig.rollFromTiers(new String[]{"legendary", "mythical"}, random)[0]);
        assertEquals(List.of(3, 3), random.bounds);
    }

    @Test
    void customSkinGivesTheAspectOfItsPoolOrKeepsTheItemWhenThePoolIsEmpty(@TempDir Path dir) {
        // The pool entry is a properties string, the species followed by an aspect.
        MinecraftServer server = StandInHost.server(dir, "item_pools.json",
                "{\"pools\": {\"custom_skin_pokemon\": {\"items\": [\"pikachu aspect=partner_cap\"]}}}");
        class_3222 player = server.join("Red");
        assertEquals(0, StandInHost.use(player, ModItems.CUSTOM_SKIN_POKEMON, 1).method_7947());
        Pokemon got = list(Cobblemon.INSTANCE.getStorage().getParty(player)).get(0);
        assertEquals("pikachu", got.getSpecies().getName());
        // The aspect set must be exactly the one named in the entry.
        assertEquals(java.util.Set.of("partner_cap"), got.getAspects());
        assertFalse(got.getShiny());
        assertEquals(50, got.getLevel());
        assertEquals("✨ [Skin Custom Aléatoire] Vous avez obtenu un Pikachu au skin custom !", StandInHost.chat(player));

        StandInHost.write(dir, "item_pools.json", "{\"pools\": {}}");
        // The console reload makes the running server use the now-empty pools file.
        server.method_3734().method_44252(server.method_3739().method_9217(), "pktitems reload pools");
        player.chat().clear();
        // With the pool empty the item stays in hand and the chat explains why.
        assertEquals(1, StandInHost.use(player, ModItems.CUSTOM_SKIN_POKEMON, 1).method_7947());
        assertEquals("❌ Le pool 'custom_skin_pokemon' est vide ou introuvable.", StandInHost.chat(player));
    }
}
