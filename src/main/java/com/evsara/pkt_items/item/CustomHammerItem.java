/*
 * A pickaxe that, after the normal break, also breaks the eight blocks around the mined block.
 * These lie in the plane chosen from where the player looks. getMiningFace turns the player's
 * pitch or facing into a direction, and get3x3Plane turns that direction's axis into the eight
 * offsets around the centre.
 */
package com.evsara.pkt_items.item;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1810;
import net.minecraft.class_1832;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;

/**
 * Mix de marteau + pioche :
 * - touche les 9 blocs de la face visée
 * - face horizontale si le joueur regarde en l'air / au sol
 * - face frontale sinon
 */
public class CustomHammerItem extends class_1810 {
    public CustomHammerItem(class_1832 material, class_1792.class_1793 settings) {
        super(material, settings);
    }

    @Override
    public boolean method_7879(class_1799 stack, class_1937 world, class_2680 state, class_2338 pos, class_1309 miner) {
        // The extra breaking runs only on the side where method_8608 is false, only for players,
        // and only when the centre block's method_26214 value is not zero.
        if (!world.method_8608() && miner instanceof class_1657 player) {
            if (state.method_26214(world, pos) != 0) {
                class_2350 face = getMiningFace(player);
                List<class_2338> positions = get3x3Plane(pos, face);

                // Each neighbour is checked on its own, so one skipped block does not stop the
                // rest.
                for (class_2338 adjacent : positions) {
                    class_2680 adjacentState = world.method_8320(adjacent);

                    // Neighbours that are empty under method_26215, or whose method_26214 is
                    // negative, are left in place.
                    if (adjacentState.method_26215()) continue;
                    if (adjacentState.method_26214(world, adjacent) < 0) continue;
                    // Ne casse pas les blocs contenant un fluide
                    if (!adjacentState.method_26227().method_15769()) continue;

                    // In method_7337 mode the break passes false and costs no durability.
                    // Otherwise it passes true and costs one point per extra block, up to eight
                    // points on top of what the super call takes.
                    if (player.method_7337()) {
                        world.method_8651(adjacent, false, player);
                    } else {
                        world.method_8651(adjacent, true, player);
                        stack.method_7970(1, player, class_1304.field_6173);
                    }
                }
            }
        }
        // The centre block itself is left to the parent method.
        return super.method_7879(stack, world, state, pos, miner);
    }

    /**
     * Utilise le pitch (-90=haut, +90=bas) pour choisir la face de minage :
     * - regarde en l'air ou au sol → face horizontale
     * - sinon → face frontale
     */
    private class_2350 getMiningFace(class_1657 player) {
        float pitch = player.method_36455();
        // The cutoffs are ±60 degrees. A pitch of 75 picks field_11033, a pitch of -70 picks
        // field_11036, and a pitch of 30 uses the horizontal facing.
        if (pitch > 60.0f) return class_2350.field_11033;
        if (pitch < -60.0f) return class_2350.field_11036;
        return player.method_5735(); // NORTH/SOUTH/EAST/WEST
    }

    /**
     * Construit la grille 3×3 autour du bloc central,
     * perpendiculaire à la direction de minage.
     */
    private List<class_2338> get3x3Plane(class_2338 center, class_2350 face) {
        List<class_2338> positions = new ArrayList<>();
        for (int a = -1; a <= 1; a++) {
            for (int b = -1; b <= 1; b++) {
                // The centre is skipped because the normal break already handles it, so the list
                // always holds exactly eight positions.
                if (a == 0 && b == 0) continue;
                // The grid is built from the face's axis, not its direction, so opposite faces
                // give the same plane. For example, centre (10,64,10) under field_11051 spans x
                // 9..11 and y 63..65 at z 10.
                class_2338 offset = switch (face.method_10166()) {
                    case field_11048 -> center.method_10069(0, a, b);  // joueur regarde Est/Ouest → plan YZ
                    case field_11052 -> center.method_10069(a, 0, b);  // joueur regarde Haut/Bas  → plan XZ
                    case field_11051 -> center.method_10069(a, b, 0);  // joueur regarde Nord/Sud  → plan XY
                };
                positions.add(offset);
            }
        }
        return positions;
    }
}
