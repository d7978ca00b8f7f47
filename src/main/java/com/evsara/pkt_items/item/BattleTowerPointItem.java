/*
 * Runs a server command taken from configuration when a player right-clicks with this item. The
 * config resolves both the command and a chat message using the player's name and UUID. The
 * command runs as the server's own command source. The item is then used up unless the player is
 * in the mode flagged by method_7337. The player gets the message, with its legacy colour codes
 * turned into styled text by parseLegacyColors, and hears a sound.
 */
package com.evsara.pkt_items.item;

import com.evsara.pkt_items.config.BattleTowerPointConfig;

import java.util.List;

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
import net.minecraft.server.MinecraftServer;

/**
 * Item de la Battle Tower qui exécute une commande configurée via le gestionnaire de commandes du serveur.
 */
public class BattleTowerPointItem extends class_1792 {

    // Dégradé doré pour le nom de l'item
    private static final int[] NAME_COLORS = {
        0xFFD700, 0xFFC800, 0xFFB900, 0xFFA900,
        0xFF9800, 0xFFA900, 0xFFB900, 0xFFC800
    };

    /**
     * The name has 20 characters but NAME_COLORS has only 8 entries, so the colour index wraps:
     * characters 0, 8 and 16 share the first shade.
     */
    private static final String DISPLAY_NAME = "Point Tour de Combat";

    public BattleTowerPointItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_2561 method_7864(class_1799 stack) {
        class_5250 result = class_2561.method_43473();
        // Each character, spaces included, becomes its own component so it can carry its own
        // colour, with the same two style flags on every letter.
        for (int i = 0; i < DISPLAY_NAME.length(); i++) {
            int color = NAME_COLORS[i % NAME_COLORS.length];
            result.method_10852(class_2561.method_43470(String.valueOf(DISPLAY_NAME.charAt(i)))
                .method_10862(class_2583.field_24360.method_27703(class_5251.method_27717(color))
                    .method_10982(true).method_10978(false)));
        }
        return result;
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        tooltip.add(class_2561.method_43470("Clique droit pour échanger.")
            .method_10862(class_2583.field_24360.method_36139(0xE0E0E0).method_10978(true)));
        tooltip.add(class_2561.method_43473());
        tooltip.add(class_2561.method_43470("Exécute une commande personnalisée.")
            .method_27692(class_124.field_1063));
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);

        // When field_9236 is set, the call reports success at once and does nothing else, so all
        // the work below runs only when the flag is false.
        if (world.field_9236) {
            return class_1271.method_22427(stack);
        }

        class_3222 player = (class_3222) user;
        MinecraftServer server = player.method_5682();
        // With no server there is nothing to run the command on, so the result is a failure and
        // the stack is left untouched.
        if (server == null) {
            return class_1271.method_22431(stack);
        }

        // Name and UUID are passed to both resolvers so the command and the message can refer to
        // the same player.
        String playerName = player.method_5477().getString();
        String playerUuid = player.method_5845();

        // Lecture de la config
        String resolvedCommand = BattleTowerPointConfig.resolveCommand(playerName, playerUuid);
        String resolvedMessage = BattleTowerPointConfig.resolveMessage(playerName, playerUuid);

        // Exécution silencieuse de la commande avec la source du serveur
        server.method_3734().method_44252(
            server.method_3739().method_9217(), resolvedCommand);

        // Consommer l'item
        if (!player.method_7337()) stack.method_7934(1);

        // Message au joueur avec les couleurs configurées
        player.method_7353(parseLegacyColors(resolvedMessage), false);

        // Son d'activation
        world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
            class_3417.field_14627, class_3419.field_15248, 0.8f, 1.0f);

        // The result is success whatever method_44252 did, because its outcome is never read.
        return class_1271.method_22427(stack);
    }

    /**
     * Parse une chaîne avec codes couleur §X et &X
     * en composant texte coloré.
     */
    private static class_2561 parseLegacyColors(String raw) {
        class_5250 result = class_2561.method_43473();
        class_2583 current = class_2583.field_24360;
        StringBuilder buffer = new StringBuilder();

        // The loop gathers plain characters in the buffer and flushes them with the current style
        // whenever a code pair begins. Because of that, text before a code keeps the style it had
        // when it was written.
        for (int i = 0; i < raw.length(); i++) {
            char c = raw.charAt(i);

            // A '§' or '&' as the very last character has nothing after it to read as a code, so
            // it falls through to the else branch and stays as literal text.
            if ((c == '§' || c == '&') && i + 1 < raw.length()) {
                if (!buffer.isEmpty()) {
                    result.method_10852(class_2561.method_43470(buffer.toString()).method_10862(current));
                    buffer.setLength(0);
                }

                char code = Character.toLowerCase(raw.charAt(i + 1));
                // Skips the code character so it is never appended. For example, "&&x" consumes
                // the second '&' as the code and then appends "x".
                i++;
                class_124 fmt = class_124.method_544(code);

                // An unknown code makes the lookup return null. The whole pair is then dropped
                // with no style change: "&zHi" gives "Hi" in the previous style.
                if (fmt != null) {
                    // Code field_1070 clears every earlier colour and flag by going back to the
                    // empty style, rather than layering on top of it.
                    if (fmt == class_124.field_1070) {
                        current = class_2583.field_24360;
                    } else if (fmt.method_543()) {
                        // A colour code also ends the earlier flags, as a legacy colour code does.
                        current = class_2583.field_24360.method_27706(fmt);
                    } else {
                        current = current.method_27706(fmt);
                    }
                }
            } else {
                buffer.append(c);
            }
        }

        // Flushes text that follows the last code, or the whole string when it has no codes. An
        // empty input gives an empty component.
        if (!buffer.isEmpty()) {
            result.method_10852(class_2561.method_43470(buffer.toString()).method_10862(current));
        }

        return result;
    }
}
