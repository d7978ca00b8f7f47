/* Stand-in for the host (Minecraft 1.21.1): CommandOutput, where a command source's messages go. */
package net.minecraft;

public interface class_2165 {
    /** sendMessage */
    void method_43496(class_2561 message);
}
