/*
 * Holds the mod's fixed strings and numbers in one place: mod metadata, configuration categories,
 * labels and defaults, chat and console replies, and the maintenance-mode and exempt-list
 * messages. All members are static constants, so other classes read them straight from the class
 * and no instance is needed.
 */
package xyz.dravilia.bordercontrol.helpers;

public class Reference {
	
	// Mod Info
	public static final String MODID = "BorderControl";
	public static final String NAME = "Border Control";
	public static final String VERSION = "0.2.1";
	/**
	 * Forge dependency string: "required-after" names a mod that must load first, and the
	 * bracketed range is inclusive at its lower bound and open above.
	 */
	public static final String DEPENDENCIES = "required-after:Forge@[10.13.4.1448,)";
	/**
	 * Same range form as the dependency: the lower version is inclusive, with no upper limit.
	 */
	public static final String MINECRAFT = "[1.7.10,)";
	
	// Config file categories
	public static final String CFGGENERAL = "General Settings";
	
	// Hardcoded
	public static final String WHITELISTURL = "http://whitelist.twitchapps.com/list.php?id=";
	
	//Console message responses
	public static final String WHITELISTCMD_SYNTAX = "Syntax: /bc [reload/enable/disable/export/list], /twl exempt [reload/list/add/remove] <name>";
	public static final String RELOAD_SUCCESS = "Border Control successfully reloaded";
	public static final String RELOAD_FAILED = "Border Control could not be reloaded";
	public static final String ENABLED = "Border Control enabled";
	public static final String DISABLED = "Border Control disabled";
	public static final String WHITELISTWRITTEN = "Remote whitelist written to twitchwhitelist.txt.";
	public static final String WHITELISTMESSAGE = "You are not whitelisted on this server. If you have recently whitelisted yourself, please try again in 1 minute.";
	
	// Config general
		
	public static final String CONF_ENABLED = "Enable Border Control";
		
	public static final String CONF_TOKEN = "Border Control token (http://whitelist.twitchapps.com)";
	public static final String CONF_TOKEN_DEFAULT = "yournamehere2987434";
	
	public static final String CONF_TIMER = "Time between checks (Minutes)";
	/**
	 * The default of 10 minutes lies inside the range 1 to 32000 set by the two constants below.
	 */
	public static final int CONF_TIMER_DEFAULT = 10;
	public static final int CONF_TIMER_MIN = 1;
	public static final int CONF_TIMER_MAX = 32000;
	
	public static final String CONF_EXEMPT = "List of exempt players";
	public static final String[] CONF_EXEMPT_DEFAULT = {"Notch", "Dinnerbone"};
	
	public static final String CONF_KICKMESSAGE = "Kick message to nonwhitelisted players";
	/**
	 * Defaults to the same text as WHITELISTMESSAGE by referring to that constant rather than
	 * copying its wording.
	 */
	public static final String CONF_KICKMESSAGE_DEFAULT = WHITELISTMESSAGE;
	
	// Maintenance Mode option
	public static final String MAINTENANCEMODE_DISABLED = "Maintenance mode disabled";
	/**
	 * The one-minute delay appears only in these message texts; nothing in this class schedules
	 * the kick.
	 */
	public static final String MAINTENANCEMODE_ENABLED = "Maintenance mode enabled! Kicking all players in 1 minute.";
	public static final String MAINTENANCEMODE_KICKMESSAGE = "This server is going into maintenance mode!";
	public static final String MAINTENANCEMODE_GLOBALWARNING = "*** SERVER IS GOING INTO MAINTENENCE MODE. ALL PLAYERS WILL BE KICKED IN 1 MINUTE ***";
	
	public static final String CONF_MAINTENANCEMODE = "Enables lockdown mode. When the Border Control whitelist is empty the default whitelist will be enabled on the server";
	
	//Exempt List
	public static final String EXEMPT_RELOAD_SUCCESS = "Exempt players reloaded successfully.";
	public static final String EXEMPT_RELOAD_FAILED = "Exempt players failed to reload!";
	/**
	 * Ends in ": " so that a player name appended after it reads as one sentence.
	 */
	public static final String EXEMPT_ADD = "Exempt player added to list: ";
	public static final String EXEMPT_ADD_FAILED = "Failed to add Exempt player to list!";
	public static final String EXEMPT_REMOVE = "Removed player from Exempt list: ";
	public static final String EXEMPT_REMOVE_FAILED = "Failed to remove Exempt player from list!";
}
