/*
 * Registers the /pktitems command tree through the command registration event and maps each reload
 * subcommand to a handler. Every handler follows the same path: it calls one or more config loads
 * with the server from the command source, formats a summary from the config getters, logs it and
 * sends it back in green. Any exception is logged with its stack trace and sent back in red.
 * Handlers return 1 on success and 0 on failure, and Brigadier passes this back as the command
 * result.
 */
package com.evsara.pkt_items.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;
import com.evsara.pkt_items.PktItems;
import com.evsara.pkt_items.config.BattleTowerPointConfig;
import com.evsara.pkt_items.config.CookieShinyConfig;
import com.evsara.pkt_items.config.PoolItemConfig;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;

/**
 * Commandes du mod pkt_items — permission niveau 2.
 *
 * ┌──────────────────────────────────┬──────────────────────────────────────────┐
 * │ /pktitems reload                 │ Recharge pools | Cookie Shiny | Bt_point │
 * │ /pktitems reload pools           │ Recharge uniquement les pools d'items    │
 * │ /pktitems reload cookie          │ Recharge uniquement le Cookie Shiny      │
 * │ /pktitems reload battletower     │ Recharge uniquement le Battle Tower Point│
 * └──────────────────────────────────┴──────────────────────────────────────────┘
 */
public class ModCommands {

    public static void register() {
        // register only queues registerAll; the tree is built whenever the event fires, using the
        // dispatcher that the event supplies.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) ->
                registerAll(dispatcher)
        );
    }

    private static void registerAll(CommandDispatcher<class_2168> dispatcher) {

        // The permission check sits on the root literal, so it gates every subcommand; reload with
        // no further word runs reloadAll, while pools, cookie and battletower each run a handler
        // for a single config.
        dispatcher.register(
                class_2170.method_9247("pktitems")
                        .requires(src -> src.method_9259(2))

                        .then(class_2170.method_9247("reload")

                                // /pktitems reload — tout recharger
                                .executes(ModCommands::reloadAll)

                                // /pktitems reload pools
                                .then(class_2170.method_9247("pools")
                                        .executes(ModCommands::reloadPools)
                                )

                                // /pktitems reload cookie
                                .then(class_2170.method_9247("cookie")
                                        .executes(ModCommands::reloadCookie)
                                )

                                // /pktitems reload battletower
                                .then(class_2170.method_9247("battletower")
                                        .executes(ModCommands::reloadBattleTower)
                                )
                        )
        );
    }

    // ── reloadAll ────────────────────────────────────────────────────────────

    private static int reloadAll(CommandContext<class_2168> ctx) {
        class_2168 src = ctx.getSource();
        try {
            // Loads run in the order pools, cookie, battle tower; if one throws, the later ones
            // are not reloaded, the earlier ones keep their new values, and only that first error
            // is reported.
            PoolItemConfig.load(src.method_9211());
            CookieShinyConfig.load(src.method_9211());
            BattleTowerPointConfig.load(src.method_9211());

            // The getters are read after all three loads, so the summary shows the state now in
            // effect.
            String msg = String.format(
                    "[pkt_items] ✔ Rechargement complet : %d pools d'items, %d tiers Cookie Shiny (%d Pokémon), commande BattleTower : '%s'.",
                    PoolItemConfig.getPoolCount(),
                    CookieShinyConfig.getTierCount(),
                    CookieShinyConfig.getTotalPokemonCount(),
                    BattleTowerPointConfig.getRawCommand()
            );
            PktItems.LOGGER.info(msg);
            // The text is built inside a supplier and prefixed with §a, the green colour code; the
            // log gets the same string without the prefix.
            src.method_9226(() -> class_2561.method_43470("§a" + msg), true);
            return 1;

        } catch (Exception e) {
            // For the cookie and battle tower configs, load wraps its cause as "file.json :
            // message", so the reported text names the file that failed.
            String err = "[pkt_items] ✘ Erreur lors du rechargement : " + e.getMessage();
            PktItems.LOGGER.error(err, e);
            // §c colours the text red; method_9213 receives the text directly rather than through
            // a supplier.
            src.method_9213(class_2561.method_43470("§c" + err));
            return 0;
        }
    }

    // ── reloadPools ───────────────────────────────────────────────────────────

    private static int reloadPools(CommandContext<class_2168> ctx) {
        class_2168 src = ctx.getSource();
        try {
            // Only the pool config is reloaded; the cookie and battle tower values stay as they
            // were.
            PoolItemConfig.load(src.method_9211());

            String msg = String.format(
                    "[pkt_items] ✔ Pools d'items rechargés (%d pools).",
                    PoolItemConfig.getPoolCount()
            );
            PktItems.LOGGER.info(msg);
            src.method_9226(() -> class_2561.method_43470("§a" + msg), true);
            return 1;

        } catch (Exception e) {
            String err = "[pkt_items] ✘ Erreur lors du rechargement des pools : " + e.getMessage();
            PktItems.LOGGER.error(err, e);
            src.method_9213(class_2561.method_43470("§c" + err));
            return 0;
        }
    }

    // ── reloadCookie ──────────────────────────────────────────────────────────

    private static int reloadCookie(CommandContext<class_2168> ctx) {
        class_2168 src = ctx.getSource();
        try {
            // A failed cookie reload keeps the previous tiers, so the counts shown by a later
            // success or by reloadAll describe the last file that parsed.
            CookieShinyConfig.load(src.method_9211());

            String msg = String.format(
                    "[pkt_items] ✔ Cookie Shiny rechargé : %d tiers, %d Pokémon total.",
                    CookieShinyConfig.getTierCount(),
                    CookieShinyConfig.getTotalPokemonCount()
            );
            PktItems.LOGGER.info(msg);
            src.method_9226(() -> class_2561.method_43470("§a" + msg), true);
            return 1;

        } catch (Exception e) {
            String err = "[pkt_items] ✘ Erreur lors du rechargement du Cookie Shiny : " + e.getMessage();
            PktItems.LOGGER.error(err, e);
            src.method_9213(class_2561.method_43470("§c" + err));
            return 0;
        }
    }

    // ── reloadBattleTower ──────────────────────────────────────────────────────

    private static int reloadBattleTower(CommandContext<class_2168> ctx) {
        class_2168 src = ctx.getSource();
        try {
            // The command and message fields are reassigned only after the JSON has been read, so
            // a file that cannot be parsed leaves the command from the last success in use.
            BattleTowerPointConfig.load(src.method_9211());

            String msg = String.format(
                    "[pkt_items] ✔ Battle Tower Point rechargé : commande='%s'.",
                    BattleTowerPointConfig.getRawCommand()
            );
            PktItems.LOGGER.info(msg);
            src.method_9226(() -> class_2561.method_43470("§a" + msg), true);
            return 1;

        } catch (Exception e) {
            String err = "[pkt_items] ✘ Erreur lors du rechargement du Battle Tower Point : " + e.getMessage();
            PktItems.LOGGER.error(err, e);
            src.method_9213(class_2561.method_43470("§c" + err));
            return 0;
        }
    }
}
