package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DAManager;
import com.ibm.ivj.eab.dab.DatastoreJDBC;
import com.ibm.ivj.eab.dab.IVector;

import java.sql.Date;
import java.sql.SQLException;
import java.sql.Time;
import java.util.Vector;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/** ACCESRIGHT: access rights through BeanBase's accessor and each slot's manager. */
class AccesrightTest {

	@ParameterizedTest
	@ValueSource(ints = {1, 2, 3, 4, 5, 6, 7})
	void eachSlotAddsReadsChangesListsAndDeletesRights(int slot) throws SQLException {
		DatastoreJDBC datastore = TestDatabases.open(slot);
		try {
			DatastoreConnection connection = new DatastoreConnection(datastore);
			connection.setMode(TestDatabases.product(slot));
			add(connection, "E000000001", "T");
			add(connection, "E000000002", "U");

			RecordAccessor2 right = BeanBase.create(connection);
			key(right, "E000000001");
			right.refresh();
			assertEquals("T", right.getState());
			assertEquals("C", right.getName());
			assertEquals("2024-05-06", right.getCreatedDate().toString());
			assertEquals("07:08:09", right.getCreatedTime().toString());
			right.setState("V");
			right.update();

			Vector rights = list(datastore, slot, "ORDER BY T1.ELEMKEY");
			assertEquals(2, rights.size());
			RecordAccessor2 first = (RecordAccessor2) rights.get(0);
			assertEquals("E000000001", first.getFirstname());
			assertEquals("Smith", first.getTaskKey());
			assertEquals("Ann", first.getTypeCode());
			assertEquals("V", first.getState());

			right.delete();
			assertEquals("METHOD_NO_RESULTS", assertThrows(DaoException.class, right::refresh).getErrorId());
			assertEquals("METHOD_AFFCTD_NOROWS", assertThrows(DaoException.class, right::delete).getErrorId());

			// a positioned delete runs on Derby only, with autocommit off and a FOR UPDATE cursor
			DAManager manager = manager(datastore, slot);
			if (slot == 7)
				datastore.setAutoCommit(false);
			manager.open("WHERE T1.ELEMKEY = 'E000000002'" + (slot == 7 ? " FOR UPDATE" : ""));
			manager.fill(new IVector(new Vector()), 1);
			if (slot == 7) {
				manager.deleteFetched();
				manager.close();
				datastore.getConnection().commit();
				assertEquals(0, list(datastore, slot, "").size());
			}
			else
				assertThrows(DAException.class, manager::deleteFetched);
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
			RecordAccessor2 right = BeanBase.create(connection);
			key(right, "E000000001");
			right.setName("C");
			right.setState("TT");
			assertEquals("INVALID_LENGTH", assertThrows(DaoException.class, right::insert).getErrorId());
			right.setState(null);
			assertEquals("COLUMN_NOT_NULLABLE", assertThrows(DaoException.class, right::insert).getErrorId());
			right.setState("T");
			assertEquals("METHOD_AFFCTD_NOROWS", assertThrows(DaoException.class, right::update).getErrorId());
		}
		finally {
			datastore.disconnect();
		}
	}

	private static void add(DatastoreConnection connection, String elemkey, String typ) {
		RecordAccessor2 right = BeanBase.create(connection);
		key(right, elemkey);
		right.setState(typ);
		right.setName("C");
		right.setCreatedDate(Date.valueOf("2024-05-06"));
		right.setCreatedTime(Time.valueOf("07:08:09"));
		right.insert();
	}

	/** The key: ELEMKEY, NAME and FIRSTNAME under the accessor's names. */
	private static void key(RecordAccessor2 right, String elemkey) {
		right.setFirstname(elemkey);
		right.setTaskKey("Smith");
		right.setTypeCode("Ann");
	}

	private static DAManager manager(DatastoreJDBC datastore, int slot) {
		switch (slot) {
			case 1: return new AccessRightManager3(datastore);
			case 2: return new AccessRightManager2(datastore);
			case 3: return new AccessRightManager6(datastore);
			case 4: return new AccessRightManager5(datastore);
			case 5: return new AccessRightManager7(datastore);
			case 6: return new AccessRightManager(datastore);
			default: return new AccessRightManager4(datastore);
		}
	}

	/** The rows the slot's manager reads, wrapped as the program wraps them. */
	private static Vector list(DatastoreJDBC datastore, int slot, String where) {
		Vector rights = new Vector();
		DAManager manager = manager(datastore, slot);
		manager.open(where);
		manager.fill(new IVector(rights), 0);
		manager.close();
		BeanBase.wrapAll(rights, TestDatabases.product(slot));
		return rights;
	}
}
