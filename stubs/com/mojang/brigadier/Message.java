/* Stand-in for the host (Brigadier): Message, a text that renders to a string. */
package com.mojang.brigadier;

public interface Message {
    String getString();
}
