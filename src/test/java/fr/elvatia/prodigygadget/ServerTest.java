package fr.elvatia.prodigygadget;

import org.bukkit.craftbukkit.v1_12_R1.Console;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * Base of the job tests: starts the stand-in server in the working folder with the packaged
 * plug-in jar in plugins/, as a server does, and drives it through the console's lines.
 * Every test starts from an empty plugins/ProdigyGadget folder and must leave no server error.
 */
abstract class ServerTest {

    protected Console console;

    @BeforeEach
    void startServer() throws IOException {
        Path plugins = Paths.get("plugins");
        if (Files.exists(plugins)) {
            try (Stream<Path> files = Files.walk(plugins)) {
                files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
            }
        }
        Files.createDirectories(plugins);
        Files.copy(Paths.get(System.getProperty("prodigygadget.jar")), plugins.resolve("ProdigyGadget.jar"), StandardCopyOption.REPLACE_EXISTING);
        console = Console.start(new File(""));
    }

    @AfterEach
    void stopServer() {
        console.stop();
        assertEquals(new ArrayList<>(), console.server().getErrors(), "server errors");
    }

    /** Stops the server and starts it again on the same folder; the plug-in is loaded anew from its jar. */
    protected List<String> restart() {
        console.stop();
        assertEquals(new ArrayList<>(), console.server().getErrors(), "server errors");
        console = Console.start(new File(""));
        return console.drain();
    }

    /** Runs the console lines and returns everything they printed. */
    protected List<String> run(String... lines) {
        List<String> out = new ArrayList<>();
        for (String line : lines) out.addAll(console.run(line));
        return out;
    }

    /** What this player's client shows ("show"), one line each. */
    protected String show(String player) {
        return String.join("\n", run("show " + player));
    }

    /** The id of the entity that this player's client shows with this text on its line. */
    protected int id(String player, String text) {
        for (String line : run("show " + player)) {
            if (line.startsWith("  client entity ") && line.contains(text)) return Integer.parseInt(line.replaceAll("^  client entity (\\d+):.*", "$1"));
        }
        throw new AssertionError(text + " is not shown to " + player);
    }

    protected static String read(String path) throws IOException {
        return new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
    }

    protected static void write(String path, String text) throws IOException {
        Files.write(Paths.get(path), text.getBytes(StandardCharsets.UTF_8));
    }
}
