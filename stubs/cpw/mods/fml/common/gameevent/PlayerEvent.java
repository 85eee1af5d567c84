/* Stand-in for FML's PlayerEvent (Forge 1.7.10): the login event. */
package cpw.mods.fml.common.gameevent;

import net.minecraft.entity.player.EntityPlayer;

public class PlayerEvent {
    public static class PlayerLoggedInEvent {
        public final EntityPlayer player;

        public PlayerLoggedInEvent(EntityPlayer player) {
            this.player = player;
        }
    }
}
