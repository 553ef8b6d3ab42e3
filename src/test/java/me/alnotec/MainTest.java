/*
 * Runs the chat plug-in compiled in target/classes inside a separate server process started from
 * stubs/target/bukkit-standin.jar, with the test's temporary folder as its working directory, and
 * checks the lines the process prints. Tests drive the server by writing console lines (join, say,
 * click, tick, quit, or a bare command) to its standard input. Each printed line starts with the
 * receiving player's name in brackets, or with [CONSOLE]. run starts, types and stops in one go,
 * while start, type and readUntil keep the server alive so files can be edited and reloaded
 * mid-test. Files written by one run stay for the next run in the same test.
 */
package me.alnotec;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/** Each job through the stand-in server with the plug-in loaded as the README's start loads it. */
class MainTest {
	/**
	 * Both messages start with a space because the server prints "[NAME] " before each message, so
	 * "[Alex]" + NO_PERMISSION matches the exact line Alex receives.
	 */
	private static final String NO_PERMISSION = " §cYou do not have permission to do that.";
	private static final String WRONG_USE = " §cWrong use. Type /chatmanager for help.";
	/**
	 * JUnit gives each test a new folder, so plugins/ChatManager starts empty; two runs within one
	 * test share it.
	 */
	@TempDir
	Path folder;
	private Process server;
	private BufferedReader out;

	/**
	 * The server runs on the same JVM as the test, and its standard error goes to the test's
	 * output so printed stack traces stay visible; the stubs jar and target/classes must be built
	 * first.
	 */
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
		// Without this flush the lines could stay in the process's output buffer and the server
		// would block waiting for them.
		server.getOutputStream().flush();
	}

	/** Types stop and gives what the server printed since the last read. */
	private List<String> stop() throws IOException {
		type("stop");
		// lines() reads until the server closes its output, which happens only when stop ends its
		// input loop and the process exits.
		return out.lines().toList();
	}

	private List<String> run(String... lines) throws IOException {
		start();
		type(lines);
		return stop();
	}

	private List<String> readUntil(String last) throws IOException {
		List<String> lines = new ArrayList<>();
		// Starting from "" lets the first check pass; readLine blocks while the server is silent,
		// so last must be a line that surely comes, and the returned list ends with it.
		for (String line = ""; !line.equals(last);) {
			line = out.readLine();
			lines.add(line);
		}
		return lines;
	}

	/** Writes the plug-in's file, edited, before the server starts or reloads. */
	private void edit(String name, String from, String to) throws IOException {
		// Reading the already written copy lets edits pile up, as joinAndLeaveMessages changes
		// config.yml twice before its second run.
		Path source = Files.exists(file(name)) ? file(name) : Path.of("target/classes", name);
		String text = Files.readString(source);
		// Fails the test when the default text has changed instead of silently writing an
		// unchanged file.
		assertTrue(text.contains(from));
		// Before the first start plugins/ChatManager does not exist yet.
		Files.createDirectories(file(name).getParent());
		Files.writeString(file(name), text.replace(from, to));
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
		// An entry such as - '&6ChatManager help' becomes [CONSOLE] §6ChatManager help: the first
		// three characters and the closing quote are dropped and every & turns into §.
		assertEquals(11, help.size());
		// Equality with the whole output means the console command prints only the help and the
		// plug-in prints nothing while enabling.
		assertEquals(help, printed);
	}

	@Test
	void chatManagerHelpWrongUseAndReload() throws IOException {
		start();
		// Alex has no permissions: reload is refused, one unknown argument gets the wrong-use
		// line, and two arguments get the help.
		type("join Alex", "say Alex /chatmanager reload", "say Alex /chatmanager nope", "say Alex /chatmanager a b");
		List<String> printed = readUntil("[Alex] §e/messagecolor §7- choose your chat colour and formats");
		assertEquals(List.of("[Alex]" + NO_PERMISSION, "[Alex]" + WRONG_USE, "[Alex] §6ChatManager help"), printed.subList(2, 5));
		// 2 join lines (Alex's and the console's), 2 replies and 11 help lines make 15.
		assertEquals(15, printed.size());
		edit("lang.yml", "ChatManager reloaded.", "Files read again.");
		// Typed at the running server's console after the edit, so the new text proves lang.yml is
		// read again; stop returns only lines printed after the help.
		type("chatmanager reload");
		assertEquals(List.of("[CONSOLE] §aFiles read again."), stop());
	}

	@Test
	void clearForAll() throws IOException {
		List<String> printed = run("join Alex alnotec.clear", "join Bob", "say Alex /chatclear", "chatmanager clear",
				"say Alex /chatclear now", "say Bob /chatclear");
		// Bob receives two clears, Alex's and the console's, so 200 one-space lines mean 100 per
		// clear.
		assertEquals(200, Collections.frequency(printed, "[Bob]  "));
		assertTrue(printed.containsAll(List.of("[Bob] §aThe chat was cleared by Alex.", "[Bob] §aThe chat was cleared by CONSOLE.",
				"[Alex]" + WRONG_USE, "[Bob]" + NO_PERMISSION)));
	}

	@Test
	void personalClear() throws IOException {
		List<String> printed = run("join Alex alnotec.pclear", "join Bob", "say Alex /personalchatclear",
				"say Alex /chatmanager pclear", "say Bob /personalchatclear");
		assertEquals(200, Collections.frequency(printed, "[Alex]  "));
		assertEquals(2, Collections.frequency(printed, "[Alex] §aYour chat was cleared."));
		// Alex's join reaches Alex and the console, Bob's reaches Alex, Bob and the console (5
		// lines); then 200 blanks, 2 confirmations and Bob's refusal, so a personal clear sends
		// nothing to Bob or the console.
		assertEquals(5 + 200 + 2 + 1, printed.size());
		assertEquals("[Bob]" + NO_PERMISSION, printed.get(printed.size() - 1));
	}

	@Test
	void chatOffAndOn() throws IOException {
		List<String> printed = run("join Alex alnotec.off", "say Alex /chatmanager off", "say Alex /chatmanager off");
		assertTrue(printed.containsAll(List.of("[CONSOLE] §cThe chat was turned off by Alex.", "[Alex] §cThe chat is already off.")));
		assertTrue(Files.readString(file("database.yml")).contains("chat-enable: false"));
		// The same folder is reused, so the chat starts off: Bob's hello is blocked, Vip's passes
		// with alnotec.bypass, and Bob chats again once the console turns it on.
		printed = run("join Bob", "join Vip alnotec.bypass", "say Bob hello", "say Vip hey", "chatmanager on", "say Bob back");
		assertTrue(printed.containsAll(List.of("[Bob] §cThe chat is off.", "[CONSOLE] <Vip> hey", "[Bob] §aThe chat was turned on by CONSOLE.",
				"[CONSOLE] <Bob> back")));
		assertFalse(printed.contains("[CONSOLE] <Bob> hello"));
	}

	@ParameterizedTest
	@CsvSource({"adminchat, admin-chat, '§4[Admin] §cAlex§7: §fhi all ', §cThe admin chat is disabled.",
			"vipchat, vip-chat, '§6[VIP] §eAlex§7: §fhi all ', §cThe VIP chat is disabled."})
	void adminAndVipChat(String command, String key, String display, String disabled) throws IOException {
		String permission = "alnotec." + command;
		List<String> printed = run("join Alex " + permission, "join Bob", "say Alex /" + command + " hi all", "say Alex /" + command,
				"say Bob /" + command + " hey");
		// Five join lines come first; the very next line after Alex's message is his own wrong-use
		// reply, so the message reaches only him, and the CSV keeps the trailing space of "hi all
		// ".
		assertEquals(List.of("[Alex] " + display, "[Alex]" + WRONG_USE, "[Bob]" + NO_PERMISSION), printed.subList(5, 8));
		// The replacement must match config.yml's layout exactly, two-space indent included.
		edit("config.yml", key + ":\n  enable: true", key + ":\n  enable: false");
		// get(2) skips the two lines of Alex's join.
		assertEquals("[Alex] " + disabled, run("join Alex " + permission, "say Alex /" + command + " hi").get(2));
	}

	@Test
	void messageColor() throws IOException {
		List<String> printed = run("join Alex alnotec.message", "join Bob", "say Alex /messagecolor", "click Alex 12",
				"click Alex 18", "click Alex 19", "click Alex 23 PAPER", "say Bob /messagecolor");
		assertTrue(printed.containsAll(List.of("[Alex] opens §8Chat colour", "  12: RED_WOOL §cRed", "  26: BARRIER §cReset formats",
				"[Alex] §aYour chat colour is now Red§a.", "[Alex] §aAdded the format Underline§a.", "[Bob]" + NO_PERMISSION)));
		// The server prints this only for an uncancelled click on an empty slot, so the PAPER
		// click must leave no such line.
		assertFalse(printed.contains("[Alex] puts PAPER into slot 23"));
		String database = Files.readString(file("database.yml"));
		assertTrue(database.contains("color: '&c'") && database.contains("format: '&l&n'"));
		// The second run reads the saved colour and formats, which go before the message text;
		// clicks 25 and 26 give the two reset replies, after which chat is plain.
		printed = run("join Alex alnotec.message", "say Alex hello", "say Alex /messagecolor", "click Alex 25", "click Alex 26",
				"say Alex plain");
		assertTrue(printed.containsAll(List.of("[CONSOLE] <Alex> §c§l§nhello", "[Alex] §aYour chat colour was reset.",
				"[Alex] §aYour chat formats were reset.", "[CONSOLE] <Alex> plain")));
	}

	@Test
	void badWordsAndUpperCase() throws IOException {
		edit("config.yml", "disable-upper-case: false", "disable-upper-case: true");
		// The stored word is now capitalised while the chat says IDIOT, so matching must ignore
		// case.
		edit("database.yml", "- idiot", "- Idiot");
		List<String> printed = run("join Alex", "say Alex You IDIOT", "say Alex Hello THERE");
		// The warning goes only to Alex and the blocked line is not broadcast; with upper case
		// disabled the whole line, first letter too, is lowered.
		assertEquals(List.of("[Alex] §cPlease do not use bad words.", "[Alex] <Alex> hello there"), printed.subList(2, 4));
		assertEquals(5, printed.size());
	}

	@Test
	void joinAndLeaveMessages() throws IOException {
		// Alex still gets the quit line because the server removes a player only after
		// broadcasting the quit message.
		assertEquals(List.of("[Alex] §a+ §7Alex", "[CONSOLE] §a+ §7Alex", "[Alex] §c- §7Alex", "[CONSOLE] §c- §7Alex"),
				run("join Alex", "quit Alex"));
		// custom: default keeps the server's own join text, and the disabled leave message gives
		// no quit line at all.
		edit("config.yml", "custom: '&a+ &7%player%'", "custom: default");
		edit("config.yml", "leave-message:\n  disable: false", "leave-message:\n  disable: true");
		assertEquals(List.of("[Alex] §eAlex joined the game", "[CONSOLE] §eAlex joined the game"), run("join Alex", "quit Alex"));
	}

	@Test
	void automaticMessagesRotate() throws IOException {
		start();
		type("join Alex", "tick 1", "tick 5999", "tick 1");
		List<String> printed = readUntil("[CONSOLE] §eType /chatmanager for help.").stream().filter(line -> line.startsWith("[Alex]")).toList();
		String separator = "[Alex] §7----------------";
		assertEquals(List.of("[Alex] §a+ §7Alex", separator, "[Alex] §eType /messagecolor to choose your chat colour.", separator,
				separator, "[Alex] §eType /chatmanager for help."), printed);
		// Reloaded with one message while the rotation stands past it, the rotation starts over.
		edit("config.yml", "    1: '&eType /messagecolor to choose your chat colour.'\n    2: '&eType /chatmanager for help.'\n", "");
		// Both lines go in one write, so the reload takes effect before the ticks run.
		type("chatmanager reload", "tick 6000");
		assertTrue(stop().contains("[Alex] §eBe kind in the chat."));
	}
}
