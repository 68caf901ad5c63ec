// Bukkit stand-in: chat colour codes.
package org.bukkit;

/**
 * A String here; Bukkit's ChatColor is an enum.
 */
public final class ChatColor {
    public static final String GOLD = "\u00a76";
}
