/*
 * Censors player chat and provides a small admin command, both driven by the censoredwords list in
 * the plugin config. On enable the class registers itself as its own chat listener and writes the
 * default config. The command handler prints plugin info, a command list or the word list, or
 * reloads the config, with each subcommand gated by its own permission. The chat listener splits
 * each message on spaces and masks listed tokens unless the sender holds the bypass permission.
 */
package me.norlano.CursePrevention;

import java.util.regex.Pattern;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;

public final class CursePrevention extends JavaPlugin implements Listener {
    @Override
    public void onEnable() {
        // Without this registration the chat handler below would never receive events.
        Bukkit.getServer().getPluginManager().registerEvents(this, this);
        // Copies the bundled config.yml only when none exists yet, so an edited word list survives
        // restarts.
        this.saveDefaultConfig();
        this.getConfig();
    }

    @Override
    public boolean onCommand(CommandSender cmdsender, Command cmd, String cmdlabel, String[] args) {
        // Any non-player sender is refused here; the method still returns true at the end, so
        // Bukkit never prints the usage text.
        if (!(cmdsender instanceof Player))
        {
            cmdsender.sendMessage(ChatColor.GOLD + "CursePrevention commands can only be run by an online player.");
        }
        else if (cmdlabel.equalsIgnoreCase("curseprevention"))
        {
            if (args.length == 0)
            {
                cmdsender.sendMessage(ChatColor.GOLD + "CursePrevention");
                cmdsender.sendMessage(ChatColor.GOLD + "Author: PluginMaker");
                cmdsender.sendMessage(ChatColor.GOLD + "Version: 1.0");
                cmdsender.sendMessage(ChatColor.GOLD + "Commands: /curseprevention commands");
            }

            // A single argument is matched against each subcommand; an unknown word or a missing
            // permission sends nothing, and two or more arguments also fall through silently.
            if (args.length == 1)
            {
                if (cmdsender.hasPermission("curseprevention.commands.view") && args[0].equalsIgnoreCase("commands"))
                {
                    cmdsender.sendMessage(ChatColor.GOLD + "######################################");
                    cmdsender.sendMessage(ChatColor.GOLD + "Commands: /curseprevention commands");
                    cmdsender.sendMessage(ChatColor.GOLD + "List Censors: /curseprevention list");
                    cmdsender.sendMessage(ChatColor.GOLD + "Reload: /curseprevention reload");
                }

                if (cmdsender.hasPermission("curseprevention.list") && args[0].equalsIgnoreCase("list"))
                {
                    cmdsender.sendMessage(ChatColor.GOLD + "Banned Words: " + this.getConfig().getStringList("censoredwords"));
                }

                if (cmdsender.hasPermission("curseprevention.reload") && args[0].equalsIgnoreCase("reload"))
                {
                    this.getConfig().addDefault("censoredwords", this.getConfig().getStringList("censoredwords"));
                    this.getConfig().options().copyDefaults(true);
                    this.reloadConfig();
                    cmdsender.sendMessage(ChatColor.GOLD + "CursePrevention has been reloaded!");
                }
            }
        }
        return true;
    }

    @EventHandler(priority = EventPriority.HIGH)
    public final void onPlayerChat(AsyncPlayerChatEvent event) {
        // Tokens are split on single spaces and compared exactly and case-sensitively, so "Bad" or
        // "bad," slips past. With "bad" listed, "a bad bad" becomes "a **** ****" at the second
        // token; the third token still matches from the original split, but the replace then finds
        // nothing left.
        for (String word : event.getMessage().split(" "))
        {
            if (this.getConfig().getStringList("censoredwords").contains(word))
            {
                // The lookarounds in the replacement require a space or a message edge on both
                // sides, so "badly" keeps its letters; players with the bypass permission keep
                // their message as typed.
                if (!event.getPlayer().hasPermission("curseprevention.bypass"))
                {
                    // Every whole-token occurrence is replaced by four asterisks, whatever the word's length.
                    event.setMessage(event.getMessage().replaceAll("(?<![^ ])" + Pattern.quote(word) + "(?![^ ])", "****"));
                }
                else
                {
                    event.setMessage(event.getMessage().replace(event.getMessage(), event.getMessage()));
                }
            }
        }
    }
}
