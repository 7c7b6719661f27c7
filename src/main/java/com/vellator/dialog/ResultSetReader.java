package com.vellator.dialog;

import unnamed.AbstractRecord;
import unnamed.DaoException;
import unnamed.PersonSource;

/**
 * The content of a command element (kind "a"): its DAPPLI row, the program (second field) and its
 * parameters (first field).
 */
public final class ResultSetReader extends ElementContent {
	public final PersonSource source;

	ResultSetReader(ImportItem element) throws DaoException {
		super(element);
		source = AbstractRecord.create(element.getConnection());
		source.setThirdField(element.getKey());
		source.retrieve();
	}
}
