package com.vellator.dialog;

/**
 * The content of an element that stands for a file where it is (storage types "1" and "6").
 */
public class ShortcutContent extends ProgramContent {
	ShortcutContent(ImportItem element) {
		super(element);
	}

	/** Takes the program of the file's extension from the program table. */
	public void resolve(boolean exact) {
		String[] parts = new BrowserLookup(StartupUtil.browserPaths).findProgram(source.getName(), exact);
		program = parts[0];
		commandLine = parts[1];
	}
}
