package com.bm.xchange.toolkit.cli;

import java.io.PrintWriter;

// The console that the toolkit and its tools write to.
public interface SystemConsole {
	void printf(String format, Object... args);

	/**
	 * For code that takes a PrintWriter, such as ToolCLI.printUsage.
	 */
	PrintWriter writer();
}
