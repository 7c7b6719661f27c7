package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DAManager;
import com.ibm.ivj.eab.dab.DatastoreJDBC;
import com.ibm.ivj.eab.dab.IVector;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/** USERCONFIG user configuration (D20) through the FileLocationBase factory and each slot's manager. */
class UserconfigTest {

	@ParameterizedTest
	@ValueSource(ints = {1, 2, 3, 4, 5, 6, 7})
	void addReadChangeDeleteAndList(int slot) throws Exception {
		DatastoreJDBC datastore = TestDatabases.open(slot);
		DatastoreConnection con = connection(slot, datastore);
		add(con, "Martin", 7);
		add(con, "Durand", 3);

		FileLocationBase read = FileLocationBase.create(con);
		read.setSiteName("Martin");
		read.setOwnerName("Anne");
		read.reload();
		assertEquals(AppSupport.nullId(), read.getEmail());
		assertEquals("ckey Martin", read.getVersion());
		assertEquals(7, read.getPriority());
		read.setSuite("0000000009");
		read.save();
		read.setSuite(null);
		read.reload();
		assertEquals("0000000009", read.getHomeKey());

		List<FileLocationBase> rows = list(slot, datastore, "ORDER BY 1");
		assertEquals(List.of("Durand", "Martin"), names(rows));
		assertEquals(3, rows.get(0).getPriority());
		read.close();
		assertEquals(List.of("Durand"), names(list(slot, datastore, "")));

		// positioned delete of the fetched row: Derby only, with a cursor FOR UPDATE
		DAManager manager = manager(slot, datastore);
		datastore.setAutoCommit(false);
		manager.open(slot == 7 ? "FOR UPDATE" : "");
		manager.fill(new IVector(new Vector<Object>()), 1);
		if (slot == 7) {
			manager.deleteFetched();
			manager.close();
			assertEquals(0, list(slot, datastore, "").size());
		}
		else
			assertThrows(DAException.class, manager::deleteFetched);
		datastore.disconnect();
	}

	/** Both wrappers: FileLocationRecord (slot 1) and ProfileDataAdapter (slot 2). */
	@ParameterizedTest
	@ValueSource(ints = {1, 2})
	void rowChecks(int slot) {
		DatastoreConnection con = connection(slot, TestDatabases.open(slot));
		FileLocationBase row = FileLocationBase.create(con);
		row.setSiteName("Martin");
		assertEquals("COLUMN_NOT_NULLABLE", assertThrows(DaoException.class, row::saveAs).getErrorId());
		row.setOwnerName("Anne");
		row.setContactName("012");
		assertEquals("INVALID_LENGTH", assertThrows(DaoException.class, row::saveAs).getErrorId());
		assertEquals("METHOD_NO_RESULTS", assertThrows(DaoException.class, row::reload).getErrorId());
		assertEquals("METHOD_AFFCTD_NOROWS", assertThrows(DaoException.class, row::close).getErrorId());
	}

	private static DatastoreConnection connection(int slot, DatastoreJDBC datastore) {
		DatastoreConnection con = new DatastoreConnection(datastore);
		con.setMode(TestDatabases.product(slot));
		con.setPrefix(slot == 5 ? "dbo" : "");
		return con;
	}

	/** A row with the NOT NULL columns, CKEY telling the name, and USERIGHT. */
	private static void add(DatastoreConnection con, String name, int right) {
		FileLocationBase row = FileLocationBase.create(con);
		row.setSiteName(name);
		row.setOwnerName("Anne");
		row.setContactName("01");
		row.setPhone("001");
		String[] keys = {"0000000001", "0000000002", "0000000003", "0000000004", "0000000005", "0000000006",
				"0000000007"};
		row.setFax(keys[0]);
		row.setWebsite(keys[1]);
		row.setStreet(keys[2]);
		row.setSuite(keys[3]);
		row.setCity(keys[4]);
		row.setState(keys[5]);
		row.setPostalCode(keys[6]);
		row.setModifiedBy("A");
		row.setLanguage("U");
		row.setVersion("ckey " + name);
		row.setSignature("N");
		row.setPriority(right);
		row.saveAs();
	}

	/** The slot's USERCONFIG manager. */
	private static DAManager manager(int slot, DatastoreJDBC datastore) {
		switch (slot) {
			case 1:
				return new UserConfigManager(datastore);
			case 2:
				return new UserConfigManager7(datastore);
			case 3:
				return new UserConfigManager2(datastore);
			case 4:
				return new UserConfigManager3(datastore);
			case 5:
				return new UserConfigManager4(datastore);
			case 6:
				return new UserConfigManager6(datastore);
			default:
				return new UserConfigManager5(datastore);
		}
	}

	/** The rows the slot's manager lists, wrapped by the factory. */
	private static List<FileLocationBase> list(int slot, DatastoreJDBC datastore, String clause) {
		DAManager manager = manager(slot, datastore);
		Vector<Object> rows = new Vector<Object>();
		manager.open(clause);
		manager.fill(new IVector(rows), 0);
		manager.close();
		FileLocationBase.wrapAll(rows, TestDatabases.product(slot));
		List<FileLocationBase> list = new ArrayList<FileLocationBase>();
		for (Object row : rows)
			list.add((FileLocationBase) row);
		return list;
	}

	private static List<String> names(List<FileLocationBase> rows) {
		List<String> names = new ArrayList<String>();
		for (FileLocationBase row : rows)
			names.add(row.getSiteName().trim());
		return names;
	}
}
