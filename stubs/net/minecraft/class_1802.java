/*
 * Stand-in for the host (Minecraft 1.21.1): Items. Air, the seeds and crops the mod names, and the
 * items of the stand-in blocks, registered under minecraft:.
 */
package net.minecraft;

import java.util.List;

public final class class_1802 {
    /** AIR */
    public static final class_1792 field_8162 = register("air");
    /** WHEAT_SEEDS */
    public static final class_1792 field_8317 = register("wheat_seeds");
    /** CARROT */
    public static final class_1792 field_8179 = register("carrot");
    /** POTATO */
    public static final class_1792 field_8567 = register("potato");
    /** BEETROOT_SEEDS */
    public static final class_1792 field_8309 = register("beetroot_seeds");
    /** NETHER_WART */
    public static final class_1792 field_8790 = register("nether_wart");

    static {
        for (String block : List.of("stone", "grass_block", "dirt", "coarse_dirt", "rooted_dirt", "dirt_path",
                "farmland", "bedrock", "oak_log", "soul_sand")) register(block);
    }

    private static class_1792 register(String path) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("minecraft", path),
                new class_1792(new class_1792.class_1793()));
    }

    /** Registers the items above; called once the item registry exists. */
    static void bootstrap() {
    }

    private class_1802() {}
}
