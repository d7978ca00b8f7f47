/*
 * Drives the mod's tool items through a player's field_13974 and checks the world afterwards.
 * Blocks are laid with method_8501, and the tool acts with method_14266 at one block or
 * method_14262 for a use. Assertions then read back block kinds, class_1542 entities near the spot
 * and method_7919 of the held stack. player(tool) joins a player named Builder to the server
 * StandInHost.server gives for the temporary folder and puts the tool in its field_5808 hand; held
 * reads back what is in that hand.
 */
package com.evsara.pkt_items.item;

import com.evsara.pkt_items.StandInHost;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_238;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.*;

class WorldToolsTest {
    /**
     * JUnit gives each test method its own folder here.
     */
    @TempDir
    Path dir;

    class_3222 player(class_1792 tool) {
        class_3222 player = StandInHost.server(dir).join("Builder");
        player.method_6122(class_1268.field_5808, new class_1799(tool));
        return player;
    }

    static void set(class_1937 world, class_2248 block, int x, int y, int z) {
        world.method_8501(new class_2338(x, y, z), block.method_9564());
    }

    static class_2248 at(class_1937 world, int x, int y, int z) {
        return world.method_8320(new class_2338(x, y, z)).method_26204();
    }

    /**
     * Counts each class_1542 entity method_8390 returns for the block's box after
     * method_1014(radius); the filter rejects none.
     */
    static int drops(class_1937 world, int x, int y, int z, int radius) {
        return world.method_8390(class_1542.class, new class_238(new class_2338(x, y, z)).method_1014(radius), e -> true).size();
    }

    static class_1799 held(class_3222 player) {
        return player.method_5998(class_1268.field_5808);
    }

    @Test
    void hammersBreakTheEightAroundButNotAirUnbreakableOrFluid() {
        // The same layout and counts must hold for each hammer, and each pass takes a player from
        // player(hammer) again.
        for (class_1792 hammer : new class_1792[]{ModItems.MEW_HAMMER, ModItems.RAY_HAMMER}) {
            class_3222 player = player(hammer);
            class_1937 world = player.method_37908();
            // Yaw 180 with the pitch left as it is gives the 3x3 in x and y at z 10 that the
            // assertions expect; the next test shows that yaw and pitch choose this plane.
            player.method_36456(180);
            // Fills x 9..11, y 63..65 at z 10 with field_10340. The next lines overwrite the top
            // row with field_9987, field_10382 and field_10124, and put one field_10340 behind the
            // centre at z 11, outside the plane.
            for (int x = 9; x <= 11; x++) for (int y = 63; y <= 65; y++) set(world, class_2246.field_10340, x, y, 10);
            set(world, class_2246.field_9987, 9, 65, 10);
            set(world, class_2246.field_10382, 11, 65, 10);
            set(world, class_2246.field_10124, 10, 65, 10);
            set(world, class_2246.field_10340, 10, 64, 11);

            // Breaking the centre at (10, 64, 10) must return true and clear both full rows y 63
            // and 64, while field_9987, field_10382 and the block at z 11 stay.
            assertTrue(player.field_13974.method_14266(new class_2338(10, 64, 10)));
            for (int x = 9; x <= 11; x++) for (int y = 63; y <= 64; y++) assertSame(class_2246.field_10124, at(world, x, y, 10));
            assertSame(class_2246.field_9987, at(world, 9, 65, 10));
            assertSame(class_2246.field_10382, at(world, 11, 65, 10));
            assertSame(class_2246.field_10340, at(world, 10, 64, 11));
            // Six blocks go (the centre, the other two at y 64 and the three at y 63), and six
            // item entities lie within 2 of the centre, one per block; method_7919 reads 6, also
            // one per block.
            assertEquals(6, drops(world, 10, 64, 10, 2));
            assertEquals(6, held(player).method_7919());

            // After setCreative(true), breaking a row of three at y 40 still clears the neighbour
            // at x 9. There are no drops and method_7919 stays at 6, so in creative neither drops
            // nor the stack's count change.
            player.setCreative(true);
            for (int x = 9; x <= 11; x++) set(world, class_2246.field_10340, x, 40, 10);
            player.field_13974.method_14266(new class_2338(10, 40, 10));
            assertSame(class_2246.field_10124, at(world, 9, 40, 10));
            assertEquals(0, drops(world, 10, 40, 10, 1));
            assertEquals(6, held(player).method_7919());
        }
    }

    @Test
    void theHammerPlaneFollowsPitchPastSixtyDegreesElseFacing() {
        class_3222 player = player(ModItems.RAY_HAMMER);
        class_1937 world = player.method_37908();
        // pitch, yaw, a neighbour in the plane, a neighbour out of it
        int[][] cases = {{70, 0, 1, 0, 1, 0, 1, 0}, {-70, 90, 1, 0, -1, 0, 1, 0}, {60, 180, 1, 1, 0, 0, 0, 1},
                {0, 270, 0, 1, 1, 1, 0, 0}, {0, 0, 1, -1, 0, 1, 0, 1}};
        // x steps by 10 per case so each layout stands apart at y 64, z 0.
        int x = 0;
        for (int[] c : cases) {
            x += 10;
            // For {70, 0, ...}, pitch 70 is past 60, so breaking (10, 64, 0) must clear (11, 64,
            // 1) in the x-z plane and keep (10, 65, 0) above it. For {60, 180, ...}, exactly 60
            // follows yaw instead: (31, 65, 0) is cleared and (30, 64, 1) stays.
            player.method_36457(c[0]);
            player.method_36456(c[1]);
            set(world, class_2246.field_10340, x, 64, 0);
            set(world, class_2246.field_10340, x + c[2], 64 + c[3], c[4]);
            set(world, class_2246.field_10340, x + c[5], 64 + c[6], c[7]);
            player.field_13974.method_14266(new class_2338(x, 64, 0));
            // The message carries pitch and yaw so a failing case names itself.
            assertSame(class_2246.field_10124, at(world, x + c[2], 64 + c[3], c[4]), "pitch " + c[0] + " yaw " + c[1]);
            assertSame(class_2246.field_10340, at(world, x + c[5], 64 + c[6], c[7]), "pitch " + c[0] + " yaw " + c[1]);
        }
    }

    @Test
    void mewHoeTillsTheCentreThenTheEightAroundThatHaveAirAbove() {
        class_3222 player = player(ModItems.MEW_HOZ);
        class_1937 world = player.method_37908();
        set(world, class_2246.field_10219, 0, 64, 0);
        set(world, class_2246.field_10566, 1, 64, 0);
        set(world, class_2246.field_10253, -1, 64, 0);
        set(world, class_2246.field_28685, 0, 64, 1);
        set(world, class_2246.field_10194, 0, 64, -1);
        set(world, class_2246.field_10566, 1, 64, 1);
        set(world, class_2246.field_10340, 1, 65, 1);
        set(world, class_2246.field_10340, -1, 64, -1);
        set(world, class_2246.field_10219, 1, 64, -1);

        // Uses the held hoe on (0, 64, 0), whose top, like most of the ring around it, is
        // field_10124. Afterwards the centre, (1, 64, 0), (0, 64, -1) and (1, 64, -1) read
        // field_10362.
        class_1269 result = player.field_13974.method_14262(player, world, held(player), class_1268.field_5808, new class_2338(0, 64, 0));
        assertTrue(result.method_23665());
        for (int[] p : new int[][]{{0, 0}, {1, 0}, {0, -1}, {1, -1}}) assertSame(class_2246.field_10362, at(world, p[0], 64, p[1]));
        // field_10253 at (-1, 64, 0) and field_28685 at (0, 64, 1) end as field_10566. (1, 64, 1)
        // stays field_10566 because field_10340 sits above it, and (-1, 64, 1), never set, stays
        // field_10124.
        assertSame(class_2246.field_10566, at(world, -1, 64, 0));
        assertSame(class_2246.field_10566, at(world, 0, 64, 1));
        assertSame(class_2246.field_10566, at(world, 1, 64, 1));
        assertSame(class_2246.field_10340, at(world, -1, 64, -1));
        assertSame(class_2246.field_10124, at(world, -1, 64, 1));
        // 6 matches the six blocks changed: four to field_10362 and two to field_10566.
        assertEquals(6, held(player).method_7919());

        set(world, class_2246.field_10340, 0, 64, 10);
        set(world, class_2246.field_10566, 1, 64, 10);
        // With field_10340 at the centre (0, 64, 10), the use must fail method_23665, and the
        // field_10566 neighbour is left as it was too.
        assertFalse(player.field_13974.method_14262(player, world, held(player), class_1268.field_5808, new class_2338(0, 64, 10)).method_23665());
        assertSame(class_2246.field_10566, at(world, 1, 64, 10));
    }

    @Test
    void rayHoeTillsAndReplantsRipeCropsWithASeedFromTheInventoryOrTheGround() {
        class_3222 player = player(ModItems.RAY_HOZ);
        class_1937 world = player.method_37908();
        set(world, class_2246.field_10566, 0, 50, 0);
        set(world, class_2246.field_10253, 1, 50, 0);
        // Unlike the mew hoe above, this use leaves the field_10253 neighbour at (1, 50, 0)
        // unchanged.
        player.field_13974.method_14262(player, world, held(player), class_1268.field_5808, new class_2338(0, 50, 0));
        assertSame(class_2246.field_10566, at(world, 1, 50, 0));

        class_1799 seeds = new class_1799(class_1802.field_8317, 3);
        player.method_31548().method_5447(5, seeds);
        class_1799 wart = new class_1799(class_1802.field_8790, 1);
        player.method_31548().method_5447(6, wart);
        // This ground item lies at the plot with x 20, the one whose crop is field_10609.
        class_1542 carrot = new class_1542(world, 20.5, 65.2, 0.5, new class_1799(class_1802.field_8179, 2));
        world.method_8649(carrot);
        // crop, age, soil, x; the ripe ones on their soil come back at age 0
        Object[][] plots = {{class_2246.field_10293, 7, class_2246.field_10362, 0}, {class_2246.field_10609, 7, class_2246.field_10362, 20},
                {class_2246.field_9974, 3, class_2246.field_10114, 40}, {class_2246.field_10293, 6, class_2246.field_10362, 60},
                {class_2246.field_10293, 7, class_2246.field_10566, 80}, {class_2246.field_10247, 7, class_2246.field_10362, 100}};
        // Each plot puts its soil at y 64 and the crop at y 65, with age p[1] set on field_12497
        // for field_9974 and on field_12550 otherwise, then breaks the crop.
        for (Object[] p : plots) {
            int x = (int) p[3];
            class_2248 crop = (class_2248) p[0];
            class_2680 state = crop.method_9564().method_11657(crop == class_2246.field_9974 ? class_2741.field_12497 : class_2741.field_12550, (Integer) p[1]);
            set(world, (class_2248) p[2], x, 64, 0);
            world.method_8501(new class_2338(x, 65, 0), state);
            player.field_13974.method_14266(new class_2338(x, 65, 0));
        }
        // x / 20 indexes plots, so x 0, 20 and 40 must come back as their crop's method_9564
        // state: field_10293 at 7, field_10609 at 7 and field_9974 at 3 on field_10114.
        for (int x : new int[]{0, 20, 40}) assertEquals(((class_2248) plots[x / 20][0]).method_9564(), world.method_8320(new class_2338(x, 65, 0)));
        // The rest are gone: field_10293 at age 6, field_10293 on field_10566 rather than
        // field_10362, and field_10247.
        for (int x : new int[]{60, 80, 100}) assertSame(class_2246.field_10124, at(world, x, 65, 0));
        // Three replants take one item each: seeds go from 3 to 2, wart from 1 to 0 and the ground
        // stack at x 20 from 2 to 1.
        assertEquals(2, seeds.method_7947());
        assertEquals(0, wart.method_7947());
        assertEquals(1, carrot.method_6983().method_7947());
    }

    @Test
    void rayAxeTakesTheLogsDirectlyAboveAndBelow() {
        class_3222 player = player(ModItems.RAY_AXE);
        class_1937 world = player.method_37908();
        set(world, class_2246.field_10340, 0, 63, 0);
        for (int y = 64; y <= 67; y++) set(world, class_2246.field_10431, 0, y, 0);
        // Breaking (0, 65, 0) in a field_10431 column from y 64 to 67 clears 64 to 66, one above
        // and one below. It keeps y 67 and the field_10340 at 63, and gives 3 drops and a
        // method_7919 of 3.
        player.field_13974.method_14266(new class_2338(0, 65, 0));
        for (int y = 64; y <= 66; y++) assertSame(class_2246.field_10124, at(world, 0, y, 0));
        assertSame(class_2246.field_10431, at(world, 0, 67, 0));
        assertSame(class_2246.field_10340, at(world, 0, 63, 0));
        assertEquals(3, drops(world, 0, 65, 0, 1));
        assertEquals(3, held(player).method_7919());
    }
}
