/*
 * Checks that /at-reload rereads config.yml: with the language set to cz on disk, the reload reply
 * and the next give both come in Czech.
 */
package braredor.abilityticket;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class ReloadTest extends PluginTest {

    @Test
    void reloadReadsTheNewLanguage() throws IOException {
        // Overwrites the config.yml the plugin saved when it was enabled in start().
        Files.writeString(new File(plugins, "AbilityTicket/config.yml").toPath(), "language: cz\n");
        type("join Steve op", "Steve: /at-reload", "Steve: /at-day");
        assertEquals(PREFIX + "§aKonfigurace a zprávy byly znovu načteny.", messages("Steve").get(0));
        assertEquals(PREFIX + "§aDostal jsi tiket na den.", messages("Steve").get(1));
    }
}
