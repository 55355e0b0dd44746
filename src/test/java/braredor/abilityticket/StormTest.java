/*
 * Uses two of three ghast-tear storm tickets through the helper and checks that one remains and
 * that the world has both storm and thunder.
 */
package braredor.abilityticket;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Material;
import org.junit.jupiter.api.Test;

class StormTest extends PluginTest {

    @Test
    void stormTicketStartsAThunderstormAndIsUsedUp() {
        assertEquals(Material.GHAST_TEAR, giveThreeAndUseTwo("at-storm").getType());
        assertTrue(server.getWorld().hasStorm());
        assertTrue(server.getWorld().isThundering());
    }
}
