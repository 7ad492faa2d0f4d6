/*
 * Checks that /broadcast reaches every player and the console with a ping sound and that
 * /staffchat reaches only staff. Both are gated by permission and refuse an empty message.
 */
package me.torlenix.chatplus;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * /broadcast and /staffchat.
 */
class BroadcastAndStaffChatTest extends ServerTest {

    private static final String NO_PERMISSION = "You do not have permission to do that.";

    @Test
    void broadcastReachesEveryoneWithAPing() {
        run("join Alex", "join Steve chatplus.broadcast", "as Steve /broadcast Server  restarts soon", "as Alex /broadcast hi");
        // The red code is stripped so the refusal compares as plain text. The two spaces in the
        // message survive, and in this case the pings come only after all the text is sent.
        assertEquals(List.of("[Alex] \u00a78[\u00a7bChatPlus\u00a78] \u00a7fServer  restarts soon", "[Steve] \u00a78[\u00a7bChatPlus\u00a78] \u00a7fServer  restarts soon",
                "[console] \u00a78[\u00a7bChatPlus\u00a78] \u00a7fServer  restarts soon", "* Alex hears BLOCK_NOTE_BLOCK_PLING",
                "* Steve hears BLOCK_NOTE_BLOCK_PLING", "[Alex] " + NO_PERMISSION), printed().stream().map(line -> line.replace("\u00a7c", "")).toList());
    }

    @Test
    void longBroadcastHasBlankLinesAndNoMessageGetsUsage() {
        // With broadcast-long on, each broadcast sits between blank lines. subList skips the reply
        // to the config change, and the $ and backslash come out unchanged.
        run("chatplus config broadcast-long true", "broadcast", "broadcast hi", "broadcast Entry $5 at C:\\spawn");
        assertEquals(List.of("[ChatPlus] Usage: /broadcast (message)", "", "[ChatPlus] hi", "", "", "[ChatPlus] Entry $5 at C:\\spawn", ""),
                received("console").subList(1, 8));
    }

    @Test
    void staffChatReachesStaffOnly() {
        // Mod is an operator and so holds the staff permission; the console may not use
        // /staffchat.
        run("join Alex", "join Steve chatplus.staffchat", "join Mod op", "as Steve /staffchat need help", "as Alex /staffchat hi",
                "as Mod /staffchat $5 at C:\\spawn",
                "as Steve /staffchat", "staffchat hi");
        List<String> lines = printed();
        assertEquals(List.of("[Staff] Steve: need help", "[Staff] Mod: $5 at C:\\spawn", "[ChatPlus] Usage: /staffchat (message)"), to("Steve", lines));
        assertEquals(List.of("[Staff] Steve: need help", "[Staff] Mod: $5 at C:\\spawn"), to("Mod", lines));
        assertEquals(List.of(NO_PERMISSION), to("Alex", lines));
        assertEquals(List.of("Only players can use this command."), to("console", lines));
    }
}
