/*
 * Checks that initialising the mod registers every item that ModItems declares under the pkt_items
 * namespace, and that the mod's creative tab lists each of them exactly once. The declared items
 * come from reflection over the static item fields of ModItems, and they are compared with the
 * items the registry holds under pkt_items ids.
 */
package com.evsara.pkt_items;

import com.evsara.pkt_items.item.ModItems;

import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_5250;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class ModInitTest {

    @Test
    void registersEveryItemAndTheCreativeTabListsThemAll(@TempDir Path dir) throws Exception {
        MinecraftServer server = StandInHost.server(dir);

        List<class_1792> declared = new ArrayList<>();
        for (Field f : ModItems.class.getDeclaredFields()) {
            // f.get(null) reads the static field's value.
            if (Modifier.isStatic(f.getModifiers()) && class_1792.class.isAssignableFrom(f.getType())) declared.add((class_1792) f.get(null));
        }
        List<class_1792> registered = new ArrayList<>();
        for (class_2960 id : class_7923.field_41178.method_10235()) {
            if (id.method_12836().equals("pkt_items")) registered.add(class_7923.field_41178.method_10223(id));
        }
        assertEquals(81, declared.size());
        // List equality also requires the registry to yield the pkt_items items in field order.
        assertEquals(declared, registered);
        for (String path : List.of("cookie_shiny", "ame_fire", "ray_hammer", "woodcutter")) {
            // A lookup of an unknown id would give air, so these sample paths must resolve to real
            // items.
            assertNotEquals("minecraft:air", class_7923.field_41178.method_10223(class_2960.method_60655("pkt_items", path)).toString(), path);
        }

        class_1761 tab = class_7923.field_44687.method_10223(class_2960.method_60655("pkt_items", "main"));
        tab.method_47306(new class_1761.class_8128(true, server.method_30611()));
        List<class_1792> listed = tab.method_47313().stream().map(class_1799::method_7909).toList();
        assertEquals(declared.size(), listed.size());
        assertEquals(new HashSet<>(declared), new HashSet<>(listed));
        // The tab follows declaration order except at positions 11 and 12. The set comparison
        // above still requires those two items to be present.
        assertEquals(declared.subList(0, 11), listed.subList(0, 11));
        assertEquals(declared.subList(13, declared.size()), listed.subList(13, listed.size()));
        assertTrue(tab.method_7747().method_31574(ModItems.COOKIE_SHINY));
        // The tab's title is a translatable text with this key, which resolves to the shown name.
        assertEquals("itemGroup.pkt_items.main", ((class_5250) tab.method_7737()).key());
        assertEquals("PKT Items", tab.method_7737().getString());
    }
}
