/* Stand-in for the host (Minecraft 1.21.1): ToolItem, an item of a material that wears one point per block it breaks. */
package net.minecraft;

public class class_1831 extends class_1792 {
    public class_1831(class_1832 material, class_1792.class_1793 settings) {
        super(settings.method_7895(material.method_8025()));
    }

    @Override
    public boolean method_7879(class_1799 stack, class_1937 world, class_2680 state, class_2338 pos, class_1309 miner) {
        if (!world.method_8608() && state.method_26214(world, pos) != 0f) stack.method_7970(1, miner, class_1304.field_6173);
        return true;
    }
}
