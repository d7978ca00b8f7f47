/* Stand-in for the host (Minecraft 1.21.1): ServerCommandSource, who runs a command: an output, an operator level, the server. */
package net.minecraft;

import net.minecraft.server.MinecraftServer;

import java.util.function.Supplier;

public class class_2168 {
    private final class_2165 output;
    private final int level;
    private final MinecraftServer server;
    private final class_1297 entity;
    private final boolean silent;

    public class_2168(class_2165 output, int level, MinecraftServer server, class_1297 entity) {
        this(output, level, server, entity, false);
    }

    private class_2168(class_2165 output, int level, MinecraftServer server, class_1297 entity, boolean silent) {
        this.output = output;
        this.level = level;
        this.server = server;
        this.entity = entity;
        this.silent = silent;
    }

    /** hasPermissionLevel */
    public boolean method_9259(int level) { return this.level >= level; }

    /** getServer */
    public MinecraftServer method_9211() { return server; }

    /** getEntity */
    public class_1297 method_9228() { return entity; }

    /** sendFeedback: to the output, unless silent. */
    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
        if (!silent) output.method_43496(feedback.get());
    }

    /** sendError: in red to the output, unless silent. */
    public void method_9213(class_2561 message) {
        if (!silent) output.method_43496(class_2561.method_43473().method_10852(message).method_27692(class_124.field_1061));
    }

    /** withSilent: the same source, whose output hears nothing. */
    public class_2168 method_9217() { return new class_2168(output, level, server, entity, true); }
}
