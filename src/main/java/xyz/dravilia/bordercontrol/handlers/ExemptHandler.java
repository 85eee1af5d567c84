/*
 * Handles the exempt subcommands of bc, where args[0] is "exempt" and args[1] picks the action.
 * Reload, add and remove go through WhitelistHandler, list formats BorderControl.exemptPlayers,
 * and each outcome is reported to the sender through ChatAndLog. A missing or unknown action, or
 * add or remove without a name in args[2], replies with the command syntax.
 */
package xyz.dravilia.bordercontrol.handlers;

import java.util.Arrays;
import java.util.stream.Collectors;

import net.minecraft.command.ICommandSender;

import xyz.dravilia.bordercontrol.BorderControl;
import xyz.dravilia.bordercontrol.helpers.ChatAndLog;
import xyz.dravilia.bordercontrol.helpers.Reference;

public class ExemptHandler {
    public void exemptHandler(ICommandSender sender, String[] args) {

        if (args.length > 1) {

            switch (args[1]) {

                case "reload":
                    if (WhitelistHandler.updateExempt()) {
                        new ChatAndLog().chatAndLog(sender, Reference.EXEMPT_RELOAD_SUCCESS);
                    } else {
                        new ChatAndLog().chatAndLog(sender, Reference.EXEMPT_RELOAD_FAILED);
                    }
                    break;

                case "list":
                    // Quotes and comma-joins the names: [alice, bob] gives "Exempt players:
                    // 'alice', 'bob'", and an empty array leaves only the prefix.
                    new ChatAndLog().chatAndLog(sender, "Exempt players: " + Arrays.stream(BorderControl.exemptPlayers).map(n -> "'" + n + "'").collect(Collectors.joining(", ")));
                    break;

                case "add":
                    if (args.length > 2) {
                        // The name is passed exactly as typed, case included, and the reply
                        // depends only on the boolean that WhitelistHandler returns.
                        if (WhitelistHandler.addExempt(args[2])) {
                            new ChatAndLog().chatAndLog(sender, Reference.EXEMPT_ADD + args[2]);
                        } else {
                            new ChatAndLog().chatAndLog(sender, Reference.EXEMPT_ADD_FAILED);
                        }
                    } else {
                        new ChatAndLog().chatAndLog(sender, Reference.WHITELISTCMD_SYNTAX);
                    }
                    break;

                case "remove":
                    if (args.length > 2) {
                        // A true result doesn't mean the name was present, since removal reports
                        // success whenever the config re-read succeeds.
                        if (WhitelistHandler.removeExempt(args[2])) {
                            new ChatAndLog().chatAndLog(sender, Reference.EXEMPT_REMOVE + args[2]);
                        } else {
                            new ChatAndLog().chatAndLog(sender, Reference.EXEMPT_REMOVE_FAILED);
                        }
                    } else {
                        new ChatAndLog().chatAndLog(sender, Reference.WHITELISTCMD_SYNTAX);
                    }
                    break;

                default:
                    new ChatAndLog().chatAndLog(sender, Reference.WHITELISTCMD_SYNTAX);
                    break;
            }
        } else {
            new ChatAndLog().chatAndLog(sender, Reference.WHITELISTCMD_SYNTAX);
        }

    }
}
