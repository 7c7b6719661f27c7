package com.vellator.dialog;

/**
 * The content of an element stored under another name (storage type "5").
 */
public final class BatchContent extends ProgramContent {
	BatchContent(ImportItem element) {
		super(element);
	}
}
