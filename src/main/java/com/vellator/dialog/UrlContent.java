package com.vellator.dialog;

import unnamed.AccessRightHandle;
import unnamed.BaseDataObject;
import unnamed.DaoException;

/**
 * The content of a URL element (kinds "b" and "c"): its DOCURL row, whose name is the URL.
 */
public final class UrlContent extends ElementContent {
	public final AccessRightHandle source;

	UrlContent(ImportItem element) throws DaoException {
		super(element);
		source = BaseDataObject.create(element.getConnection());
		source.setElemKey(element.getKey());
		source.select();
	}
}
