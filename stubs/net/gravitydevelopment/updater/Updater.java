// Stand-in for the updater: reads the file list at updater.url + id.
package net.gravitydevelopment.updater;

import java.io.File;
import java.net.URL;
import java.util.List;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

public class Updater {
    public enum UpdateType { DEFAULT }

    public enum UpdateResult { UPDATE_AVAILABLE, NO_UPDATE }

    String latest;
    UpdateResult result = UpdateResult.NO_UPDATE;

    /**
     * Checks inside this constructor, unlike the library's Updater, whose check runs on its own
     * thread.
     */
    public Updater(JavaPlugin plugin, int id, File file, UpdateType type, boolean announce) {
        try {
            List<Map<String, String>> files = JavaPlugin.load(() -> new URL(System.getProperty("updater.url") + id).openStream());
            latest = files.get(files.size() - 1).get("name");
            result = latest.endsWith(plugin.getDescription().getVersion()) ? result : UpdateResult.UPDATE_AVAILABLE;
        } catch (Exception e) {
            if (announce) {
                plugin.getLogger().warning("No update check: " + e);
            }
        }
    }

    public UpdateResult getResult() { return result; }

    public String getLatestName() { return latest; }
}
