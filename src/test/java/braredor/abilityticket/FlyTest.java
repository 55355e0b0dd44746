/*
 * Checks that a fly ticket's timer starts only when it is used, that flight ends after its
 * minutes, and that the ticket is taken from the hand that used it.
 */
package braredor.abilityticket;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class FlyTest extends PluginTest {

    @Test
    void flyTicketLetsThePlayerFlyForTheMinutesAfterItIsUsed() {
        // The 3000 ticks outlast the 2 minutes, so Alex flying afterwards shows the timer starts
        // at use; the ticket sits in slot 0, the held slot, for the left click.
        type("join Steve op", "join Alex", "Steve: /at-fly alex 2", "tick 3000", "click Alex LEFT_CLICK_AIR");
        Player alex = server.getPlayer("Alex");
        assertTrue(alex.getAllowFlight() && alex.isFlying());
        assertNull(alex.getInventory().getItem(0));
        assertEquals(PREFIX + "§aYou gave Alex a fly ticket for 2 minutes.", messages("Steve").get(0));
        // 2 minutes are 2400 ticks at 20 per second, so one tick short he still flies.
        type("tick 2399");
        assertTrue(alex.isFlying());
        type("tick 1");
        assertFalse(alex.getAllowFlight() || alex.isFlying());
    }

    @Test
    void flyTicketInTheOffHandLeavesTheMainHandItem() {
        type("join Steve op", "Steve: /at-fly 1", "swap Steve");
        Player steve = server.getPlayer("Steve");
        steve.getInventory().setItem(EquipmentSlot.HAND, new ItemStack(Material.CLOCK));
        // A right click in air fires the main hand's event with the clock, then the off hand's
        // with the ticket.
        type("click Steve RIGHT_CLICK_AIR");
        assertTrue(steve.isFlying());
        assertEquals(Material.CLOCK, steve.getInventory().getItemInMainHand().getType());
        assertNull(steve.getInventory().getItem(EquipmentSlot.OFF_HAND));
    }
}
