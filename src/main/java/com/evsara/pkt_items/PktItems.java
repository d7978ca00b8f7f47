/*
 * Wires the mod into the Fabric lifecycle: onInitialize calls ModItems.init and
 * ModCommands.register, then hooks two server events. An end-of-tick callback goes over every
 * inventory slot of each player from method_3760().method_14571() and passes each stack, with the
 * registries, to MythicTools.ensureEnchanted. A server-started callback loads the Cookie Shiny,
 * item pool and Battle Tower Point configs in that order, logging a summary after each.
 */
package com.evsara.pkt_items;

import com.evsara.pkt_items.command.ModCommands;
import com.evsara.pkt_items.config.BattleTowerPointConfig;
import com.evsara.pkt_items.config.CookieShinyConfig;
import com.evsara.pkt_items.config.PoolItemConfig;
import com.evsara.pkt_items.item.ModItems;
import com.evsara.pkt_items.item.MythicTools;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1661;
import net.minecraft.class_3222;
import net.minecraft.class_7225;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PktItems implements ModInitializer {

    public static final String MOD_ID = "pkt_items";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("[pkt_items] Initialisation...");

        ModItems.init();
        LOGGER.info("[pkt_items] Items enregistrés.");

        ModCommands.register();
        LOGGER.info("[pkt_items] Commandes enregistrées.");

        // ── Enforcer enchantements mythiques (toutes les 20 ticks = 1s) ──────
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            // The callback returns early unless method_3780() is a multiple of 20, so the scan
            // runs on one call in twenty; for example 20 and 40 pass while 21 to 39 return.
            if (server.method_3780() % 20 != 0) return;
            // Fetched once per pass and shared by every ensureEnchanted call in the loops below.
            class_7225.class_7874 registries = server.method_30611();
            for (class_3222 player : server.method_3760().method_14571()) {
                class_1661 inv = player.method_31548();
                for (int i = 0; i < inv.method_5439(); i++) {
                    MythicTools.ensureEnchanted(inv.method_5438(i), registries);
                }
            }
        });
        LOGGER.info("[pkt_items] Enforcer d'enchantements des outils mythiques actif.");

        // Une config illisible est journalisée par load() et garde ses valeurs : le démarrage continue.
        ServerLifecycleEvents.SERVER_STARTED.register(server -> {
            // Each load has its own try, so an IllegalStateException from one config still lets
            // the following configs load, and the summary after it is logged with whatever values
            // that config kept.
            try {
                CookieShinyConfig.load(server);
            } catch (IllegalStateException e) { }
            LOGGER.info("[pkt_items] Config Cookie Shiny chargée : {} tiers, {} Pokémon total.",
                    CookieShinyConfig.getTierCount(), CookieShinyConfig.getTotalPokemonCount());

            try {
                PoolItemConfig.load(server);
            } catch (IllegalStateException e) { }
            LOGGER.info("[pkt_items] Config item pools chargée.");

            try {
                BattleTowerPointConfig.load(server);
            } catch (IllegalStateException e) { }
            LOGGER.info("[pkt_items] Config Battle Tower Point chargée : commande='{}'",
                    BattleTowerPointConfig.getRawCommand());
        });

        LOGGER.info("[pkt_items] ✔ Mod initialisé.");
    }
}
