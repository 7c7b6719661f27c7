package unnamed;


/**
 * Exposes an ArchiveRow, the TQUERY row of slot 3 (POSTGRESQL), through ConfigAccessor.
 */
public final class ViewWrapper2 extends ModelWrapper implements ConfigAccessor {
	private ArchiveRow row;

	public ViewWrapper2(ArchiveRow row) {
		this.row = row;
	}

	public final String getQueryName() { return row.getQueryname(); }
	public final String getQueryString1() { return row.getQuerystring1(); }
	public final String getQueryString2() { return row.getQuerystring2(); }
	public final String getQueryString3() { return row.getQuerystring3(); }
	public final String getQueryString4() { return row.getQuerystring4(); }

	public final void setDisplay(String display) { row.setColumn4(display); }
	public final void setFirstName(String firstName) { row.setColumn3(firstName); }
	public final void setName(String name) { row.setColumn2(name); }
	public final void setQueryName(String queryName) { row.setColumn1(queryName); }
	public final void setQueryString1(String queryString1) { row.setColumn5(queryString1); }
	public final void setQueryString2(String queryString2) { row.setColumn6(queryString2); }
	public final void setQueryString3(String queryString3) { row.setColumn7(queryString3); }
	public final void setQueryString4(String queryString4) { row.setColumn8(queryString4); }

	public final void add() {
		try {
			row.add();
		} catch (Exception e) {
			throw DaoException.wrap(e);
		}
	}

	public final void update() {
		try {
			row.update();
		} catch (Exception e) {
			throw DaoException.wrap(e);
		}
	}

	public final void retrieve() {
		try {
			row.retrieve();
		} catch (Exception e) {
			throw DaoException.wrap(e);
		}
	}

	public final void delete() {
		try {
			row.delete();
		} catch (Exception e) {
			throw DaoException.wrap(e);
		}
	}

	public final DatastoreConnection getDatastoreConnection() {
		return new DatastoreConnection(row.getCurrentDatastore());
	}
}
