package com.evsara.pkt_items.item;

import java.util.List;
import java.util.Map;

import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1832;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2680;
import net.minecraft.class_2741;

public class RayHoeItem extends CustomHoeItem {

    // Mapping bloc de culture → item de semence correspondant
    private static final Map<class_2248, class_1792> CROP_TO_SEED = Map.of(
            class_2246.field_10293, class_1802.field_8317,
            class_2246.field_10609, class_1802.field_8179,
            class_2246.field_10247, class_1802.field_8567,
            class_2246.field_10341, class_1802.field_8309,
            class_2246.field_9974,  class_1802.field_8790
    );

    public RayHoeItem(class_1832 material, class_1792.class_1793 settings) {
        super(material, settings);
    }

    @Override
    public boolean method_7879(class_1799 stack, class_1937 world, class_2680 state, class_2338 pos, class_1309 miner) {
        if (!world.method_8608() && miner instanceof class_1657 player) {
            tryReplant(world, pos, state, player);
        }
        return super.method_7879(stack, world, state, pos, miner);
    }

    private void tryReplant(class_1937 world, class_2338 pos, class_2680 brokenState, class_1657 player) {
        class_2248 block = brokenState.method_26204();
        class_1792 seedItem = CROP_TO_SEED.get(block);
        if (seedItem == null) return; // bloc non couvert (melon, citrouille, cactus…)

        // Vérifier que la culture était mature
        if (!isMature(brokenState)) return;

        // Vérifier que le sol en dessous est valide
        class_2338 soilPos = pos.method_10074();
        if (!isValidSoil(world, soilPos, block)) return;

        // Chercher la semence dans l'inventaire ou par terre
        boolean consumed = consumeFromInventory(player, seedItem) || consumeFromGround(world, pos, seedItem);
        if (!consumed) return;

        // Placer la culture
        world.method_8501(pos, block.method_9564());
    }

    // ─── Helpers ────────────────────────────────────────────────────────────

    /** Cherche l'item dans l'inventaire du joueur et en retire 1 */
    private boolean consumeFromInventory(class_1657 player, class_1792 item) {
        for (int i = 0; i < player.method_31548().method_5439(); i++) {
            class_1799 stack = player.method_31548().method_5438(i);
            if (stack.method_31574(item) && stack.method_7947() > 0) {
                stack.method_7934(1);
                return true;
            }
        }
        return false;
    }

    /** Cherche l'item dans les entités d'item autour de la casse */
    private boolean consumeFromGround(class_1937 world, class_2338 pos, class_1792 item) {
        class_238 box = new class_238(pos).method_1014(1.0);
        List<class_1542> drops = world.method_8390(
                class_1542.class, box,
                e -> !e.method_31481() && e.method_6983().method_31574(item)
        );
        if (drops.isEmpty()) return false;
        class_1799 seed = drops.get(0).method_6983();
        seed.method_7934(1);
        if (seed.method_7960()) drops.get(0).method_31472();
        return true;
    }

    /** Le bloc est-il dans son état le plus avancé ? */
    private boolean isMature(class_2680 state) {
        if (state.method_28498(class_2741.field_12550))
            return state.method_11654(class_2741.field_12550) == 7;
        if (state.method_28498(class_2741.field_12497))
            return state.method_11654(class_2741.field_12497) == 3;
        return false;
    }

    /** Le sol est-il valide pour cette culture ? */
    private boolean isValidSoil(class_1937 world, class_2338 soilPos, class_2248 crop) {
        class_2680 soil = world.method_8320(soilPos);
        // Les nether warts se plantent uniquement sur les soul sands
        if (crop == class_2246.field_9974)
            return soil.method_27852(class_2246.field_10114);
        // Les autres se plantent sur la terre agricole
        return soil.method_27852(class_2246.field_10362);
    }
}
