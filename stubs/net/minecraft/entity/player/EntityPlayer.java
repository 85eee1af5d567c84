/* Stand-in for Minecraft 1.7.10's EntityPlayer: a player and its name. */
package net.minecraft.entity.player;

public class EntityPlayer {
    private final String name;

    public EntityPlayer(String name) {
        this.name = name;
    }

    public String getDisplayName() {
        return name;
    }
}
