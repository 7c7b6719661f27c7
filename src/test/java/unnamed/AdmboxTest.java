package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DatastoreJDBC;
import com.ibm.ivj.eab.dab.PersistentObject;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/**
 * ADMBOX: the program reaches its rows directly (no proxy, no manager), by the names of their
 * queued actions; TYPE and TITLE are read through getAttributes.
 */
class AdmboxTest {

	@ParameterizedTest
	@ValueSource(ints = {1, 2, 3, 4, 5, 6, 7})
	void eachSlotAddsReadsChangesAndDeletesBoxes(int slot) throws Exception {
		DatastoreJDBC datastore = TestDatabases.open(slot);
		try {
			AdmBox.setSchemaPrefix("");
			cycle(datastore, AdmBox.class, "setType");
			cycle(datastore, AdmBoxEntry.class, "setType");
			cycle(datastore, AdminBox.class, "changeType");
			// quoted upper case names: not for the lower case databases
			if (slot != 3 && slot != 5)
				cycle(datastore, AdmBox2.class, "setType");
		}
		finally {
			datastore.disconnect();
		}
	}

	@Test
	void boxChecksLengthsNullsChangesAndMissingRows() throws Exception {
		DatastoreJDBC datastore = TestDatabases.open(1);
		try {
			AdmBox.setSchemaPrefix("");
			AdmBox box = box(datastore, AdmBox.class, "setType", null);
			assertEquals("COLUMN_NOT_NULLABLE", failure(box, "add()"));
			box.setType("TT");
			assertEquals("INVALID_LENGTH", failure(box, "add()"));
			box.setType("T");
			box.setName("N".repeat(41));
			assertEquals("INVALID_LENGTH", failure(box, "add()"));
			box.setName("Smith");
			assertEquals("METHOD_AFFCTD_NOROWS", failure(box, "update()"));
			assertEquals("METHOD_AFFCTD_NOROWS", failure(box, "delete()"));
			box.addRecord();
			assertEquals("NO_CHANGES_MADE", failure(box, "update()"));
		}
		finally {
			datastore.disconnect();
		}
	}

	/** Adds a box of type T, reads it, changes it to U, deletes it. */
	private static void cycle(DatastoreJDBC datastore, Class<? extends PersistentObject> type, String setType)
			throws Exception {
		box(datastore, type, setType, "T")._executeAction("add()", null);
		PersistentObject box = box(datastore, type, setType, null);
		box._executeAction("retrieve()", null);
		assertEquals("T", attributes(box)[3], type.getName());
		call(box, setType, "U");
		box._executeAction("update()", null);
		PersistentObject read = box(datastore, type, setType, null);
		read._executeAction("retrieve()", null);
		assertEquals("U", attributes(read)[3], type.getName());
		read._executeAction("delete()", null);
		assertEquals("METHOD_NO_RESULTS", failure(read, "retrieve()"));
	}

	@SuppressWarnings("unchecked")
	private static <T extends PersistentObject> T box(DatastoreJDBC datastore, Class<T> type, String setType,
			String boxType) throws Exception {
		T box = type.getConstructor(DatastoreJDBC.class).newInstance(datastore);
		call(box, "setName", "Smith");
		call(box, "setFirstname", "Ann");
		call(box, "setElemkey", "E000000001");
		if (boxType != null)
			call(box, setType, boxType);
		return box;
	}

	private static Object[] attributes(PersistentObject box) throws Exception {
		return (Object[]) box.getClass().getMethod("getAttributes").invoke(box);
	}

	private static void call(PersistentObject box, String method, String value) throws Exception {
		box.getClass().getMethod(method, String.class).invoke(box, value);
	}

	private static String failure(PersistentObject box, String action) {
		return assertThrows(DAException.class, () -> box._executeAction(action, null)).getId();
	}
}
