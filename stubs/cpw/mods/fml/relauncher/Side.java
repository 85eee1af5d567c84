/* Stand-in for FML's Side (Forge 1.7.10). */
package cpw.mods.fml.relauncher;

public enum Side {
    /**
     * FML also has CLIENT.
     */
    SERVER
}
