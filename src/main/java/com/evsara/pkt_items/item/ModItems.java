/*
 * Creates this mod's items in the pkt_items namespace and registers them, then registers one
 * FabricItemGroup that lists them. Each static field is built in declaration order when the class
 * initializes. Most fields go through register, which stores the object in class_7923.field_41178
 * under pkt_items:<name> and hands it back typed as given. The mythic tools go through
 * registerTool instead, which takes their settings from a MythicTools spec and binds each
 * registered item to that spec. The group is declared last, and its entries callback adds the
 * plain items directly and the tools as stacks built by MythicTools.
 */
package com.evsara.pkt_items.item;

import java.util.function.Function;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1743;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1810;
import net.minecraft.class_1821;
import net.minecraft.class_1829;
import net.minecraft.class_1834;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * Items registered in the {@code pkt_items} namespace.
 */
public class ModItems {

    /**
     * Kept as its own subtype rather than class_1792, like the other subclass fields, because
     * register's generic return hands back the exact type it was given. This field is also read by
     * the group's icon supplier further down.
     */
    public static final CookieShinyItem COOKIE_SHINY = register("cookie_shiny",
            new CookieShinyItem(new class_1792.class_1793().method_7889(64)));

    /**
     * Registered as pkt_items:legendary_egg, and the group lists it second, right after
     * COOKIE_SHINY, matching the declaration order.
     */
    public static final LegendaryEggItem LEGENDARY_EGG = register("legendary_egg",
            new LegendaryEggItem(new class_1792.class_1793().method_7889(64)));

    // Random pool items, each with its pool key, display name, colour cycle and hint.
    public static final PoolItem RANDOM_PLATE = register("random_plate", new PoolItem(new class_1792.class_1793().method_7889(64), "plate", "Plaque Aléatoire", new int[] { 16777215, 16775392, 16772264, 16769126, 16766720, 16769126, 16772264, 16775392 }, "Clique droit pour utiliser."));

    /**
     * The second constructor argument is the pool key PoolItem receives, here "herb". The array
     * holds 16 values that fall steadily from 7393882 to 2801471. The plate above uses 8 values
     * that go to a middle value and back in mirror order, so each PoolItem gets a cycle of
     * whatever length is written here.
     */
    public static final PoolItem RANDOM_HERB = register("random_herb", new PoolItem(new class_1792.class_1793().method_7889(64), "herb", "Aromate Aléatoire", new int[] { 7393882, 7196505, 6933336, 6735958, 6473045, 6275412, 6012499, 5551952, 5224526, 4897100, 4504138, 4176712, 3849285, 3521859, 3128897, 2801471 }, "Clique droit pour utiliser."));

    /**
     * These 18 values rise to a peak of 14174688 at the ninth entry and then fall again. The cycle
     * therefore runs up and down rather than in one direction like the herb's.
     */
    public static final PoolItem RANDOM_MEGA_STONE = register("random_mega_stone", new PoolItem(new class_1792.class_1793().method_7889(64), "mega_stone", "Méga Gemme Aléatoire", new int[] { 11868343, 12131772, 12395456, 12658885, 13120462, 13384146, 13647575, 13911259, 14174688, 13122773, 12596944, 12070859, 11545030, 11018944, 10493115, 9967030, 9441200, 8915115 }, "Clique droit pour utiliser."));

    public static final PoolItem RANDOM_LEGENDARY_ITEM = register("random_legendary_item", new PoolItem(new class_1792.class_1793().method_7889(64), "legendary_item", "Item Légendaire Aléatoire", new int[] { 16437865, 16173922, 15844444, 15580757, 14987336, 14723394, 14393915, 14129973, 13866286, 13536808, 13272865, 13339682, 13471780, 13538597, 13737512, 13869866, 13936427, 14068781, 14135598, 14267696, 14334513, 14466611, 14533428 }, "Clique droit pour utiliser."));

    public static final PoolItem RANDOM_FOSSIL = register("random_fossil", new PoolItem(new class_1792.class_1793().method_7889(64), "fossil", "Fossile Aléatoire", new int[] { 3946805, 4012597, 4143926, 4209718, 4341046, 4406582, 4472375, 4669495, 4932666, 5195581, 5458751, 5721666, 5984837, 6247752, 6510922, 6773837 }, "Clique droit pour utiliser."));

    public static final PoolItem RANDOM_TERA_SHARD = register("random_tera_shard", new PoolItem(new class_1792.class_1793().method_7889(64), "tera_shard", "Fragment Terra Aléatoire", new int[] { 1580215, 1844667, 2174910, 2439362, 2769606, 3034058, 3364301, 3628753, 4223449, 4553692, 4818144, 4489692, 4095447, 3373006, 3044298, 2715846, 2321857, 1993149, 1599160, 1270708, 876463, 548011 }, "Clique droit pour utiliser."));

    public static final PoolItem RANDOM_EVO_STONE = register("random_evo_stone", new PoolItem(new class_1792.class_1793().method_7889(64), "evo_stone", "Pierre Évolutive Aléatoire", new int[] { 9259936, 9193887, 9193374, 9127582, 9127069, 9061020, 8994715, 8928666, 8862617, 8862104, 8796312, 8795799, 8729750, 8598676, 8533393, 8336780, 8205706, 8140424, 8009349, 7878275, 7812736, 7681918, 7616379, 7485305 }, "Clique droit pour utiliser."));

    public static final PoolItem RANDOM_EVO_ITEM = register("random_evo_item", new PoolItem(new class_1792.class_1793().method_7889(64), "evo_item", "Item Évolution Aléatoire", new int[] { 3752911, 3755473, 3758035, 3760854, 3700442, 3703004, 3705566, 3708128, 3710947, 3647973, 3650535, 3653097, 3587553, 3522002, 3456458, 3390914, 3390650, 3325106, 3259562, 3194019, 3194011, 3128467 }, "Clique droit pour utiliser."));

    public static final CustomSkinPokemonItem CUSTOM_SKIN_POKEMON = register("custom_skin_pokemon",
            new CustomSkinPokemonItem(new class_1792.class_1793().method_7889(64)));

    /**
     * This array has 16 entries, and the value 16777215 appears at index 0 and again at index 8,
     * in the middle of the cycle.
     */
    public static final PoolItem RANDOM_Z_ATTACK = register("random_z_attack", new PoolItem(new class_1792.class_1793().method_7889(64), "z_attack", "Attaque Z Aléatoire", new int[] { 16777215, 16773280, 16769088, 16764928, 16760832, 16764928, 16769088, 16773280, 16777215, 14745599, 8454143, 4251903, 49407, 4251903, 8454143, 14745599 }, "Clique droit pour utiliser."));

    public static final PoolItem RANDOM_Z_CRYSTAL = register("random_z_crystal", new PoolItem(new class_1792.class_1793().method_7889(64), "z_crystal", "Cristal Z Aléatoire", new int[] { 16728128, 16736288, 16744448, 16756736, 16769024, 13172480, 6356736, 65376, 65488, 49407, 24831, 4194559, 10486015, 16711872, 16711776, 16728128 }, "Clique droit pour utiliser."));

    /**
     * The AME_ items and the long run of plain items after them are bare class_1792 instances with
     * no subclass. Each one is built from the same method_7889(64) settings as the pool items, and
     * its field name matches its registry name only by convention.
     */
    public static final class_1792 AME_BUG = register("ame_bug", new class_1792(new class_1792.class_1793().method_7889(64)));

    public static final class_1792 AME_DARK = register("ame_dark", new class_1792(new class_1792.class_1793().method_7889(64)));

    public static final class_1792 AME_DRAGON = register("ame_dragon", new class_1792(new class_1792.class_1793().method_7889(64)));

    public static final class_1792 AME_ELECTRIC = register("ame_electric", new class_1792(new class_1792.class_1793().method_7889(64)));

    public static final class_1792 AME_FAIRY = register("ame_fairy", new class_1792(new class_1792.class_1793().method_7889(64)));

    public static final class_1792 AME_FIGHTING = register("ame_fighting", new class_1792(new class_1792.class_1793().method_7889(64)));

    public static final class_1792 AME_FIRE = register("ame_fire", new class_1792(new class_1792.class_1793().method_7889(64)));

    public static final class_1792 AME_FLYING = register("ame_flying", new class_1792(new class_1792.class_1793().method_7889(64)));

    public static final class_1792 AME_GHOST = register("ame_ghost", new class_1792(new class_1792.class_1793().method_7889(64)));

    public static final class_1792 AME_GRASS = register("ame_grass", new class_1792(new class_1792.class_1793().method_7889(64)));

    public static final class_1792 AME_GROUND = register("ame_ground", new class_1792(new class_1792.class_1793().method_7889(64)));

    public static final class_1792 AME_ICE = register("ame_ice", new class_1792(new class_1792.class_1793().method_7889(64)));

    public static final class_1792 AME_NORMAL = register("ame_normal", new class_1792(new class_1792.class_1793().method_7889(64)));

    public static final class_1792 AME_POISON = register("ame_poison", new class_1792(new class_1792.class_1793().method_7889(64)));

    public static final class_1792 AME_PSYCHIC = register("ame_psychic", new class_1792(new class_1792.class_1793().method_7889(64)));

    public static final class_1792 AME_ROCK = register("ame_rock", new class_1792(new class_1792.class_1793().method_7889(64)));

    public static final class_1792 AME_STEEL = register("ame_steel", new class_1792(new class_1792.class_1793().method_7889(64)));

    public static final class_1792 AME_WATER = register("ame_water", new class_1792(new class_1792.class_1793().method_7889(64)));

    /**
     * A separate subclass from the plain BATTLE_TOWER item further down. The two are different
     * registry entries, pkt_items:battle_tower_point and pkt_items:battle_tower.
     */
    public static final BattleTowerPointItem BATTLE_TOWER_POINT = register("battle_tower_point",
            new BattleTowerPointItem(new class_1792.class_1793().method_7889(64)));

    /**
     * Six plain items are registered as cle_1 to cle_6, and the group adds them in that same
     * numeric order.
     */
    public static final class_1792 CLE_1 = register("cle_1", new class_1792(new class_1792.class_1793().method_7889(64)));

    public static final class_1792 CLE_2 = register("cle_2", new class_1792(new class_1792.class_1793().method_7889(64)));

    public static final class_1792 CLE_3 = register("cle_3", new class_1792(new class_1792.class_1793().method_7889(64)));

    public static final class_1792 CLE_4 = register("cle_4", new class_1792(new class_1792.class_1793().method_7889(64)));

    public static final class_1792 CLE_5 = register("cle_5", new class_1792(new class_1792.class_1793().method_7889(64)));

    public static final class_1792 CLE_6 = register("cle_6", new class_1792(new class_1792.class_1793().method_7889(64)));

    /**
     * From here to WOODCUTTER, the plain items are declared, and listed in the group, in
     * alphabetical order of registry name, from auction to woodcutter. A new one needs both a
     * field here and a matching entries call below.
     */
    public static final class_1792 AUCTION = register("auction", new class_1792(new class_1792.class_1793().method_7889(64)));

    public static final class_1792 BATTLE_TOWER = register("battle_tower", new class_1792(new class_1792.class_1793().method_7889(64)));

    public static final class_1792 CASINO = register("casino", new class_1792(new class_1792.class_1793().method_7889(64)));

    public static final class_1792 CLOCK_ROTOM = register("clock_rotom", new class_1792(new class_1792.class_1793().method_7889(64)));

    public static final class_1792 CLOCK_ROTOM_AURA = register("clock_rotom_aura", new class_1792(new class_1792.class_1793().method_7889(64)));

    public static final class_1792 COSMETIC_BUILDINGS = register("cosmetic_buildings", new class_1792(new class_1792.class_1793().method_7889(64)));

    public static final class_1792 CRATE = register("crate", new class_1792(new class_1792.class_1793().method_7889(64)));

    public static final class_1792 FARMER = register("farmer", new class_1792(new class_1792.class_1793().method_7889(64)));

    public static final class_1792 FIRE_STONE_ORE = register("fire_stone_ore", new class_1792(new class_1792.class_1793().method_7889(64)));

    public static final class_1792 FISHING = register("fishing", new class_1792(new class_1792.class_1793().method_7889(64)));

    public static final class_1792 GYMS = register("gyms", new class_1792(new class_1792.class_1793().method_7889(64)));

    public static final class_1792 HARD_BATTLE_TOWER = register("hard_battle_tower", new class_1792(new class_1792.class_1793().method_7889(64)));

    public static final class_1792 HARD_RAID_BOSS = register("hard_raid_boss", new class_1792(new class_1792.class_1793().method_7889(64)));

    public static final class_1792 HEARTYGRAINS = register("heartygrains", new class_1792(new class_1792.class_1793().method_7889(64)));

    public static final class_1792 LEADERBOARD = register("leaderboard", new class_1792(new class_1792.class_1793().method_7889(64)));

    public static final class_1792 LV_UP = register("lv_up", new class_1792(new class_1792.class_1793().method_7889(64)));

    public static final class_1792 MASTER_BALL = register("master_ball", new class_1792(new class_1792.class_1793().method_7889(64)));

    public static final class_1792 MINNER = register("minner", new class_1792(new class_1792.class_1793().method_7889(64)));

    public static final class_1792 MONEY = register("money", new class_1792(new class_1792.class_1793().method_7889(64)));

    public static final class_1792 POKEMON_CENTER = register("pokemon_center", new class_1792(new class_1792.class_1793().method_7889(64)));

    public static final class_1792 RAID_BOSS = register("raid_boss", new class_1792(new class_1792.class_1793().method_7889(64)));

    public static final class_1792 RARE_CANDY = register("rare_candy", new class_1792(new class_1792.class_1793().method_7889(64)));

    public static final class_1792 REVIVAL_HERB = register("revival_herb", new class_1792(new class_1792.class_1793().method_7889(64)));

    public static final class_1792 SAFARI = register("safari", new class_1792(new class_1792.class_1793().method_7889(64)));

    public static final class_1792 SHOP = register("shop", new class_1792(new class_1792.class_1793().method_7889(64)));

    public static final class_1792 SPAWN = register("spawn", new class_1792(new class_1792.class_1793().method_7889(64)));

    public static final class_1792 TRAINER = register("trainer", new class_1792(new class_1792.class_1793().method_7889(64)));

    public static final class_1792 ULTRA_BALL = register("ultra_ball", new class_1792(new class_1792.class_1793().method_7889(64)));

    public static final class_1792 VALIDATION = register("validation", new class_1792(new class_1792.class_1793().method_7889(64)));

    public static final class_1792 VIVICHOKE = register("vivichoke", new class_1792(new class_1792.class_1793().method_7889(64)));

    public static final class_1792 WOODCUTTER = register("woodcutter", new class_1792(new class_1792.class_1793().method_7889(64)));

    // Mythic tools, each built from its MythicTools spec settings and bound to that spec.
    public static final class_1792 MEW_AXE = registerTool("mew_axe", s -> new class_1743(class_1834.field_22033, s), MythicTools.MEW_AXE);

    /**
     * The Mew and Ray sets pass the same first argument, class_1834.field_22033. They differ only
     * in the class each lambda builds and in the MythicTools spec given alongside. Both hammers
     * use CustomHammerItem, while the Mew hoe uses CustomHoeItem and the Ray hoe uses RayHoeItem.
     */
    public static final class_1792 MEW_HAMMER = registerTool("mew_hammer", s -> new CustomHammerItem(class_1834.field_22033, s), MythicTools.MEW_HAMMER);

    public static final class_1792 MEW_HOZ = registerTool("mew_hoz", s -> new CustomHoeItem(class_1834.field_22033, s), MythicTools.MEW_HOZ);

    public static final class_1792 MEW_PICKAXE = registerTool("mew_pickaxe", s -> new class_1810(class_1834.field_22033, s), MythicTools.MEW_PICKAXE);

    public static final class_1792 MEW_SHOVEL = registerTool("mew_shovel", s -> new class_1821(class_1834.field_22033, s), MythicTools.MEW_SHOVEL);

    public static final class_1792 MEW_SWORD = registerTool("mew_sword", s -> new class_1829(class_1834.field_22033, s), MythicTools.MEW_SWORD);

    /**
     * Only the Ray axe swaps class_1743 for RayAxeItem; the Mew axe above keeps plain class_1743.
     * The pickaxe, shovel and sword use the same classes in both sets.
     */
    public static final class_1792 RAY_AXE = registerTool("ray_axe", s -> new RayAxeItem(class_1834.field_22033, s), MythicTools.RAY_AXE);

    public static final class_1792 RAY_HAMMER = registerTool("ray_hammer", s -> new CustomHammerItem(class_1834.field_22033, s), MythicTools.RAY_HAMMER);

    public static final class_1792 RAY_HOZ = registerTool("ray_hoz", s -> new RayHoeItem(class_1834.field_22033, s), MythicTools.RAY_HOZ);

    public static final class_1792 RAY_PICKAXE = registerTool("ray_pickaxe", s -> new class_1810(class_1834.field_22033, s), MythicTools.RAY_PICKAXE);

    public static final class_1792 RAY_SHOVEL = registerTool("ray_shovel", s -> new class_1821(class_1834.field_22033, s), MythicTools.RAY_SHOVEL);

    public static final class_1792 RAY_SWORD = registerTool("ray_sword", s -> new class_1829(class_1834.field_22033, s), MythicTools.RAY_SWORD);

    /**
     * This field must stay below every item field, because static fields initialize top to bottom
     * and the group is registered under pkt_items:main in class_7923.field_44687 as soon as this
     * line runs. The icon supplier and the entries callback are lambdas, so they read the ModItems
     * fields when they are invoked, not when they are defined. method_47324 finishes the builder
     * before method_10230 registers the result.
     */
    public static final class_1761 ITEM_GROUP = class_2378.method_10230(class_7923.field_44687, class_2960.method_60655("pkt_items", "main"), FabricItemGroup.builder().method_47320(() -> new class_1799(ModItems.COOKIE_SHINY)).method_47321(class_2561.method_43471("itemGroup.pkt_items.main")).method_47317((ctx, entries) -> {
        // Plain items are passed as items through method_45421, while the tool block below passes
        // ready stacks through method_45420. The group follows the order of these calls, and an
        // item left out here is registered but never appears in the group.
        entries.method_45421(ModItems.COOKIE_SHINY);
        entries.method_45421(ModItems.LEGENDARY_EGG);
        entries.method_45421(ModItems.RANDOM_PLATE);
        entries.method_45421(ModItems.RANDOM_HERB);
        entries.method_45421(ModItems.RANDOM_MEGA_STONE);
        entries.method_45421(ModItems.RANDOM_LEGENDARY_ITEM);
        entries.method_45421(ModItems.RANDOM_FOSSIL);
        entries.method_45421(ModItems.RANDOM_TERA_SHARD);
        entries.method_45421(ModItems.RANDOM_EVO_STONE);
        entries.method_45421(ModItems.RANDOM_EVO_ITEM);
        entries.method_45421(ModItems.CUSTOM_SKIN_POKEMON);
        // The crystal is added before the Z attack here even though RANDOM_Z_ATTACK is declared
        // first, which shows that group order comes only from these calls and not from field
        // order.
        entries.method_45421(ModItems.RANDOM_Z_CRYSTAL);
        entries.method_45421(ModItems.RANDOM_Z_ATTACK);
        entries.method_45421(ModItems.AME_BUG);
        entries.method_45421(ModItems.AME_DARK);
        entries.method_45421(ModItems.AME_DRAGON);
        entries.method_45421(ModItems.AME_ELECTRIC);
        entries.method_45421(ModItems.AME_FAIRY);
        entries.method_45421(ModItems.AME_FIGHTING);
        entries.method_45421(ModItems.AME_FIRE);
        entries.method_45421(ModItems.AME_FLYING);
        entries.method_45421(ModItems.AME_GHOST);
        entries.method_45421(ModItems.AME_GRASS);
        entries.method_45421(ModItems.AME_GROUND);
        entries.method_45421(ModItems.AME_ICE);
        entries.method_45421(ModItems.AME_NORMAL);
        entries.method_45421(ModItems.AME_POISON);
        entries.method_45421(ModItems.AME_PSYCHIC);
        entries.method_45421(ModItems.AME_ROCK);
        entries.method_45421(ModItems.AME_STEEL);
        entries.method_45421(ModItems.AME_WATER);
        entries.method_45421(ModItems.BATTLE_TOWER_POINT);
        entries.method_45421(ModItems.CLE_1);
        entries.method_45421(ModItems.CLE_2);
        entries.method_45421(ModItems.CLE_3);
        entries.method_45421(ModItems.CLE_4);
        entries.method_45421(ModItems.CLE_5);
        entries.method_45421(ModItems.CLE_6);
        entries.method_45421(ModItems.AUCTION);
        entries.method_45421(ModItems.BATTLE_TOWER);
        entries.method_45421(ModItems.CASINO);
        entries.method_45421(ModItems.CLOCK_ROTOM);
        entries.method_45421(ModItems.CLOCK_ROTOM_AURA);
        entries.method_45421(ModItems.COSMETIC_BUILDINGS);
        entries.method_45421(ModItems.CRATE);
        entries.method_45421(ModItems.FARMER);
        entries.method_45421(ModItems.FIRE_STONE_ORE);
        entries.method_45421(ModItems.FISHING);
        entries.method_45421(ModItems.GYMS);
        entries.method_45421(ModItems.HARD_BATTLE_TOWER);
        entries.method_45421(ModItems.HARD_RAID_BOSS);
        entries.method_45421(ModItems.HEARTYGRAINS);
        entries.method_45421(ModItems.LEADERBOARD);
        entries.method_45421(ModItems.LV_UP);
        entries.method_45421(ModItems.MASTER_BALL);
        entries.method_45421(ModItems.MINNER);
        entries.method_45421(ModItems.MONEY);
        entries.method_45421(ModItems.POKEMON_CENTER);
        entries.method_45421(ModItems.RAID_BOSS);
        entries.method_45421(ModItems.RARE_CANDY);
        entries.method_45421(ModItems.REVIVAL_HERB);
        entries.method_45421(ModItems.SAFARI);
        entries.method_45421(ModItems.SHOP);
        entries.method_45421(ModItems.SPAWN);
        entries.method_45421(ModItems.TRAINER);
        entries.method_45421(ModItems.ULTRA_BALL);
        entries.method_45421(ModItems.VALIDATION);
        entries.method_45421(ModItems.VIVICHOKE);
        entries.method_45421(ModItems.WOODCUTTER);
        // Mythic tool stacks are built through MythicTools with the group's registry lookup.
        entries.method_45420(MythicTools.stack(MEW_AXE, ctx.comp_1253()));
        entries.method_45420(MythicTools.stack(MEW_HAMMER, ctx.comp_1253()));
        entries.method_45420(MythicTools.stack(MEW_HOZ, ctx.comp_1253()));
        entries.method_45420(MythicTools.stack(MEW_PICKAXE, ctx.comp_1253()));
        entries.method_45420(MythicTools.stack(MEW_SHOVEL, ctx.comp_1253()));
        entries.method_45420(MythicTools.stack(MEW_SWORD, ctx.comp_1253()));
        entries.method_45420(MythicTools.stack(RAY_AXE, ctx.comp_1253()));
        entries.method_45420(MythicTools.stack(RAY_HAMMER, ctx.comp_1253()));
        entries.method_45420(MythicTools.stack(RAY_HOZ, ctx.comp_1253()));
        entries.method_45420(MythicTools.stack(RAY_PICKAXE, ctx.comp_1253()));
        entries.method_45420(MythicTools.stack(RAY_SHOVEL, ctx.comp_1253()));
        entries.method_45420(MythicTools.stack(RAY_SWORD, ctx.comp_1253()));
    }).method_47324());

    /**
     * Generic over T so each field keeps its concrete type (PoolItem, CookieShinyItem and so on)
     * while the registry stores it. name becomes the path of the identifier; for example,
     * "random_plate" becomes pkt_items:random_plate. Names must stay distinct across the file for
     * every field to get its own identifier.
     */
    private static <T extends class_1792> T register(String name, T item) {
        // The result of method_10230 is returned typed as T, which lets callers assign it straight
        // to fields of the subclass type without a cast.
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("pkt_items", name), item);
    }

    /**
     * Unlike the other items, a tool's settings object comes from spec.settings() rather than a
     * new method_7889(64) builder, so these settings are decided in MythicTools. The factory turns
     * those settings into the concrete item; for mew_pickaxe it runs s -> new
     * class_1810(class_1834.field_22033, s).
     */
    private static class_1792 registerTool(String name, Function<class_1792.class_1793, class_1792> factory, MythicTools.Spec spec) {
        // Registration comes before binding, so bind always receives the same instance that is
        // stored under pkt_items:<name> and later assigned to the field.
        class_1792 item = register(name, factory.apply(spec.settings()));
        // bind runs once per tool during static initialization, in field declaration order, before
        // ITEM_GROUP is built further down.
        MythicTools.bind(item, spec);
        return item;
    }

    /**
     * The body is empty, but a call still matters: the first call to a static method makes Java
     * initialize ModItems, which runs every field initializer above and so performs all the
     * registrations. Later calls do nothing more, since a class initializes only once.
     */
    public static void init() {
    }
}
