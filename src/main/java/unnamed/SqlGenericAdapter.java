package unnamed;

import com.ibm.ivj.eab.dab.DatastoreJDBC;

/**
 * Adapts Wrapper onto a BufferHandle, the TELEM row of slot 7 (DB2 and CLOUDSCAPE).
 */
public final class SqlGenericAdapter extends DatabaseWrapperFactory implements Wrapper {
	private BufferHandle row;

	/**
	 * Binds the class-level datastore and table prefix. A null prefix uses the application default.
	 */
	public SqlGenericAdapter(DatastoreJDBC ds, String prefix) {
		row = new BufferHandle(ds);
		BufferHandle.setDatastore(ds);
		BufferHandle.setSchemaPrefix(prefix == null ? AppSettings.current.getTablePrefix() : prefix);
	}

	/**
	 * Wraps an existing row and leaves the class-level datastore and prefix as they were.
	 */
	public SqlGenericAdapter(BufferHandle row) {
		this.row = row;
	}

	public final void setPrimkey(String primkey) { row.setItemNumber(primkey); }
	public final void setCod(String cod) { row.setRoomNumber(cod); }
	public final void setPosition(short position) { row.setCabNumber(position); }
	public final void setName(String name) { row.setBStackNumber(name); }
	public final void setTypelem(String typelem) { row.setBinderNumber(typelem); }
	public final void setRef1(String ref1) { row.setFolderNumber(ref1); }
	public final void setRef2(String ref2) { row.setCreationDate(ref2); }
	public final void setRef3(String ref3) { row.setModifData(ref3); }
	public final void setRef4(String ref4) { row.setItemState(ref4); }
	public final void setModest(int modest) { row.setItemType(modest); }
	public final void setFirstname(String firstname) { row.setItemName(firstname); }
	public final void setEdition(String edition) { row.setContentType(edition); }
	public final void setState(String state) { row.setReference1(state); }
	public final void setFolder(String folder) { row.setReference2(folder); }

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
