// Stand-in for the Bukkit API: config.yml is read from the class path, as from the plugin's jar.
package org.bukkit.plugin.java;

import java.util.logging.Logger;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
    private final Server server = new Server();
    private final Command command = new Command();
    private FileConfiguration config;
    public void onEnable() { }
    public void onDisable() { }
    public Server getServer() { return server; }
    public Logger getLogger() { return Logger.getLogger(getClass().getName()); }
    /**
     * Ignores the name; Bukkit returns null for commands that plugin.yml does not declare.
     */
    public Command getCommand(String name) { return command; }
    public void saveDefaultConfig() { }
    public void reloadConfig() { config = new FileConfiguration(new org.yaml.snakeyaml.Yaml().load(getClass().getResourceAsStream("/config.yml"))); }
    public FileConfiguration getConfig() { return config; }
}
