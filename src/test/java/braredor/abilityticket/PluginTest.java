package braredor.abilityticket;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/** Starts the plugin as the start does: plugin.yml read, main class created and enabled on the stand-in server. */
abstract class PluginTest {

    static final String PREFIX = "§8[§6AbilityTicket§8] §r";

    @TempDir
    File plugins;
    Server server;

    @BeforeEach
    void start() throws ReflectiveOperationException {
        // Each test gets an empty plugins folder, so the plugin starts without earlier files.
        server = new Server(plugins);
    }

    /** Lines typed as on the start's standard input. */
    void type(String... lines) {
        for (String line : lines) {
            server.handle(line);
        }
    }

    /** What a player, or CONSOLE, has been sent. */
    List<String> messages(String name) {
        // Any other name must have joined, else this throws.
        return (name.equals("CONSOLE") ? server.getConsoleSender() : server.getPlayer(name)).getMessages();
    }

    /**
     * Steve (op) types the command for one ticket and the console gives him two more. With a plain
     * feather in his off hand, he right-clicks with them on a block and in the air, which fires the
     * event for each hand: one ticket is used up each time.
     */
    ItemStack giveThreeAndUseTwo(String command) {
        type("join Steve op", "Steve: /" + command, command + " Steve 2");
        // The feather makes the off hand fire in the air too; that event must not use a ticket.
        server.getPlayer("Steve").getInventory().setItem(EquipmentSlot.OFF_HAND, new ItemStack(Material.FEATHER));
        type("click Steve RIGHT_CLICK_BLOCK", "click Steve RIGHT_CLICK_AIR");
        ItemStack held = server.getPlayer("Steve").getInventory().getItemInMainHand();
        // Three given, two used: one left.
        assertEquals(1, held.getAmount());
        return held;
    }
}
