/*
 * Checks /at-info: a player gets eight coloured lines, header first and fly usage sixth, while the
 * console gets only the usage line the Server adds when the executor returns false.
 */
package braredor.abilityticket;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

class InfoTest extends PluginTest {

    @Test
    void playerGetsInfoLinesInColourAndConsoleGetsUsage() {
        type("join Alex", "Alex: /at-info", "at-info");
        assertEquals(8, messages("Alex").size());
        assertEquals("§6--- AbilityTicket ---", messages("Alex").get(0));
        assertEquals("§e/at-fly [player] <minutes> §7- fly ticket", messages("Alex").get(5));
        assertEquals(List.of("/at-info"), messages("CONSOLE"));
    }
}
