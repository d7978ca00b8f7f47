/*
 * Extends class_1743 so that mining a block with the class_3481.field_15475 tag and a nonzero
 * method_26214 value also removes same-tag blocks at method_10084 and method_10074 of that
 * position, then returns the superclass result. The extra removal runs only when
 * world.method_8608() is false and the miner is a class_1657.
 */
package com.evsara.pkt_items.item;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1743;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1832;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3481;

public class RayAxeItem extends class_1743 {

    public RayAxeItem(class_1832 material, class_1792.class_1793 settings) {
        super(material, settings);
    }

    @Override
    public boolean method_7879(class_1799 stack, class_1937 world, class_2680 state, class_2338 pos, class_1309 miner) {
        if (!world.method_8608() && miner instanceof class_1657 player) {
            // Casser aussi les bûches juste au-dessus et juste en dessous
            if (state.method_26164(class_3481.field_15475) && state.method_26214(world, pos) != 0.0f) {
                breakLog(world, pos.method_10084(), player, stack);
                breakLog(world, pos.method_10074(), player, stack);
            }
        }
        return super.method_7879(stack, world, state, pos, miner);
    }

    /**
     * Reads the neighbour's own state because only the mined block's state is passed in. Untagged
     * neighbours and those with negative method_26214 are skipped, and there is no recursion, so
     * at most one block goes each way. Each non-creative removal costs the stack one point through
     * method_7970.
     */
    private void breakLog(class_1937 world, class_2338 pos, class_1657 player, class_1799 stack) {
        class_2680 state = world.method_8320(pos);
        if (!state.method_26164(class_3481.field_15475)) return;
        float hardness = state.method_26214(world, pos);
        if (hardness < 0) return;

        // Créatif : pas de drop ni d'usure de l'outil
        if (player.method_7337()) {
            world.method_8651(pos, false, player);
        } else {
            world.method_8651(pos, true, player);
            stack.method_7970(1, player, class_1304.field_6173);
        }
    }
}
