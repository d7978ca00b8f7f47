package com.evsara.pkt_items.util;

import com.evsara.pkt_items.PktItems;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_7923;

public class ItemGiver {

    /**
     * Donne un item à un joueur par son ID (ex: "minecraft:diamond").
     * @param player   le joueur cible
     * @param itemId   l'identifiant de l'item dans le registre
     * @return true si le don a réussi, false sinon
     */
    public static boolean give(class_3222 player, String itemId) {
        try {
            class_2960 id = class_2960.method_12829(itemId);
            if (id == null) {
                PktItems.LOGGER.warn("[pkt_items] Identifiant invalide : '{}'", itemId);
                return false;
            }

            class_1792 item = class_7923.field_41178.method_10223(id);
            if (item == class_1802.field_8162 && !itemId.equals("minecraft:air")) {
                PktItems.LOGGER.warn("[pkt_items] Item introuvable dans le registre : '{}'", itemId);
                return false;
            }

            class_1799 stack = new class_1799(item);

            // Essayer d'ajouter dans l'inventaire, sinon dropper au sol
            if (!player.method_31548().method_7394(stack)) {
                player.method_7328(stack, false);
                PktItems.LOGGER.info("[pkt_items] {} → {} droppé (inventaire plein).", player.method_5477().getString(), itemId);
            } else {
                PktItems.LOGGER.info("[pkt_items] {} → {} ajouté à l'inventaire.", player.method_5477().getString(), itemId);
            }

            return true;

        } catch (Exception e) {
            PktItems.LOGGER.error("[pkt_items] Erreur lors du don de '{}' à {}", itemId, player.method_5477().getString(), e);
            return false;
        }
    }
}
