package com.bm.xchange.toolkit;

import com.bm.xchange.toolkit.cli.DefaultConsole;
import com.bm.xchange.toolkit.cli.DevToolkitCLI;
import com.bm.xchange.toolkit.cli.JavaConsole;
import com.bm.xchange.toolkit.cli.SystemConsole;
import com.bm.xchange.toolkit.cli.util.ReturnCode;
import com.bm.xchange.toolkit.spi.ToolMain;

import java.util.ServiceLoader;

// This is driver for the DevToolkit. It is responsible for finding the ToolMain implementations and passing them to the DevToolkitCLI
public class DevToolkitMain {
	public static void main(String[] args) {
		Iterable<ToolMain> toolLoaders = ServiceLoader.load(ToolMain.class, Thread.currentThread().getContextClassLoader());

		// System.console() is null when input or output is redirected or no terminal is attached,
		// so fall back to wrapping the raw standard streams.
		SystemConsole console = (System.console() == null) ? new DefaultConsole(System.in, System.out) : new JavaConsole();

		DevToolkitCLI devToolkitCLI = new DevToolkitCLI(toolLoaders);
		ReturnCode returnCode = devToolkitCLI.run(console, args);
		// The exit status comes from the ReturnCode, so scripts can tell user errors from
		// programmer errors.
		System.exit(returnCode.intValue());
	}
}
