package braredor.abilityticket;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class FlyTest extends PluginTest {

    @Test
    void flyTicketLetsThePlayerFlyUntilTheMinutesAfterTheGive() {
        type("join Steve op", "join Alex", "Steve: /at-fly alex 2", "tick 100", "click Alex LEFT_CLICK_AIR");
        Player alex = server.getPlayer("Alex");
        assertTrue(alex.getAllowFlight() && alex.isFlying());
        assertNull(alex.getInventory().getItem(0));
        assertEquals(PREFIX + "§aYou gave Alex a fly ticket for 2 minutes.", messages("Steve").get(0));
        type("tick 2299");
        assertTrue(alex.isFlying());
        type("tick 1");
        assertFalse(alex.getAllowFlight() || alex.isFlying());
    }
}
