/* Stand-in for Minecraft 1.7.10's EntityPlayerMP: a connected player and its connection. */
package net.minecraft.entity.player;

import net.minecraft.network.NetHandlerPlayServer;

public class EntityPlayerMP extends EntityPlayer {
    public final NetHandlerPlayServer field_71135_a = new NetHandlerPlayServer();

    public EntityPlayerMP(String name) {
        super(name);
    }
}
