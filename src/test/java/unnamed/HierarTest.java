package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DAManager;
import com.ibm.ivj.eab.dab.DatastoreJDBC;
import com.ibm.ivj.eab.dab.IVector;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/** HIERAR: the element tree, read through each slot's manager and wrapped by DatabaseAdapterFactory. */
class HierarTest {

	@ParameterizedTest
	@ValueSource(ints = {1, 2, 3, 4, 5, 6, 7})
	void eachSlotListsRenumbersAndDeletesElements(int slot) throws SQLException {
		DatastoreJDBC datastore = TestDatabases.open(slot);
		try {
			insert(datastore, slot, "E1", 3);
			insert(datastore, slot, "E2", 7);
			Vector elements = list(datastore, slot, "ORDER BY T1.ELEMKEY");
			assertEquals(2, elements.size());
			HierarchyNode first = (HierarchyNode) elements.get(0);
			assertEquals("E1", first.getHierarchyKey().trim());
			assertEquals(3, first.getChilnb());

			first.setChilnb(0);
			assertTrue(first.isChild());
			first.update();
			assertFalse(first.isChild());
			assertEquals(0, ((HierarchyNode) list(datastore, slot, "WHERE T1.ELEMKEY = 'E1'").get(0)).getChilnb());

			// a positioned delete runs on Derby only, with autocommit off and a FOR UPDATE cursor
			DAManager manager = manager(datastore, slot);
			if (slot == 7)
				datastore.setAutoCommit(false);
			manager.open("WHERE T1.ELEMKEY = 'E2'" + (slot == 7 ? " FOR UPDATE" : ""));
			manager.fill(new IVector(new Vector()), 1);
			if (slot == 7) {
				manager.deleteFetched();
				manager.close();
				datastore.getConnection().commit();
				assertEquals(1, list(datastore, slot, "").size());
			}
			else
				assertThrows(DAException.class, manager::deleteFetched);
		}
		finally {
			datastore.disconnect();
		}
	}

	@Test
	void updateNeedsAKeyAndARow() throws SQLException {
		DatastoreJDBC datastore = TestDatabases.open(1);
		try {
			DatastoreConnection connection = new DatastoreConnection(datastore);
			connection.setMode(DatabaseType.HSQL);
			HierarchyNode created = DatabaseAdapterFactory.createAdapter(connection);
			created.setChilnb(1);
			assertEquals("COLUMN_NOT_NULLABLE", assertThrows(DaoException.class, created::update).getErrorId());

			insert(datastore, 1, "E1", 3);
			HierarchyNode element = (HierarchyNode) list(datastore, 1, "").get(0);
			datastore.executeSQL("DELETE FROM HIERAR");
			element.setChilnb(0);
			assertEquals("METHOD_AFFCTD_NOROWS", assertThrows(DaoException.class, element::update).getErrorId());
		}
		finally {
			datastore.disconnect();
		}
	}

	private static DAManager manager(DatastoreJDBC datastore, int slot) {
		switch (slot) {
			case 1: return new HierarchyManager6(datastore);
			case 2: return new HierarManager(datastore);
			case 3: return new HierarchyManager2(datastore);
			case 4:
				DAManager mysql = new HierarchyManager5();
				mysql.setObjectsDatastore(datastore);
				return mysql;
			case 5: return new HierarchyManager3(datastore);
			case 6: return new HierarchyManager(datastore);
			default: return new HierarchyManager4(datastore);
		}
	}

	/** The rows the slot's manager reads, wrapped as the program wraps them. */
	private static Vector list(DatastoreJDBC datastore, int slot, String where) {
		Vector elements = new Vector();
		DAManager manager = manager(datastore, slot);
		manager.open(where);
		manager.fill(new IVector(elements), 0);
		manager.close();
		DatabaseAdapterFactory.wrapElements(elements, TestDatabases.product(slot));
		return elements;
	}

	private static void insert(DatastoreJDBC datastore, int slot, String key, int chilnb) throws SQLException {
		try (PreparedStatement insert = datastore.getConnection().prepareStatement("INSERT INTO "
				+ TestDatabases.table(slot, "HIERAR") + " (ELEMKEY, CHILNB, CREATION, MODIF, LASTACC, TLASTACC, DUPCOP,"
				+ " TDUPCOP, TMODIF, ETAT) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, 'A')")) {
			insert.setString(1, key);
			insert.setInt(2, chilnb);
			Timestamp now = Timestamp.valueOf("2024-05-06 07:08:09");
			boolean timestamps = slot == 3 || slot == 5 || slot == 6;
			for (int i = 3; i <= 9; i++)
				if (timestamps)
					insert.setTimestamp(i, now);
				else if (i == 6 || i >= 8)
					insert.setTime(i, new java.sql.Time(now.getTime()));
				else
					insert.setDate(i, new java.sql.Date(now.getTime()));
			insert.executeUpdate();
		}
	}
}
