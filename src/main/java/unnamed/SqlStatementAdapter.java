package unnamed;

import com.ibm.ivj.eab.dab.DatastoreJDBC;

/**
 * Adapts Wrapper onto a StatementWrapper, the TELEM row of slot 4 (MYSQL).
 */
public final class SqlStatementAdapter extends DatabaseWrapperFactory implements Wrapper {
	private StatementWrapper row;

	/**
	 * Binds the class-level datastore and table prefix. A null prefix uses the application default.
	 */
	public SqlStatementAdapter(DatastoreJDBC ds, String prefix) {
		row = new StatementWrapper(ds);
		StatementWrapper.setDefaultDatastore(ds);
		StatementWrapper.setTableQualifier(prefix == null ? AppSettings.current.getTablePrefix() : prefix);
	}

	/**
	 * Wraps an existing row and leaves the class-level datastore and prefix as they were.
	 */
	public SqlStatementAdapter(StatementWrapper row) {
		this.row = row;
	}

	public final void setPrimkey(String primkey) { row.setPrimkey(primkey); }
	public final void setCod(String cod) { row.setType(cod); }
	public final void setPosition(short position) { row.setNicon(position); }
	public final void setName(String name) { row.setName(name); }
	public final void setTypelem(String typelem) { row.setDirname(typelem); }
	public final void setRef1(String ref1) { row.setTypelem(ref1); }
	public final void setRef2(String ref2) { row.setRef1(ref2); }
	public final void setRef3(String ref3) { row.setRef2(ref3); }
	public final void setRef4(String ref4) { row.setRef3(ref4); }
	public final void setModest(int modest) { row.setNbcont(modest); }
	public final void setFirstname(String firstname) { row.setPostit(firstname); }
	public final void setEdition(String edition) { row.setObjet(edition); }
	public final void setState(String state) { row.setModest(state); }
	public final void setFolder(String folder) { row.setCod(folder); }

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
