/*
 * Tests DevToolkitCLI's dispatch with in-memory tools: each run writes console output into a byte
 * buffer, and each test checks the ReturnCode and that text.
 */
package com.bm.xchange.toolkit.cli;

import com.bm.xchange.toolkit.cli.spi.ToolCLI;
import com.bm.xchange.toolkit.cli.util.ReturnCode;
import com.bm.xchange.toolkit.spi.ToolMain;
import org.junit.jupiter.api.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.util.List;
import java.util.Set;

import static org.junit.jupiter.api.Assertions.*;

class DevToolkitCLITest {
	/**
	 * Shared by every run; run() resets it, so each check sees only the latest output.
	 */
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();

	// A tool that keeps the arguments it was run with.
	static class Tool implements ToolMain, ToolCLI {
		final String[] aliases;
		/**
		 * Null until run is called; then it holds the array that DevToolkitCLI passed.
		 */
		String[] args;

		Tool(String... aliases) {
			this.aliases = aliases;
		}

		public ToolCLI getCLI() {
			return this;
		}

		public Set<String> getAliases() {
			return Set.of(aliases);
		}

		public ReturnCode run(SystemConsole console, String[] args) {
			this.args = args;
			// The tests expect this value back, which shows that DevToolkitCLI returns the tool's
			// own outcome.
			return ReturnCode.PROGRAMMER_ERROR;
		}

		public void printUsage(PrintWriter pw, String prefix) {
			// Only the first alias is printed, so a tool gives one usage line however many aliases
			// it has.
			pw.printf("%s%s usage%n", prefix, aliases[0]);
		}
	}

	private ReturnCode run(List<ToolMain> tools, String... args) {
		out.reset();
		return new DevToolkitCLI(tools).run(new DefaultConsole(System.in, new PrintStream(out)), args);
	}

	private void assertOutput(String format) {
		assertEquals(String.format(format), out.toString());
	}

	@Test
	void runsToolByAnyAliasWithTheArgumentsAfterIt() {
		Tool tool = new Tool("first", "second");
		for (String alias : tool.aliases) {
			// The decoy listed first shows that lookup goes by alias, not by position. The alias
			// repeated after -o shows that only the leading word is taken as the command.
			assertEquals(ReturnCode.PROGRAMMER_ERROR, run(List.of(new Tool("other"), tool), alias, "-o", alias));
			assertArrayEquals(new String[] {"-o", alias}, tool.args);
		}
	}

	@Test
	void helpListsEachToolOnce() {
		assertEquals(ReturnCode.NO_ERROR, run(List.of(new Tool("one", "uno"), new Tool("two")), "--help"));
		for (String line : new String[] {"CPQ Developer Toolkit", "cpq-toolkit <tool_alias>", "        one usage", "        two usage"}) {
			// Splitting with limit -1 gives two pieces exactly when the line occurs once, so the
			// tool with aliases one and uno is listed only once.
			assertEquals(2, out.toString().split(line, -1).length, out.toString());
		}
	}

	@Test
	void missingOrUnknownCommandIsAUserError() {
		List<ToolMain> tools = List.of(new Tool("one"));
		assertEquals(ReturnCode.USER_ERROR, run(tools));
		assertOutput("Command missing.%nSee '--help' for details%n");
		// An unknown first word fails even when a known alias follows it.
		assertEquals(ReturnCode.USER_ERROR, run(tools, "nope", "one"));
		assertOutput("nope is not a known command.%nSee '--help' for details%n");
	}

	@Test
	void noToolsOrASharedAliasIsAProgrammerError() {
		// With no tools this error wins over the missing command, which alone would be a user
		// error.
		assertEquals(ReturnCode.PROGRAMMER_ERROR, run(List.of()));
		assertOutput("No tools defined. Terminating...%n");
		// The clash on one is reported even though the requested alias two is unique.
		assertEquals(ReturnCode.PROGRAMMER_ERROR, run(List.of(new Tool("one"), new Tool("two", "one")), "two"));
		assertOutput("Multiple tools defined for one. Terminating...%n");
	}
}
