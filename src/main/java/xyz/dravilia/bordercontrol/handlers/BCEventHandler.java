/*
 * Checks each player as they log in. When the mod is enabled, a name found in exemptPlayers or in
 * usernames passes. Anyone else has kickMessage passed to their field_71135_a, after which the
 * whitelist is fetched again and the result is logged.
 */
package xyz.dravilia.bordercontrol.handlers;

import cpw.mods.fml.common.eventhandler.EventPriority;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.PlayerEvent;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.event.ServerChatEvent;

import xyz.dravilia.bordercontrol.BorderControl;
import xyz.dravilia.bordercontrol.helpers.Reference;
import xyz.dravilia.bordercontrol.io.ListFetcher;

public class BCEventHandler {
    @SubscribeEvent(priority = EventPriority.LOW)
    public void serverChat(ServerChatEvent event) {
    }

    @SubscribeEvent
    public void onLogin(PlayerEvent.PlayerLoggedInEvent e) {
        if (!BorderControl.enabled) {
            return;
        }
        for (String n : BorderControl.exemptPlayers) {
            // The comparison ignores case, so an entry "Steve" in the config matches a login as
            // "steve".
            if (n.equalsIgnoreCase(e.player.getDisplayName().toLowerCase())) {
                BorderControl.bcLog.info("Matched exempt player: " + e.player.getDisplayName().toLowerCase());
                return;
            }
        }
        if (BorderControl.usernames.contains(e.player.getDisplayName().toLowerCase())) {
            return;
        }
        ((EntityPlayerMP) e.player).field_71135_a.func_147360_c(BorderControl.kickMessage);
        if (ListFetcher.getWhitelist()) {
            BorderControl.bcLog.info(Reference.RELOAD_SUCCESS);
        } else {
            BorderControl.bcLog.error(Reference.RELOAD_FAILED);
        }
    }
}
