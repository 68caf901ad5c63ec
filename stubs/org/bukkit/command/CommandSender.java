// Bukkit stand-in: who sends a command, with the permissions it was given.
package org.bukkit.command;

import java.util.List;

public interface CommandSender {
    List<String> permissions();

    default void sendMessage(String message) { System.out.println(message); }

    /**
     * Plain list lookup, with no defaults or ops.
     */
    default boolean hasPermission(String name) { return permissions().contains(name); }
}
