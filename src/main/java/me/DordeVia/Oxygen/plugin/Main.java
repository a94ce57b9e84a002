package me.DordeVia.Oxygen.plugin;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.UUID;
import java.util.logging.Logger;

import net.gravitydevelopment.updater.Updater;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
    public void onEnable() {
        // Config stuff
        File config = new File(this.getDataFolder(), "config.yml");
        // saveDefaultConfig never overwrites an existing file; this check only decides whether to
        // log the creation.
        if (!config.exists()) {
            getLogger().warning("No config.yml found! Saving default.");
            this.saveDefaultConfig();
            getLogger().info("plugins/" + this.getDataFolder().getName() + "/config.yml file successfully created.");
        }
        
        // Start metrics
        try {
            // Metrics failures are ignored so that enabling still finishes.
            MetricsLite metrics = new MetricsLite(this);
            metrics.start();
        } catch (IOException e) {}
        
        // Auto-update checker thingy
        if (getConfig().getBoolean("update")) {
            Updater updater = new Updater(this, 79335, this.getFile(), Updater.UpdateType.DEFAULT, true);
            if (updater.getResult() == Updater.UpdateResult.UPDATE_AVAILABLE) {
                getLogger().info("New version available: " + updater.getLatestName());
            }
        }
        
        // Enable plugin
        getLogger().info("Enabled Oxygen v" + this.getDescription().getVersion());
    } 
    public void onDisable() { 
        cooldown = null;
        Logger log = this.getLogger();
        log.info("Disabled Oxygen v" + this.getDescription().getVersion());
    } 
    /**
     * Keyed by UUID, so the cooldown still applies after a rejoin or name change until the delayed
     * task removes it.
     */
    ArrayList<UUID> cooldown = new ArrayList<UUID>();
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) { 
        if (cmd.getName().equalsIgnoreCase("oxygen")) {
            // Check if sender is a player
            if (!(sender instanceof Player)) {
                sender.sendMessage(ChatColor.DARK_RED + "[" + ChatColor.RED + "Oxygen" + ChatColor.DARK_RED + "] " + ChatColor.YELLOW + "You must be a player!");
                return true;
            }

            // Sender is a player
            final Player p = (Player) sender;
            
            // Let's check for permission
            if (p.hasPermission("cc.oxygen")) {
                // Player is verified, let's check if they have waited the cooldown
                if (cooldown.contains(p.getUniqueId())) {
                    // They haven't!
                    p.sendMessage(ChatColor.DARK_RED + "[" + ChatColor.RED + "Oxygen" + ChatColor.DARK_RED + "] " + ChatColor.YELLOW + "You haven't waited the full cooldown time.");
                    // Returning false makes Bukkit also send the command's usage text from
                    // plugin.yml.
                    return false;
                // Player has waited their cooldown, let's check if they need to use this command!
                } else if (p.getRemainingAir() >= p.getMaximumAir()) {
                    // They don't! Send them a message
                    p.sendMessage(ChatColor.DARK_RED + "[" + ChatColor.RED + "Oxygen" + ChatColor.DARK_RED + "] " + ChatColor.YELLOW + "You're not in water or have too much air!");
                    return false;
                }
                
                // This is the main reason we're using this: to give the user air!
                p.setRemainingAir(p.getMaximumAir());
                
                // Let's tell the client that their air has been recharged!
                int wait = getConfig().getInt("cooldown");
                p.sendMessage(ChatColor.DARK_AQUA + "[" + ChatColor.AQUA + "Oxygen" + ChatColor.DARK_AQUA + "] " + ChatColor.GREEN + "Your oxygen has been refilled. Please wait " + (wait % 60 == 0 ? wait / 60 + " minutes" : wait + " seconds") + " before using the command again.");
                
                // Let's make sure they can't do this again without waiting their cooldown!
                cooldown.add(p.getUniqueId());
                
                // Let's remove the player from the list after waiting the cooldown time
                Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
                    // Runs after cooldown × 20 ticks, since the server ticks 20 times a second and
                    // the config value is in seconds. For example, 300 gives 6000 ticks, or five
                    // minutes.
                    @Override public void run() {
                        cooldown.remove(p.getUniqueId());
                    }
                }, (getConfig().getInt("cooldown") * 20));
                return true;
            }
            p.sendMessage(ChatColor.DARK_RED + "[" + ChatColor.RED + "Oxygen" + ChatColor.DARK_RED + "] " + ChatColor.YELLOW + "You don't have permission!");
            return true;
        } 
        return false;
    } 
}
