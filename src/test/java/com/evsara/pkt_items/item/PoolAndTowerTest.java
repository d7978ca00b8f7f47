/*
 * Tests the random pool items and the battle tower point. Each PoolItem draws an item id from its
 * named pool in item_pools.json and gives one of that item, into the inventory or dropped at the
 * player's feet when it does not fit. A missing, empty or unresolvable pool leaves the used item
 * in hand and puts an error in chat. The battle tower point runs its configured command with
 * {player} and {uuid} filled in, then sends its configured message with codes turned into styles.
 * In creative mode neither item is spent.
 */
package com.evsara.pkt_items.item;

import com.evsara.pkt_items.StandInHost;
import com.evsara.pkt_items.config.PoolItemConfig;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import net.minecraft.class_124;
import net.minecraft.class_1542;
import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1836;
import net.minecraft.class_2168;
import net.minecraft.class_238;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.*;

class PoolAndTowerTest {

    /**
     * Adds up the counts of every inventory slot that holds the item.
     */
    static int countOf(class_3222 player, class_1792 item) {
        class_1661 inv = player.method_31548();
        int n = 0;
        for (int i = 0; i < inv.method_5439(); i++) if (inv.method_5438(i).method_31574(item)) n += inv.method_5438(i).method_7947();
        return n;
    }

    @Test
    void eachRandomItemGivesAnItemOfItsOwnPool(@TempDir Path dir) {
        // Insertion order keeps each pool at the same index as its gift below.
        Map<PoolItem, String> pools = new LinkedHashMap<>();
        pools.put(ModItems.RANDOM_PLATE, "plate");
        pools.put(ModItems.RANDOM_HERB, "herb");
        pools.put(ModItems.RANDOM_MEGA_STONE, "mega_stone");
        pools.put(ModItems.RANDOM_LEGENDARY_ITEM, "legendary_item");
        pools.put(ModItems.RANDOM_FOSSIL, "fossil");
        pools.put(ModItems.RANDOM_TERA_SHARD, "tera_shard");
        pools.put(ModItems.RANDOM_EVO_STONE, "evo_stone");
        pools.put(ModItems.RANDOM_EVO_ITEM, "evo_item");
        pools.put(ModItems.RANDOM_Z_ATTACK, "z_attack");
        pools.put(ModItems.RANDOM_Z_CRYSTAL, "z_crystal");
        // Each pool gets a different mod item as its only entry, so a gift found in the inventory
        // can only have come from its own pool.
        List<class_1792> gifts = List.of(ModItems.AME_FIRE, ModItems.CLE_1, ModItems.CLE_2, ModItems.CLE_3, ModItems.CLE_4,
                ModItems.CLE_5, ModItems.CLE_6, ModItems.AUCTION, ModItems.CASINO, ModItems.CRATE);
        List<String> entries = new ArrayList<>();
        int g = 0;
        // Writes each pool with its gift's registry id; the first entry becomes "plate" holding
        // pkt_items:ame_fire.
        for (String pool : pools.values()) entries.add("\"" + pool + "\": {\"items\": [\"" + class_7923.field_41178.method_10221(gifts.get(g++)) + "\"]}");
        MinecraftServer server = StandInHost.server(dir, "item_pools.json", "{\"pools\": {" + String.join(", ", entries) + "}}");
        class_3222 player = server.join("May");

        assertEquals(1, StandInHost.use(player, ModItems.RANDOM_PLATE, 2).method_7947());
        // The chat names the given item by its translation key.
        assertEquals("✦ [Plaque Aléatoire] Vous avez obtenu : item.pkt_items.ame_fire", StandInHost.chat(player));
        // g restarts so the gifts are walked in the same order. RANDOM_PLATE was already used
        // above, so its gift is counted without using it again.
        g = 0;
        for (PoolItem item : pools.keySet()) {
            if (item != ModItems.RANDOM_PLATE) StandInHost.use(player, item, 1);
            assertEquals(1, countOf(player, gifts.get(g++)), item.toString());
        }

        List<class_2561> tooltip = new ArrayList<>();
        ModItems.RANDOM_PLATE.method_7851(new class_1799(ModItems.RANDOM_PLATE), class_1792.class_9635.field_51353, tooltip, class_1836.field_41070);
        // The pool item's tooltip is these three fixed lines.
        assertEquals(List.of("Clique droit pour utiliser.", "", "Ajouté à l'inventaire (ou droppé si plein)."),
                tooltip.stream().map(class_2561::getString).toList());
    }

    @Test
    void aFullInventoryDropsTheItemAtThePlayersFeet(@TempDir Path dir) {
        MinecraftServer server = StandInHost.server(dir, "item_pools.json", "{\"pools\": {\"fossil\": {\"items\": [\"minecraft:carrot\"]}}}");
        class_3222 player = server.join("Max");
        class_1792 stone = class_7923.field_41178.method_10223(class_2960.method_12829("minecraft:stone"));
        // Slots 1 to 35 get full stacks of stone. One of the two fossils put in hand stays after
        // use, so the carrot finds no free slot.
        for (int i = 1; i < 36; i++) player.method_31548().method_5447(i, new class_1799(stone, 64));

        assertEquals(1, StandInHost.use(player, ModItems.RANDOM_FOSSIL, 2).method_7947());
        assertEquals(0, countOf(player, class_1802.field_8179));
        // Looks for dropped items only in the one-block box at 0, 64, 0, where the test expects
        // the player's feet.
        List<class_1542> dropped = player.method_37908().method_8390(class_1542.class, new class_238(new class_2338(0, 64, 0)), e -> true);
        assertEquals(1, dropped.size());
        assertTrue(dropped.get(0).method_6983().method_31574(class_1802.field_8179));
        // The gift message is still sent when the item is dropped.
        assertTrue(StandInHost.chat(player).endsWith("Vous avez obtenu : item.minecraft.carrot"));
    }

    @Test
    void aMissingPoolOrAnIdNotInTheRegistryKeepsTheItem(@TempDir Path dir) {
        // tera_shard has no pool at all and plate's pool is empty. The herb entry is not in the
        // registry here, and "Not An Id" cannot parse as an id.
        MinecraftServer server = StandInHost.server(dir, "item_pools.json",
                "{\"pools\": {\"herb\": {\"items\": [\"cobblemon:white_herb\"]}, \"fossil\": {\"items\": [\"Not An Id\"]}, \"plate\": {\"items\": []}}}");
        class_3222 player = server.join("Dawn");
        // Each use keeps both items. The pool message covers the missing and the empty pool, and
        // the give failure covers the two ids that cannot be resolved.
        assertEquals(2, StandInHost.use(player, ModItems.RANDOM_TERA_SHARD, 2).method_7947());
        assertEquals(2, StandInHost.use(player, ModItems.RANDOM_PLATE, 2).method_7947());
        assertEquals(2, StandInHost.use(player, ModItems.RANDOM_HERB, 2).method_7947());
        assertEquals(2, StandInHost.use(player, ModItems.RANDOM_FOSSIL, 2).method_7947());
        assertEquals("""
                ❌ La pool 'tera_shard' est vide ou non configurée.
                ❌ La pool 'plate' est vide ou non configurée.
                ❌ Impossible de donner l'item. Vérifiez les logs.
                ❌ Impossible de donner l'item. Vérifiez les logs.""", StandInHost.chat(player));
    }

    @Test
    void battleTowerPointRunsItsCommandAsTheSilentConsoleAndSendsTheMessage(@TempDir Path dir) {
        MinecraftServer server = StandInHost.server(dir, "battle_tower_point.json",
                "{\"command\": \"reward {player} {uuid}\", \"message\": \"§6Gold &lBold&zX&r plain&\"}");
        class_3222 player = server.join("Lucas");
        List<class_2168> sources = new ArrayList<>();
        // The command only matches "reward Lucas <uuid>" from a source of level 4, so a single
        // call proves that {player} and {uuid} were filled with the player's name and UUID string,
        // and that the source had that level.
        server.method_3734().method_9235().register(LiteralArgumentBuilder.<class_2168>literal("reward").requires(s -> s.method_9259(4))
                .then(LiteralArgumentBuilder.<class_2168>literal("Lucas").then(LiteralArgumentBuilder.<class_2168>literal(player.method_5845())
                        .executes(ctx -> {
                            sources.add(ctx.getSource());
                            return 1;
                        }))));

        assertEquals(1, StandInHost.use(player, ModItems.BATTLE_TOWER_POINT, 2).method_7947());
        assertEquals(1, sources.size());
        // The command ran exactly once, from a source whose method_9228 returns null.
        assertNull(sources.get(0).method_9228());

        class_2561 message = player.chat().get(0);
        // "§6" colours "Gold " and "&l" makes "Bold" bold. "&z" vanishes here but still starts a
        // new part, X, with Bold's style. "&r" resets " plain&", whose final & stays as text.
        assertEquals("Gold BoldX plain&", message.getString());
        List<class_2583> styles = message.method_10855().stream().map(class_2561::method_10866).toList();
        assertEquals(4, styles.size());
        // The first part's colour is the value of that formatting colour.
        assertEquals(class_124.field_1065.method_532(), styles.get(0).method_10973().method_27716());
        assertFalse(styles.get(0).method_10984());
        assertTrue(styles.get(1).method_10984() && styles.get(2).method_10984());
        assertEquals(styles.get(1).method_10973(), styles.get(2).method_10973());
        // After &r the last part has no colour and no bold.
        assertNull(styles.get(3).method_10973());
        assertFalse(styles.get(3).method_10984());

        player.setCreative(true);
        // In creative mode the command runs again, giving a second source, but the stack stays at
        // 2.
        assertEquals(2, StandInHost.use(player, ModItems.BATTLE_TOWER_POINT, 2).method_7947());
        assertEquals(2, sources.size());
    }
}
