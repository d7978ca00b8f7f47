/*
 * Gives the player a random Pokémon as shiny when the item is right-clicked. CookieShinyConfig
 * picks a tier and a spec from weighted tiers, and PokemonSpawner.give adds the Pokémon to the
 * player. The item is used up only when giving succeeds. The tooltip reads the same tier list to
 * show each tier's chance as a percentage. The success message is styled with the tier's icon and
 * colour.
 */
package com.evsara.pkt_items.item;

import com.evsara.pkt_items.config.CookieShinyConfig;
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
 * Item qui donne un Pokémon aléatoire en Shiny au joueur via PokemonSpawner.
 * Le Pokémon est automatiquement envoyé au PC si l'équipe est pleine.
 */
public class CookieShinyItem extends class_1792 {

    /**
     * One shared generator serves every use of this item and is handed to rollPokemon for each
     * draw.
     */
    private static final Random RANDOM = new Random();

    /** Couleur RGB de chaque lettre du nom « Oeuf Shiny » (index % length). */
    private static final int[] NAME_COLORS = {
        0xE2C859, 0xE0C65B, 0xDDC55D, 0xDBC35E, 0xD6C062, 0xDBBE5D, 0xE0BD58,
        0xE4BB52, 0xE9B94D, 0xE9B94D
    };

    public CookieShinyItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_2561 method_7864(class_1799 stack) {
        String text = "Oeuf Shiny";
        class_5250 result = class_2561.method_43473();
        for (int i = 0; i < text.length(); i++) {
            int color = NAME_COLORS[i % NAME_COLORS.length];
            result.method_10852(class_2561.method_43470(String.valueOf(text.charAt(i)))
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

        // The total is read once and each tier's share is computed from it. With weights 70, 25
        // and 5 the lines show 70%, 25% and 5%.
        int total = CookieShinyConfig.getTotalWeight();
        for (CookieShinyConfig.Tier tier : CookieShinyConfig.getTiers()) {
            // Each share is rounded on its own, so the shown values need not add up to 100: three
            // equal weights show 33% each, 99% in all. A zero total shows 0% everywhere instead of
            // dividing by zero.
            int pct = total > 0 ? Math.round(tier.weight() * 100f / total) : 0;
            class_124 color = colorFromString(tier.color());
            tooltip.add(class_2561.method_43470("  " + tierIcon(tier.id()) + " " + tier.label() + " ")
                .method_27692(color)
                .method_10852(class_2561.method_43470(pct + "%").method_27692(class_124.field_1080)));
        }

        tooltip.add(class_2561.method_43473());
        tooltip.add(class_2561.method_43470("Le Pokémon est envoyé au PC si l'équipe est pleine.")
            .method_27692(class_124.field_1063));
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);

        // Côté client : simple feedback, le vrai travail est côté serveur
        if (world.field_9236) {
            // Only the flag check runs here. The roll, the give and the item use happen only when
            // field_9236 is false.
            return class_1271.method_22427(stack);
        }

        class_3222 player = (class_3222) user;

        // ── Tirage au sort du tier ────────────────────────────────────────────
        String[] result = CookieShinyConfig.rollPokemon(RANDOM);
        // result[0] = pokemon spec
        // result[1] = tier id
        // result[2] = tier label
        // result[3] = tier color

        String pokemonName = result[0];
        String tierLabel   = result[2];
        String tierColor   = result[3];
        String tierId      = result[1];

        // ── Attribution via PokemonSpawner ────────────────────────────────────
        boolean success = PokemonSpawner.give(player, pokemonName);

        // The stack shrinks only on success, so a failed give leaves the egg in hand for another
        // try.
        if (success) {
            if (!player.method_7337()) stack.method_7934(1);

            class_124 color = colorFromString(tierColor);
            // Only the first space-separated word of the spec is shown, with '-' and '_' turned
            // into spaces. For example "mr-mime shiny" becomes "mr mime" and then "Mr Mime".
            String speciesName = pokemonName.split(" ")[0];
            String displayName = capitalize(speciesName.replace("-", " ").replace("_", " "));

            // The message reads as icon and "[label]" in the tier colour, then a plain lead-in,
            // then the name in tier colour plus field_1067, then the shiny suffix.
            class_5250 msg = class_2561.method_43470(tierIcon(tierId) + " [").method_27692(color)
                .method_10852(class_2561.method_43470(tierLabel).method_27695(color, class_124.field_1067))
                .method_10852(class_2561.method_43470("] ").method_27692(color))
                .method_10852(class_2561.method_43470("Vous avez obtenu un ").method_27692(class_124.field_1068))
                .method_10852(class_2561.method_43470(displayName).method_27695(color, class_124.field_1067))
                .method_10852(class_2561.method_43470(" ★ Shiny !").method_27692(class_124.field_1054));

            player.method_7353(msg, false);
            world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_14709, class_3419.field_15248, 1.0f, 1.2f);
        } else {
            player.method_7353(
                class_2561.method_43470("❌ Impossible d'ajouter le Pokémon. Vérifiez les logs.")
                    .method_27692(class_124.field_1061), false);
            // L'oeuf n'est PAS consommé
        }

        // Success is returned on both branches. Failure is reported only through the chat message.
        return class_1271.method_22427(stack);
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Utilitaires
    // ─────────────────────────────────────────────────────────────────────────

    private static String tierIcon(String tierId) {
        // Any id not listed, including an unknown one from the config, gets the plain star.
        return switch (tierId) {
            case "legendary" -> "💫";
            case "mythical"  -> "✨";
            case "special"   -> "✦";
            default          -> "★";
        };
    }

    static class_124 colorFromString(String color) {
        // Matching ignores case, so "Gold" and "GOLD" map the same way. Any unlisted name falls
        // back to field_1068.
        return switch (color.toLowerCase()) {
            case "gold"         -> class_124.field_1065;
            case "aqua"         -> class_124.field_1075;
            case "light_purple" -> class_124.field_1076;
            case "green"        -> class_124.field_1060;
            case "red"          -> class_124.field_1061;
            case "yellow"       -> class_124.field_1054;
            case "blue"         -> class_124.field_1078;
            default             -> class_124.field_1068;
        };
    }

    private static String capitalize(String str) {
        // Null and empty strings come back unchanged.
        if (str == null || str.isEmpty()) return str;
        String[] words = str.split(" ");
        StringBuilder sb = new StringBuilder();
        for (String word : words) {
            // Runs of spaces give empty pieces from split, and these are skipped so no double
            // spaces appear.
            if (!word.isEmpty()) {
                sb.append(Character.toUpperCase(word.charAt(0)))
                    .append(word.substring(1).toLowerCase())
                    .append(" ");
            }
        }
        // The trim removes the single space added after the last word.
        return sb.toString().trim();
    }
}
