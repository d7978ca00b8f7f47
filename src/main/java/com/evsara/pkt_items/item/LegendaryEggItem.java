/*
 * Defines an item whose name is drawn as a per-letter colour gradient and whose tooltip lists two
 * reward tiers. On use, it draws a Pokémon from the "legendary" and "mythical" tiers of
 * CookieShinyConfig and hands it to PokemonSpawner.giveNonShiny. On success it consumes one item
 * outside the method_7337 case, then sends a chat message and plays a sound. On failure it sends
 * an error message instead.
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

public class LegendaryEggItem extends class_1792 {

    /**
     * One shared generator serves every use of every egg, so the rolls do not depend on which
     * stack was used.
     */
    private static final Random RANDOM = new Random();
    /**
     * This text is coloured letter by letter, so its length sets how many colour entries get used.
     */
    private static final String DISPLAY_NAME = "Oeuf Légendaire";
    // Gradient colors applied letter by letter to the item name
    private static final int[] COLORS = {
        14531931, 14729308, 14861148, 15058525, 15387742,
        15519582, 15716959, 15783010, 15914598, 15980649,
        16046700, 16112751, 16244339, 16310390
    };

    public LegendaryEggItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_2561 method_7864(class_1799 stack) {
        class_5250 result = class_2561.method_43473();
        for (int i = 0; i < DISPLAY_NAME.length(); i++) {
            // The index wraps with modulo: the name has 15 characters and the palette has 14
            // colours, so the final letter (index 14) takes COLORS[0] again.
            int color = COLORS[i % COLORS.length];
            result.method_10852(class_2561.method_43470(String.valueOf(DISPLAY_NAME.charAt(i)))
                .method_10862(class_2583.field_24360.method_27703(class_5251.method_27717(color)).method_10982(true).method_10978(false)));
        }
        return result;
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        tooltip.add(class_2561.method_43470("Clique droit pour utiliser.")
            .method_10862(class_2583.field_24360.method_36139(0xE0E0E0).method_10978(true)));
        tooltip.add(class_2561.method_43473());
        tooltip.add(class_2561.method_43470("  💫 Légendaire").method_27692(class_124.field_1065)
            .method_10852(class_2561.method_43470(" — Légendaires classiques").method_27692(class_124.field_1080)));
        tooltip.add(class_2561.method_43470("  ✨ Fabuleux").method_27692(class_124.field_1076)
            .method_10852(class_2561.method_43470(" — Pokémon Fabuleux").method_27692(class_124.field_1080)));
        tooltip.add(class_2561.method_43473());
        tooltip.add(class_2561.method_43470("Le Pokémon est envoyé au PC si l'équipe est pleine.")
            .method_27692(class_124.field_1063));
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);

        // On the client-side world the stack is returned at once, so the roll, the grant and the
        // cast below happen only on the server.
        if (world.field_9236) return class_1271.method_22427(stack);

        class_3222 player = (class_3222) user;

        // Only indices 0 to 3 of the returned array are read, as name, tier id, tier label and
        // tier colour.
        String[] result = CookieShinyConfig.rollFromTiers(new String[]{"legendary", "mythical"}, RANDOM);
        String pokemonName = result[0];
        String tierId      = result[1];
        String tierLabel   = result[2];
        String tierColor   = result[3];

        boolean success = PokemonSpawner.giveNonShiny(player, pokemonName);

        if (success) {
            // The item is consumed only after a successful grant and when method_7337 is false, so
            // a failed attempt never costs an egg.
            if (!player.method_7337()) stack.method_7934(1);

            // Only the first space-separated word is kept, so any extra tokens after the species
            // name are dropped from the message.
            String speciesName = pokemonName.split(" ")[0];
            // Hyphens and underscores become spaces before capitalizing, so "tapu_koko" is shown
            // as "Tapu Koko".
            String displayName = capitalize(speciesName.replace("-", " ").replace("_", " "));
            // Any tier id other than "mythical" falls back to the legendary icon.
            String tierIcon = tierId.equals("mythical") ? "✨" : "💫";
            class_124 color = CookieShinyItem.colorFromString(tierColor);

            // This rebuilds the same gradient name as method_7864 so the chat prefix matches the
            // item's displayed name.
            class_5250 itemName = class_2561.method_43473();
            for (int i = 0; i < DISPLAY_NAME.length(); i++) {
                int c = COLORS[i % COLORS.length];
                itemName.method_10852(class_2561.method_43470(String.valueOf(DISPLAY_NAME.charAt(i)))
                    .method_10862(class_2583.field_24360.method_27703(class_5251.method_27717(c)).method_10982(true).method_10978(false)));
            }

            class_5250 msg = class_2561.method_43470(tierIcon + " [").method_27692(color)
                .method_10852(itemName)
                .method_10852(class_2561.method_43470("] ").method_27692(color))
                .method_10852(class_2561.method_43470("Vous avez obtenu un ").method_27692(class_124.field_1068))
                .method_10852(class_2561.method_43470(displayName)
                    .method_27695(color, class_124.field_1067))
                .method_10852(class_2561.method_43470(" — " + tierLabel + " !")
                    .method_27692(color));

            player.method_7353(msg, false);
            // A null player argument means the sound is not excluded for anyone, so the user hears
            // it as well.
            world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_14709, class_3419.field_15248, 1.0f, 0.8f);
        } else {
            // No item is consumed on this path, and the stack is still returned as a successful
            // result.
            player.method_7353(class_2561.method_43470("❌ Impossible d'ajouter le Pokémon. Vérifiez les logs.")
                .method_27692(class_124.field_1061), false);
        }

        return class_1271.method_22427(stack);
    }

    private static String capitalize(String str) {
        // Null or empty input is returned unchanged rather than raising an error.
        if (str == null || str.isEmpty()) return str;
        String[] words = str.split(" ");
        StringBuilder sb = new StringBuilder();
        for (String word : words) {
            // Repeated spaces produce empty entries from split, and these are skipped here; each
            // kept word is title-cased, so "HO oH" becomes "Ho Oh".
            if (!word.isEmpty()) {
                sb.append(Character.toUpperCase(word.charAt(0)))
                  .append(word.substring(1).toLowerCase())
                  .append(" ");
            }
        }
        // This trim removes the single trailing space appended after the last word.
        return sb.toString().trim();
    }
}
