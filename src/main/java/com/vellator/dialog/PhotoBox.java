package com.vellator.dialog;

/**
 * The content of a photo element (storage types "1" and "6"): a file with photo texts.
 */
public final class PhotoBox extends ShortcutContent {
	PhotoBox(ImportItem element) {
		super(element);
	}
}
