package unnamed;

import com.ibm.ivj.eab.dab.DatastoreJDBC;

/**
 * Adapts Wrapper onto a CursorHandle, the TELEM row of slot 2 (INSTANT_DB).
 */
public final class SqlCursorAdapter extends DatabaseWrapperFactory implements Wrapper {
	private CursorHandle row;

	/**
	 * Binds the class-level datastore and table prefix. A null prefix uses the application default.
	 */
	public SqlCursorAdapter(DatastoreJDBC ds, String prefix) {
		row = new CursorHandle(ds);
		CursorHandle.setDatastore(ds);
		CursorHandle.setTablePrefix(prefix == null ? AppSettings.current.getTablePrefix() : prefix);
	}

	/**
	 * Wraps an existing row and leaves the class-level datastore and prefix as they were.
	 */
	public SqlCursorAdapter(CursorHandle row) {
		this.row = row;
	}

	public final void setPrimkey(String primkey) { row.setKey(primkey); }
	public final void setCod(String cod) { row.setSubKey(cod); }
	public final void setPosition(short position) { row.setCode(position); }
	public final void setName(String name) { row.setLabel(name); }
	public final void setTypelem(String typelem) { row.setStatus(typelem); }
	public final void setRef1(String ref1) { row.setOwner(ref1); }
	public final void setRef2(String ref2) { row.setStart(ref2); }
	public final void setRef3(String ref3) { row.setEnd(ref3); }
	public final void setRef4(String ref4) { row.setDetail(ref4); }
	public final void setModest(int modest) { row.setCount(modest); }
	public final void setFirstname(String firstname) { row.setNote(firstname); }
	public final void setEdition(String edition) { row.setSource(edition); }
	public final void setState(String state) { row.setTarget(state); }
	public final void setFolder(String folder) { row.setComment(folder); }

	public final String getTypelem() { return row.getDirname(); }
	public final String getState() { return row.getModest(); }

	public final void retrieveAll() {
		try {
			row.retrieve();
		} catch (Exception e) {
			throw DaoException.wrap(e);
		}
	}
}
