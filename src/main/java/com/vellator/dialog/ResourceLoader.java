package com.vellator.dialog;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.logging.Level;

import unnamed.AppSupport;
import unnamed.DaoException;
import unnamed.DatastoreConnection;

/**
 * Finds the appearance elements of the database and writes their icon archives to files. The
 * program also bundles nine icon archives (bundledPaths: class path names, bundledNames: archive names); they are
 * not in the tree.
 */
public final class ResourceLoader {
	public String[] bundledPaths = { "res/main.zip", "res/tool.zip", "res/image.zip", "res/type.zip", "res/application.zip", "res/icon.zip", "res/menu.zip", "res/logo.zip", "res/state.zip" };
	public String[] bundledNames = { "main", "tool", "image", "type", "application", "icon", "menu", "logo", "state" };

	private final DatastoreConnection connection;

	public ResourceLoader(DatastoreConnection connection) {
		this.connection = connection;
	}

	/** The default appearance element, or null. */
	public ImportItem findDefaultAppearance() {
		return findAppearance(6, "appearance");
	}

	/** The appearance element of that name (a folder of six archive elements), or null. */
	public ImportItem findAppearance(int kind, String name) {
		try {
			return new ImportItem(name, true, null, connection);
		} catch (Exception e) {
			AppSupport.logger.logp(Level.SEVERE, "ResourceLoader", "a", "appearance " + kind + " " + name, e);
			return null;
		}
	}

	/** Writes the file of archive element number n (named name) into file. */
	public boolean writeArchive(int n, String name, ImportItem archive, String file) {
		try {
			return StartupUtil.copyFile(((FileBox) archive.getContent()).retrieveFile(true).getPath(), file, 0);
		} catch (DaoException | ClassCastException e) {
			AppSupport.logger.logp(Level.SEVERE, "ResourceLoader", "a", "archive " + n + " " + name, e);
			return false;
		}
	}

	/** Copies the class path resource into file. */
	public static void copyResource(String resource, String file) {
		try (InputStream in = ResourceLoader.class.getResourceAsStream(resource)) {
			if (in == null) {
				AppSupport.logger.logp(Level.SEVERE, "ResourceLoader", "b", "resource not found " + resource);
				return;
			}
			try (OutputStream out = new FileOutputStream(file)) {
				in.transferTo(out);
			}
		} catch (Exception e) {
			AppSupport.logger.logp(Level.SEVERE, "ResourceLoader", "b", "resource " + resource, e);
		}
	}
}
