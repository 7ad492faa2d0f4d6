/*
 * Drives /chat, /clearchat and /mutechat as console lines and checks the menu, the clear, the mute
 * toggle, blocked words and their pages, and completions by permission. Several checks read
 * recipient lines by index, so they rely on the order in which messages are sent.
 */
package me.torlenix.chatplus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;
import java.util.List;

import me.torlenix.chatplus.commands.ChatCommand;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.junit.jupiter.api.Test;

/**
 * /chat, its aliases /clearchat and /mutechat, and its tab completion.
 */
class ChatCommandTest extends ServerTest {

    private static final String NO_PERMISSION = "You do not have permission to do that.";

    @Test
    void menuOpensForPlayersAndNotForTheConsole() {
        // Muting first makes slot 5 read Unmute Chat and carry an enchantment. Bob lacks
        // chatplus.chat, and the console is not a player.
        run("join Alex chatplus.chat", "join Bob", "chat mute true", "as Alex /chat", "as Bob /chat", "chat");
        InventoryView view = this.server.getPlayerExact("Alex").getOpenInventory();
        Inventory menu = view.getTopInventory();
        assertEquals("Chat Options", view.getTitle());
        assertEquals(18, menu.getSize());
        assertEquals("\u00a7eClear Chat", menu.getItem(3).getItemMeta().getDisplayName());
        assertEquals("\u00a7eUnmute Chat", menu.getItem(5).getItemMeta().getDisplayName());
        assertTrue(menu.getItem(5).getItemMeta().hasEnchants());
        assertEquals("\u00a7cClose", menu.getItem(13).getItemMeta().getDisplayName());
        List<String> lines = printed();
        // Index 0 for Bob and for the console is the mute notice, so the refusal is at index 1.
        assertEquals(NO_PERMISSION, to("Bob", lines).get(1));
        assertEquals("Only players can use this command.", to("console", lines).get(1));
        run("chat mute false", "as Alex /chat");
        assertFalse(this.server.getPlayerExact("Alex").getOpenInventory().getTopInventory().getItem(5).getItemMeta().hasEnchants());
        // openChatMenu builds another inventory, titled Chat with 27 slots, unlike the 18-slot
        // Chat Options menu that /chat opened.
        ChatCommand.openChatMenu(this.server.getPlayerExact("Alex"));
        assertEquals("Chat", this.server.getPlayerExact("Alex").getOpenInventory().getTitle());
        assertEquals(27, this.server.getPlayerExact("Alex").getOpenInventory().getTopInventory().getSize());
    }

    @Test
    void clearSendsBlankLinesToAllButExemptPlayersAndNamesTheSender() {
        run("join Alex", "join Bob chatplus.exempt.clear", "join Carl chatplus.chat", "chat clear");
        List<String> lines = printed();
        List<String> cleared = Collections.nCopies(301, "");
        assertEquals(List.of("", "[ChatPlus] The chat has been cleared by CONSOLE", ""), to("Bob", lines));
        // Non-exempt players get 301 blank lines, so the notice lands at index 301, while the
        // exempt Bob sees only the notice between two blank lines.
        assertEquals(cleared, to("Alex", lines).subList(0, 301));
        assertEquals("[ChatPlus] The chat has been cleared by CONSOLE", to("Alex", lines).get(301));
        run("as Carl /clearchat");
        assertEquals(NO_PERMISSION, received("Carl").get(0));
    }

    @Test
    void silentClearNamesTheSenderToTheConsoleAlone() {
        // With -s, players see the notice without a name, and the console gets the anonymous line
        // and then the named one.
        run("join Steve op", "join Alex", "as Steve /clearchat -s");
        List<String> lines = printed();
        assertEquals(List.of("", "[ChatPlus] The chat has been cleared", ""), to("Alex", lines).subList(300, 303));
        assertEquals(List.of("", "[ChatPlus] The chat has been cleared", "[ChatPlus] The chat has been cleared by Steve", ""), to("console", lines));
    }

    @Test
    void muteTogglesOrSetsTheMute() {
        // Trace: Alex toggles to muted, mutechat toggles back, true -s mutes silently, Alex's
        // false unmutes, mute -s toggles to muted silently, and maybe is refused, so the chat ends
        // muted.
        run("join Alex chatplus.chat", "as Alex /chat mute", "mutechat", "chat mute true -s", "as Alex /mutechat false", "chat mute -s",
                "chat mute maybe");
        List<String> lines = printed();
        assertEquals(List.of("[ChatPlus] The chat has been muted by Alex", "[ChatPlus] The chat has been unmuted by CONSOLE",
                "[ChatPlus] The chat has been muted", "[ChatPlus] The chat has been unmuted by Alex", "[ChatPlus] The chat has been muted"),
                to("Alex", lines));
        assertEquals(List.of("[ChatPlus] The chat has been muted", "[ChatPlus] The chat has been muted by CONSOLE",
                "[ChatPlus] Usage: /chat mute [true|false] [-s]"), to("console", lines).subList(5, 8));
        assertTrue(ChatCommand.chatMuted());
    }

    @Test
    void blockAndUnblockSaveLowercasedWordsThatSurviveReload() throws Exception {
        // Alex lacks chatplus.block. BAD is stored as bad, so the next bad is a duplicate. After a
        // reload, unblock Worse still finds worse, so the word was saved and the input is
        // lowercased.
        run("join Alex chatplus.chat", "join Steve chatplus.chat chatplus.block", "as Alex /chat block bad", "as Steve /chat block BAD",
                "as Steve /chat block bad", "as Steve /chat block", "chat block worse", "chatplus reload", "as Steve /chat unblock Worse",
                "as Steve /chat unblock worse", "as Steve /chat unblock");
        List<String> lines = printed();
        assertEquals(List.of(NO_PERMISSION), to("Alex", lines));
        assertEquals(List.of("[ChatPlus] Blocked the word bad", "[ChatPlus] That word is already blocked.", "[ChatPlus] Usage: /chat block (word)",
                "[ChatPlus] Unblocked the word worse", "[ChatPlus] That word is not blocked.", "[ChatPlus] Usage: /chat unblock (word)"),
                to("Steve", lines));
        assertTrue(config().contains("blocked-words:\n- bad\n"));
        assertEquals(List.of("bad"), this.plugin.getConfig().getStringList("blocked-words"));
    }

    @Test
    void blockedWordsAreListedTenToAPage() {
        run("chat blockedwords");
        assertEquals(List.of("[ChatPlus] There are no blocked words"), received("console"));
        for (int i = 1; i <= 11; i++) {
            run("chat block word" + i);
        }
        printed();
        // two is not a number and gets the usage line; 3 is past the last of two pages, as eleven
        // words fill two pages of ten.
        run("chat blockedwords 2", "chat blockedwords two", "chat blockedwords 3");
        assertEquals(List.of("[ChatPlus] Blocked words:", "- word11", "> Page 2 of 2", "[ChatPlus] Usage: /chat blockedwords (page number)",
                "[ChatPlus] The page number cannot be less than 1 or greater than 2"), received("console"));
        run("chat blockedwords");
        // With no page given, page 1 prints the header, ten words and the footer, twelve lines.
        assertEquals(12, received("console").size());
    }

    @Test
    void tabCompletesByPermission() {
        // Alex holds chat and clear only, so just clear is offered. Because ute gives mute,
        // matching is not by prefix, and Bob gets nothing. subList skips the console's reply to
        // the block.
        run("join Steve op", "join Alex chatplus.chat chatplus.clear", "join Bob", "chat block bad", "tab Alex /chat ", "tab Steve /chat ute",
                "tab Steve /chat mute ", "tab Steve /chat mute true ", "tab Steve /chat clear ", "tab Steve /chat unblock b", "tab Bob /chat ");
        assertEquals(List.of("* completions [clear]", "* completions [mute]", "* completions [true, false, -s]", "* completions [-s]",
                "* completions [-s]", "* completions [bad]", "* completions []"), printed().subList(1, 8));
    }
}
