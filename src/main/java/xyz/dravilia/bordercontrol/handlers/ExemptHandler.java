package xyz.dravilia.bordercontrol.handlers;

import java.util.Arrays;
import java.util.stream.Collectors;

import net.minecraft.command.ICommandSender;

import xyz.dravilia.bordercontrol.BorderControl;
import xyz.dravilia.bordercontrol.helpers.ChatAndLog;

public class ExemptHandler {
    public void exemptHandler(ICommandSender sender, String[] args) {

        if (args.length > 1) {

            switch (args[1]) {

                case "reload":
                    if (WhitelistHandler.updateExempt()) {
                        new ChatAndLog().chatAndLog(sender, "Exempt players reloaded successfully.");
                    } else {
                        new ChatAndLog().chatAndLog(sender, "Exempt players failed to reload!");
                    }
                    break;

                case "list":
                    new ChatAndLog().chatAndLog(sender, "Exempt players: " + Arrays.stream(BorderControl.exemptPlayers).map(n -> "'" + n + "'").collect(Collectors.joining(", ")));
                    break;

                case "add":
                    if (args.length > 2) {
                        if (WhitelistHandler.addExempt(args[2])) {
                            new ChatAndLog().chatAndLog(sender, "Exempt player added to list: " + args[2]);
                        } else {
                            new ChatAndLog().chatAndLog(sender, "Failed to add Exempt player to list!");
                        }
                    } else {
                        new ChatAndLog().chatAndLog(sender, "Syntax: /bc [reload/enable/disable/export/list], /twl exempt [reload/list/add/remove] <name>");
                    }
                    break;

                case "remove":
                    if (args.length > 2) {
                        if (WhitelistHandler.removeExempt(args[2])) {
                            new ChatAndLog().chatAndLog(sender, "Removed player from Exempt list: " + args[2]);
                        } else {
                            new ChatAndLog().chatAndLog(sender, "Failed to remove Exempt player from list!");
                        }
                    } else {
                        new ChatAndLog().chatAndLog(sender, "Syntax: /bc [reload/enable/disable/export/list], /twl exempt [reload/list/add/remove] <name>");
                    }
                    break;

                default:
                    new ChatAndLog().chatAndLog(sender, "Syntax: /bc [reload/enable/disable/export/list], /twl exempt [reload/list/add/remove] <name>");
                    break;
            }
        } else {
            new ChatAndLog().chatAndLog(sender, "Syntax: /bc [reload/enable/disable/export/list], /twl exempt [reload/list/add/remove] <name>");
        }

    }
}
