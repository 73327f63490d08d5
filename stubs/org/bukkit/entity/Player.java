// Stand-in for the Bukkit API: a player and the permissions it holds.
package org.bukkit.entity;

import java.util.*;

public record Player(String name, String... permissions) implements org.bukkit.command.CommandSender {
    public UUID getUniqueId() { return UUID.nameUUIDFromBytes(name.getBytes()); }
    public boolean hasPermission(String permission) { return List.of(permissions).contains(permission); }
    public void sendMessage(String message) { System.out.println(name + ": " + message); }
}
