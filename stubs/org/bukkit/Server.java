// Stand-in for the Bukkit server: who plays it hands chat events to the plugin.
package org.bukkit;

public class Server {
    public Server getPluginManager() { return this; }
    public void registerEvents(org.bukkit.event.Listener listener, Object plugin) { }
}
