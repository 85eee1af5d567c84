/* Stand-in for Forge 1.7.10's ServerChatEvent. */
package net.minecraftforge.event;

public class ServerChatEvent {
}
