package com.vellator.dialog;

/**
 * How DocumentManager shows an element it opens.
 */
public final class ViewMode {
	/** the element's content, as tiles */
	public static final int TILES = 0;
}
