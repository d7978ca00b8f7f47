/*
 * A hoe whose use first tills the clicked block in the normal way and then tries the eight blocks
 * around it on the same level. Each neighbour is changed only if it is one of the listed blocks
 * and has an empty block above it. The extra work is skipped when the normal till did not succeed.
 */
package com.evsara.pkt_items.item;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1794;
import net.minecraft.class_1799;
import net.minecraft.class_1832;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

/**
 * Houe qui laboure en 3×3 à la fois.
 */
public class CustomHoeItem extends class_1794 {
    public CustomHoeItem(class_1832 material, class_1792.class_1793 settings) {
        super(material, settings);
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        // Running the parent first means the centre block is handled by the usual rules, and its
        // result decides whether any neighbours are touched.
        class_1269 result = super.method_7884(context);

        // Neighbours are tilled only when the parent result passes method_23665 and the world is
        // not the method_8608 side.
        if (!result.method_23665() || context.method_8045().method_8608()) return result;

        class_1937 world = context.method_8045();
        class_2338 center = context.method_8037();
        class_1657 player = context.method_8036();
        class_1799 stack = context.method_8041();
        class_1268 hand = context.method_20287();

        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                // The centre is skipped since the parent already handled it.
                if (dx == 0 && dz == 0) continue;
                tillIfPossible(world, center.method_10069(dx, 0, dz), stack, player, hand);
            }
        }

        return result;
    }

    private void tillIfPossible(class_1937 world, class_2338 pos, class_1799 stack, class_1657 player, class_1268 hand) {
        if (player == null) return;
        class_2248 block = world.method_8320(pos).method_26204();
        // The block above must be empty under method_26215, or the neighbour is left alone.
        if (!world.method_8320(pos.method_10084()).method_26215()) return;

        class_2680 tilled = null;

        // These three blocks all become the default state of field_10362, as the parent tills them.
        if (block == class_2246.field_10219 || block == class_2246.field_10194
                || block == class_2246.field_10566) {
            tilled = class_2246.field_10362.method_9564();
        } else if (block == class_2246.field_10253 || block == class_2246.field_28685) {
            // field_10253 and field_28685 become field_10566, which is itself one of the blocks
            // above, so a second use on the same spot can change it again.
            tilled = class_2246.field_10566.method_9564();
        }

        if (tilled == null) return;

        world.method_8501(pos, tilled);

        // Durability drops by one per neighbour actually changed, in the slot that matches the
        // hand used. In method_7337 mode nothing is charged.
        if (!player.method_7337()) {
            class_1304 slot = (hand == class_1268.field_5808) ? class_1304.field_6173 : class_1304.field_6171;
            stack.method_7970(1, player, slot);
        }
    }
}
