/*
 * Edits the exempt player list kept in the config. addExempt and removeExempt build a new array
 * from BorderControl.exemptPlayers, store and save it, then call updateExempt to copy the stored
 * list back into that field, and they return its result.
 */
package xyz.dravilia.bordercontrol.handlers;

import java.io.IOError;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.ListIterator;

import xyz.dravilia.bordercontrol.BorderControl;
import xyz.dravilia.bordercontrol.helpers.Reference;

public class WhitelistHandler {
    public static boolean updateExempt() {
        try {
            BorderControl.exemptPlayers = BorderControl.conf.get(Reference.CFGGENERAL, "exemptPlayers", Reference.CONF_EXEMPT_DEFAULT, Reference.CONF_EXEMPT).getStringList();
            return true;
        } catch (IOError e) {
            return false;
        }

    }

    public static boolean addExempt(String name) {
        // The names are copied into a new ArrayList because the list from Arrays.asList has a
        // fixed size and can't be added to. A name already present is added a second time, not
        // merged.
        ArrayList<String> exemptList = new ArrayList<>(Arrays.asList(BorderControl.exemptPlayers));
        exemptList.add(name);
        String[] newExempt = new String[exemptList.size()];
        newExempt = exemptList.toArray(newExempt);
        BorderControl.conf.get(Reference.CFGGENERAL, "exemptPlayers", Reference.CONF_EXEMPT_DEFAULT, Reference.CONF_EXEMPT).set(newExempt);
        BorderControl.conf.save();
        return updateExempt();
    }

    public static boolean removeExempt(String name) {
        ArrayList<String> exemptList = new ArrayList<>(Arrays.asList(BorderControl.exemptPlayers));
        ListIterator<String> iter = exemptList.listIterator();
        while (iter.hasNext()) {
            String user = iter.next();
            // Matching is exact and case-sensitive and removes every copy: removing "Bob" from
            // [Bob, bob, Bob] leaves [bob].
            if (user.equals(name)) {
                iter.remove();
            }
        }
        String[] newExempt = new String[exemptList.size()];
        newExempt = exemptList.toArray(newExempt);
        BorderControl.conf.get(Reference.CFGGENERAL, "exemptPlayers", Reference.CONF_EXEMPT_DEFAULT, Reference.CONF_EXEMPT).set(newExempt);
        BorderControl.conf.save();
        return updateExempt();
    }
}
