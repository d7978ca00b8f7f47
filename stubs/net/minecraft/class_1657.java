/* Stand-in for the host (Minecraft 1.21.1): PlayerEntity, a named entity with an inventory and a game mode. */
package net.minecraft;

public abstract class class_1657 extends class_1309 {
    private final String name;
    private final class_1661 inventory = new class_1661();
    private boolean creative;

    protected class_1657(class_1937 world, String name) {
        super(world);
        this.name = name;
    }

    /** getName */
    public class_2561 method_5477() { return class_2561.method_43470(name); }

    /** isCreative */
    public boolean method_7337() { return creative; }

    /** Sets the game mode to creative or survival. */
    public void setCreative(boolean creative) { this.creative = creative; }

    /** getInventory */
    public class_1661 method_31548() { return inventory; }

    /** sendMessage: to the player's chat, or above the hotbar when overlay. */
    public abstract void method_7353(class_2561 message, boolean overlay);

    @Override
    public class_1799 method_5998(class_1268 hand) {
        return hand == class_1268.field_5808 ? inventory.method_7391() : inventory.method_5438(class_1661.OFF_HAND_SLOT);
    }

    /** setStackInHand */
    public void method_6122(class_1268 hand, class_1799 stack) {
        inventory.method_5447(hand == class_1268.field_5808 ? inventory.field_7545 : class_1661.OFF_HAND_SLOT, stack);
    }

    /** dropItem: the stack, as an item entity at the player's feet. */
    public class_1542 method_7328(class_1799 stack, boolean retainOwnership) {
        if (stack.method_7960()) return null;
        class_1542 entity = new class_1542(method_37908(), method_23317(), method_23318(), method_23321(), stack);
        method_37908().method_8649(entity);
        return entity;
    }
}
