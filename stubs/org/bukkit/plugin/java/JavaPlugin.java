// Bukkit stand-in: a plug-in, with its config in plugins/<name>/.
package org.bukkit.plugin.java;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
    private Path configFile;
    private FileConfiguration config;

    public final void init(String name) { configFile = Path.of("plugins", name, "config.yml"); }

    public abstract void onEnable();

    public abstract boolean onCommand(CommandSender sender, Command command, String label, String[] args);

    public void saveDefaultConfig() {
        try {
            if (Files.notExists(configFile))
                Files.copy(getClass().getResourceAsStream("/config.yml"), Files.createDirectories(configFile.getParent()).resolve("config.yml"));
        } catch (IOException e) { throw new RuntimeException(e); }
    }

    public FileConfiguration getConfig() {
        if (config == null) reloadConfig();
        return config;
    }

    public void reloadConfig() {
        try {
            // An empty file gives a null map here, and no jar defaults are attached, unlike
            // Bukkit.
            config = new FileConfiguration(new Yaml().load(Files.readString(configFile)));
        } catch (IOException e) { throw new RuntimeException(e); }
    }
}
