package com.bm.xchange.toolkit.stubs;

import com.bm.xchange.toolkit.cli.SystemConsole;
import com.bm.xchange.toolkit.cli.spi.ToolCLI;
import com.bm.xchange.toolkit.cli.util.ReturnCode;
import com.bm.xchange.toolkit.spi.ToolMain;

import java.io.PrintWriter;
import java.util.Set;

// Stand-in for a Tool plug-in, which would come from another jar: "echo" prints its arguments back.
public class EchoTool implements ToolMain, ToolCLI {
	@Override
	public ToolCLI getCLI() {
		return this;
	}

	@Override
	public Set<String> getAliases() {
		return Set.of("echo");
	}

	@Override
	public ReturnCode run(SystemConsole console, String[] args) {
		if (args.length == 0) {
			console.printf("Nothing to echo.%n");
			return ReturnCode.USER_ERROR;
		}
		console.printf("%s%n", String.join(" ", args));
		return ReturnCode.NO_ERROR;
	}

	@Override
	public void printUsage(PrintWriter pw, String prefix) {
		pw.printf("%secho <args...>%n", prefix);
	}
}
