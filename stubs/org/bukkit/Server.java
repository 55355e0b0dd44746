// Stand-in for the Bukkit server and its API, which no registry reachable here serves: the host's
// part only, one world, driven by typed lines (see the README). A real server replaces all of stubs/.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {

    private final World world = new World();
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final CommandSender console = new CommandSender("CONSOLE", true);
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final JavaPlugin plugin;

    /** Loads the plugin of plugin.yml with its data folder under pluginsFolder, and enables it. */
    public Server(File pluginsFolder) throws ReflectiveOperationException {
        Bukkit.setServer(this);
        plugin = JavaPlugin.load(this, pluginsFolder);
        plugin.onEnable();
    }

    /** Starts with plugins/ under the working directory and takes lines from standard input until "stop". */
    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
        Server server = new Server(new File("plugins"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            try {
                server.handle(line.trim());
            } catch (RuntimeException e) {
                System.out.println("Error: " + e);
            }
        }
        server.plugin.onDisable();
    }

    /** One typed line: join, "name: /command", click, hold, swap, tick, show, or else a console command. */
    public void handle(String line) {
        String[] words = line.split("\\s+");
        if (line.isEmpty()) {
            return;
        } else if (words[0].endsWith(":") && words.length > 1 && words[1].startsWith("/")) {
            dispatch(player(words[0].substring(0, words[0].length() - 1)), line.substring(line.indexOf('/') + 1));
        } else if (words[0].equals("join") && words.length > 1) {
            boolean op = words.length > 2 && words[2].equals("op");
            players.put(words[1].toLowerCase(Locale.ROOT), new Player(words[1], op, world));
        } else if (words[0].equals("click") && words.length == 3) {
            click(player(words[1]), Action.valueOf(words[2]));
        } else if (words[0].equals("hold") && words.length == 3) {
            player(words[1]).getInventory().setHeldItemSlot(Integer.parseInt(words[2]));
        } else if (words[0].equals("swap") && words.length == 2) {
            PlayerInventory inventory = player(words[1]).getInventory();
            ItemStack mainHand = inventory.getItem(EquipmentSlot.HAND);
            inventory.setItem(EquipmentSlot.HAND, inventory.getItem(EquipmentSlot.OFF_HAND));
            inventory.setItem(EquipmentSlot.OFF_HAND, mainHand);
        } else if (words[0].equals("tick") && words.length == 2) {
            scheduler.tick(Long.parseLong(words[1]));
        } else if (words[0].equals("show") && words.length == 2) {
            show(player(words[1]));
        } else {
            dispatch(console, line);
        }
    }

    /**
     * As a client and server do: a left click fires the event for the main hand only. A right click
     * fires it for the main hand, then for the off hand unless the main-hand item is a block clicked
     * onto a block; in the air only a hand that holds something fires it. A block item whose event
     * was not cancelled is placed, which takes one from its stack.
     */
    private void click(Player player, Action action) {
        for (EquipmentSlot hand : EquipmentSlot.values()) {
            ItemStack item = player.getInventory().getItem(hand);
            if (action == Action.RIGHT_CLICK_AIR && item == null) {
                continue;
            }
            PlayerInteractEvent event = new PlayerInteractEvent(player, action, item, hand);
            pluginManager.callEvent(event);
            boolean placing = action == Action.RIGHT_CLICK_BLOCK && item != null && item.getType().isBlock();
            if (placing && !event.isCancelled() && item.getAmount() > 0) {
                item.setAmount(item.getAmount() - 1);
            }
            if (placing || !action.name().startsWith("RIGHT")) {
                return;
            }
        }
    }

    /** Runs the command as typed; when its executor returns false, the sender also gets its usage. */
    private void dispatch(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().split("\\s+");
        PluginCommand command = plugin.getCommand(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command: " + words[0]);
        } else if (!command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length))
                && command.getUsage() != null) {
            sender.sendMessage(command.getUsage().replace("<command>", words[0]));
        }
    }

    private void show(Player player) {
        PlayerInventory inventory = player.getInventory();
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            show("slot " + slot, inventory.getItem(slot));
        }
        show("off hand", inventory.getItem(EquipmentSlot.OFF_HAND));
        System.out.println(player.getName() + ": held slot " + inventory.getHeldItemSlot() + ", allow-flight "
                + player.getAllowFlight() + ", flying " + player.isFlying());
        System.out.println("world: time " + world.getTime() + ", storm " + world.hasStorm() + ", thunder " + world.isThundering());
    }

    private static void show(String place, ItemStack item) {
        if (item != null) {
            System.out.println(place + ": " + item.getType() + " x" + item.getAmount()
                    + ", name " + item.getItemMeta().getDisplayName() + ", lore " + item.getItemMeta().getLore());
        }
    }

    private Player player(String name) {
        Player player = getPlayer(name);
        if (player == null) {
            throw new IllegalArgumentException("no player " + name + " has joined");
        }
        return player;
    }

    /** An online player, whatever the case of the name, else null. */
    public Player getPlayer(String name) {
        // Whole names only; Bukkit's getPlayer also matches the start of a name.
        return players.get(name.toLowerCase(Locale.ROOT));
    }

    public CommandSender getConsoleSender() {
        return console;
    }

    public World getWorld() {
        return world;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }
}
