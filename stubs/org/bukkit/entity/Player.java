// Stand-in for Bukkit's Player; an operator holds every permission.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
    String name;
    public boolean op;
    int air = 300;

    public Player(String name) { this.name = name; }

    public UUID getUniqueId() { return UUID.nameUUIDFromBytes(name.getBytes()); }

    public boolean hasPermission(String permission) { return op; }

    public int getRemainingAir() { return air; }

    public void setRemainingAir(int ticks) { air = ticks; }

    public int getMaximumAir() { return 300; }

    /**
     * Prints prefixed by name to standard output; Bukkit messages the player.
     */
    @Override public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }
}
