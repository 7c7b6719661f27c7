package com.vellator.dialog;

/**
 * Element types, as the TYPE letters of TELEM.
 */
public final class ItemTypes {
	/** the types a document can be opened from: folders ("g" and above) and files ("f", "e") */
	public static final String OPENABLE_TYPES = "efghijklmnopqr";
}
