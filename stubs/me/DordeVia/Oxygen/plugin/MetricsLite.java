// Stand-in for the metrics client, whose server is gone: it sends nothing.
package me.DordeVia.Oxygen.plugin;

import java.io.IOException;

import org.bukkit.plugin.java.JavaPlugin;

public class MetricsLite {
    public MetricsLite(JavaPlugin plugin) throws IOException {}

    public void start() {}
}
