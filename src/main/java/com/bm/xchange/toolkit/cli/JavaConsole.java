/*
 * Sends all output to the terminal that System.console() returned when this object was made;
 * printf and writer share that one Console.
 */
package com.bm.xchange.toolkit.cli;

import java.io.Console;
import java.io.PrintWriter;

// The SystemConsole over the attached terminal, System.console().
public class JavaConsole implements SystemConsole {
	private final Console console = System.console();

	@Override
	public void printf(String format, Object... args) {
		console.printf(format, args);
	}

	@Override
	public PrintWriter writer() {
		return console.writer();
	}
}
