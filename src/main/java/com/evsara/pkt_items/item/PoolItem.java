/*
 * Defines an item that, when used on the server, rolls an item id from a configured pool and hands
 * that item to the player. Use calls PoolItemConfig.rollItem with the pool id and passes the
 * result to ItemGiver.give. On success it calls method_7934(1) on the used stack unless
 * method_7337() is true for the player, then sends a chat message naming the received item and
 * plays a sound. The display name is built character by character, cycling through nameColors, and
 * the same colouring appears in the chat message.
 */
package com.evsara.pkt_items.item;

import com.evsara.pkt_items.config.PoolItemConfig;
import com.evsara.pkt_items.util.ItemGiver;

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
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5250;
import net.minecraft.class_5251;
import net.minecraft.class_7923;

public class PoolItem extends class_1792 {

    /**
     * A single generator shared by every PoolItem instance and passed to each roll.
     */
    private static final Random RANDOM = new Random();

    private final String  poolId;
    private final String  displayName;
    /**
     * Colours are applied to the characters in rotation. The array needs at least one value
     * whenever displayName is non-empty, since i % 0 throws ArithmeticException.
     */
    private final int[]   nameColors;
    private final String  tooltipDesc;

    public PoolItem(class_1792.class_1793 settings, String poolId, String displayName, int[] nameColors, String tooltipDesc) {
        super(settings);
        this.poolId      = poolId;
        this.displayName = displayName;
        this.nameColors  = nameColors;
        this.tooltipDesc = tooltipDesc;
    }

    @Override
    public class_2561 method_7864(class_1799 stack) {
        class_5250 result = class_2561.method_43473();
        for (int i = 0; i < displayName.length(); i++) {
            int color = nameColors[i % nameColors.length];
            result.method_10852(class_2561.method_43470(String.valueOf(displayName.charAt(i)))
                    .method_10862(class_2583.field_24360
                            .method_27703(class_5251.method_27717(color))
                            .method_10982(true)
                            .method_10978(false)));
        }
        return result;
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        // Every line here is fixed for the instance; only tooltipDesc differs between PoolItems.
        tooltip.add(class_2561.method_43470(tooltipDesc)
                .method_10862(class_2583.field_24360
                        .method_36139(0xE0E0E0)
                        .method_10978(true)));
        tooltip.add(class_2561.method_43473());
        tooltip.add(class_2561.method_43470("Ajouté à l'inventaire (ou droppé si plein).")
                .method_27692(class_124.field_1063));
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);

        // On the client the stack is returned unchanged, so all rolling and giving happens on the
        // server side.
        if (world.field_9236) return class_1271.method_22427(stack);

        // The cast relies on the server-side user being a class_3222.
        class_3222 player = (class_3222) user;
        String itemId = PoolItemConfig.rollItem(poolId, RANDOM);

        // A null roll is reported to the player and the stack is kept.
        if (itemId == null) {
            player.method_7353(
                    class_2561.method_43470("❌ La pool '" + poolId + "' est vide ou non configurée.")
                            .method_27692(class_124.field_1061), false);
            return class_1271.method_22427(stack);
        }

        boolean success = ItemGiver.give(player, itemId);
        if (success) {
            // The stack shrinks only after a successful give, and not at all when method_7337() is
            // true.
            if (!player.method_7337()) {
                stack.method_7934(1);
            }

            // If method_12829 returns null for the id string, the raw id is shown in yellow in
            // place of the item's name.
            class_2960 id = class_2960.method_12829(itemId);
            class_2561 itemName;
            if (id != null) {
                class_1792 receivedItem = class_7923.field_41178.method_10223(id);
                itemName = new class_1799(receivedItem).method_7964();
            } else {
                itemName = class_2561.method_43470(itemId).method_27692(class_124.field_1054);
            }

            // Rebuilt here so the message gets its own component to append.
            class_5250 selfName = buildGradientName();

            // method_27661 copies the item name before the formatting is added, so the returned
            // name itself is not styled.
            class_5250 msg = class_2561.method_43470("✦ [").method_27692(class_124.field_1080)
                    .method_10852(selfName)
                    .method_10852(class_2561.method_43470("] ").method_27692(class_124.field_1080))
                    .method_10852(class_2561.method_43470("Vous avez obtenu : ").method_27692(class_124.field_1068))
                    .method_10852(itemName.method_27661().method_27695(class_124.field_1054, class_124.field_1067));

            player.method_7353(msg, false);

            // A null first argument with the player's coordinates plays the sound at the player's
            // position, at volume 1.0 and pitch 1.2.
            world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                    class_3417.field_15197, class_3419.field_15248, 1.0f, 1.2f);

        } else {
            player.method_7353(
                    class_2561.method_43470("❌ Impossible de donner l'item. Vérifiez les logs.")
                            .method_27692(class_124.field_1061), false);
        }

        return class_1271.method_22427(stack);
    }

    /**
     * Same per-character colouring as method_7864, returning a new mutable component on each call.
     */
    private class_5250 buildGradientName() {
        class_5250 result = class_2561.method_43473();
        for (int i = 0; i < displayName.length(); i++) {
            int color = nameColors[i % nameColors.length];
            result.method_10852(class_2561.method_43470(String.valueOf(displayName.charAt(i)))
                    .method_10862(class_2583.field_24360
                            .method_27703(class_5251.method_27717(color))
                            .method_10982(true)
                            .method_10978(false)));
        }
        return result;
    }
}
