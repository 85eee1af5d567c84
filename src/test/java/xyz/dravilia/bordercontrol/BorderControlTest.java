/*
 * Drives BorderControl end to end: a local WhitelistServer answers the mod's list request through
 * the JVM proxy properties, a log4j writer appender copies the mod's log into LOG, and before each
 * test a fresh config folder is run through preInitialize, serverLoad and serverStarted. Commands
 * are run through the registered "bc" command with a level-4 console Sender, and logins are posted
 * on FML's single bus, with the kick read back from the player's connection. Mod state is static
 * and shared by all tests, so each setup rereads the config and refetches the list.
 */
package xyz.dravilia.bordercontrol;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;
import static xyz.dravilia.bordercontrol.helpers.Reference.*;

import com.twitchapps.whitelist.WhitelistServer;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.event.*;
import cpw.mods.fml.common.gameevent.PlayerEvent;

import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.nio.file.Files;
import java.util.*;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ChatComponentText;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.Appender;
import org.apache.logging.log4j.core.Logger;
import org.apache.logging.log4j.core.appender.WriterAppender;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class BorderControlTest {
    /**
     * Collects each line the mod logs at INFO or above; setup empties it, so a test sees only its
     * own output.
     */
    private static final StringWriter LOG = new StringWriter();

    @ClassRule
    public static final TemporaryFolder TMP = new TemporaryFolder();

    /**
     * One served file for every test, named after the default token so the request "list.php?id="
     * + CONF_TOKEN_DEFAULT finds it; serve rewrites it, and the server reads it again on each
     * request.
     */
    private static File list;
    private File cfg;
    private final Map<String, CommandBase> commands = new HashMap<>();
    /**
     * Level 4 passes every permission check up to level 4.
     */
    private final Sender console = new Sender(4);

    // The remote list: the stand-in, reached through the JVM's proxy settings
    @BeforeClass
    public static void startListServer() throws IOException {
        list = new File(TMP.newFolder(), CONF_TOKEN_DEFAULT + ".txt");
        System.setProperty("http.proxyHost", "127.0.0.1");
        // Port 0 lets the system pick a free port, which becomes the HTTP proxy port, so the mod's
        // list URL, whatever its host, is sent to this server.
        System.setProperty("http.proxyPort", "" + WhitelistServer.start(0, list.getParentFile()).getAddress().getPort());
        Logger log = (Logger) LogManager.getLogger(MODID);
        // A null layout gives log4j's default "%m%n" pattern, which is why the tests compare
        // against a message followed by the line separator.
        Appender appender = WriterAppender.createAppender(null, null, LOG, "test", false, true);
        appender.start();
        log.addAppender(appender);
        log.setLevel(Level.INFO);
        // Non-additive, so messages are not also passed to the parent loggers' appenders.
        log.setAdditive(false);
        // init registers BCEventHandler on FML's one bus: once for all tests
        new BorderControl().init(new FMLInitializationEvent());
    }

    @Before
    public void startServer() throws IOException {
        // A new folder each time means the config file starts absent and preInitialize writes the
        // defaults.
        File configDir = TMP.newFolder();
        cfg = new File(configDir, "BorderControl.cfg");
        // Served as "Alice\n  BOB \n\n", which the fetch turns into [alice, bob].
        serve("Alice\n  BOB \n\n");
        BorderControl mod = new BorderControl();
        mod.preInitialize(new FMLPreInitializationEvent(MODID, configDir));
        mod.serverLoad(new FMLServerStartingEvent(commands));
        mod.serverStarted(new FMLServerStartedEvent());
        LOG.getBuffer().setLength(0);
    }

    @Test
    public void preInitializeWritesTheDefaultsThenReadsTheUsersEdits() throws IOException {
        String text = read();
        assertTrue(text.contains("streamerToken=" + CONF_TOKEN_DEFAULT));
        // Each replace needs the exact default text, such as "checkTimer=10" or
        // "Notch,Dinnerbone"; if a default changes, that replace silently does nothing and the
        // asserts below fail.
        Files.write(cfg.toPath(), text.replace("enabled=true", "enabled=false").replace(CONF_TOKEN_DEFAULT, "other")
                .replace("checkTimer=10", "checkTimer=5").replace("Notch,Dinnerbone", "Steve, Alex")
                .replace(WHITELISTMESSAGE, "Subscribers only").replace("lockdownEnabled=true", "lockdownEnabled=false")
                .getBytes(UTF_8));
        new BorderControl().preInitialize(new FMLPreInitializationEvent(MODID, cfg.getParentFile()));
        assertFalse(BorderControl.enabled);
        assertEquals("other", BorderControl.streamerToken);
        assertEquals(5, BorderControl.checkTimer);
        // "Steve, Alex" reads back as two names because the list is split on commas with the
        // surrounding spaces removed.
        assertArrayEquals(new String[]{"Steve", "Alex"}, BorderControl.exemptPlayers);
        assertEquals("Subscribers only", BorderControl.kickMessage);
        assertFalse(BorderControl.lockdownEnabled);
    }

    @Test
    public void serverStartedReplacesTheNamesWithTheFetchedList() {
        // The "stale" entry shows that serverStarted replaces the names rather than adding to
        // them.
        BorderControl.usernames.add("stale");
        new BorderControl().serverStarted(new FMLServerStartedEvent());
        assertEquals(Arrays.asList("alice", "bob"), BorderControl.usernames);
    }

    @Test
    public void anUnreadableListKeepsTheNamesAndIsReported() {
        // With the file gone the server answers 404, so the fetch fails.
        list.delete();
        new BorderControl().serverStarted(new FMLServerStartedEvent());
        // The names from setup are kept, and the test expects "Notch" after them.
        assertEquals(Arrays.asList("alice", "bob", "Notch"), BorderControl.usernames);
        assertEquals(RELOAD_FAILED, run("reload"));
        assertEquals(WHITELISTMESSAGE, login("Eve"));
        assertTrue(LOG.toString().endsWith(RELOAD_FAILED + System.lineSeparator()));
    }

    @Test
    public void loginKeepsExemptAndListedPlayersAndKicksTheRest() throws IOException {
        // The exempt name "Notch" matches "NOTCH" regardless of case, and the log shows it
        // lowercased.
        assertNull(login("NOTCH"));
        assertNull(login("Alice"));
        serve("Alice\nMallory");
        // Mallory is served but not yet in usernames; the asserts expect this login to be kicked
        // and also to have logged a successful reload, after which the next login stays.
        assertEquals(WHITELISTMESSAGE, login("Mallory"));
        assertTrue(LOG.toString().contains("Matched exempt player: notch"));
        assertTrue(LOG.toString().contains(RELOAD_SUCCESS));
        assertNull(login("Mallory"));
        // When disabled nobody is kicked; the next setup rereads enabled=true from its fresh
        // config.
        BorderControl.enabled = false;
        assertNull(login("Eve"));
    }

    @Test
    public void reloadRereadsTheListAndTheKickMessage() throws IOException {
        // The new kick message exists only on disk, so this checks that reload rereads the config
        // as well as the list.
        Files.write(cfg.toPath(), read().replace(WHITELISTMESSAGE, "Subscribers only").getBytes(UTF_8));
        serve("Carol");
        assertEquals(RELOAD_SUCCESS, run("reload"));
        assertEquals("Subscribers only", BorderControl.kickMessage);
        assertEquals(Arrays.asList("carol"), BorderControl.usernames);
    }

    @Test
    public void disableAndEnableAreStoredInTheConfig() throws IOException {
        assertEquals(DISABLED, run("disable"));
        assertFalse(BorderControl.enabled);
        // The leading newline makes the match start at the beginning of a line, so only a key that
        // is exactly "enabled" counts.
        assertTrue(read().contains("\nenabled=false"));
        assertEquals(ENABLED, run("enable"));
        assertTrue(BorderControl.enabled);
        assertTrue(read().contains("\nenabled=true"));
    }

    @Test
    public void listNamesTheUsers() {
        assertEquals("Users: 'alice', 'bob'", run("list"));
    }

    @Test
    public void exemptAddRemoveAndReloadChangeTheStoredList() throws IOException {
        assertEquals(EXEMPT_ADD + "Mallory", run("exempt", "add", "Mallory"));
        assertEquals("Exempt players: 'Notch', 'Dinnerbone', 'Mallory'", run("exempt", "list"));
        assertEquals(EXEMPT_REMOVE + "Notch", run("exempt", "remove", "Notch"));
        assertTrue(read().contains("exemptPlayers=Dinnerbone,Mallory"));
        // Emptying the array in memory proves that "exempt reload" reads from the file.
        BorderControl.exemptPlayers = new String[0];
        assertEquals(EXEMPT_RELOAD_SUCCESS, run("exempt", "reload"));
        assertArrayEquals(new String[]{"Dinnerbone", "Mallory"}, BorderControl.exemptPlayers);
        assertEquals(WHITELISTCMD_SYNTAX, run("exempt", "add"));
    }

    @Test
    public void repliesGoToTheSenderAndTheLog() {
        assertEquals(WHITELISTCMD_SYNTAX, run());
        assertEquals(WHITELISTCMD_SYNTAX, run("bogus"));
        // Each syntax reply is logged once as well as sent, so two runs give exactly two log
        // lines.
        assertEquals(WHITELISTCMD_SYNTAX + System.lineSeparator() + WHITELISTCMD_SYNTAX + System.lineSeparator(), LOG.toString());
    }

    @Test
    public void tabCompletionOffersTheMatchingWords() {
        CommandBase bc = commands.get("bc");
        // Matching ignores case and keeps the command's own word order, so "E" gives enable,
        // export, exempt in that order.
        assertEquals(Arrays.asList("enable", "export", "exempt"), bc.func_71516_a(console, new String[]{"E"}));
        assertEquals(Arrays.asList("reload", "remove"), bc.func_71516_a(console, new String[]{"exempt", "re"}));
        // The test expects null, not an empty list, for arguments after "list".
        assertNull(bc.func_71516_a(console, new String[]{"list", ""}));
    }

    @Test
    public void bcNeedsPermissionLevelThree() {
        // Level 3 passes and level 2 fails, which pins the command's required level at 3.
        assertTrue(commands.get("bc").func_71519_b(new Sender(3)));
        assertFalse(commands.get("bc").func_71519_b(new Sender(2)));
    }

    private static void serve(String names) throws IOException {
        Files.write(list.toPath(), names.getBytes(UTF_8));
    }

    private String read() throws IOException {
        return new String(Files.readAllBytes(cfg.toPath()), UTF_8);
    }

    /**
     * The replies are cleared first, so the result holds only this call's messages joined by "\n",
     * or "" if there were none.
     */
    private String run(String... args) {
        console.replies.clear();
        commands.get("bc").func_71515_b(console, args);
        return String.join("\n", console.replies);
    }

    /**
     * A new player's kickMessage is null, so null here means the login handlers let the player
     * stay.
     */
    private static String login(String name) {
        EntityPlayerMP player = new EntityPlayerMP(name);
        FMLCommonHandler.instance().bus().post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player.field_71135_a.kickMessage;
    }

    private static class Sender implements ICommandSender {
        private final int level;
        private final List<String> replies = new ArrayList<>();

        Sender(int level) {
            this.level = level;
        }

        @Override
        public void func_145747_a(ChatComponentText message) {
            replies.add(message.toString());
        }

        @Override
        public boolean func_70003_b(int level, String command) {
            // For example, Sender(3) asked for level 3 gives true, and Sender(2) asked for level 3
            // gives false.
            return level <= this.level;
        }
    }
}
