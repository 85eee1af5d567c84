/* Stand-in for FML's EventPriority (Forge 1.7.10): the priorities Border Control uses. */
package cpw.mods.fml.common.eventhandler;

/**
 * FML also has HIGHEST, HIGH, LOWEST.
 */
public enum EventPriority {
    NORMAL, LOW
}
