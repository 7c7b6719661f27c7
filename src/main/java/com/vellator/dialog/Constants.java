package com.vellator.dialog;

/**
 * Holds StartupUtil's accessDbSuffix until StartupUtil is in the build; then its callers use
 * StartupUtil and this class goes.
 */
public final class Constants {
	public static String accessDbSuffix = ";ifexists=true";
}
