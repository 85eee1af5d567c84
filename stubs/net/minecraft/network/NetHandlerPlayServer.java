/* Stand-in for Minecraft 1.7.10's NetHandlerPlayServer: a player's connection, which remembers the kick. */
package net.minecraft.network;

public class NetHandlerPlayServer {
    // The message the player was kicked with, null while connected
    public String kickMessage;

    // Kicks the player with the message
    public void func_147360_c(String message) {
        // Only records it; Minecraft's also disconnects.
        kickMessage = message;
    }
}
