// Stand-in for the Bukkit server: one server thread, and a console on standard input.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit {
    static ScheduledThreadPoolExecutor thread = new ScheduledThreadPoolExecutor(1);
    static Map<String, Player> players = new HashMap<>();
    static JavaPlugin plugin;

    public static Bukkit getServer() { return new Bukkit(); }

    public Bukkit getScheduler() { return this; }

    public void scheduleSyncDelayedTask(JavaPlugin owner, Runnable task, long ticks) {
        thread.schedule(task, ticks * 50, TimeUnit.MILLISECONDS);
    }

    // Runs on the server thread and waits.
    static void on(Runnable task) throws Exception { thread.submit(task).get(); }

    public static void enable() throws Exception {
        plugin = (JavaPlugin) Class.forName(JavaPlugin.description.get("main") + "").newInstance();
        on(plugin::onEnable);
    }

    // op NAME, air NAME TICKS, COMMAND, or COMMAND NAME as player NAME.
    public static void run(String line) throws Exception {
        String[] w = line.trim().split(" +");
        Map command = (Map) ((Map) JavaPlugin.description.get("commands")).get(w[0]);
        on(() -> {
            CommandSender sender = w.length > 1 ? players.computeIfAbsent(w[1], Player::new) : new CommandSender();
            if (w[0].equals("op")) {
                ((Player) sender).op = true;
            } else if (w[0].equals("air")) {
                ((Player) sender).setRemainingAir(Integer.parseInt(w[2]));
            } else if (command == null) {
                sender.sendMessage("Unknown command.");
            } else if (!plugin.onCommand(sender, new Command(w[0]), w[0], new String[0])) {
                sender.sendMessage(command.get("usage").toString().replace("<command>", w[0]));
            }
        });
    }

    // Stop, or the end of input, disables the plugin and drops its tasks.
    public static void main(String[] args) throws Exception {
        Scanner in = new Scanner(System.in);
        enable();
        for (String line; in.hasNextLine() && !(line = in.nextLine()).equals("stop"); ) {
            run(line);
        }
        on(plugin::onDisable);
        thread.shutdownNow();
    }
}
