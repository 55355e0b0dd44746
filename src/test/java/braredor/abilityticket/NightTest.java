/*
 * Like DayTest for the night ticket: two of three lantern tickets used, one left, world time
 * 13000.
 */
package braredor.abilityticket;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.bukkit.Material;
import org.junit.jupiter.api.Test;

class NightTest extends PluginTest {

    @Test
    void nightTicketMakesItNightAndIsUsedUp() {
        assertEquals(Material.LANTERN, giveThreeAndUseTwo("at-night").getType());
        assertEquals(13000, server.getWorld().getTime());
    }
}
