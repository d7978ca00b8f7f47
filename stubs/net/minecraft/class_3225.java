/*
 * Stand-in for the host (Minecraft 1.21.1): ServerPlayerInteractionManager, what the game does when a
 * player right-clicks, breaks a block or uses an item on a block.
 */
package net.minecraft;

public class class_3225 {
    private final class_3222 player;

    class_3225(class_3222 player) {
        this.player = player;
    }

    /** interactItem: the item's use; the stack it gives back is put in the hand. */
    public class_1269 method_14256(class_3222 player, class_1937 world, class_1799 stack, class_1268 hand) {
        class_1271<class_1799> result = stack.method_7909().method_7836(world, player, hand);
        player.method_6122(hand, result.method_5466());
        return result.method_5467();
    }

    /**
     * tryBreakBlock: an unbreakable block or air stays; else the block is removed, the main-hand item's
     * postMine runs with the broken state, and the block drops its item unless in creative mode.
     */
    public boolean method_14266(class_2338 pos) {
        class_1937 world = player.method_37908();
        class_2680 state = world.method_8320(pos);
        if (state.method_26215() || state.method_26214(world, pos) < 0) return false;
        world.method_8501(pos, class_2246.field_10124.method_9564());
        class_1799 stack = player.method_5998(class_1268.field_5808);
        stack.method_7909().method_7879(stack, world, state, pos, player);
        if (!player.method_7337()) class_2248.method_9497(state, world, pos);
        return true;
    }

    /** interactBlock: the held item used on the block at pos. */
    public class_1269 method_14262(class_3222 player, class_1937 world, class_1799 stack, class_1268 hand, class_2338 pos) {
        return stack.method_7909().method_7884(new class_1838(world, player, hand, stack, pos));
    }
}
