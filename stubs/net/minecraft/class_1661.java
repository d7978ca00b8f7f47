/* Stand-in for the host (Minecraft 1.21.1): PlayerInventory, 36 main slots (the first nine the hotbar) and the off hand. */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1661 {
    static final int MAIN_SIZE = 36;
    static final int OFF_HAND_SLOT = 36;

    private final List<class_1799> stacks = new ArrayList<>();
    /** selectedSlot, the hotbar slot in the main hand. */
    public int field_7545;

    public class_1661() {
        for (int i = 0; i <= OFF_HAND_SLOT; i++) stacks.add(new class_1799(class_1802.field_8162, 0));
    }

    /** size */
    public int method_5439() { return stacks.size(); }

    /** getStack */
    public class_1799 method_5438(int slot) { return stacks.get(slot); }

    /** setStack */
    public void method_5447(int slot, class_1799 stack) { stacks.set(slot, stack); }

    /** getMainHandStack */
    public class_1799 method_7391() { return stacks.get(field_7545); }

    /**
     * insertStack: fills the main slots that hold the same item first, then empty ones; what fits
     * leaves the given stack. False when not all of it fit.
     */
    public boolean method_7394(class_1799 stack) {
        for (int i = 0; i < MAIN_SIZE && !stack.method_7960(); i++) {
            class_1799 slot = stacks.get(i);
            if (!slot.method_7960() && class_1799.method_31577(slot, stack)) {
                int moved = Math.min(stack.method_7947(), slot.method_7914() - slot.method_7947());
                slot.method_7939(slot.method_7947() + moved);
                stack.method_7934(moved);
            }
        }
        for (int i = 0; i < MAIN_SIZE && !stack.method_7960(); i++) {
            if (stacks.get(i).method_7960()) {
                int moved = Math.min(stack.method_7947(), stack.method_7914());
                class_1799 placed = stack.method_7972();
                placed.method_7939(moved);
                stacks.set(i, placed);
                stack.method_7934(moved);
            }
        }
        return stack.method_7960();
    }
}
