/*
 * Tests the program end to end: it launches DevToolkitMain in a separate JVM, then checks the exit
 * status and the combined output.
 */
package com.bm.xchange.toolkit;

import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class DevToolkitMainTest {
	// Starts the program as a user would, with the echo stand-in from stubs/ on the classpath.
	private static String start(int exitStatus, String... args) throws Exception {
		// Reusing this JVM's executable and classpath gives the child the same classes, echo tool
		// included.
		ProcessBuilder builder = new ProcessBuilder(ProcessHandle.current().info().command().get(),
				"-cp", System.getProperty("java.class.path"), DevToolkitMain.class.getName());
		builder.command().addAll(List.of(args));
		// Merging stderr into stdout lets one read collect all of the output. Reading to the end
		// before waitFor keeps the child from blocking on a full pipe.
		Process process = builder.redirectErrorStream(true).start();
		String output = new String(process.getInputStream().readAllBytes());
		assertEquals(exitStatus, process.waitFor(), output);
		return output;
	}

	@Test
	void startRunsAToolFromTheClasspathAndExitsWithItsOutcome() throws Exception {
		assertEquals(String.format("hello world%n"), start(0, "echo", "hello", "world"));
		// An unknown alias exits with 1, the ordinal of USER_ERROR.
		start(1, "nope");
	}
}
