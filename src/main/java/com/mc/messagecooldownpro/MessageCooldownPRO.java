/*
 * Throttles chat on a Bukkit server by cancelling a player's message when it arrives before their
 * tier's cooldown, in seconds, has passed since their last accepted message, and sending them a
 * framed notice instead. Settings are read from the plugin config on enable and again on each
 * loadConfiguration call. The timestamp map is shared between the async chat handler and the clear
 * methods.
 */
package com.mc.messagecooldownpro;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class MessageCooldownPRO extends JavaPlugin implements Listener {
    /**
     * Concurrent because AsyncPlayerChatEvent can fire off the main thread; each value is the
     * System.currentTimeMillis of the player's last message that was let through.
     */
    private ConcurrentHashMap<UUID, Long> cooldowns = new ConcurrentHashMap<>();
    private String cooldownMessage;
    private String lineFormat;
    private int defaultCooldown;
    private int premiumCooldown;
    private int vipCooldown;

    @Override
    public void onEnable() {
        // Runs before loadConfiguration so that reloadConfig finds a config file on first start.
        saveDefaultConfig();
        loadConfiguration();
        getServer().getPluginManager().registerEvents(this, this);
        getCommand("msgcooldown").setExecutor(new MessageCooldownCommand(this));
        getLogger().info("MessageCooldownPRO has been enabled!");
    }

    @Override
    public void onDisable() {
        cooldowns.clear();
        getLogger().info("MessageCooldownPRO has been disabled!");
    }

    public void loadConfiguration() {
        reloadConfig();
        FileConfiguration config = getConfig();
        
        cooldownMessage = ChatColor.translateAlternateColorCodes('&', 
            config.getString("messages.cooldown-message", "&cYou must wait &e<seconds> seconds &cbefore sending another message!"));
        lineFormat = ChatColor.translateAlternateColorCodes('&',
            config.getString("messages.line-format", "&7&m------------------------------"));
        
        defaultCooldown = config.getInt("cooldowns.default", 5);
        premiumCooldown = config.getInt("cooldowns.premium", 3);
        vipCooldown = config.getInt("cooldowns.vip", 1);
    }

    @EventHandler
    public void onPlayerChat(AsyncPlayerChatEvent event) {
        Player player = event.getPlayer();
        
        // Bypassing players are never recorded in the map.
        if (player.hasPermission("msgcooldown.bypass")) {
            return;
        }
        
        int cooldownTime = getCooldownTime(player);
        UUID playerUUID = player.getUniqueId();
        
        if (cooldowns.containsKey(playerUUID)) {
            // Both times are truncated to whole seconds separately: with the last message at 10900
            // ms, a 5 s cooldown and now at 15200 ms, this gives 10 + 5 - 15 = 0, so the message
            // passes after only 4.3 s.
            long timeLeft = (cooldowns.getOrDefault(playerUUID, 0L) / 1000) + cooldownTime - (System.currentTimeMillis() / 1000);
            
            if (timeLeft > 0) {
                event.setCancelled(true);
                String formattedMessage = lineFormat + "\n" + 
                                        cooldownMessage.replace("<seconds>", String.valueOf(timeLeft)) + "\n" +
                                        lineFormat;
                player.sendMessage(formattedMessage);
                return;
            }
        }
        
        // Only accepted messages reach here, so blocked attempts do not extend the wait.
        cooldowns.put(playerUUID, System.currentTimeMillis());
    }

    private int getCooldownTime(Player player) {
        // VIP is checked first, so a player holding both permissions gets vipCooldown.
        if (player.hasPermission("msgcooldown.vip")) {
            return vipCooldown;
        } else if (player.hasPermission("msgcooldown.premium")) {
            return premiumCooldown;
        }
        return defaultCooldown;
    }

    /**
     * With the entry gone, containsKey fails and the player's next message passes at once.
     */
    public void clearCooldown(Player player) {
        cooldowns.remove(player.getUniqueId());
    }

    public void clearAllCooldowns() {
        cooldowns.clear();
    }
}
