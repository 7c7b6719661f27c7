package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DAManager;
import com.ibm.ivj.eab.dab.DatastoreJDBC;
import com.ibm.ivj.eab.dab.IVector;

import java.util.Vector;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/**
 * LICKEY: licence keys through the wrappers of AltDatabaseAdapter, listed through each slot's
 * manager. Slot 7 (DB2) has no LICKEY manager.
 */
class LickeyTest {

	@ParameterizedTest
	@ValueSource(ints = {1, 2, 3, 4, 5, 6, 7})
	void eachSlotAddsReadsChangesAndListsKeys(int slot) {
		DatastoreJDBC datastore = TestDatabases.open(slot);
		try {
			DatastoreConnection connection = connection(datastore, slot);
			SettingsContract added = AltDatabaseAdapter.create(connection);
			added.setPassword("K1");
			added.setUser("O1");
			added.setPath("A");
			added.setSchema("2");
			added.setHost("G1");
			added.setPort("Name");
			added.previous();

			SettingsContract read = AltDatabaseAdapter.create(connection);
			read.setPassword("K1");
			read.first();
			assertEquals("O1", read.getUser().trim());
			assertEquals("A", read.getPath());
			assertEquals("2", read.getSchema());
			assertEquals("G1", read.getHost());
			assertEquals("Name", read.getPort().trim());
			assertNull(read.getName9());
			assertNull(read.getOption());

			read.setName("First");
			read.next();
			read.last();
			assertEquals("First", read.getName9().trim());

			if (slot == 7)
				return;
			DAManager manager = manager(datastore, slot);
			Vector keys = new Vector();
			manager.open("");
			manager.fill(new IVector(keys), 1);
			assertThrows(DAException.class, manager::deleteFetched);
			manager.close();
			AltDatabaseAdapter.wrapAll(keys, TestDatabases.product(slot));
			assertEquals("K1", ((SettingsContract) keys.get(0)).getPassword().trim());
			assertEquals("First", ((SettingsContract) keys.get(0)).getName9().trim());
		}
		finally {
			datastore.disconnect();
		}
	}

	@Test
	void rowsCheckTheirColumnsAndTheirKey() {
		DatastoreJDBC datastore = TestDatabases.open(1);
		try {
			SettingsContract key = AltDatabaseAdapter.create(connection(datastore, 1));
			key.setPassword("K1");
			key.setUser("O1");
			key.setPath("AB");
			key.setSchema("2");
			assertEquals("INVALID_LENGTH", assertThrows(DaoException.class, key::previous).getErrorId());
			key.setPath("A");
			assertEquals("COLUMN_NOT_NULLABLE", assertThrows(DaoException.class, key::previous).getErrorId());
			assertEquals("METHOD_NO_RESULTS", assertThrows(DaoException.class, key::first).getErrorId());
			key.setHost("G1");
			assertEquals("METHOD_AFFCTD_NOROWS", assertThrows(DaoException.class, key::next).getErrorId());
		}
		finally {
			datastore.disconnect();
		}
	}

	private static DatastoreConnection connection(DatastoreJDBC datastore, int slot) {
		DatastoreConnection connection = new DatastoreConnection(datastore);
		connection.setMode(TestDatabases.product(slot));
		connection.setPrefix(slot == 5 ? "dbo" : "");
		return connection;
	}

	private static DAManager manager(DatastoreJDBC datastore, int slot) {
		switch (slot) {
			case 1: return new LicenseManager(datastore);
			case 2: return new ElementManager3(datastore);
			case 3: return new LicKeyManager(datastore);
			case 4: return new LicenseKeyManager2(datastore);
			case 5: return new LicenseKeyManager(datastore);
			default: return new LicenseKeyManager3(datastore);
		}
	}
}
