/*
 * Checks the plugin against the stubbed Bukkit classes; chat returns true when the handler leaves
 * that player's event uncancelled.
 */
package com.mc.messagecooldownpro;

import static org.junit.Assert.*;

import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.junit.Test;

public class MessageCooldownPROTest {
    private final MessageCooldownPRO plugin = new MessageCooldownPRO();

    private boolean chat(Player player) {
        AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player);
        plugin.onPlayerChat(event);
        return !event.isCancelled();
    }

    @Test
    public void limitsChatAndRunsCommands() throws Exception {
        plugin.onEnable();
        Player alex = new Player("Alex"), admin = new Player("Admin", "msgcooldown.bypass"), vip = new Player("Vip", "msgcooldown.vip");
        // Alex is blocked on a second message, while the bypass permission lets Admin chat twice.
        assertTrue(chat(alex) && chat(vip) && !chat(alex) && chat(admin) && chat(admin));
        assertTrue(plugin.getCommand("msgcooldown").execute(admin, "reload"));
        assertFalse(chat(alex));
        // After one second Vip may chat but Alex may not, so the vip cooldown must be the shorter
        // one.
        Thread.sleep(1000);
        assertTrue(chat(vip) && !chat(alex));
        assertTrue(plugin.getCommand("msgcooldown").execute(admin, "clear"));
        assertTrue(chat(alex));
    }
}
