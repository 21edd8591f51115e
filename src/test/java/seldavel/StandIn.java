package seldavel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

/**
 * Starts the stand-in server with the plugin in a JVM of its own, as an operator would, and
 * feeds it the lines of README.md. Each run starts from fresh static state.
 */
final class StandIn {

	private final Process process;
	private final Writer in;
	private final Thread reader;
	private final StringBuffer seen = new StringBuffer();
	/** plugins/SeldaVel under the server's folder. */
	final File data;

	StandIn(File root) throws IOException {
		String classPath = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
		process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", classPath,
				"standin.StandInServer", root.getPath()).redirectErrorStream(true).start();
		in = new OutputStreamWriter(process.getOutputStream(), StandardCharsets.UTF_8);
		BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
		reader = new Thread(() -> {
			try {
				for (String line; (line = out.readLine()) != null;) seen.append(line).append('\n');
			} catch (IOException e) {
				seen.append(e);
			}
		});
		reader.start();
		data = new File(root, "plugins/SeldaVel");
		// onEnable has written the files once the server says it is done.
		long end = System.currentTimeMillis() + 30000;
		while (seen.indexOf("[server] Done") < 0 && System.currentTimeMillis() < end && process.isAlive()) sleep();
		assertTrue("the server did not start:\n" + seen, seen.indexOf("[server] Done") >= 0);
	}

	static String run(File root, String... lines) throws Exception {
		return new StandIn(root).send(lines).finish();
	}

	StandIn send(String... lines) throws IOException {
		for (String line : lines) in.write(line + "\n");
		in.flush();
		return this;
	}

	/** Ends the input; returns all that the server printed. */
	String finish() throws Exception {
		in.close();
		assertTrue("the server did not stop", process.waitFor(30, TimeUnit.SECONDS));
		reader.join();
		return seen.toString();
	}

	/** Replaces text in one of the plugin's files, which must hold it. */
	void edit(String file, String from, String to) throws IOException {
		File f = new File(data, file);
		String text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
		assertTrue(file + " lacks " + from + ":\n" + text, text.contains(from));
		Files.write(f.toPath(), text.replace(from, to).getBytes(StandardCharsets.UTF_8));
	}

	/** How often a notified player was told that NAME failed CHECK of TYPE. */
	static int flags(String out, String to, String name, String check, String type) {
		String flag = "[" + to + "] §7[§eFlameAC§7] §c" + name + " has failed §b" + check + " Type §7[§c" + type + "§7]";
		int n = 0;
		for (int i = out.indexOf(flag); i >= 0; i = out.indexOf(flag, i + 1)) n++;
		return n;
	}

	/** Runs the lines; Steve must be flagged once, as CHECK Type [TYPE] with count 1. */
	static String flaggedOnce(File root, String check, String type, String... lines) throws Exception {
		String out = run(root, lines);
		assertTrue(out, out.contains("has failed §b" + check + " Type §7[§c" + type + "§7] (x1)\n"));
		assertEquals(out, 1, flags(out, "Steve", "Steve", check, type));
		return out;
	}

	private static void sleep() {
		try {
			Thread.sleep(20);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}
}
