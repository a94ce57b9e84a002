// Stand-in for Bukkit's JavaPlugin, which serves as its description and its config (read at each use).
package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
    public static Map<String, Object> description = load(() -> JavaPlugin.class.getResourceAsStream("/plugin.yml"));

    public static <T> T load(Callable<InputStream> file) {
        try (InputStream in = file.call()) {
            return new Yaml().load(in);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public JavaPlugin getDescription() { return this; }

    public String getVersion() { return description.get("version") + ""; }

    public File getDataFolder() { return new File("plugins", description.get("name") + ""); }

    public File getFile() { return new File(getDataFolder() + ".jar"); }

    public Logger getLogger() { return Logger.getLogger(getDataFolder().getName()); }

    File config() { return new File(getDataFolder(), "config.yml"); }

    public void saveDefaultConfig() {
        getDataFolder().mkdirs();
        try {
            // An existing file makes the copy throw and log a warning; Bukkit skips it silently.
            Files.copy(getClass().getResourceAsStream("/config.yml"), config().toPath());
        } catch (Exception e) {
            getLogger().warning("Could not save config.yml: " + e);
        }
    }

    public JavaPlugin getConfig() { return this; }

    Object get(String key) { return JavaPlugin.<Map<?, ?>>load(() -> Files.newInputStream(config().toPath())).get(key); }

    public boolean getBoolean(String key) { return Boolean.TRUE.equals(get(key)); }

    /**
     * A missing or non-integer key throws here, whereas Bukkit's getInt returns 0.
     */
    public int getInt(String key) { return (Integer) get(key); }

    public abstract void onEnable();

    public abstract void onDisable();

    public abstract boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
