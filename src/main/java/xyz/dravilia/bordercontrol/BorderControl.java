/*
 * Loads the mod's settings into static fields and sets up the server side in FML's call order:
 * preInitialize reads the config, init registers the login handler and creates usernames,
 * serverLoad registers the bc command, and serverStarted makes a first ListFetcher.getWhitelist
 * call. The other classes read and write these static fields directly, so they hold the shared
 * state behind the login check and the command.
 */
package xyz.dravilia.bordercontrol;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartedEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;

import net.minecraftforge.common.config.Configuration;

import org.apache.logging.log4j.Logger;

import xyz.dravilia.bordercontrol.handlers.BCEventHandler;
import xyz.dravilia.bordercontrol.handlers.CommandHandler;
import xyz.dravilia.bordercontrol.helpers.Reference;
import xyz.dravilia.bordercontrol.io.ListFetcher;

@Mod(modid = Reference.MODID, name = Reference.NAME, version = Reference.VERSION, acceptedMinecraftVersions = Reference.MINECRAFT, acceptableRemoteVersions = "*", canBeDeactivated = false)

public class BorderControl {
    @Mod.Instance(Reference.MODID)
    public static BorderControl INSTANCE;
    public static Logger bcLog;
    /**
     * Kept after preInitialize so the command handlers can re-read and save settings at runtime
     * through this same object.
     */
    public static Configuration conf;

    public static boolean enabled;
    public static int checkTimer;
    public static String streamerToken;
    public static String[] exemptPlayers;
    /**
     * Logins are lowercased before they are looked up here, so an entry only matches when it is
     * stored in lowercase.
     */
    public static ArrayList<String> usernames;
    public static String kickMessage;
    public static boolean lockdownEnabled;
    public static boolean maintenanceMode;

    @Mod.EventHandler
    @SideOnly(Side.SERVER)
    public void preInitialize(FMLPreInitializationEvent event) {
        bcLog = event.getModLog();
        conf = new Configuration(event.getSuggestedConfigurationFile());
        conf.load();
        // Each get call returns the stored value, or writes the given default and comment into the
        // config when the key is missing, which is what makes hasChanged true on a first run.
        enabled = conf.getBoolean("enabled", Reference.CFGGENERAL, true, Reference.CONF_ENABLED);
        streamerToken = conf.getString("streamerToken", Reference.CFGGENERAL, Reference.CONF_TOKEN_DEFAULT, Reference.CONF_TOKEN);
        // Forge clamps the result to the range from CONF_TIMER_MIN to CONF_TIMER_MAX.
        checkTimer = conf.getInt("checkTimer", Reference.CFGGENERAL, Reference.CONF_TIMER_DEFAULT, Reference.CONF_TIMER_MIN, Reference.CONF_TIMER_MAX, Reference.CONF_TIMER);
        exemptPlayers = conf.getStringList("exemptPlayers", Reference.CFGGENERAL, Reference.CONF_EXEMPT_DEFAULT, Reference.CONF_EXEMPT);
        kickMessage = conf.getString("kickMessage", Reference.CFGGENERAL, Reference.CONF_KICKMESSAGE_DEFAULT, Reference.CONF_KICKMESSAGE);
        lockdownEnabled = conf.getBoolean("lockdownEnabled", "General Settings", true, "Enables lockdown mode. When the Border Control whitelist is empty the default whitelist will be enabled on the server");
        if (conf.hasChanged()) {
            conf.save();
        }
    }

    @Mod.EventHandler
    @SideOnly(Side.SERVER)
    public void init(FMLInitializationEvent event) {
        FMLCommonHandler.instance().bus().register(new BCEventHandler());
        // The list is created here and not in preInitialize; serverStarted and the login handler
        // need it non-null, and FML runs both after init.
        usernames = new ArrayList<>();
    }

    @Mod.EventHandler
    @SideOnly(Side.SERVER)
    public void PostInit(FMLPostInitializationEvent event) {

    }

    @Mod.EventHandler
    @SideOnly(Side.SERVER)
    public void serverLoad(FMLServerStartingEvent event) {
        event.registerServerCommand(new CommandHandler());
    }

    @Mod.EventHandler
    @SideOnly(Side.SERVER)
    public void serverStarted(FMLServerStartedEvent event){
        // When the fetch returns false, the list still gets this one entry rather than staying
        // empty.
        if (!ListFetcher.getWhitelist()) {
            usernames.add("Notch");
        }
    }
}
