package com.vellator.dialog;

import java.util.Vector;

/**
 * Finds the program that opens a file, by its extension, in a list of program entries: String[3]
 * {extension, folder, program file}.
 */
public final class BrowserLookup {
	private final Vector programs;

	public BrowserLookup(Vector programs) {
		this.programs = programs;
	}

	/**
	 * The folder and file of the program for the file's extension; {null, null} when none is
	 * listed. The extension is compared without case unless exact is set.
	 */
	public String[] findProgram(String fileName, boolean exact) {
		String extension = StartupUtil.splitFileName(fileName)[1];
		extension = extension.startsWith(".") ? extension.substring(1) : extension;
		for (Object entry : programs) {
			String[] program = (String[]) entry;
			if (exact ? program[0].equals(extension) : program[0].equalsIgnoreCase(extension))
				return new String[] { program[1], program[2] };
		}
		return new String[2];
	}

	/** A command's program as {folder, file}; the folder is null when the command names none. */
	public static String[] splitCommand(String command, boolean exact) {
		java.io.File program = new java.io.File(command.trim());
		return new String[] { program.getParent(), program.getName() };
	}
}
