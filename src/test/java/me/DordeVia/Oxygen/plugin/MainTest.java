/*
 * Drives the stub server through Bukkit.enable and Bukkit.run and checks the plugin's replies in
 * one shared buffer that collects standard output and error. Each test deletes the config so
 * enabling writes a fresh default; server state such as players persists across tests.
 */
package me.DordeVia.Oxygen.plugin;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.junit.Test;

public class MainTest {
    static ByteArrayOutputStream out = new ByteArrayOutputStream();
    static File config = new File("plugins/Oxygen/config.yml");

    static {
        // The stub Updater appends the project id to this classpath root URL, so its file list
        // must be a test resource named by that id.
        System.setProperty("updater.url", MainTest.class.getResource("/") + "");
        System.setOut(new PrintStream(out, true));
        System.setErr(System.out);
    }

    static String run(String... lines) throws Exception {
        out.reset();
        for (String line : lines) {
            Bukkit.run(line);
        }
        return out.toString().trim();
    }

    @Test
    public void enablingSavesConfigAndFindsNewVersion() throws Exception {
        config.delete();
        Bukkit.enable();
        assertTrue(config.exists() && out.toString().contains("New version available: Oxygen v1.3"));
    }

    @Test
    public void oxygenRefillsOncePerCooldownAndRefusalsKeepAir() throws Exception {
        config.delete();
        Bukkit.enable();
        assertTrue(run("oxygen", "air bob 40", "oxygen bob", "op ann", "oxygen ann")
                .matches("(?s).*player!\n\\[bob].*permission!\n\\[ann].*too much air!\n\\[ann] /oxygen"));
        assertTrue(run("air ann 40", "oxygen ann").endsWith("wait 5 minutes before using the command again."));
        // The stub rereads the config at each use, so this one-line file takes effect at once.
        Files.write(config.toPath(), "cooldown: 1".getBytes());
        assertTrue(run("op bob", "oxygen bob", "air bob 40", "oxygen bob").matches("(?s).*wait 1 seconds.*full cooldown time.\n\\[bob] /oxygen"));
        Thread.sleep(1500);
        assertTrue(run("oxygen bob").contains("refilled"));
    }
}
