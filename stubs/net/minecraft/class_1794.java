/*
 * Stand-in for the host (Minecraft 1.21.1): HoeItem. Used on a block with air above, it tills grass
 * block, dirt path and dirt into farmland and coarse or rooted dirt into dirt, for one point of wear.
 */
package net.minecraft;

public class class_1794 extends class_1831 {
    public class_1794(class_1832 material, class_1792.class_1793 settings) {
        super(material, settings);
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        class_2338 pos = context.method_8037();
        if (!world.method_8320(pos.method_10084()).method_26215()) return class_1269.field_5811;
        class_2680 state = world.method_8320(pos);
        class_2680 tilled;
        if (state.method_27852(class_2246.field_10219) || state.method_27852(class_2246.field_10194) || state.method_27852(class_2246.field_10566)) {
            tilled = class_2246.field_10362.method_9564();
        } else if (state.method_27852(class_2246.field_10253) || state.method_27852(class_2246.field_28685)) {
            tilled = class_2246.field_10566.method_9564();
        } else {
            return class_1269.field_5811;
        }
        if (!world.method_8608()) {
            world.method_8501(pos, tilled);
            if (context.method_8036() != null) {
                context.method_8041().method_7970(1, context.method_8036(),
                        context.method_20287() == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171);
            }
        }
        return class_1269.field_5812;
    }
}
