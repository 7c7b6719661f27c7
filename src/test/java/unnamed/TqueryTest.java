package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DAManager;
import com.ibm.ivj.eab.dab.DatastoreJDBC;
import com.ibm.ivj.eab.dab.IVector;

import java.util.Vector;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/** TQUERY: saved queries through ModelWrapper's wrappers over each slot's rows and managers. */
class TqueryTest {

	@ParameterizedTest
	@ValueSource(ints = {1, 2, 3, 4, 5, 6, 7})
	void eachSlotAddsReadsChangesListsAndDeletesQueries(int slot) throws Exception {
		DatastoreJDBC datastore = TestDatabases.open(slot);
		try {
			FilterSpec.setSchemaPrefix(slot == 5 ? "dbo" : "");
			query(datastore, slot, "Q1", "SELECT 1").add();
			query(datastore, slot, "Q2", "SELECT 2").add();

			ConfigAccessor read = query(datastore, slot, "Q1", null);
			read.retrieve();
			assertEquals("SELECT 1", read.getQueryString1());
			assertEquals("more", read.getQueryString2());
			read.setQueryString3("changed");
			read.update();
			read.setQueryString3("x");
			read.retrieve();
			assertEquals("changed", read.getQueryString3());

			DAManager manager = manager(datastore, slot);
			if (manager != null) {
				Vector queries = new Vector();
				manager.open("ORDER BY 1");
				manager.fill(new IVector(queries), 0);
				manager.close();
				ModelWrapper.wrapElements(queries, TestDatabases.product(slot));
				assertEquals(2, queries.size());
				assertEquals("changed", ((ConfigAccessor) queries.get(0)).getQueryString3());
				assertEquals("SELECT 2", ((ConfigAccessor) queries.get(1)).getQueryString1());

				// positioned update and delete run on Derby only, with autocommit off and a FOR UPDATE cursor
				if (slot == 7)
					datastore.setAutoCommit(false);
				manager.open(slot == 7 ? "WHERE T1.\"QUERYNAME\" = 'Q2' FOR UPDATE" : "ORDER BY 1");
				manager.fill(new IVector(new Vector()), 1);
				if (slot == 7) {
					java.lang.reflect.Field cached = DAManager.class.getDeclaredField("_cachedObject");
					cached.setAccessible(true);
					((QueryRecord2) cached.get(manager)).setQuerystring4("fetched");
					manager.updateFetched();
					ConfigAccessor second = query(datastore, slot, "Q2", null);
					second.retrieve();
					assertEquals("fetched", second.getQueryString4());
					manager.deleteFetched();
					manager.close();
					datastore.getConnection().commit();
					assertEquals("METHOD_NO_RESULTS", assertThrows(DaoException.class, second::retrieve).getErrorId());
				}
				else
					assertThrows(DAException.class, manager::deleteFetched);
			}

			read.delete();
			assertEquals("METHOD_NO_RESULTS", assertThrows(DaoException.class, read::retrieve).getErrorId());
			assertEquals("METHOD_AFFCTD_NOROWS", assertThrows(DaoException.class, read::delete).getErrorId());
		}
		finally {
			datastore.disconnect();
		}
	}

	/** The rows with their own checks: QueryRecord (slot 1), SavedQuery (slot 4), QueryRecord2 (slot 7). */
	@ParameterizedTest
	@ValueSource(ints = {1, 4, 7})
	void rowsCheckLengthsNullsAndMissingRows(int slot) {
		DatastoreJDBC datastore = TestDatabases.open(slot);
		try {
			ConfigAccessor query = query(datastore, slot, "Q".repeat(151), "SELECT 1");
			assertEquals("INVALID_LENGTH", assertThrows(DaoException.class, query::add).getErrorId());
			query.setQueryName("Q1");
			query.setQueryString1(null);
			assertEquals("COLUMN_NOT_NULLABLE", assertThrows(DaoException.class, query::add).getErrorId());
			query.setQueryString1("SELECT 1");
			assertEquals("METHOD_AFFCTD_NOROWS", assertThrows(DaoException.class, query::update).getErrorId());
		}
		finally {
			datastore.disconnect();
		}
	}

	/** A saved query of Ann Smith on a new row of the slot, wrapped by ModelWrapper. */
	private static ConfigAccessor query(DatastoreJDBC datastore, int slot, String name, String sql) {
		Object[] rows = {new QueryRecord(datastore), new SavedQuery(datastore), new ArchiveRow(datastore),
				new SavedQuery(datastore), new FilterSpec(datastore), new QueryRecord2(datastore), new QueryRecord2(datastore)};
		Vector wrapped = new Vector();
		wrapped.add(rows[slot - 1]);
		ModelWrapper.wrapElements(wrapped, TestDatabases.product(slot));
		ConfigAccessor query = (ConfigAccessor) wrapped.get(0);
		query.setQueryName(name);
		query.setName("Smith");
		query.setFirstName("Ann");
		if (sql != null) {
			query.setDisplay("Y");
			query.setQueryString1(sql);
			query.setQueryString2("more");
		}
		return query;
	}

	private static DAManager manager(DatastoreJDBC datastore, int slot) {
		switch (slot) {
			case 1:
				return new QueryDefinitionQuery(datastore);
			case 3:
				return new QueryManager(datastore);
			case 5:
				return new QueryManager3(datastore);
			case 6:
				return new QueryManager2(datastore);
			case 7:
				return new QueryManager4(datastore);
			default:
				return null;
		}
	}
}
