/*
 * Builds a map from every alias to the ToolCLI that each loaded ToolMain supplies, then treats the
 * first argument as the alias and hands the remaining arguments to that tool. A duplicate alias or
 * an empty tool set ends the run with PROGRAMMER_ERROR. An unknown or missing alias prints a hint
 * and gives USER_ERROR. A bare "--help" prints the usage text of every tool.
 */
package com.bm.xchange.toolkit.cli;

import com.bm.xchange.toolkit.cli.spi.ToolCLI;
import com.bm.xchange.toolkit.cli.util.ReturnCode;
import com.bm.xchange.toolkit.spi.ToolMain;

import java.io.PrintWriter;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class DevToolkitCLI {
	static final String PRIMARY_ALIAS = "cpq-toolkit";
	
	private final Iterable<ToolMain> toolLoaders;
	
	public DevToolkitCLI(Iterable<ToolMain> toolLoaders) {
		this.toolLoaders = Objects.requireNonNull(toolLoaders);
	}
	
	public ReturnCode run(SystemConsole console, String[] args) {
		
		//Collect each ToolCLI mapped to its various aliases
		Map<String, ToolCLI> toolMap = new HashMap<>();
		for (ToolMain toolLoader : toolLoaders) {
			ToolCLI tool = toolLoader.getCLI();
			
			Set<String> aliases = tool.getAliases();
			
			for (String alias : aliases) {
				// put returns the earlier mapping, so any alias claimed twice aborts before any
				// tool runs.
				ToolCLI overwritten = toolMap.put(alias, tool);
				
				//If an alias is defined for multiple tools, terminate.
				if (overwritten != null) {
					console.printf("Multiple tools defined for %s. Terminating...%n", alias);
					return ReturnCode.PROGRAMMER_ERROR;
				}
			}
		}
		
		String toolAlias = null;
		String[] toolArgs;
		if (args.length > 0) {
			toolAlias = args[0];
			// For example, {"build", "-v"} gives alias "build" and toolArgs {"-v"}.
			toolArgs = Arrays.copyOfRange(args, 1, args.length);
		} else {
			// With no arguments the alias stays null and the tool arguments are the same empty
			// array.
			toolArgs = args;
		}
		
		return this.runTool(console, toolMap, toolAlias, toolArgs);
	}
	
	private ReturnCode runTool(SystemConsole console, Map<String, ToolCLI> toolMap, String toolAlias, String[] toolArgs) {
		if (toolMap.isEmpty()) {
			console.printf("No tools defined. Terminating...%n");
			return ReturnCode.PROGRAMMER_ERROR;
		}
		
		// Lookup comes before the "--help" check, so a tool that registers "--help" as an alias is
		// run instead of the built-in help.
		ToolCLI tool = toolMap.get(toolAlias);
		if (tool == null) {
			if ("--help".equals(toolAlias)) {
				String prefix = "";
				// The HashSet collapses tools registered under several aliases, so each tool's
				// usage prints once, in hash order.
				this.printUsage(console.writer(), prefix, new HashSet<>(toolMap.values()));
				return ReturnCode.NO_ERROR;
			} else if (toolAlias == null || toolAlias.isBlank()) {
				console.printf("Command missing.%n");
			} else {
				console.printf("%s is not a known command.%n", toolAlias);
			}
			
			console.printf("See '--help' for details%n");
			return ReturnCode.USER_ERROR;
		}

		return tool.run(console, toolArgs);
	}
	
	private void printUsage(PrintWriter pw, String prefix, Set<ToolCLI> tools) {
		pw.printf("%sCPQ Developer Toolkit%n", prefix);
		pw.printf("%s    Description: Executes a Tool from the Toolkit, passing along any options and args provided.%n", prefix);
		pw.printf("%s    Usage:%n", prefix);
		pw.printf("%s        %s <tool_alias> [-options...] [args...]%n", prefix, PRIMARY_ALIAS);
		pw.printf("%s        %s %s%n", prefix, PRIMARY_ALIAS, "--help");
		pw.printf("%s    Tools:%n", prefix);
		String toolPrefix = prefix + "        "; 
		for (ToolCLI tool : tools) {
			//Prefix each line with more spaces
			tool.printUsage(pw, toolPrefix);
		}
		pw.flush();
	}
}
