/*
 * Runs /chatplus from the console and as players. It checks the info lines, reload, the config
 * option setter, paged help and completions, each gated by its own permission, and that a changed
 * option is written to config.yml.
 */
package me.torlenix.chatplus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * /chatplus and its tab completion.
 */
class MainCommandTest extends ServerTest {

    private static final String NO_PERMISSION = "You do not have permission to do that.";

    @Test
    void bareCommandShowsVersionAndAuthorAndTheHelpHintToHelpHolders() {
        // The console holds every permission, so it also gets the help hint that Alex, lacking
        // chatplus.help, does not.
        run("chatplus");
        assertEquals(List.of("[ChatPlus] Version 1.0.0", "> Created by ExampleAuthor", "> Type /chatplus help for help"), received("console"));
        run("join Alex", "as Alex /chatplus");
        assertEquals(List.of("[ChatPlus] Version 1.0.0", "> Created by ExampleAuthor"), received("Alex"));
    }

    @Test
    void reloadReadsTheEditedFile() throws Exception {
        run("join Alex", "join Steve chatplus.reload");
        // The file is edited on disk. Alex's refused reload leaves the old format in use until
        // Steve's reload reads it.
        Files.writeString(configFile(), config().replace("'&7%displayname%&8: &f%message%'", "'%player% says %message%'"));
        run("as Alex /chatplus reload", "as Alex hi");
        assertEquals(List.of(NO_PERMISSION, "Alex: hi"), received("Alex"));
        run("as Steve /chatplus reload", "as Alex hi");
        assertEquals(List.of("[ChatPlus] The configuration has been reloaded.", "Alex says hi"), received("Steve"));
    }

    @Test
    void configShowsAndSavesOptionsThatSurviveReload() throws Exception {
        run("chatplus config broadcast-long");
        assertEquals(List.of("[ChatPlus] broadcast-long is set to FALSE"), received("console"));
        // TRUE is accepted whatever its case. The prefix loses its trailing space because the
        // dispatcher's split drops trailing empty strings.
        run("chatplus config broadcast-long TRUE", "chatplus config prefix &c[Chat] ", "chatplus reload");
        assertEquals(List.of("[ChatPlus] broadcast-long has been set to TRUE", "[ChatPlus] prefix has been set to &c[Chat]",
                "[ChatPlus] The configuration has been reloaded."), received("console"));
        // The boolean is saved to the file in lowercase.
        assertTrue(config().contains("broadcast-long: true"));
        run("chatplus config prefix", "chatplus config broadcast-long");
        assertEquals(List.of("[ChatPlus] prefix is set to &c[Chat]", "[ChatPlus] broadcast-long is set to TRUE"), received("console"));
        // The $ and backslash are stored and shown as typed.
        run("chatplus config prefix &c[$1 C:\\Chat]", "chatplus config prefix");
        assertEquals(List.of("[ChatPlus] prefix has been set to &c[$1 C:\\Chat]", "[ChatPlus] prefix is set to &c[$1 C:\\Chat]"), received("console"));
    }

    @Test
    void configRefusesPlayersWithoutPermissionAndGivesUsageLines() throws Exception {
        String before = config();
        // No arguments and an unknown option both get the general usage line, while a non-boolean
        // value for a boolean option gets that option's own line.
        run("join Alex", "as Alex /chatplus config broadcast-long true", "chatplus config", "chatplus config colour red",
                "chatplus config blocked-cancel-message maybe");
        List<String> lines = printed();
        assertEquals(List.of(NO_PERMISSION), to("Alex", lines));
        assertEquals(List.of("[ChatPlus] Usage: /chatplus config (option) (value)", "[ChatPlus] Usage: /chatplus config (option) (value)",
                "[ChatPlus] Usage: /chatplus config blocked-cancel-message (true)"), to("console", lines));
        // No refused or malformed line changes the file.
        assertEquals(before, config());
    }

    @Test
    void helpShowsThreePages() {
        run("chatplus help 3");
        // Page 3 holds the last four commands between the header and the footer.
        assertEquals(List.of("[ChatPlus] Commands:", "/chat unblock - Unblock a word in the chat filter",
                "/chat blockedwords - Get a list of words blocked in the chat filter", "/broadcast - Broadcast a message",
                "/staffchat - Chat with online staff members", "> Page 3 of 3"), received("console"));
        run("chatplus help");
        // Without a page number, page 1 is shown, and index 1 is its first command.
        assertEquals("/chatplus - ChatPlus information", received("console").get(1));
    }

    @Test
    void helpRefusesPlayersWithoutPermissionAndBadPages() {
        run("join Alex", "as Alex /chatplus help", "chatplus help two", "chatplus help 4", "chatplus help 0");
        List<String> lines = printed();
        assertEquals(List.of(NO_PERMISSION), to("Alex", lines));
        // two is not a number; 4 and 0 lie outside pages 1 to 3.
        assertEquals(List.of("[ChatPlus] Usage: /chatplus help (page number)", "[ChatPlus] The page number cannot be less than 1 or greater than 3",
                "[ChatPlus] The page number cannot be less than 1 or greater than 3"), to("console", lines));
    }

    @Test
    void tabCompletesByPermission() {
        // Alex holds only chatplus.help and gets no config options. el matches both reload and
        // help. prefix offers no values, unlike a boolean option.
        run("join Steve op", "join Alex chatplus.help", "tab Alex /chatplus ", "tab Steve /chatplus el", "tab Steve /chatplus config chat-mute",
                "tab Steve /chatplus config broadcast-long ", "tab Alex /chatplus config ", "tab Steve /chatplus config prefix ");
        assertEquals(List.of("* completions [help]", "* completions [reload, help]",
                "* completions [chat-mute-message, chat-mute-anonymous, chat-muted]", "* completions [true, false]",
                "* completions []", "* completions []"), printed());
    }
}
