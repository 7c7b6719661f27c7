package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DAManager;
import com.ibm.ivj.eab.dab.DatastoreJDBC;
import com.ibm.ivj.eab.dab.IVector;

import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/**
 * USERCONFIG user configuration (D20) through each slot's manager. Its factory FileLocationBase and
 * wrappers wait for StartupUtil, so the rows are put in with SQL here.
 */
class UserconfigTest {

	@ParameterizedTest
	@ValueSource(ints = {1, 2, 3, 4, 5, 6, 7})
	void listAndDeleteFetched(int slot) throws Exception {
		DatastoreJDBC datastore = TestDatabases.open(slot);
		FileLocationData.setTablePrefix(slot == 5 ? "dbo" : "");
		insert(datastore, slot, "Martin", 7);
		insert(datastore, slot, "Durand", 3);

		List<FileLocationData> rows = list(slot, datastore, "ORDER BY 1");
		assertEquals(List.of("Durand", "Martin"), names(rows));
		FileLocationData durand = rows.get(0);
		assertEquals("Anne", durand.getFirstName().trim());
		assertEquals("01", durand.getDepCod());
		assertEquals(3, durand.getUseRight());
		assertEquals("ckey Durand", durand.getCKey());
		assertEquals("N", durand.getRelease());

		// positioned delete of the fetched row: Derby only, with a cursor FOR UPDATE
		DAManager manager = manager(slot, datastore);
		datastore.setAutoCommit(false);
		manager.open(slot == 7 ? "FOR UPDATE" : "");
		manager.fill(new IVector(new Vector<Object>()), 1);
		if (slot == 7) {
			manager.deleteFetched();
			manager.close();
			assertEquals(1, list(slot, datastore, "").size());
		}
		else
			assertThrows(DAException.class, manager::deleteFetched);
		datastore.disconnect();
	}

	/** A row with the NOT NULL columns and USERIGHT. */
	private static void insert(DatastoreJDBC datastore, int slot, String name, int right) throws Exception {
		String[] columns = {"NAME", "FIRSTNAME", "DEPCOD", "USERCOD", "BCASEKEY", "BCASE1KEY", "TRASHKEY", "HOMEKEY",
				"RMAILKEY", "SMAILKEY", "LOGSMAILKEY", "MODEST", "COD", "CKEY", "RELEASE"};
		String sql = "INSERT INTO " + TestDatabases.table(slot, "USERCONFIG") + " (\"USERIGHT\"";
		for (String column : columns)
			sql += ", \"" + column + "\"";
		sql += ") VALUES (?" + ", ?".repeat(columns.length) + ")";
		try (PreparedStatement stmt = datastore.getConnection().prepareStatement(sql)) {
			stmt.setInt(1, right);
			String[] values = {name, "Anne", "01", "001", "0000000001", "0000000002", "0000000003", "0000000004",
					"0000000005", "0000000006", "0000000007", "A", "U", "ckey " + name, "N"};
			for (int i = 0; i < values.length; i++)
				stmt.setString(i + 2, values[i]);
			stmt.executeUpdate();
		}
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

	private static List<FileLocationData> list(int slot, DatastoreJDBC datastore, String clause) {
		DAManager manager = manager(slot, datastore);
		Vector<Object> rows = new Vector<Object>();
		manager.open(clause);
		manager.fill(new IVector(rows), 0);
		manager.close();
		List<FileLocationData> list = new ArrayList<FileLocationData>();
		for (Object row : rows)
			list.add((FileLocationData) row);
		return list;
	}

	private static List<String> names(List<FileLocationData> rows) {
		List<String> names = new ArrayList<String>();
		for (FileLocationData row : rows)
			names.add(row.getName().trim());
		return names;
	}
}
