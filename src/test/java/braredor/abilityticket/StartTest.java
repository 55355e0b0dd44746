/*
 * Checks that enabling, done when start() builds the Server, saves config.yml, en.yml and cz.yml,
 * and that the console gets an answer from each of seven commands.
 */
package braredor.abilityticket;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;

import org.junit.jupiter.api.Test;

class StartTest extends PluginTest {

    @Test
    void enableSavesConfigAndMessagesAndEveryCommandAnswers() {
        for (String file : List.of("config.yml", "en.yml", "cz.yml")) {
            assertTrue(new File(plugins, "AbilityTicket/" + file).isFile(), file);
        }
        List<String> console = messages("CONSOLE");
        for (String command : List.of("at-info", "at-day", "at-night", "at-sun", "at-storm", "at-fly", "at-reload")) {
            // Clears the live message list so each command is judged by its own output.
            console.clear();
            type(command);
            assertFalse(console.isEmpty(), command);
            // The Server sends this only when the plugin has no such command.
            assertNotEquals("Unknown command: " + command, console.get(0));
        }
    }
}
