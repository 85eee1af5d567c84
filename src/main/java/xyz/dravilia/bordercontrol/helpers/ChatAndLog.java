package xyz.dravilia.bordercontrol.helpers;

import net.minecraft.command.ICommandSender;
import net.minecraft.util.ChatComponentText;

import xyz.dravilia.bordercontrol.BorderControl;

public class ChatAndLog {

    // Writes the response to the mod log and sends it to the command sender
    public void chatAndLog(ICommandSender sender, String response) {
        // Logs first, so the message is recorded even if sending it to the sender throws.
        BorderControl.bcLog.info(response);
        sender.func_145747_a(new ChatComponentText(response));
    }
}
