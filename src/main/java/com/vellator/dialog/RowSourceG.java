package com.vellator.dialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.logging.Level;

import unnamed.AppSupport;

/**
 * Extracts the folders bundled with the program (class path resources) into the installation's
 * folders.
 */
final class RowSourceG {

	/**
	 * Copies the resources /folder/name into targetDir. Returns false when one is missing or cannot
	 * be written; the others are still copied. The last argument is true for the licence texts and
	 * changes nothing here.
	 */
	boolean a(String folder, String[] names, String targetDir, boolean texts) {
		boolean ok = true;
		for (String name : names) {
			try (InputStream in = RowSourceG.class.getResourceAsStream("/" + folder + "/" + name)) {
				if (in == null) {
					ok = false;
					continue;
				}
				try (OutputStream out = new FileOutputStream(new File(targetDir, name))) {
					in.transferTo(out);
				}
			} catch (Exception e) {
				AppSupport.logger.logp(Level.SEVERE, "RowSourceG", "a", "extract error " + folder + "/" + name, e);
				ok = false;
			}
		}
		return ok;
	}

	/** Gives the extracted add-on files their jar names back: x.exe becomes x.jar. */
	static void a(String dir, String[] names) {
		for (String name : names) {
			File exe = new File(dir, name);
			if (exe.exists() && name.endsWith(".exe"))
				exe.renameTo(new File(dir, name.substring(0, name.length() - 4) + ".jar"));
		}
	}
}
