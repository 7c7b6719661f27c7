package com.vellator.dialog;

/**
 * The stored look and feel choices that are not class names: CROSS_PLATFORM is the cross-platform
 * look and feel, SYSTEM the system one.
 */
public final class LookAndFeelOption {
	public static final String CROSS_PLATFORM = "crossplatform";
	public static final String SYSTEM = "system";
}
