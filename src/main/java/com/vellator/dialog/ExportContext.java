package com.vellator.dialog;

import java.util.Properties;

/**
 * Collects the photos written by an export: each photo's file, name, date and texts under keys
 * numbered by the counter (PF1, PN1, PD1, PT01 ...), and the folder and scale of the thumbnails.
 */
public final class ExportContext {
	/** folder of the scaled photos */
	public String photoDir;
	/** photos counted so far */
	public int photoCount = 0;
	/** scale of the photos, 1.0 for full size */
	public double scale = 1.0;
	/** the collected entries */
	public final Properties entries = new Properties();

	public void setEntry(String key, String value) {
		entries.setProperty(key, value);
	}
}
