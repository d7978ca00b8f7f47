/* Stand-in for the host (Minecraft 1.21.1): PlayerManager, the players on the server. */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3324 {
    private final List<class_3222> players = new ArrayList<>();

    /** getPlayerList */
    public List<class_3222> method_14571() { return players; }

    /** A player joins. */
    public void add(class_3222 player) { players.add(player); }
}
