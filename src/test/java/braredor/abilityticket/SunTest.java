/*
 * Checks that sunflower sun tickets, two of three used, leave one and clear the weather.
 */
package braredor.abilityticket;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.bukkit.Material;
import org.junit.jupiter.api.Test;

class SunTest extends PluginTest {

    @Test
    void sunTicketClearsTheWeatherAndIsUsedUp() {
        // The weather is made bad first so the clear checks can fail.
        server.getWorld().setStorm(true);
        server.getWorld().setThundering(true);
        assertEquals(Material.SUNFLOWER, giveThreeAndUseTwo("at-sun").getType());
        assertFalse(server.getWorld().hasStorm());
        assertFalse(server.getWorld().isThundering());
    }
}
