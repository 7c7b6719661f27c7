package com.vellator.dialog;

/**
 * The stored look and feel choices that are not class names: a is the cross-platform look and
 * feel, b the system one.
 */
public final class LookAndFeelOption {
	public static final String a = "crossplatform";
	public static final String b = "system";
}
