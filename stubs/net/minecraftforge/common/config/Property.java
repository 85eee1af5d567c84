/* Stand-in for Forge 1.7.10's Property: one setting of a Configuration, kept as its text. */
package net.minecraftforge.common.config;

public class Property {
    String value;
    String comment;

    Property(String value, String comment) {
        this.value = value;
        this.comment = comment;
    }

    public void set(boolean value) {
        this.value = String.valueOf(value);
    }

    public void set(String[] values) {
        value = String.join(",", values);
    }

    // A list is written on one line, its entries split by commas
    public String[] getStringList() {
        // Forge writes one entry per line, not split by commas.
        return value.trim().isEmpty() ? new String[0] : value.trim().split("\\s*,\\s*");
    }
}
