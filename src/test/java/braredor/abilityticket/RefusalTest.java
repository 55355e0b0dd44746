/*
 * Checks refusals: give commands from a non-op, with a wrong argument count, an unknown player or
 * a bad amount; left clicks with a day ticket; /at-fly misuse; and /at-reload without permission.
 */
package braredor.abilityticket;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

class RefusalTest extends PluginTest {

    @ParameterizedTest
    @ValueSource(strings = {"day", "night", "sun", "storm"})
    void giveCommandsRefuseWithTheirMessages(String ticket) {
        String usage = "/at-" + ticket + " [<player> <amount>]";
        // Alex lacks every permission as a non-op, and Steve gives one argument; the lower-case
        // alex is still found, since player names match in any case, so the amount check is
        // reached.
        type("join Steve op", "join Alex", "Alex: /at-" + ticket, "Steve: /at-" + ticket + " Alex",
                "at-" + ticket + " Ghost 1", "at-" + ticket + " alex many");
        // Each refusal is followed by the usage line, which the Server adds when the executor
        // returns false.
        assertEquals(List.of(PREFIX + "§cYou do not have permission to do this.", usage), messages("Alex"));
        assertEquals(List.of(PREFIX + "§cUsage: " + usage, usage), messages("Steve"));
        assertEquals(List.of(PREFIX + "§cPlayer Ghost was not found.", usage,
                PREFIX + "§cmany is not a valid amount.", usage), messages("CONSOLE"));
        assertNull(server.getPlayer("Alex").getInventory().getItem(0));
    }

    @Test
    void leftClickDoesNotUseADayTicket() {
        // A left click fires only the main-hand event, and the time and ticket count stay as they
        // were.
        type("join Steve op", "Steve: /at-day", "click Steve LEFT_CLICK_BLOCK");
        assertEquals(0, server.getWorld().getTime());
        assertEquals(1, server.getPlayer("Steve").getInventory().getItemInMainHand().getAmount());
    }

    @Test
    void flyRefusesZeroMinutesAConsoleWithoutPlayerAndAPlayerWithoutPermission() {
        type("join Steve op", "join Alex", "Steve: /at-fly 0", "at-fly 5", "Alex: /at-fly 5");
        String usage = "/at-fly [player] <minutes>";
        assertEquals(List.of(PREFIX + "§cThe minutes must be a whole number above 0.", usage), messages("Steve"));
        // The console, with no player named, is refused without the plugin prefix.
        assertEquals(List.of("This command can only be executed by a player.", usage), messages("CONSOLE"));
        assertEquals(List.of(PREFIX + "§cYou do not have permission to do this.", usage), messages("Alex"));
        assertNull(server.getPlayer("Steve").getInventory().getItem(0));
    }

    @Test
    void reloadNeedsItsPermission() {
        // Unlike the give commands, no usage line follows this refusal.
        type("join Alex", "Alex: /at-reload");
        assertEquals(List.of(PREFIX + "§cYou do not have permission to do this."), messages("Alex"));
    }
}
