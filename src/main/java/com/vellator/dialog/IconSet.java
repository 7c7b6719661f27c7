package com.vellator.dialog;

import java.io.InputStream;
import java.util.logging.Level;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.swing.ImageIcon;

import unnamed.AppSupport;

/**
 * An icon archive: a zip file of images.
 */
public final class IconSet {
	private final String zipFile;

	public IconSet(String zipFile) {
		this.zipFile = zipFile;
	}

	/** The icon of the named entry, or null when the archive or the entry is missing. */
	public ImageIcon getIcon(String entry) {
		try (ZipFile zip = new ZipFile(zipFile)) {
			ZipEntry zipEntry = zip.getEntry(entry);
			if (zipEntry == null)
				return null;
			try (InputStream in = zip.getInputStream(zipEntry)) {
				return new ImageIcon(in.readAllBytes());
			}
		} catch (Exception e) {
			AppSupport.logger.logp(Level.SEVERE, "IconSet", "c", "icon read error " + zipFile + " " + entry, e);
			return null;
		}
	}
}
