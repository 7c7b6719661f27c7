package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DAManager;
import com.ibm.ivj.eab.dab.DatastoreJDBC;
import com.ibm.ivj.eab.dab.IVector;

import java.sql.Date;
import java.util.Vector;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/** TASK: tasks through TaskElement's wrappers and the slots' managers. */
class TaskTest {

	@ParameterizedTest
	@ValueSource(ints = {1, 2, 3, 4, 5, 6, 7})
	void eachSlotAddsReadsChangesListsAndDeletesTasks(int slot) {
		DatastoreJDBC datastore = TestDatabases.open(slot);
		try {
			DatastoreConnection connection = connection(datastore, slot);
			add(connection, "T000000001", "A");
			add(connection, "T000000002", "B");

			TaskElement task = TaskElement.create(connection);
			task.setTitle("T000000001");
			task.reload();
			assertEquals("A", task.getSubject());
			assertEquals("2024-01-02", task.getCreatedDate().toString());
			assertEquals("2024-03-04", task.getModifiedDate().toString());
			assertEquals("Title", task.getCategory());
			assertEquals(null, task.getAuthor());
			assertEquals("Done", task.getKeywords());
			task.setSubject("C");
			task.setAuthor("Text");
			task.save();
			task.setSubject("X");
			task.reload();
			assertEquals("C", task.getSubject());
			assertEquals("Text", task.getAuthor());

			DAManager manager = manager(datastore, slot);
			if (manager != null) {
				Vector tasks = new Vector();
				manager.open("ORDER BY 1");
				manager.fill(new IVector(tasks), 0);
				TaskElement.convertAll(tasks, TestDatabases.product(slot));
				assertEquals(2, tasks.size());
				assertEquals("C", ((TaskElement) tasks.get(0)).getSubject());
				assertEquals("B", ((TaskElement) tasks.get(1)).getSubject());
				// no product here runs a positioned delete of these managers' cursors
				manager.open("WHERE 1 = 1");
				manager.fill(new IVector(new Vector()), 1);
				assertThrows(DAException.class, manager::deleteFetched);
				manager.close();
			}

			task.close();
			assertEquals("METHOD_NO_RESULTS", assertThrows(DaoException.class, task::reload).getErrorId());
			assertEquals("METHOD_AFFCTD_NOROWS", assertThrows(DaoException.class, task::close).getErrorId());
		}
		finally {
			datastore.disconnect();
		}
	}

	/** Task3 (slot 1) and the rows written on TableRow (slot 3 for them all) check the same rules. */
	@ParameterizedTest
	@ValueSource(ints = {1, 3})
	void rowsCheckLengthsNullsAndMissingRows(int slot) {
		DatastoreJDBC datastore = TestDatabases.open(slot);
		try {
			TaskElement task = task(connection(datastore, slot), "T000000001", "AB");
			assertEquals("INVALID_LENGTH", assertThrows(DaoException.class, task::saveCopy).getErrorId());
			task.setSubject(null);
			assertEquals("COLUMN_NOT_NULLABLE", assertThrows(DaoException.class, task::saveCopy).getErrorId());
			task.setSubject("A");
			assertEquals("METHOD_AFFCTD_NOROWS", assertThrows(DaoException.class, task::save).getErrorId());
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

	private static TaskElement task(DatastoreConnection connection, String key, String state) {
		TaskElement task = TaskElement.create(connection);
		task.setTitle(key);
		task.setSubject(state);
		task.setCreatedDate(Date.valueOf("2024-01-02"));
		task.setModifiedDate(Date.valueOf("2024-03-04"));
		task.setCategory("Title");
		task.setKeywords("Done");
		return task;
	}

	private static void add(DatastoreConnection connection, String key, String state) {
		task(connection, key, state).saveCopy();
	}

	private static DAManager manager(DatastoreJDBC datastore, int slot) {
		switch (slot) {
			case 2:
				return new TaskManager2(datastore);
			case 3:
				return new TaskManager(datastore);
			case 6:
				return new TaskManager3(datastore);
			default:
				return null;
		}
	}
}
