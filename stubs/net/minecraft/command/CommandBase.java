/* Stand-in for Minecraft 1.7.10's CommandBase, under the SRG names Border Control calls. */
package net.minecraft.command;

import java.util.ArrayList;
import java.util.List;

/**
 * Here every member is abstract; Minecraft's defaults the permission level to 4.
 */
public abstract class CommandBase {
    // The command's name
    public abstract String func_71517_b();

    // Its usage line
    public abstract String func_71518_a(ICommandSender sender);

    // Runs it
    public abstract void func_71515_b(ICommandSender sender, String[] args);

    // Tab completion of the last argument
    public abstract List<String> func_71516_a(ICommandSender sender, String[] args);

    // Is the argument at index a username
    public abstract boolean func_82358_a(String[] args, int index);

    // The permission level it needs
    public abstract int func_82362_a();

    // May the sender use it
    public boolean func_71519_b(ICommandSender sender) {
        return sender.func_70003_b(func_82362_a(), func_71517_b());
    }

    // The words that begin with the last argument, ignoring case
    public static List<String> func_71530_a(String[] args, String... words) {
        String last = args[args.length - 1];
        List<String> matches = new ArrayList<>();
        for (String word : words) {
            if (word.regionMatches(true, 0, last, 0, last.length())) {
                matches.add(word);
            }
        }
        return matches;
    }
}
