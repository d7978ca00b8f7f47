package com.evsara.pkt_items.config;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.evsara.pkt_items.PktItems;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.server.MinecraftServer;

/**
 * Configuration du Battle Tower Point.
 *
 * Fichier : config/pkt_items/battle_tower_point.json
 *
 * Structure :
 * {
 *   "command": "eco give {player} 1",
 *   "message": "§6✦ Vous avez échangé un Point Tour de Combat !"
 * }
 *
 * Placeholders disponibles : {player} = pseudo, {uuid} = UUID du joueur
 */
public class BattleTowerPointConfig {

    private static String command = "eco give {player} 1";
    private static String message = "§6✦ Vous avez échangé un Point Tour de Combat !";

    /**
     * Charge la configuration depuis le fichier JSON. Appelé au démarrage.
     */
    public static void load(MinecraftServer server) {
        Path configDir  = server.method_3831().resolve("config/pkt_items");
        Path configFile = configDir.resolve("battle_tower_point.json");

        try {
            if (!Files.exists(configFile)) {
                writeDefault(configDir, configFile);
            }
            parse(configFile);
        } catch (Exception e) {
            PktItems.LOGGER.error("[pkt_items] Erreur de chargement de battle_tower_point.json", e);
            // La commande et le message en place restent (au démarrage, ceux par défaut). L'appelant reçoit l'erreur.
            throw new IllegalStateException("battle_tower_point.json : " + e.getMessage(), e);
        }
    }

    // ── Parsing ───────────────────────────────────────────────────────────────

    private static void parse(Path file) throws IOException {
        try (Reader reader = new InputStreamReader(Files.newInputStream(file), StandardCharsets.UTF_8)) {
            JsonObject root = JsonParser.parseReader(reader).getAsJsonObject();

            command = root.has("command") ? root.get("command").getAsString() : command;
            message = root.has("message") ? root.get("message").getAsString() : message;

            PktItems.LOGGER.info("[pkt_items] BattleTowerPoint — commande : '{}'", command);
            PktItems.LOGGER.info("[pkt_items] BattleTowerPoint — message  : '{}'", message);
        }
    }

    // ── Getters ───────────────────────────────────────────────────────────────

    /** Retourne la commande avec les placeholders remplacés pour un joueur donné. */
    public static String resolveCommand(String playerName, String playerUuid) {
        return command
                .replace("{player}", playerName)
                .replace("{uuid}", playerUuid);
    }

    /** Retourne le message avec les placeholders remplacés pour un joueur donné. */
    public static String resolveMessage(String playerName, String playerUuid) {
        return message
                .replace("{player}", playerName)
                .replace("{uuid}", playerUuid);
    }

    /** Retourne la commande brute (avec placeholders). */
    public static String getRawCommand() { return command; }

    /** Retourne le message brut (avec placeholders). */
    public static String getRawMessage() { return message; }

    // ── Fichier par défaut ────────────────────────────────────────────────────

    private static void writeDefault(Path dir, Path file) throws IOException {
        Files.createDirectories(dir);
        String json = """
                {
                  "_comment": "Placeholders disponibles dans command et message : {player} (nom), {uuid} (UUID)",
                  "command": "eco give {player} 1",
                  "message": "§6✦ Vous avez échangé un Point Tour de Combat !"
                }
                """;
        Files.writeString(file, json, StandardCharsets.UTF_8);
        PktItems.LOGGER.info("[pkt_items] Config par défaut battle_tower_point créée : {}", file);
    }
}
