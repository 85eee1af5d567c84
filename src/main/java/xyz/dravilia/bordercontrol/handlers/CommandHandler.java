/*
 * Implements the bc server command, which needs permission level 3. func_71515_b switches on the
 * first argument: some branches change the shared fields in BorderControl and save them to its
 * config, exempt subcommands go on to ExemptHandler, and each branch replies through ChatAndLog.
 * func_71516_a offers the subcommand words for tab completion.
 */
package xyz.dravilia.bordercontrol.handlers;

import java.util.Iterator;
import java.util.List;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;

import xyz.dravilia.bordercontrol.BorderControl;
import xyz.dravilia.bordercontrol.helpers.ChatAndLog;
import xyz.dravilia.bordercontrol.helpers.Reference;
import xyz.dravilia.bordercontrol.io.ListFetcher;

public class CommandHandler extends CommandBase {

    @Override
    public String func_71517_b() {
        return "bc";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return Reference.WHITELISTCMD_SYNTAX;
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {
        if (args.length > 0) {
            switch (args[0]) {
                case "reload":
                    // The config is re-read only when the whitelist fetch succeeds. Of the
                    // settings, only kickMessage is refreshed here, so enabled, checkTimer and
                    // exemptPlayers keep their earlier values.
                    if (ListFetcher.getWhitelist()) {
                        BorderControl.conf.load();
                        BorderControl.kickMessage = BorderControl.conf.getString("kickMessage", Reference.CFGGENERAL, Reference.CONF_KICKMESSAGE_DEFAULT, Reference.CONF_KICKMESSAGE);
                        new ChatAndLog().chatAndLog(sender, Reference.RELOAD_SUCCESS);
                    } else {
                        new ChatAndLog().chatAndLog(sender, Reference.RELOAD_FAILED);
                    }
                    break;
                case "exempt":
                    new ExemptHandler().exemptHandler(sender, args);
                    break;
                case "enable":
                    BorderControl.enabled = true;
                    // Both the live field and the stored config are updated, so the setting
                    // survives a restart. The default true only applies if the key is missing.
                    BorderControl.conf.get(Reference.CFGGENERAL, "enabled", true, Reference.CONF_ENABLED).set(true);
                    BorderControl.conf.save();
                    new ChatAndLog().chatAndLog(sender, Reference.ENABLED);
                    break;
                case "disable":
                    BorderControl.enabled = false;
                    BorderControl.conf.get(Reference.CFGGENERAL, "enabled", true, Reference.CONF_ENABLED).set(false);
                    BorderControl.conf.save();
                    new ChatAndLog().chatAndLog(sender, Reference.DISABLED);
                    break;
                case "export":
                    new ChatAndLog().chatAndLog(sender, "This command is not yet implemented");
                    break;
                case "list":
                    // Builds one quoted, comma-separated line: usernames [a, b] gives "Users: 'a',
                    // 'b'", and an empty list gives just "Users: ".
                    String list = "Users: ";
                    Iterator<String> i = BorderControl.usernames.iterator();
                    while (i.hasNext()) {
                        list += "'" + i.next() + "'";
                        // Checking hasNext after taking an element puts a separator only between
                        // names, never after the last one.
                        if (i.hasNext()) {
                            list += ", ";
                        }
                    }
                    new ChatAndLog().chatAndLog(sender, list);
                    break;
                case "mm":
                    new ChatAndLog().chatAndLog(sender, "This command is not yet implemented");
                    new ChatAndLog().chatAndLog(sender, Reference.WHITELISTCMD_SYNTAX);
                    break;
                default:
                    new ChatAndLog().chatAndLog(sender, Reference.WHITELISTCMD_SYNTAX);
                    break;
            }
        } else {
            new ChatAndLog().chatAndLog(sender, Reference.WHITELISTCMD_SYNTAX);
        }
    }

    @Override
    public List<String> func_71516_a(ICommandSender sender, String[] args) {
        if (args.length == 1) {
            // With one argument, these candidate words are passed to func_71530_a together with
            // args. A second argument has candidates only after exempt, and every other case
            // returns null.
            return this.func_71530_a(args, new String[]{"reload", "enable", "disable", "export", "list", "exempt"});
        } else if (args.length == 2) {
            if (args[0].equalsIgnoreCase("exempt")) {
                return this.func_71530_a(args, new String[]{"reload", "list", "add", "remove"});
            }
        }
        return null;
    }

    @Override
    public boolean func_71519_b(ICommandSender sender) {
        /* Requires the permission level declared below. */
        return super.func_71519_b(sender);
    }

    @Override
    public boolean func_82358_a(String[] args, int index) {
        /* No argument is treated as a username. */
        return false;
    }

    @Override
    public int func_82362_a() {
        return 3; // Required permission level
    }
}
