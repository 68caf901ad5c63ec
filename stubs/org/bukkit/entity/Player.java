// Bukkit stand-in: a player.
package org.bukkit.entity;

import java.util.List;
import org.bukkit.command.CommandSender;

/**
 * A record here; Bukkit's Player is an interface.
 */
public record Player(List<String> permissions) implements CommandSender {
}
