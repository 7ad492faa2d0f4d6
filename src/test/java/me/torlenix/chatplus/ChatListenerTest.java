/*
 * Sends chat lines as players and checks that the chat listener cancels them under the mute or for
 * a blocked word, stars the word instead when cancelling is off, and applies the configured
 * format.
 */
package me.torlenix.chatplus;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The mute, the word filter and the chat format applied to chat lines.
 */
class ChatListenerTest extends ServerTest {

    @Test
    void mutedChatIsCancelledUnlessExempt() {
        run("join Alex", "join Steve chatplus.exempt.mute", "chat mute", "as Alex hello", "as Steve hi");
        List<String> lines = printed();
        assertEquals(List.of("[ChatPlus] The chat has been muted by CONSOLE", "[ChatPlus] The chat is muted.", "Steve: hi"), to("Alex", lines));
        assertEquals(List.of("[ChatPlus] The chat has been muted by CONSOLE", "Steve: hi"), to("Steve", lines));
    }

    @Test
    void blockedWordCancelsTheMessageUnlessExempt() {
        // The uppercase BADGE is cancelled, so the cancelling filter ignores case and matches
        // inside longer words.
        run("join Alex", "join Steve chatplus.exempt.filter", "chat block bad", "as Alex a BADGE", "as Steve so bad");
        List<String> lines = printed();
        assertEquals(List.of("[ChatPlus] Your message contains a blocked word: a BADGE", "Steve: so bad"), to("Alex", lines));
        assertEquals(List.of("Steve: so bad"), to("Steve", lines));
    }

    @Test
    void blockedWordIsStarredWhenCancelMessageIsFalse() {
        // With cancelling off, only the whole word Bad becomes three stars, and badge stays.
        run("join Alex", "chat block bad", "chatplus config blocked-cancel-message false", "as Alex hi Bad badge");
        assertEquals(List.of("Alex: hi *** badge"), received("Alex"));
    }

    @Test
    void formatTranslatesTypedColoursOnlyForChatcolorHolders() {
        // Each chat line prints to Alex, Steve and the console in join order, so indexes 2 and 5
        // are the console's copies. Alex's &a stays literal.
        run("join Alex", "join Steve chatplus.chatcolor", "as Alex &ahi 100%", "as Steve &ahi");
        List<String> lines = printed();
        assertEquals("[console] \u00a77Alex\u00a78: \u00a7f&ahi 100%", lines.get(2));
        assertEquals("[console] \u00a77Steve\u00a78: \u00a7f\u00a7ahi", lines.get(5));
    }
}
