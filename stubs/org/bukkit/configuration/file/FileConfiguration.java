// Bukkit stand-in: a plug-in's configuration; nothing saves it.
package org.bukkit.configuration.file;

import java.util.List;
import java.util.Map;

public record FileConfiguration(Map<String, Object> values) {
    public List<String> getStringList(String path) { return (List<String>) values.getOrDefault(path, List.of()); }

    /**
     * Writes into values, unlike Bukkit's separate defaults.
     */
    public void addDefault(String path, Object value) { values.putIfAbsent(path, value); }

    public FileConfiguration options() { return this; }

    public void copyDefaults(boolean value) { }
}
