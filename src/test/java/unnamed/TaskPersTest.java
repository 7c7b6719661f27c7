package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DAManager;
import com.ibm.ivj.eab.dab.DatastoreJDBC;
import com.ibm.ivj.eab.dab.IVector;

import java.util.Vector;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/** TASKPERS: persons of a task through AbstractDataObject's wrappers and the slots' managers. */
class TaskPersTest {

	@ParameterizedTest
	@ValueSource(ints = {1, 2, 3, 4, 5, 6, 7})
	void eachSlotAddsReadsListsChangesAndDeletesTaskPersons(int slot) throws Exception {
		DatastoreJDBC datastore = TestDatabases.open(slot);
		try {
			DatastoreConnection connection = connection(datastore, slot);
			person(connection, "Ann", "A").save();
			person(connection, "Bob", "B").save();

			RecordAccessor ann = person(connection, "Ann", "X");
			ann.setExtension("X");
			ann.refresh();
			assertEquals("A", ann.getCode());
			assertEquals("P", ann.getExtension());
			assertEquals("Smith", ann.getDirectory());
			assertEquals("Ann", ann.getLabel());
			assertEquals("T000000001", ann.getFileName().trim());

			Vector persons = list(datastore, slot, "WHERE T1." + column(slot, "taskkey") + " = 'T000000001' ORDER BY 2");
			assertEquals(2, persons.size());
			assertEquals("Bob", ((RecordAccessor) persons.get(1)).getLabel());
			assertEquals("B", ((RecordAccessor) persons.get(1)).getCode());

			// positioned update and delete run on Derby only, with autocommit off and a FOR UPDATE cursor
			DAManager manager = manager(datastore, slot);
			if (slot == 7)
				datastore.setAutoCommit(false);
			manager.open("WHERE T1." + column(slot, "firstname") + " = 'Bob'" + (slot == 7 ? " FOR UPDATE" : ""));
			manager.fill(new IVector(new Vector()), 1);
			if (slot == 7) {
				java.lang.reflect.Field cached = DAManager.class.getDeclaredField("_cachedObject");
				cached.setAccessible(true);
				((TaskPersistent3) cached.get(manager)).setEtat("C");
				manager.updateFetched();
				assertEquals("C", ((RecordAccessor) list(datastore, slot, "ORDER BY 2").get(1)).getCode());
				manager.deleteFetched();
				manager.close();
				datastore.getConnection().commit();
				assertEquals(1, list(datastore, slot, "").size());
			}
			else
				assertThrows(DAException.class, manager::deleteFetched);

			ann.discard();
			assertEquals("METHOD_NO_RESULTS", assertThrows(DaoException.class, ann::refresh).getErrorId());
			assertEquals("METHOD_AFFCTD_NOROWS", assertThrows(DaoException.class, ann::discard).getErrorId());
		}
		finally {
			datastore.disconnect();
		}
	}

	/** TaskPersistent2 (slot 1) and TaskPersistent (slot 3) check the same rules. */
	@ParameterizedTest
	@ValueSource(ints = {1, 3})
	void rowsCheckLengthsAndNulls(int slot) {
		DatastoreJDBC datastore = TestDatabases.open(slot);
		try {
			RecordAccessor person = person(connection(datastore, slot), "A".repeat(31), "A");
			assertEquals("INVALID_LENGTH", assertThrows(DaoException.class, person::save).getErrorId());
			person.setLabel("Ann");
			person.setCode(null);
			assertEquals("COLUMN_NOT_NULLABLE", assertThrows(DaoException.class, person::save).getErrorId());
		}
		finally {
			datastore.disconnect();
		}
	}

	/** The TASKPERS row no wrapper reaches: Task2. */
	@Test
	void unwrappedRowAddsListsAndDeletes() {
		DatastoreJDBC datastore = TestDatabases.open(2);
		try {
			Vector persons = new Vector();
			Task2 row = new Task2(datastore);
			row.setExtraKey("Smith");
			row.setSecondaryKey("Ann");
			row.setAuxKey("T000000001");
			row.setType("P");
			row.setState("A");
			row.add();
			DAManager manager = new TaskPersonManager(datastore);
			manager.open("");
			manager.fill(new IVector(persons), 0);
			assertEquals("A", ((Task2) persons.get(0)).getState());
			row.delete();
			assertEquals(1, persons.size());
			manager.open("");
			assertEquals(0, manager.fill(new IVector(new Vector()), 0));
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

	private static RecordAccessor person(DatastoreConnection connection, String firstname, String state) {
		RecordAccessor person = AbstractDataObject.create(connection);
		person.setDirectory("Smith");
		person.setLabel(firstname);
		person.setFileName("T000000001");
		person.setExtension("P");
		person.setCode(state);
		return person;
	}

	private static String column(int slot, String name) {
		return slot == 3 || slot == 5 ? "\"" + name + "\"" : slot >= 6 ? "\"" + name.toUpperCase() + "\"" : name;
	}

	private static Vector list(DatastoreJDBC datastore, int slot, String clause) {
		Vector persons = new Vector();
		DAManager manager = manager(datastore, slot);
		manager.open(clause);
		manager.fill(new IVector(persons), 0);
		manager.close();
		AbstractDataObject.wrapAll(persons, TestDatabases.product(slot));
		return persons;
	}

	private static DAManager manager(DatastoreJDBC datastore, int slot) {
		switch (slot) {
			case 3:
				return new TaskPersManager(datastore);
			case 5:
				return new TaskPersManager4(datastore);
			case 6:
				return new PersonManager2(datastore);
			case 7:
				return new TaskPersManager3(datastore);
			default:
				return new TaskPersManager2(datastore);
		}
	}
}
