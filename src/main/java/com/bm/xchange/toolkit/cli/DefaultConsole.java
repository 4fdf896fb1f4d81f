package com.bm.xchange.toolkit.cli;

import java.io.InputStream;
import java.io.PrintStream;
import java.io.PrintWriter;

// The SystemConsole over the standard streams, for when no terminal is attached.
public class DefaultConsole implements SystemConsole {
	// Auto-flush sends each printf out at once, as Console.printf does.
	private final PrintWriter writer;

	// Nothing reads input yet, so in is not kept.
	public DefaultConsole(InputStream in, PrintStream out) {
		this.writer = new PrintWriter(out, true);
	}

	@Override
	public void printf(String format, Object... args) {
		writer.printf(format, args);
	}

	@Override
	public PrintWriter writer() {
		// printf and writer() share this one PrintWriter, so text written through both keeps its
		// order.
		return writer;
	}
}
