package unnamed;


/**
 * Exposes a FilterSpec, the TQUERY row of slot 5 (SQL_SERVER), through ConfigAccessor.
 */
public final class FilterWrapper extends ModelWrapper implements ConfigAccessor {
	private FilterSpec row;

	public FilterWrapper(FilterSpec row) {
		this.row = row;
	}

	public final String getQueryName() { return row.getQueryname(); }
	public final String getQueryString1() { return row.getQuerystring1(); }
	public final String getQueryString2() { return row.getQuerystring2(); }
	public final String getQueryString3() { return row.getQuerystring3(); }
	public final String getQueryString4() { return row.getQuerystring4(); }

	public final void setDisplay(String display) { row.setDisplay(display); }
	public final void setFirstName(String firstName) { row.setFirstname(firstName); }
	public final void setName(String name) { row.setName(name); }
	public final void setQueryName(String queryName) { row.setQueryname(queryName); }
	public final void setQueryString1(String queryString1) { row.setQuerystring1(queryString1); }
	public final void setQueryString2(String queryString2) { row.setQuerystring2(queryString2); }
	public final void setQueryString3(String queryString3) { row.setQuerystring3(queryString3); }
	public final void setQueryString4(String queryString4) { row.setQuerystring4(queryString4); }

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
