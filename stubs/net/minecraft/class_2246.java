/* Stand-in for the host (Minecraft 1.21.1): Blocks, the ones the mod names and a few to build with. */
package net.minecraft;

import java.util.List;

/**
 * Blocks carry only the tags listed, so dirt is not in the dirt tag here, and a broken block drops
 * its own item, where the game's loot tables drop cobblestone from stone and dirt from
 * grass_block.
 */
public final class class_2246 {
    /** AIR */
    public static final class_2248 field_10124 = new class_2248(null, 0f, false, List.of());
    /** STONE */
    public static final class_2248 field_10340 = new class_2248("stone", 1.5f, false, List.of());
    /** BEDROCK */
    public static final class_2248 field_9987 = new class_2248("bedrock", -1f, false, List.of());
    /** WATER */
    public static final class_2248 field_10382 = new class_2248(null, 100f, true, List.of());
    /** OAK_LOG */
    public static final class_2248 field_10431 = new class_2248("oak_log", 2f, false, List.of(class_3481.field_15475));
    /** GRASS_BLOCK */
    public static final class_2248 field_10219 = new class_2248("grass_block", 0.6f, false, List.of());
    /** DIRT_PATH */
    public static final class_2248 field_10194 = new class_2248("dirt_path", 0.65f, false, List.of());
    /** DIRT */
    public static final class_2248 field_10566 = new class_2248("dirt", 0.5f, false, List.of());
    /** COARSE_DIRT */
    public static final class_2248 field_10253 = new class_2248("coarse_dirt", 0.5f, false, List.of());
    /** ROOTED_DIRT */
    public static final class_2248 field_28685 = new class_2248("rooted_dirt", 0.5f, false, List.of());
    /** FARMLAND */
    public static final class_2248 field_10362 = new class_2248("farmland", 0.6f, false, List.of());
    /** SOUL_SAND */
    public static final class_2248 field_10114 = new class_2248("soul_sand", 0.5f, false, List.of());
    /** WHEAT */
    public static final class_2248 field_10293 = new class_2248("wheat_seeds", 0f, false, List.of(), class_2741.field_12550);
    /** CARROTS */
    public static final class_2248 field_10609 = new class_2248("carrot", 0f, false, List.of(), class_2741.field_12550);
    /** POTATOES */
    public static final class_2248 field_10247 = new class_2248("potato", 0f, false, List.of(), class_2741.field_12550);
    /** BEETROOTS */
    public static final class_2248 field_10341 = new class_2248("beetroot_seeds", 0f, false, List.of(), class_2741.field_12497);
    /** NETHER_WART */
    public static final class_2248 field_9974 = new class_2248("nether_wart", 0f, false, List.of(), class_2741.field_12497);

    private class_2246() {}
}
