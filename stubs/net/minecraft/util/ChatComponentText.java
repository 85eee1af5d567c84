/* Stand-in for Minecraft 1.7.10's ChatComponentText: a chat message and its text. */
package net.minecraft.util;

public class ChatComponentText {
    private final String text;

    public ChatComponentText(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
