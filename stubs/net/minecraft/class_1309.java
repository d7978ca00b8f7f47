/* Stand-in for the host (Minecraft 1.21.1): LivingEntity, an entity that holds stacks in its hands. */
package net.minecraft;

public abstract class class_1309 extends class_1297 {
    protected class_1309(class_1937 world) {
        super(world);
    }

    /** getStackInHand */
    public abstract class_1799 method_5998(class_1268 hand);
}
