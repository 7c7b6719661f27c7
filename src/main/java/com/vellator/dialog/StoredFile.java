package com.vellator.dialog;

/**
 * A file of an element's content.
 */
public final class StoredFile {
	/** 4: the file exists on disk */
	public int status;
	/** file name */
	public String fileName;
	/** folder */
	public String directory;

	StoredFile(String folder, String name) {
		directory = folder;
		fileName = name;
		status = new java.io.File(folder, name).isFile() ? 4 : 0;
	}
}
