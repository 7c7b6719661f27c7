package com.vellator.dialog;

/**
 * The release of this program: a one-character code as stored in USERCONFIG.RELEASE and
 * LICKEY.RELEASE.
 */
public final class ReleaseInfo {
	public static String release = "1";
}
