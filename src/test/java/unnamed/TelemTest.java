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

/** TELEM: elements through DatabaseWrapperFactory's wrappers, the slots' rows and managers. */
class TelemTest {

	@ParameterizedTest
	@ValueSource(ints = {1, 2, 3, 4, 5, 6, 7})
	void eachSlotAddsReadsChangesListsAndDeletesElements(int slot) throws Exception {
		DatastoreJDBC datastore = TestDatabases.open(slot);
		try {
			DatastoreConnection connection = new DatastoreConnection(datastore);
			connection.setMode(TestDatabases.product(slot));
			connection.setPrefix(slot == 5 ? "dbo" : "");
			TableRow first = element(connection, "E000000001", "A");
			first.add();
			element(connection, "E000000002", "B").add();

			Wrapper read = DatabaseWrapperFactory.createWrapper(connection);
			read.setPrimkey("E000000001");
			read.retrieveAll();
			assertEquals("dir", read.getTypelem());
			assertEquals("A", read.getState());
			wrap(first, slot).setState("C");
			first.update();
			read.retrieveAll();
			assertEquals("C", read.getState());

			DAManager manager = manager(datastore, slot);
			if (manager != null) {
				Vector elements = new Vector();
				// a wrapper on another connection sets the class-wide datastore; the manager keeps to its own
				DatastoreConnection other = new DatastoreConnection(TestDatabases.open(slot == 1 ? 2 : 1));
				other.setMode(TestDatabases.product(slot));
				DatabaseWrapperFactory.createWrapper(other);
				manager.open("ORDER BY 1");
				manager.fill(new IVector(elements), 0);
				manager.close();
				other.getDatastore().disconnect();
				DatabaseWrapperFactory.createWrapper(connection);
				TableRow row = (TableRow) elements.get(1);
				assertEquals(Short.valueOf((short) 3), row.get(2));
				assertEquals("Name", row.get(3));
				assertEquals("t", row.get(5));
				assertEquals(Integer.valueOf(12), row.get(9));
				assertEquals("B", row.get(12));
				DatabaseWrapperFactory.wrapAll(elements, TestDatabases.product(slot));
				assertEquals("C", ((Wrapper) elements.get(0)).getState());

				// positioned update and delete run on Derby only, with autocommit off and a FOR UPDATE cursor
				if (slot == 7)
					datastore.setAutoCommit(false);
				manager.open("WHERE T1.\"PRIMKEY\" = 'E000000002'".replace("\"", slot == 7 ? "\"" : "") + (slot == 7 ? " FOR UPDATE" : ""));
				manager.fill(new IVector(new Vector()), 1);
				if (slot == 7) {
					java.lang.reflect.Field cached = DAManager.class.getDeclaredField("_cachedObject");
					cached.setAccessible(true);
					((BufferHandle) cached.get(manager)).setReference1("D");
					manager.updateFetched();
					read.setPrimkey("E000000002");
					read.retrieveAll();
					assertEquals("D", read.getState());
					manager.deleteFetched();
					manager.close();
					datastore.getConnection().commit();
					assertEquals("METHOD_NO_RESULTS", assertThrows(DaoException.class, read::retrieveAll).getErrorId());
				}
				else
					assertThrows(DAException.class, manager::deleteFetched);
			}

			first.delete();
			read.setPrimkey("E000000001");
			assertEquals("METHOD_NO_RESULTS", assertThrows(DaoException.class, read::retrieveAll).getErrorId());
			assertEquals("METHOD_AFFCTD_NOROWS", assertThrows(DAException.class, first::delete).getId());
		}
		finally {
			datastore.disconnect();
		}
	}

	/** A new element row of the connection's slot, filled through the slot's wrapper. */
	private static TableRow element(DatastoreConnection connection, String key, String state) {
		DatabaseWrapperFactory.createWrapper(connection);
		DatastoreJDBC datastore = connection.getDatastore();
		int slot = connection.getMode().ordinal() + 1;
		TableRow[] rows = {new ElementObject(datastore), new CursorHandle(datastore), new SetHandle(datastore),
				new StatementWrapper(datastore), new DataHandle(datastore), new ConnectionWrapper(datastore),
				new BufferHandle(datastore)};
		Wrapper element = wrap(rows[slot - 1], slot);
		element.setPrimkey(key);
		element.setCod("F");
		element.setPosition((short) 3);
		element.setName("Name");
		element.setTypelem("dir");
		element.setRef1("t");
		element.setModest(12);
		element.setState(state);
		element.setFolder("C");
		return rows[slot - 1];
	}

	private static Wrapper wrap(TableRow row, int slot) {
		Vector rows = new Vector();
		rows.add(row);
		DatabaseWrapperFactory.wrapAll(rows, TestDatabases.product(slot));
		return (Wrapper) rows.get(0);
	}

	private static DAManager manager(DatastoreJDBC datastore, int slot) {
		switch (slot) {
			case 1:
				return new ElementManager(datastore);
			case 2:
				return new ElementManager2(datastore);
			case 4:
				return new TelemManager3(datastore);
			case 6:
				return new TelemManager(datastore);
			case 7:
				return new TelemManager2(datastore);
			default:
				return null;
		}
	}
}
