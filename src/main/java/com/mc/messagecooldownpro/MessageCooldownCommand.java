/*
 * Dispatches the first command argument, matched case-insensitively, to the plugin's configuration
 * reload or cooldown clearing, and confirms to the sender; any further arguments are ignored.
 */
package com.mc.messagecooldownpro;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class MessageCooldownCommand implements CommandExecutor {
    private final MessageCooldownPRO plugin;

    public MessageCooldownCommand(MessageCooldownPRO plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // No argument or an unknown one returns false, which Bukkit treats as wrong usage and
        // answers with the command's usage text.
        if (args.length == 0) {
            return false;
        } else if (args[0].equalsIgnoreCase("reload")) {
            plugin.loadConfiguration();
            sender.sendMessage("Configuration reloaded.");
            return true;
        } else if (args[0].equalsIgnoreCase("clear")) {
            plugin.clearAllCooldowns();
            sender.sendMessage("All cooldowns cleared.");
            return true;
        }
        return false;
    }
}
