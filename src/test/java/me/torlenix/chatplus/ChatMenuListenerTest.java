/*
 * Clicks slots of the Chat Options menu and checks that each click runs the matching command as
 * the clicker, that a right click acts silently, and that the click itself is cancelled.
 */
package me.torlenix.chatplus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Clicks in the Chat Options menu.
 */
class ChatMenuListenerTest extends ServerTest {

    @Test
    void clicksRunTheCommandsAsTheClickerAndAreCancelled() {
        run("join Steve op", "join Alex chatplus.chat", "as Steve /chat", "as Alex /chat");
        printed();
        // Left-clicking slot 3 clears as Steve, so Alex's notice follows his 301 blank lines.
        run("click Steve 3 left");
        assertEquals("[ChatPlus] The chat has been cleared by Steve", received("Alex").get(301));
        run("click Steve 3 right");
        assertEquals(List.of("", "[ChatPlus] The chat has been cleared", "[ChatPlus] The chat has been cleared by Steve", ""), received("console"));
        // Alex holds chatplus.chat but not the clear permission, so his click is refused. The pane
        // in slot 0 does nothing.
        run("click Alex 3 left", "click Alex 0 right");
        assertEquals(List.of("You do not have permission to do that."), received("Alex"));
    }

    @Test
    void signTogglesTheMuteAndReopensTheMenu() {
        run("join Steve op", "as Steve /chat", "click Steve 5 left");
        List<String> lines = printed();
        assertEquals(List.of("[ChatPlus] The chat has been muted by Steve"), to("Steve", lines));
        // The menu opened once for /chat and once more after the sign toggled the mute.
        assertEquals(2, lines.stream().filter(line -> line.equals("* Steve opens \"Chat Options\"")).count());
        assertEquals("\u00a7eUnmute Chat", this.server.getPlayerExact("Steve").getOpenInventory().getTopInventory().getItem(5).getItemMeta().getDisplayName());
        run("click Steve 5 right");
        assertEquals(List.of("[ChatPlus] The chat has been unmuted", "[ChatPlus] The chat has been unmuted by Steve"), received("console"));
    }

    @Test
    void barrierClosesTheMenu() {
        run("join Steve op", "as Steve /chat", "click Steve 13 left");
        assertNull(this.server.getPlayerExact("Steve").getOpenInventory());
    }
}
