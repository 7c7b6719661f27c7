package com.vellator.dialog;

/**
 * A file of an element's content.
 */
public final class StoredFile {
	/** 4: the file exists on disk */
	public int a;
	/** file name */
	public String d;
	/** folder */
	public String f;

	StoredFile(String folder, String name) {
		f = folder;
		d = name;
		a = new java.io.File(folder, name).isFile() ? 4 : 0;
	}
}
