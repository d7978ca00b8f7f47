/*
 * Gives the player a random non-shiny Pokémon drawn from the "custom_skin_pokemon" pool when the
 * item is right-clicked. PoolItemConfig.rollItem picks the spec and PokemonSpawner.giveNonShiny
 * adds it. The item is used up only on success. The chat message repeats the item's gradient name
 * next to the Pokémon's name.
 */
package com.evsara.pkt_items.item;

import com.evsara.pkt_items.config.PoolItemConfig;
import com.evsara.pkt_items.util.PokemonSpawner;

import java.util.List;
import java.util.Random;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5250;
import net.minecraft.class_5251;

/**
 * Item qui donne un Pokémon aléatoire avec un skin custom via le pool
 * "custom_skin_pokemon" — le Pokémon est donné en version non-Shiny normale.
 */
public class CustomSkinPokemonItem extends class_1792 {

    /**
     * One shared generator serves every use and is handed to rollItem.
     */
    private static final Random RANDOM = new Random();

    /**
     * The name is 21 characters long and COLORS has 15 entries, so the last six characters reuse
     * the first six shades.
     */
    private static final String DISPLAY_NAME = "Skin Custom Aléatoire";

    private static final int[] COLORS = {
        0xE8E8F8, 0xD4C8F4, 0xC0A8F0, 0xAC88EC,
        0x9868E8, 0xA050E0, 0xC040D0, 0xE050C0,
        0xFF60B8, 0xFF78C4, 0xFF90D0, 0xFFA8DC,
        0xFFC0E8, 0xFFD8F4, 0xFFEEFA
    };

    public CustomSkinPokemonItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_2561 method_7864(class_1799 stack) {
        class_5250 result = class_2561.method_43473();
        for (int i = 0; i < DISPLAY_NAME.length(); i++) {
            int color = COLORS[i % COLORS.length];
            result.method_10852(class_2561.method_43470(String.valueOf(DISPLAY_NAME.charAt(i)))
                .method_10862(class_2583.field_24360.method_27703(class_5251.method_27717(color))
                    .method_10982(true).method_10978(false)));
        }
        return result;
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        tooltip.add(class_2561.method_43470("Clique droit pour utiliser.")
            .method_10862(class_2583.field_24360.method_36139(0xE0E0E0).method_10978(true)));
        tooltip.add(class_2561.method_43473());
        tooltip.add(class_2561.method_43470("Le Pokémon est envoyé au PC si l'équipe est pleine.")
            .method_27692(class_124.field_1063));
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);

        // When field_9236 is set the call does nothing and reports success. Rolling and giving
        // happen only when it is false.
        if (world.field_9236) return class_1271.method_22427(stack);

        class_3222 player = (class_3222) user;

        // Tirage dans le pool "custom_skin_pokemon" (non-Shiny)
        String spec = PoolItemConfig.rollItem("custom_skin_pokemon", RANDOM);
        // A null spec means nothing could be drawn. The player is told, the item is kept, and the
        // result is a failure.
        if (spec == null) {
            player.method_7353(
                class_2561.method_43470("❌ Le pool 'custom_skin_pokemon' est vide ou introuvable.")
                    .method_27692(class_124.field_1061), false);
            return class_1271.method_22431(stack);
        }

        // Attribution sans shiny via PokemonSpawner
        boolean success = PokemonSpawner.giveNonShiny(player, spec);

        // The stack shrinks only after a successful give, so a failed give keeps the item.
        if (success) {
            if (!player.method_7337()) stack.method_7934(1);

            // Only the first word of the spec is shown, and only '-' becomes a space, so
            // underscores stay. For example "mr-mime skin=x" shows as "Mr Mime".
            String pokemonName = capitalize(spec.split(" ")[0].replace("-", " "));

            class_5250 itemName = class_2561.method_43473();
            // This loop builds the same gradient as method_7864, so a change to one should be
            // matched in the other to keep the name and the message alike.
            for (int i = 0; i < DISPLAY_NAME.length(); i++) {
                int color = COLORS[i % COLORS.length];
                itemName.method_10852(class_2561.method_43470(String.valueOf(DISPLAY_NAME.charAt(i)))
                    .method_10862(class_2583.field_24360.method_27703(class_5251.method_27717(color))
                        .method_10982(true).method_10978(false)));
            }

            class_5250 msg = class_2561.method_43470("✨ [").method_27692(class_124.field_1076)
                .method_10852(itemName)
                .method_10852(class_2561.method_43470("] ").method_27692(class_124.field_1076))
                .method_10852(class_2561.method_43470("Vous avez obtenu un ").method_27692(class_124.field_1068))
                .method_10852(class_2561.method_43470(pokemonName).method_27695(
                    class_124.field_1076, class_124.field_1067))
                .method_10852(class_2561.method_43470(" au skin custom !").method_27692(class_124.field_1076));

            player.method_7353(msg, false);
            world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_14709, class_3419.field_15248, 1.0f, 1.2f);
        } else {
            player.method_7353(
                class_2561.method_43470("❌ Impossible d'ajouter le Pokémon. Vérifiez les logs.")
                    .method_27692(class_124.field_1061), false);
        }

        // Success is returned whether or not the give worked, once a spec was drawn.
        return class_1271.method_22427(stack);
    }

    /**
     * Splits on single spaces, capitalises the first letter of each non-empty word, lowercases the
     * rest, and trims the trailing space. Null and empty input come back unchanged.
     */
    private static String capitalize(String str) {
        if (str == null || str.isEmpty()) return str;
        String[] words = str.split(" ");
        StringBuilder sb = new StringBuilder();
        for (String word : words) {
            if (!word.isEmpty()) {
                sb.append(Character.toUpperCase(word.charAt(0)))
                    .append(word.substring(1).toLowerCase()).append(" ");
            }
        }
        return sb.toString().trim();
    }
}
