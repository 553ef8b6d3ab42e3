package me.alnotec;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Each job through the stand-in server with the plug-in loaded as the README's start loads it. */
class MainTest {
	@TempDir
	Path folder;
	private Process server;
	private BufferedReader out;

	private void start() throws IOException {
		server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-jar",
				new File("stubs/target/bukkit-standin.jar").getAbsolutePath(), new File("target/classes").getAbsolutePath())
				.directory(folder.toFile()).redirectError(ProcessBuilder.Redirect.INHERIT).start();
		out = new BufferedReader(new InputStreamReader(server.getInputStream(), UTF_8));
	}

	private void type(String... lines) throws IOException {
		for (String line : lines) {
			server.getOutputStream().write((line + "\n").getBytes(UTF_8));
		}
		server.getOutputStream().flush();
	}

	/** Types stop and gives what the server printed since the last read. */
	private List<String> stop() throws IOException {
		type("stop");
		return out.lines().toList();
	}

	private List<String> run(String... lines) throws IOException {
		start();
		type(lines);
		return stop();
	}

	private Path file(String name) {
		return folder.resolve("plugins/ChatManager/" + name);
	}

	@Test
	void startEnablesThePluginWithItsFiles() throws IOException {
		List<String> printed = run("chatmanager");
		assertTrue(Files.exists(file("config.yml")) && Files.exists(file("database.yml")));
		List<String> help = Files.readAllLines(file("lang.yml")).stream().filter(line -> line.startsWith("- '"))
				.map(line -> "[CONSOLE] " + line.substring(3, line.length() - 1).replace('&', '§')).toList();
		assertEquals(11, help.size());
		assertEquals(help, printed);
	}
}
