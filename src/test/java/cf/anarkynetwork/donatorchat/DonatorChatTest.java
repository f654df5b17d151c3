/*
 * Drives the plugin by feeding text lines to the Bukkit class, which joins players, runs commands
 * and passes chat, then checks what gets printed. Each test gets a fresh temp folder, ann with the
 * use permission, bob with see and admin, and an emptied donator-chat set, which is static and
 * would otherwise carry over between tests.
 */
package cf.anarkynetwork.donatorchat;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.junit.*;

public class DonatorChatTest {
	private ByteArrayOutputStream out = new ByteArrayOutputStream();
	private File config;
	private Bukkit server;

	@Before
	public void start() throws Exception {
		Commands.inDonatorChat.clear();
		// Player messages and console lines both print to System.out, which run reads back.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		File folder = Files.createTempDirectory("server").toFile();
		config = new File(folder, "plugins/DonatorChat/config.yml");
		server = new Bukkit(folder);
		server.input("join ann neverland.donatorchat.use");
		server.input("join bob neverland.donatorchat.see neverland.donatorchat.admin");
	}

	// What the lines print, with # for the colour sign
	private String run(String... lines) throws Exception {
		// Drops earlier output, such as the enable and join lines.
		out.reset();
		for (String line : lines) server.input(line);
		return out.toString("UTF-8").replace('\u00a7', '#');
	}

	@Test
	public void enableWritesConfig() throws Exception {
		assertTrue(config.exists() && out.toString("UTF-8").startsWith("\u00a7aNeverland Donator Chat Enabled"));
	}

	@Test
	public void dcToggles() throws Exception {
		assertEquals("[ann] #6[DC] #aDonator chat on.\n[ann] #cDonator chat off.\n", run("ann /dc", "ann /dc"));
	}

	@Test
	public void chatGoesToThoseWhoSeeIt() throws Exception {
		run("ann /dc");
		// Only bob, who holds the see permission, gets the line, and ann's normal chat is not
		// broadcast.
		assertEquals("[bob] #6[DC] ann: #fhi\n", run("ann hi"));
		run("ann /dc");
		assertEquals("[ann] <ann> hi\n[bob] <ann> hi\n", run("ann hi"));
	}

	@Test
	public void reloadRereadsConfig() throws Exception {
		Files.writeString(config.toPath(), "prefix: P\nenabledmsg: '%prefix% on'");
		assertEquals("#aConfiguration file successfully reloaded.\n[ann] P on\n", run("/neverlandadmin reload", "ann /dc"));
	}

	@Test
	public void refusalsUsageAndHelp() throws Exception {
		assertEquals("[bob] #cNo permission.\n[ann] #6[DC] #cNo permission.\nYou must be a player to use this command.\n[ann] #6[DC] #cUsage: /dc\n[ann] /dc\n",
				run("bob /dc", "ann /neverlandadmin", "/dc", "ann /dc x", "ann /dc a b"));
		String help = run("bob /neverlandadmin x");
		// The help bob gets for an unknown subcommand must be the start of the help for no
		// subcommand.
		assertTrue(help.endsWith("Reloads the plugin.\n") && run("bob /neverlandadmin").startsWith(help));
	}
}
