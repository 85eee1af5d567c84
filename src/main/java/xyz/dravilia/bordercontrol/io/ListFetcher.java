/*
 * Downloads the streamer's whitelist from Reference.WHITELISTURL with BorderControl.streamerToken
 * appended, and swaps it into the shared BorderControl.usernames only once the whole read has
 * succeeded, so a failed fetch leaves the previous names in place and is reported to the caller as
 * false.
 */
package xyz.dravilia.bordercontrol.io;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import xyz.dravilia.bordercontrol.BorderControl;
import xyz.dravilia.bordercontrol.helpers.Reference;

public class ListFetcher {

    // Reads the streamer's remote whitelist, one name a line, into BorderControl.usernames (lowercased)
    public static boolean getWhitelist() {
        // Names are gathered here first, so an error partway through the stream never leaves
        // usernames half-filled.
        ArrayList<String> names = new ArrayList<>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(new URL(Reference.WHITELISTURL + BorderControl.streamerToken).openStream(), StandardCharsets.UTF_8))) {
            String line;
            while ((line = in.readLine()) != null) {
                // Blank and whitespace-only lines are dropped, and each name is trimmed and
                // lowercased, so "  BOB " becomes "bob"; duplicates are kept.
                if (!line.trim().isEmpty()) {
                    names.add(line.trim().toLowerCase());
                }
            }
        } catch (IOException e) {
            // An HTTP 404 also lands here, because URL.openStream throws an IOException for it.
            return false;
        }
        // Clear then addAll changes the existing list object in place instead of assigning a new
        // one.
        BorderControl.usernames.clear();
        BorderControl.usernames.addAll(names);
        return true;
    }
}
