package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;

/**
 * Stand-in of a Minecraft server's console: loads the plug-in jar named by the first argument, as
 * a server would, with its data folder in plugins/, then runs each line of standard input.
 */
public final class ConsoleServer {
    private ConsoleServer() {
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(System.out);
        Bukkit.setServer(server);
        URL jar = new File(args[0]).toURI().toURL();
        server.loadPlugin(new URLClassLoader(new URL[] {jar}, ConsoleServer.class.getClassLoader()), new File("plugins/ChatPlus"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            try {
                run(server, line);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs one console line: "join NAME [op | PERMISSION...]", "as NAME TEXT", "click NAME SLOT
     * left|right", "tab NAME TEXT", or else a console command such as "chat mute".
     */
    public static void run(Server server, String line) {
        String[] words = line.split(" ", 3);
        if (words[0].equals("join") && words.length > 1) {
            List<String> permissions = words.length > 2 ? Arrays.asList(words[2].split(" ")) : List.of();
            server.join(words[1], permissions.contains("op"), permissions);
            return;
        }
        if (!List.of("as", "click", "tab").contains(words[0]) || words.length < 3) {
            server.dispatchCommand(server.getConsoleSender(), line);
            return;
        }
        Player player = server.getPlayerExact(words[1]);
        if (player == null) {
            server.event("No player " + words[1] + " is online");
        } else if (words[0].equals("as")) {
            player.chat(words[2]);
        } else if (words[0].equals("click")) {
            click(server, player, words[2].split(" "));
        } else {
            String[] typed = words[2].replaceFirst("^/", "").split(" ", -1);
            PluginCommand command = server.getPluginCommand(typed[0]);
            List<String> completions = command == null || command.getTabCompleter() == null || typed.length == 1 ? List.of()
                    : command.getTabCompleter().onTabComplete(player, command, typed[0], Arrays.copyOfRange(typed, 1, typed.length));
            server.event("completions " + completions);
        }
    }

    /**
     * Clicks a slot of the player's open inventory; a click that no listener cancels picks the
     * item up.
     */
    private static void click(Server server, Player player, String[] slotAndButton) {
        if (player.getOpenInventory() == null) {
            server.event(player.getName() + " has no inventory open");
            return;
        }
        int slot = Integer.parseInt(slotAndButton[0]);
        ClickType click = slotAndButton.length > 1 && slotAndButton[1].equalsIgnoreCase("right") ? ClickType.RIGHT : ClickType.LEFT;
        InventoryClickEvent event = new InventoryClickEvent(player.getOpenInventory(), slot, click);
        server.getPluginManager().callEvent(event);
        if (!event.isCancelled() && event.getCurrentItem() != null) {
            server.event(player.getName() + " picks up " + event.getCurrentItem());
            event.getView().getTopInventory().setItem(slot, null);
        }
    }
}
