// Stand-in for a Minecraft server: loads one plug-in, then reads console lines from standard input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final File pluginFolder;
	private final CommandSender console = new CommandSender() {
		public String getName() {
			return "CONSOLE";
		}

		public boolean hasPermission(String permission) {
			return true;
		}

		public void sendMessage(String message) {
			System.out.println("[CONSOLE] " + message);
		}
	};

	private Server(File pluginFolder) {
		this.pluginFolder = pluginFolder;
	}

	/** Takes the plug-in's jar or classes folder; the server's folder is the working directory. */
	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
		URLClassLoader loader = new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, Server.class.getClassLoader());
		YamlConfiguration description = YamlConfiguration.loadConfiguration(
				new InputStreamReader(loader.getResourceAsStream("plugin.yml"), StandardCharsets.UTF_8));
		Server server = new Server(new File("plugins", description.getString("name")));
		Bukkit.server = server;
		for (String name : description.getConfigurationSection("commands").getKeys(false)) {
			server.commands.put(name, new PluginCommand(name));
		}
		((JavaPlugin) loader.loadClass(description.getString("main")).getConstructor().newInstance()).onEnable();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			try {
				if (!line.isBlank()) {
					server.console(line.trim().split("\\s+"));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private void console(String[] words) {
		switch (words[0]) {
		case "join" -> {
			Player player = new Player(words[1], List.of(words).subList(2, words.length));
			players.put(words[1], player);
			PlayerJoinEvent event = new PlayerJoinEvent(player, "§e" + words[1] + " joined the game");
			pluginManager.callEvent(event);
			if (event.getJoinMessage() != null) {
				broadcastMessage(event.getJoinMessage());
			}
		}
		case "quit" -> {
			PlayerQuitEvent event = new PlayerQuitEvent(players.get(words[1]), "§e" + words[1] + " left the game");
			pluginManager.callEvent(event);
			if (event.getQuitMessage() != null) {
				broadcastMessage(event.getQuitMessage());
			}
			players.remove(words[1]);
		}
		case "say" -> {
			Player player = players.get(words[1]);
			String text = String.join(" ", List.of(words).subList(2, words.length));
			if (text.startsWith("/")) {
				dispatch(player, text.substring(1).split(" "));
			} else {
				// The chat event is called on the same thread as commands, whereas Bukkit usually
				// fires it asynchronously from the player's connection.
				AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, text);
				pluginManager.callEvent(event);
				if (!event.isCancelled()) {
					broadcastMessage("<" + player.getName() + "> " + event.getMessage());
				}
			}
		}
		case "click" -> {
			InventoryView view = players.get(words[1]).getOpenInventory();
			Inventory inventory = view.getTopInventory();
			int slot = Integer.parseInt(words[2]);
			InventoryClickEvent event = new InventoryClickEvent(view, slot, slot < inventory.getSize() ? inventory.getItem(slot) : null);
			pluginManager.callEvent(event);
			// click NAME SLOT MATERIAL: the item held on the cursor goes into an empty slot unless the click is cancelled.
			if (words.length > 3 && !event.isCancelled() && slot < inventory.getSize() && inventory.getItem(slot) == null) {
				inventory.setItem(slot, new ItemStack(Material.valueOf(words[3]), 1));
				System.out.println("[" + words[1] + "] puts " + words[3] + " into slot " + slot);
			}
		}
		case "tick" -> scheduler.tick(Integer.parseInt(words[1]));
		default -> dispatch(console, words);
		}
	}

	private void dispatch(CommandSender sender, String[] words) {
		PluginCommand command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command");
		} else {
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public Collection<Player> getOnlinePlayers() {
		return players.values();
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name);
	}

	/** The loaded plug-in's data folder, plugins/NAME/. */
	public File getPluginFolder() {
		return pluginFolder;
	}

	/** Sends the message to every online player and to the console. */
	public void broadcastMessage(String message) {
		for (Player player : players.values()) {
			player.sendMessage(message);
		}
		console.sendMessage(message);
	}
}
