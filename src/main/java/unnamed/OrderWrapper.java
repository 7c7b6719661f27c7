package unnamed;


/**
 * Exposes an OrderSpec, the TQUERY row of slot 6 (ORACLE), through ConfigAccessor.
 */
public final class OrderWrapper extends ModelWrapper implements ConfigAccessor {
	private OrderSpec row;

	public OrderWrapper(OrderSpec row) {
		this.row = row;
	}

	public final String getQueryName() { return row.getQueryName(); }
	public final String getQueryString1() { return row.getQueryString1(); }
	public final String getQueryString2() { return row.getQueryString2(); }
	public final String getQueryString3() { return row.getQueryString3(); }
	public final String getQueryString4() { return row.getQueryString4(); }

	public final void setDisplay(String display) { row.setDisplay(display); }
	public final void setFirstName(String firstName) { row.setFirstName(firstName); }
	public final void setName(String name) { row.setName(name); }
	public final void setQueryName(String queryName) { row.setQueryName(queryName); }
	public final void setQueryString1(String queryString1) { row.setQueryString1(queryString1); }
	public final void setQueryString2(String queryString2) { row.setQueryString2(queryString2); }
	public final void setQueryString3(String queryString3) { row.setQueryString3(queryString3); }
	public final void setQueryString4(String queryString4) { row.setQueryString4(queryString4); }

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
