// Bukkit stand-in: an event handler's priority.
package org.bukkit.event;

public enum EventPriority {
    /**
     * Only HIGH here; Bukkit has six.
     */
    HIGH
}
