/* Stand-in for Forge 1.7.10's Configuration: a small working replacement that keeps the settings in a plain
   text file, a "[category]" line over its "key=value" lines, each under its "# comment". */
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

public class Configuration {
    private final File file;
    private final Map<String, Map<String, Property>> categories = new LinkedHashMap<>();
    private boolean changed;

    /**
     * Forge's constructor loads the file; this one reads nothing until load() is called.
     */
    public Configuration(File file) {
        this.file = file;
    }

    public void load() {
        categories.clear();
        changed = false;
        if (!file.exists()) {
            return;
        }
        String category = "";
        String comment = null;
        try {
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                line = line.trim();
                int eq = line.indexOf('=');
                if (line.startsWith("#")) {
                    comment = line.substring(1).trim();
                } else if (line.startsWith("[")) {
                    category = line.substring(1, line.length() - 1);
                } else if (eq > 0) {
                    category(category).put(line.substring(0, eq).trim(), new Property(line.substring(eq + 1).trim(), comment));
                    comment = null;
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void save() {
        StringBuilder text = new StringBuilder();
        categories.forEach((category, properties) -> {
            text.append('[').append(category).append("]\n");
            properties.forEach((key, property) -> text.append(property.comment == null ? "" : "# " + property.comment + "\n")
                    .append(key).append('=').append(property.value).append('\n'));
        });
        try {
            file.getAbsoluteFile().getParentFile().mkdirs();
            Files.write(file.toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        changed = false;
    }

    public boolean hasChanged() {
        return changed;
    }

    private Map<String, Property> category(String name) {
        return categories.computeIfAbsent(name, n -> new LinkedHashMap<>());
    }

    // The stored property, or the default stored as a new one
    private Property get(String category, String key, String defaultValue, String comment) {
        return category(category).computeIfAbsent(key, k -> {
            changed = true;
            return new Property(defaultValue, comment);
        });
    }

    public Property get(String category, String key, boolean defaultValue, String comment) {
        return get(category, key, String.valueOf(defaultValue), comment);
    }

    public Property get(String category, String key, String[] defaultValues, String comment) {
        return get(category, key, String.join(",", defaultValues), comment);
    }

    public boolean getBoolean(String name, String category, boolean defaultValue, String comment) {
        // Text other than true or false reads as false here, where Forge returns the default.
        return Boolean.parseBoolean(get(category, name, defaultValue, comment).value);
    }

    public String getString(String name, String category, String defaultValue, String comment) {
        return get(category, name, defaultValue, comment).value;
    }

    public String[] getStringList(String name, String category, String[] defaultValues, String comment) {
        return get(category, name, defaultValues, comment).getStringList();
    }

    public int getInt(String name, String category, int defaultValue, int minValue, int maxValue, String comment) {
        // Text that is not a number throws NumberFormatException here, where Forge returns the
        // default.
        int value = Integer.parseInt(get(category, name, String.valueOf(defaultValue), comment).value);
        return Math.max(minValue, Math.min(maxValue, value));
    }
}
