package carnage.cWelcomer.internal.sqlite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Runs after packaging: the stand-in server starts the built plugin jar. */
class WelcomePluginStartTest {
    @TempDir
    Path plugins;

    @Test
    void standInServerEnablesThePluginFromItsJar() throws Exception {
        Path jar = Files.copy(Path.of(System.getProperty("plugin.jar")), plugins.resolve("plugin.jar"));
        Process server = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-jar", System.getProperty("server.jar"), jar.toString(), "Alice")
                .redirectErrorStream(true).start();
        String output = new String(server.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(0, server.waitFor(), output);
        assertTrue(output.contains("Enabling WelcomePlugin"), output);
        assertTrue(output.contains("Could not pass event PlayerJoinEvent to WelcomePlugin"), output);
        // The listener takes its working branch and stops at the hidden bootstrap name.
        assertTrue(output.contains("NoSuchMethodError") && output.contains("JoinAnnouncer.asyncJoinSite"), output);
        assertTrue(Files.isRegularFile(plugins.resolve("WelcomePlugin/joins.db")), output);
    }
}
