// Bukkit stand-in: the server and plug-in manager; main starts it.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class Bukkit {
    private static final Bukkit server = new Bukkit();
    private final List<Listener> listeners = new ArrayList<>();

    public static Bukkit getServer() { return server; }

    public Bukkit getPluginManager() { return this; }

    /**
     * The plugin argument is ignored here, unlike Bukkit, which ties each listener to its plug-in.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

    public static void main(String[] permissions) throws Exception {
        Map<String, Object> description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        plugin.init((String) description.get("name"));
        plugin.onEnable();
        List<String> given = List.of(permissions);
        CommandSender sender = given.contains("console") ? () -> given : new Player(given);
        Scanner input = new Scanner(System.in);
        while (input.hasNextLine()) {
            String line = input.nextLine();
            if (line.startsWith("/")) {
                String[] words = line.substring(1).split(" ");
                if (((Map<?, ?>) description.get("commands")).containsKey(words[0]))
                    plugin.onCommand(sender, new Command(), words[0], Arrays.copyOfRange(words, 1, words.length));
            } else if (sender instanceof Player player) {
                AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, line);
                for (Listener listener : server.listeners)
                    for (Method method : listener.getClass().getMethods())
                        if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event))
                            method.invoke(listener, event);
                System.out.println(event.getMessage());
            }
        }
    }
}
