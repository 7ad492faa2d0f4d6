/*
 * Checks what enabling does: config.yml in the data folder matches the bundled one byte for byte,
 * each of the six commands has an executor, chatplus and chat have tab completers, and both
 * listeners act on a menu click and a chat line.
 */
package me.torlenix.chatplus;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.io.InputStream;
import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;

class StartTest extends ServerTest {

    @Test
    void enableWritesDefaultConfigAndRegistersCommandsAndListeners() throws Exception {
        try (InputStream jarConfig = getClass().getClassLoader().getResourceAsStream("config.yml")) {
            assertArrayEquals(jarConfig.readAllBytes(), Files.readAllBytes(configFile()));
        }
        for (String command : List.of("chatplus", "chat", "clearchat", "mutechat", "broadcast", "staffchat")) {
            assertNotNull(this.plugin.getCommand(command).getExecutor(), command);
        }
        assertNotNull(this.plugin.getCommand("chatplus").getTabCompleter());
        assertNotNull(this.plugin.getCommand("chat").getTabCompleter());
        run("join Steve op", "as Steve /chat");
        assertEquals("* Steve opens \"Chat Options\"", printed().get(0));
        // the menu listener cancels the click, so the pane is not picked up; the chat listener
        // formats the line
        run("click Steve 0 left", "as Steve hi");
        // Both the player and the console get the line in the default format: grey name, dark grey
        // colon and white text.
        assertEquals(List.of("[Steve] \u00a77Steve\u00a78: \u00a7fhi", "[console] \u00a77Steve\u00a78: \u00a7fhi"), printed());
    }
}
