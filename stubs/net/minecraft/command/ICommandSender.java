/* Stand-in for Minecraft 1.7.10's ICommandSender, under the SRG names Border Control calls. */
package net.minecraft.command;

import net.minecraft.util.ChatComponentText;

public interface ICommandSender {
    // Sends a chat message to the sender
    void func_145747_a(ChatComponentText message);

    // Does the sender hold this permission level for the command
    boolean func_70003_b(int level, String command);
}
