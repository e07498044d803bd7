// Bukkit API stand-in: no registry here serves it.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
    private final PluginManager pluginManager;
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final ConsoleCommandSender console = new ConsoleCommandSender();
    private final List<Player> onlinePlayers = new ArrayList<>();
    private final List<String> commands = new ArrayList<>();

    public Server(File pluginsFolder) {
        pluginManager = new PluginManager(pluginsFolder);
        // Each new Server replaces the one Bukkit returns, whereas Bukkit.setServer refuses a
        // second server.
        Bukkit.server = this;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    /**
     * Players are online only when a caller adds them here; in Bukkit, logins fill this
     * collection.
     */
    public List<Player> getOnlinePlayers() {
        return onlinePlayers;
    }

    // Commands are kept and printed; the game that would run them is not rebuilt.
    public boolean dispatchCommand(ConsoleCommandSender sender, String commandLine) {
        commands.add(commandLine);
        System.out.println("Command: " + commandLine);
        return true;
    }

    public List<String> getCommands() {
        return commands;
    }

    // Loads and enables each plug-in jar named, then runs until "stop" or the end of input.
    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("plugins"));
        List<JavaPlugin> plugins = new ArrayList<>();
        for (String jar : args) {
            plugins.add(server.pluginManager.loadPlugin(new File(jar)));
        }
        for (JavaPlugin plugin : plugins) {
            server.pluginManager.enablePlugin(plugin);
        }
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = input.readLine()) != null && !line.trim().equals("stop")) {
            System.out.println("Unknown command: " + line);
        }
        for (JavaPlugin plugin : plugins) {
            server.pluginManager.disablePlugin(plugin);
        }
    }
}
