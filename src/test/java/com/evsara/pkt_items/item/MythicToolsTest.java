/*
 * Tests the mythic tools. MythicTools holds a public Spec for each tool, and ModItems holds the
 * item with the same field name. The tests check that stacks from the creative tab carry exactly
 * each spec's enchantments, that names and lore are styled text, that a bare tool in a player's
 * inventory is enchanted on the 20th tick, and that LegacyText turns & and § codes into styles.
 */
package com.evsara.pkt_items.item;

import com.evsara.pkt_items.StandInHost;
import com.evsara.pkt_items.util.LegacyText;

import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_1893;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_6880;
import net.minecraft.class_7225;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_9290;
import net.minecraft.class_9304;
import net.minecraft.class_9334;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.lang.reflect.Field;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.*;

class MythicToolsTest {

    /** Each mythic tool with its spec, joined by their field names. */
    static Map<class_1792, MythicTools.Spec> tools() throws Exception {
        // LinkedHashMap keeps the tools in field order.
        Map<class_1792, MythicTools.Spec> tools = new LinkedHashMap<>();
        for (Field f : MythicTools.class.getFields()) {
            // Pairs by name: every Spec field in MythicTools needs a public ModItems field of the
            // same name, or getField throws and the test fails.
            if (f.getType() == MythicTools.Spec.class) tools.put((class_1792) ModItems.class.getField(f.getName()).get(null), (MythicTools.Spec) f.get(null));
        }
        return tools;
    }

    /**
     * The stack must carry as many enchantments as the spec lists, each at the spec's level once
     * its key is looked up in the enchantment registry, and hidden from the tooltip.
     */
    static void assertEnchantedAs(MythicTools.Spec spec, class_1799 stack, class_7225.class_7874 lookup) {
        class_9304 enchantments = stack.method_57824(class_9334.field_49633);
        assertEquals(spec.enchants().size(), enchantments.method_57534().size());
        for (MythicTools.Ench e : spec.enchants()) {
            assertEquals(e.level(), enchantments.method_57536(lookup.method_46762(class_7924.field_41265).method_46747(e.key())));
        }
        assertFalse(enchantments.showInTooltip());
    }

    @Test
    void toolsCarryTheirStyledNameAndLoreAndTheTabGivesTheirEnchantments(@TempDir Path dir) throws Exception {
        MinecraftServer server = StandInHost.server(dir);
        class_1761 tab = class_7923.field_44687.method_10223(class_2960.method_60655("pkt_items", "main"));
        tab.method_47306(new class_1761.class_8128(false, server.method_30611()));
        Map<class_1792, MythicTools.Spec> tools = tools();
        assertEquals(12, tools.size());
        for (class_1799 stack : tab.method_47313()) {
            // Each tool is removed when found. A second stack of the same tool would find no spec
            // and fail the no-enchantment check, and any non-tool stack must carry no
            // enchantments.
            MythicTools.Spec spec = tools.remove(stack.method_7909());
            if (spec == null) assertNull(stack.method_57824(class_9334.field_49633));
            else assertEnchantedAs(spec, stack, server.method_30611());
        }
        // An empty map means every tool appeared in the tab.
        assertTrue(tools.isEmpty());

        // A fresh stack, not taken from the tab, already carries its styled name in two coloured
        // parts.
        class_2561 name = new class_1799(ModItems.MEW_SWORD).method_7964();
        assertEquals("✦ Lame de Mew Mystique ✦", name.getString());
        assertEquals(0xE8A0F7, name.method_10855().get(0).method_10866().method_10973().method_27716());
        assertEquals(0xFF55FF, name.method_10855().get(1).method_10866().method_10973().method_27716());
        List<class_2561> lore = new class_1799(ModItems.RAY_HAMMER).<class_9290>method_57824(class_9334.field_49632).comp_2400();
        assertEquals(19, lore.size());
        assertEquals("✦ Marteau de Rayquaza Shiny ✦", lore.get(1).getString());
        assertTrue(lore.get(1).method_10855().get(0).method_10866().method_10984());
        // The expected line is written with & codes and stripped by replaceAll("&.", ""), so "&e⚒
        // &fMine" becomes "⚒ Mine".
        assertEquals("&e⚒ &fMine &8» &eCasse en 3x3x1".replaceAll("&.", ""), lore.get(14).getString());
    }

    @Test
    void everyTwentyTicksBareMythicToolsGetTheirEnchantments(@TempDir Path dir) {
        MinecraftServer server = StandInHost.server(dir);
        class_3222 player = server.join("Steven");
        class_1799 bare = new class_1799(ModItems.MEW_PICKAXE);
        class_1799 enchanted = new class_1799(ModItems.RAY_AXE);
        class_6880<class_1887> mending = server.method_30611().method_46762(class_7924.field_41265).method_46747(class_1893.field_9101);
        class_9304.class_9305 builder = new class_9304.class_9305(class_9304.field_49385);
        builder.method_57550(mending, 1);
        enchanted.method_57379(class_9334.field_49633, builder.method_57549());
        class_1799 carrot = new class_1799(class_1802.field_8179);
        // Slot 1 holds a bare tool, slot 2 a tool that already has an enchantment, and slot 3 a
        // non-tool.
        player.method_31548().method_5447(1, bare);
        player.method_31548().method_5447(2, enchanted);
        player.method_31548().method_5447(3, carrot);

        // Nothing happens over the first 19 ticks; the 20th tick is the one that enchants the bare
        // tool.
        for (int i = 0; i < 19; i++) server.tick();
        assertNull(bare.method_57824(class_9334.field_49633));
        server.tick();
        assertEnchantedAs(MythicTools.MEW_PICKAXE, bare, server.method_30611());
        // The tool that was already enchanted keeps only its mending at level 1 and gets nothing
        // from its spec.
        assertEquals(1, enchanted.<class_9304>method_57824(class_9334.field_49633).method_57534().size());
        assertEquals(1, enchanted.<class_9304>method_57824(class_9334.field_49633).method_57536(mending));
        // Items that are not mythic tools are left untouched.
        assertNull(carrot.method_57824(class_9334.field_49633));
    }

    @Test
    void legacyTextTurnsCodesIntoStyles() {
        // Traced part by part. "&#E8A0F7&l" makes A hex-coloured and bold. "§d" gives B the colour
        // 0xFF55FF and ends bold. "&O", accepted in uppercase, makes C italic in B's colour. "&r"
        // resets D. "&n&m&k" set the three styles checked on E. "&z" is no code, "&#GGGGGGG" is no
        // valid colour, and the final "&" has nothing after it, so all three stay as text.
        class_2561 text = LegacyText.parse("&#E8A0F7&lA§dB&OC&rD&n&m&kE&zF&#GGGGGGG&");
        assertEquals("ABCDE&zF&#GGGGGGG&", text.getString());
        List<class_2583> s = text.method_10855().stream().map(class_2561::method_10866).toList();
        // Five parts: A, B, C, D, and E with the leftover text.
        assertEquals(5, s.size());
        assertEquals(0xE8A0F7, s.get(0).method_10973().method_27716());
        assertTrue(s.get(0).method_10984());
        assertEquals(0xFF55FF, s.get(1).method_10973().method_27716());
        assertFalse(s.get(1).method_10984());
        // Italic keeps the colour set before it.
        assertEquals(s.get(1).method_10973(), s.get(2).method_10973());
        assertTrue(s.get(2).method_10966());
        // After &r the part has no colour and no italic.
        assertNull(s.get(3).method_10973());
        assertFalse(s.get(3).method_10966());
        assertTrue(s.get(4).method_10965() && s.get(4).method_10986() && s.get(4).method_10987());
        // Bold set before the reset does not carry into the last part.
        assertFalse(s.get(4).method_10984());
    }
}
