package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DAManager;
import com.ibm.ivj.eab.dab.DatastoreJDBC;
import com.ibm.ivj.eab.dab.IVector;

import java.sql.SQLException;
import java.util.Vector;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/** TACCES: URL access entries through DaoFactory's accessor and the slot's manager, if it has one. */
class TaccesTest {

	@ParameterizedTest
	@ValueSource(ints = {1, 2, 3, 4, 5, 6, 7})
	void eachSlotAddsReadsChangesListsAndDeletesEntries(int slot) throws SQLException {
		DatastoreJDBC datastore = TestDatabases.open(slot);
		try {
			DatastoreConnection connection = new DatastoreConnection(datastore);
			connection.setMode(TestDatabases.product(slot));
			ElementSource entry = DaoFactory.create(connection);
			entry.setParentKey("P000000001");
			entry.setTitle("A000000001");
			entry.setDescription("http://one");
			entry.insert();
			ElementSource copy = (ElementSource) entry.copy();
			copy.setParentKey("P000000002");
			copy.insert();

			ElementSource read = DaoFactory.create(connection);
			read.setParentKey("P000000001");
			read.refresh();
			assertEquals("A000000001", read.getTitle());
			assertEquals("http://one", read.getDescription());
			read.setDescription(null);
			read.update();

			DAManager manager = manager(datastore, slot);
			if (manager != null) {
				Vector entries = new Vector();
				manager.open("WHERE ACCKEY= 'A000000001' ORDER BY 1");
				manager.fill(new IVector(entries), 0);
				manager.close();
				DaoFactory.wrapElements(entries, TestDatabases.product(slot));
				assertEquals(2, entries.size());
				assertEquals("P000000001", ((ElementSource) entries.get(0)).getParentKey());
				assertNull(((ElementSource) entries.get(0)).getDescription());
				assertEquals("http://one", ((ElementSource) entries.get(1)).getDescription());

				// a positioned delete runs on Derby only
				manager.open("");
				manager.fill(new IVector(new Vector()), 1);
				assertThrows(DAException.class, manager::deleteFetched);
			}

			read.delete();
			assertEquals("METHOD_NO_RESULTS", assertThrows(DaoException.class, read::refresh).getErrorId());
			assertEquals("METHOD_AFFCTD_NOROWS", assertThrows(DaoException.class, read::delete).getErrorId());
		}
		finally {
			datastore.disconnect();
		}
	}

	@ParameterizedTest
	@ValueSource(ints = {1, 2, 3, 4, 5, 6, 7})
	void eachSlotChecksLengthsNullsAndMissingRows(int slot) {
		DatastoreJDBC datastore = TestDatabases.open(slot);
		try {
			DatastoreConnection connection = new DatastoreConnection(datastore);
			connection.setMode(TestDatabases.product(slot));
			ElementSource entry = DaoFactory.create(connection);
			entry.setParentKey("P000000001");
			entry.setTitle("A0000000011");
			assertEquals("INVALID_LENGTH", assertThrows(DaoException.class, entry::insert).getErrorId());
			entry.setTitle(null);
			assertEquals("COLUMN_NOT_NULLABLE", assertThrows(DaoException.class, entry::insert).getErrorId());
			entry.setTitle("A000000001");
			assertEquals("METHOD_AFFCTD_NOROWS", assertThrows(DaoException.class, entry::update).getErrorId());
		}
		finally {
			datastore.disconnect();
		}
	}

	/** The slot's manager; SQL Server and DB2 have none. */
	private static DAManager manager(DatastoreJDBC datastore, int slot) {
		switch (slot) {
			case 1: return new AccessQuery(datastore);
			case 2: return new UrlAccessManager(datastore);
			case 3: return new AccessManager(datastore);
			case 4: return new AccessManager2(datastore);
			case 6: return new AccessRecordManager(datastore);
			default: return null;
		}
	}
}
