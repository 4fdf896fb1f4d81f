package com.bm.xchange.toolkit.cli.util;

// The outcome of a run; its position is the exit status, so NO_ERROR is 0.
public enum ReturnCode {
	/**
	 * Reordering or inserting constants changes the exit status each outcome gives.
	 */
	NO_ERROR, USER_ERROR, PROGRAMMER_ERROR;

	public int intValue() {
		return ordinal();
	}
}
