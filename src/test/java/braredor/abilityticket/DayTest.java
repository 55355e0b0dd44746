/*
 * Checks that the ticket left after the helper's two uses is a clock named §eDay Ticket, that
 * world time is 1000, and that Steve's third message announces the day.
 */
package braredor.abilityticket;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class DayTest extends PluginTest {

    @Test
    void dayTicketMakesItDayAndIsUsedUp() {
        ItemStack held = giveThreeAndUseTwo("at-day");
        assertEquals(Material.CLOCK, held.getType());
        assertEquals("§eDay Ticket", held.getItemMeta().getDisplayName());
        assertEquals(1000, server.getWorld().getTime());
        assertEquals(PREFIX + "§eIt is day now.", messages("Steve").get(2));
    }
}
