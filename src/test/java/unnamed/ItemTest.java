package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DAManager;
import com.ibm.ivj.eab.dab.DatastoreJDBC;
import com.ibm.ivj.eab.dab.IVector;

import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/**
 * ITEM: archive items, read through each slot's manager and wrapped by ElementWrapper. Slot 3
 * (PostgreSQL) has no ITEM manager.
 */
class ItemTest {

	@ParameterizedTest
	@ValueSource(ints = {1, 2, 4, 5, 6, 7})
	void eachSlotListsAndDeletesItems(int slot) throws SQLException {
		DatastoreJDBC datastore = TestDatabases.open(slot);
		try {
			insert(datastore, slot, "I1", "R1");
			insert(datastore, slot, "I2", null);
			Vector items = list(datastore, slot, "ORDER BY 1");
			assertEquals(2, items.size());
			AccountAccess first = (AccountAccess) items.get(0), second = (AccountAccess) items.get(1);
			assertEquals("I1", first.getItemNumber().trim());
			assertEquals("Item I1", first.getItemName());
			assertEquals("Author", first.getAuthorName());
			assertEquals("R1", first.getReference1());
			assertEquals("S", second.getItemState());
			assertNull(second.getReference1());

			// a positioned delete runs on Derby only, with autocommit off and a FOR UPDATE cursor
			DAManager manager = manager(datastore, slot);
			if (slot == 7)
				datastore.setAutoCommit(false);
			manager.open(slot == 7 ? "WHERE T1.\"ITEMNUMBER\" = 'I2' FOR UPDATE" : "");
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
	void addChecksTheColumnsBeforeItInserts() {
		DatastoreJDBC datastore = TestDatabases.open(1);
		try {
			ItemRecord3 item = new ItemRecord3();
			item.setObjectsDatastore(datastore);
			assertEquals("COLUMN_NOT_NULLABLE", assertThrows(DAException.class, () -> item._executeAction("add()", null)).getId());
			item.setItemNumber("1");
			item.setRoomNumber("2");
			item.setCabNumber("3");
			item.setBstackNumber("4");
			item.setBinderNumber("5");
			item.setFolderNumber("6");
			item.setCreationDate(Date.valueOf("2024-05-06"));
			item.setModifData(Date.valueOf("2024-05-07"));
			item.setItemState("SS");
			item.setItemType("T");
			item.setItemName("Item");
			item.setAuthorName("Author");
			item.setAuthorFirstName("First");
			assertEquals("INVALID_LENGTH", assertThrows(DAException.class, () -> item._executeAction("add()", null)).getId());
			item.setItemState("S");
			item._executeAction("add()", null);
			assertEquals("Item", ((AccountAccess) list(datastore, 1, "").get(0)).getItemName());
		}
		finally {
			datastore.disconnect();
		}
	}

	private static DAManager manager(DatastoreJDBC datastore, int slot) {
		switch (slot) {
			case 1: return new ItemManager3(datastore);
			case 2: return new ItemManager2(datastore);
			case 4: return new ItemManager(datastore);
			case 5: return new ItemManager6(datastore);
			case 6: return new ItemManager4(datastore);
			default: return new ItemManager5(datastore);
		}
	}

	/** The rows the slot's manager reads, wrapped as the program wraps them. */
	private static Vector list(DatastoreJDBC datastore, int slot, String where) {
		Vector items = new Vector();
		DAManager manager = manager(datastore, slot);
		manager.open(where);
		manager.fill(new IVector(items), 0);
		manager.close();
		ElementWrapper.wrapElementsByType(items, TestDatabases.product(slot));
		return items;
	}

	private static void insert(DatastoreJDBC datastore, int slot, String number, String reference1) throws SQLException {
		try (PreparedStatement insert = datastore.getConnection().prepareStatement("INSERT INTO "
				+ TestDatabases.table(slot, "ITEM") + " (\"ITEMNUMBER\", \"ROOMNUMBER\", \"CABNUMBER\", \"BSTACKNUMBER\","
				+ " \"BINDERNUMBER\", \"FOLDERNUMBER\", \"CREATIONDATE\", \"MODIFDATA\", \"ITEMSTATE\", \"ITEMTYPE\","
				+ " \"ITEMNAME\", \"REFERENCE1\", \"AUTHORNAME\", \"AUTHORFIRSTNAME\")"
				+ " VALUES (?, 'R', 'C', 'B', 'D', 'F', ?, ?, 'S', 'T', ?, ?, 'Author', 'First')")) {
			insert.setString(1, number);
			Timestamp now = Timestamp.valueOf("2024-05-06 00:00:00");
			for (int i = 2; i <= 3; i++)
				if (slot == 5 || slot == 6)
					insert.setTimestamp(i, now);
				else
					insert.setDate(i, new Date(now.getTime()));
			insert.setString(4, "Item " + number);
			insert.setString(5, reference1);
			insert.executeUpdate();
		}
	}
}
