/* Stand-in for the host (Minecraft 1.21.1): ServerPlayerEntity, a player on the server that keeps the chat it was sent. */
package net.minecraft;

import net.minecraft.server.MinecraftServer;

import java.util.ArrayList;
import java.util.List;

public class class_3222 extends class_1657 implements class_2165 {
    private final MinecraftServer server;
    private final List<class_2561> chat = new ArrayList<>();
    /** interactionManager */
    public final class_3225 field_13974 = new class_3225(this);
    private int permissionLevel;

    public class_3222(MinecraftServer server, class_1937 world, String name) {
        super(world, name);
        this.server = server;
    }

    @Override public MinecraftServer method_5682() { return server; }

    @Override public void method_7353(class_2561 message, boolean overlay) { chat.add(message); }

    @Override public void method_43496(class_2561 message) { chat.add(message); }

    /** The messages the player got, oldest first. */
    public List<class_2561> chat() { return chat; }

    /** Sets the player's operator level (0: none, 4: all). */
    public void setPermissionLevel(int level) { this.permissionLevel = level; }

    /** getCommandSource: the player runs commands at its operator level. */
    public class_2168 method_5671() { return new class_2168(this, permissionLevel, server, this); }
}
