package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.ibm.ivj.eab.dab.DAManager;
import com.ibm.ivj.eab.dab.DatastoreJDBC;
import com.ibm.ivj.eab.dab.IVector;

import java.util.Vector;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/**
 * PRGNAME: program associations through the wrappers of AbstractItemBean, listed through each
 * slot's manager. Slots 5 (SQL Server) and 6 (Oracle) have no PRGNAME manager.
 */
class PrgnameTest {

	@ParameterizedTest
	@ValueSource(ints = {1, 2, 3, 4, 5, 6, 7})
	void eachSlotAddsReadsChangesListsAndDeletesAssociations(int slot) {
		DatastoreJDBC datastore = TestDatabases.open(slot);
		try {
			DatastoreConnection connection = connection(datastore, slot);
			for (String extension : new String[] {"txt", "doc"}) {
				UserConfigSource added = AbstractItemBean.create(connection);
				added.setConfigName("cfg");
				added.setExtension(extension);
				added.setDirectoryName("C:\\programs");
				added.setFileName("edit.exe");
				added.setNicon((short) 3);
				added.add();
			}

			UserConfigSource read = AbstractItemBean.create(connection);
			read.setConfigName("cfg");
			read.setExtension("txt");
			read.retrieve();
			assertEquals("C:\\programs", read.getDirectoryName());
			assertEquals("edit.exe", read.getFileName());
			assertEquals(3, read.getNicon());
			read.setFileName("view.exe");
			assertTrue(read.isModified());
			read.update();
			assertFalse(read.isModified());

			if (slot != 5 && slot != 6) {
				Vector rows = list(datastore, slot, "WHERE T1.CONFIGNAME = 'cfg' ORDER BY 2");
				assertEquals(2, rows.size());
				UserConfigSource doc = (UserConfigSource) rows.get(0), txt = (UserConfigSource) rows.get(1);
				assertEquals("doc", doc.getExtension().trim());
				assertEquals("edit.exe", doc.getFileName());
				assertEquals("cfg", txt.getConfigName().trim());
				assertEquals("view.exe", txt.getFileName());
			}

			read.delete();
			assertEquals("METHOD_NO_RESULTS", assertThrows(DaoException.class, read::retrieve).getErrorId());
		}
		finally {
			datastore.disconnect();
		}
	}

	@Test
	void rowsCheckTheirColumnsAndTheirKey() {
		DatastoreJDBC datastore = TestDatabases.open(1);
		try {
			UserConfigSource association = AbstractItemBean.create(connection(datastore, 1));
			association.setConfigName("cfg");
			association.setExtension("txt");
			assertEquals("COLUMN_NOT_NULLABLE", assertThrows(DaoException.class, association::add).getErrorId());
			association.setFileName("edit.exe");
			association.setConfigName("a configuration name2");
			assertEquals("INVALID_LENGTH", assertThrows(DaoException.class, association::add).getErrorId());
			association.setConfigName("cfg");
			assertEquals("METHOD_AFFCTD_NOROWS", assertThrows(DaoException.class, association::update).getErrorId());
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

	/** The rows the slot's manager reads, wrapped as the program wraps them. */
	private static Vector list(DatastoreJDBC datastore, int slot, String where) {
		DAManager manager;
		switch (slot) {
			case 1: manager = new ConfigManager2(datastore); break;
			case 2: manager = new ProgramConfigManager2(); manager.setObjectsDatastore(datastore); break;
			case 3: manager = new ProgramNameManager(datastore); break;
			case 4: manager = new ConfigManager(datastore); break;
			default: manager = new ProgramConfigManager(datastore);
		}
		Vector rows = new Vector();
		manager.open(where);
		manager.fill(new IVector(rows), 0);
		manager.close();
		AbstractItemBean.wrapAll(rows, TestDatabases.product(slot));
		return rows;
	}
}
