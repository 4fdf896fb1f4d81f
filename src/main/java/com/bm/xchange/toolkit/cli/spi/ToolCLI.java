package com.bm.xchange.toolkit.cli.spi;

import com.bm.xchange.toolkit.cli.SystemConsole;
import com.bm.xchange.toolkit.cli.util.ReturnCode;

import java.io.PrintWriter;
import java.util.Set;

// A Tool's command line: the aliases it is run by, the run itself and its usage text.
public interface ToolCLI {
	Set<String> getAliases();

	/**
	 * args holds only the words after the alias, and the returned code becomes the exit status.
	 */
	ReturnCode run(SystemConsole console, String[] args);

	void printUsage(PrintWriter pw, String prefix);
}
