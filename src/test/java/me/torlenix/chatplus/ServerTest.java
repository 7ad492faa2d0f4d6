package me.torlenix.chatplus;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import standin.ConsoleServer;

/**
 * Starts the stand-in server with ChatPlus loaded from plugin.yml on the test classpath and an
 * empty data folder, and reads back what each recipient received.
 */
abstract class ServerTest {

    @TempDir
    Path dataFolder;

    final ByteArrayOutputStream output = new ByteArrayOutputStream();

    Server server;

    JavaPlugin plugin;

    @BeforeEach
    void startServer() throws Exception {
        this.server = new Server(new PrintStream(this.output, true, StandardCharsets.UTF_8));
        Bukkit.setServer(this.server);
        this.plugin = this.server.loadPlugin(getClass().getClassLoader(), this.dataFolder.toFile());
        // the mute is static in ChatCommand, so each case starts unmuted
        run("chat mute false");
        this.output.reset();
    }

    /**
     * Runs console lines as typed at the server's console.
     */
    void run(String... lines) {
        for (String line : lines) {
            ConsoleServer.run(this.server, line);
        }
    }

    /**
     * The lines printed since the last call, emptied for the next step.
     */
    List<String> printed() {
        List<String> lines = this.output.toString(StandardCharsets.UTF_8).lines().collect(Collectors.toList());
        this.output.reset();
        return lines;
    }

    /**
     * The messages a recipient ("console" or a player's name) got from the lines given, with their
     * colour codes removed.
     */
    static List<String> to(String recipient, List<String> lines) {
        String start = "[" + recipient + "] ";
        return lines.stream().filter(line -> line.startsWith(start))
                .map(line -> line.substring(start.length()).replaceAll("\u00a7.", "")).collect(Collectors.toList());
    }

    /**
     * The messages a recipient got since the last call.
     */
    List<String> received(String recipient) {
        return to(recipient, printed());
    }

    Path configFile() {
        return this.dataFolder.resolve("config.yml");
    }

    String config() throws IOException {
        return Files.readString(configFile());
    }
}
