package com.bm.xchange.toolkit.spi;

import com.bm.xchange.toolkit.cli.spi.ToolCLI;

// The service that a Tool plug-in registers for ServiceLoader; DevToolkitMain finds each one.
public interface ToolMain {
	/**
	 * Each tool's aliases must not clash with another's, or no tool is run.
	 */
	ToolCLI getCLI();
}
