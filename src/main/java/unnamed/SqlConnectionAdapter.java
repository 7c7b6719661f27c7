package unnamed;

import com.ibm.ivj.eab.dab.DatastoreJDBC;

/**
 * Adapts Wrapper onto a ConnectionWrapper, the TELEM row of slot 6 (ORACLE).
 */
public final class SqlConnectionAdapter extends DatabaseWrapperFactory implements Wrapper {
	private ConnectionWrapper row;

	/**
	 * Binds the class-level datastore and table prefix. A null prefix uses the application default.
	 */
	public SqlConnectionAdapter(DatastoreJDBC ds, String prefix) {
		row = new ConnectionWrapper(ds);
		ConnectionWrapper.setDatastore(ds);
		ConnectionWrapper.setTablePrefix(prefix == null ? AppSettings.current.getTablePrefix() : prefix);
	}

	/**
	 * Wraps an existing row and leaves the class-level datastore and prefix as they were.
	 */
	public SqlConnectionAdapter(ConnectionWrapper row) {
		this.row = row;
	}

	public final void setPrimkey(String primkey) { row.setColumn1(primkey); }
	public final void setCod(String cod) { row.setColumn2(cod); }
	public final void setPosition(short position) { row.setColumn3(position); }
	public final void setName(String name) { row.setColumn4(name); }
	public final void setTypelem(String typelem) { row.setColumn5(typelem); }
	public final void setRef1(String ref1) { row.setColumn6(ref1); }
	public final void setRef2(String ref2) { row.setColumn7(ref2); }
	public final void setRef3(String ref3) { row.setColumn8(ref3); }
	public final void setRef4(String ref4) { row.setColumn9(ref4); }
	public final void setModest(int modest) { row.setColumn10(modest); }
	public final void setFirstname(String firstname) { row.setColumn11(firstname); }
	public final void setEdition(String edition) { row.setColumn12(edition); }
	public final void setState(String state) { row.setColumn13(state); }
	public final void setFolder(String folder) { row.setColumn14(folder); }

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
