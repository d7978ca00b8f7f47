/* Stand-in for the host (Minecraft 1.21.1): Text, a piece of chat text with a style and appended siblings. */
package net.minecraft;

import com.mojang.brigadier.Message;

import java.util.List;

public interface class_2561 extends Message {

    /** literal */
    static class_5250 method_43470(String text) { return new class_5250(text, null); }

    /** translatable */
    static class_5250 method_43471(String key) { return new class_5250(null, key); }

    /** empty */
    static class_5250 method_43473() { return new class_5250("", null); }

    /** copy */
    class_5250 method_27661();

    /** getStyle */
    class_2583 method_10866();

    /** getSiblings */
    List<class_2561> method_10855();
}
