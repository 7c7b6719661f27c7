package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DAManager;
import com.ibm.ivj.eab.dab.DataAccessObject;
import com.ibm.ivj.eab.dab.DatastoreJDBC;
import com.ibm.ivj.eab.dab.IVector;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.h2.tools.SimpleResultSet;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/** TUSNBER user numbers (D18) through the DatabaseAdapter factory and each slot's manager. */
public class TusnberTest {

	@ParameterizedTest
	@ValueSource(ints = {1, 2, 3, 4, 5, 6, 7})
	void addReadChangeListDeleteAndNextUser(int slot) {
		DatastoreJDBC datastore = TestDatabases.open(slot);
		DatastoreConnection con = connection(slot, datastore);
		UserSource row = DatabaseAdapter.create(con);
		row.setDepcod("01");
		row.setSerialCod("001");
		row.insert();
		row.setDepcod("02");
		row.setSerialCod("00A");
		row.insert();

		UserSource read = DatabaseAdapter.create(con);
		read.setDepcod("01");
		read.load(5);
		assertEquals("001", read.getSerialCod());
		read.setSerialCod("002");
		read.save();
		read.load(5);
		assertEquals("002", read.getSerialCod());

		List<DataAccessObject> rows = list(slot, datastore);
		assertEquals(List.of("01002", "0200A"), codes(rows, con));
		rows.get(1)._executeAction("delete()", null);
		assertEquals(List.of("01002"), codes(list(slot, datastore), con));

		UserSource next = DatabaseAdapter.create(con);
		next.setDepcod("01");
		assertEquals("01003", next.nextKey(5));
		assertEquals("003", next.getSerialCod());

		// positioned delete of the fetched row: Derby only, with a cursor FOR UPDATE
		DAManager manager = manager(slot, datastore);
		datastore.setAutoCommit(false);
		manager.open("WHERE DEPCOD = '01'" + (slot == 7 ? " FOR UPDATE" : ""));
		manager.fill(new IVector(new Vector<Object>()), 1);
		if (slot == 7) {
			manager.deleteFetched();
			manager.close();
			assertEquals(List.of(), codes(list(slot, datastore), con));
		}
		else
			assertThrows(DAException.class, manager::deleteFetched);
		datastore.disconnect();
	}

	@ParameterizedTest
	@ValueSource(ints = {1, 2, 3})
	void rowChecks(int slot) {
		DatastoreConnection con = connection(slot, TestDatabases.open(slot));
		UserSource row = DatabaseAdapter.create(con);
		row.setDepcod("01");
		assertEquals("COLUMN_NOT_NULLABLE", assertThrows(DaoException.class, row::insert).getErrorId());
		row.setSerialCod("0001");
		assertEquals("INVALID_LENGTH", assertThrows(DaoException.class, row::insert).getErrorId());
		assertEquals("METHOD_NO_RESULTS", assertThrows(DaoException.class, () -> row.load(0)).getErrorId());
		row.setSerialCod("001");
		assertEquals("METHOD_AFFCTD_NOROWS", assertThrows(DaoException.class, row::save).getErrorId());
	}

	private static DatastoreConnection connection(int slot, DatastoreJDBC datastore) {
		DatastoreConnection con = new DatastoreConnection(datastore);
		con.setMode(TestDatabases.product(slot));
		con.setPrefix(slot == 5 ? "dbo" : "");
		return con;
	}

	/** The slot's TUSNBER manager, as the factory's rows go with it. */
	private static DAManager manager(int slot, DatastoreJDBC datastore) {
		switch (slot) {
			case 1:
				return new UserNumberQuery(datastore);
			case 2:
				return new UsnberManager(datastore);
			case 3:
				return new CursorDataManager(datastore);
			case 5:
				return new DepartmentUserManager(datastore);
			default:
				return new CursorManager(datastore);
		}
	}

	private static List<DataAccessObject> list(int slot, DatastoreJDBC datastore) {
		DAManager manager = manager(slot, datastore);
		Vector<Object> rows = new Vector<Object>();
		manager.open("ORDER BY 1");
		manager.fill(new IVector(rows), 0);
		manager.close();
		List<DataAccessObject> list = new ArrayList<DataAccessObject>();
		for (Object row : rows)
			list.add((DataAccessObject) row);
		return list;
	}

	/** Department and user code of each row, read through the wrappers the factory puts over them. */
	private static List<String> codes(List<DataAccessObject> rows, DatastoreConnection con) {
		Vector<Object> wrapped = new Vector<Object>(rows);
		DatabaseAdapter.wrapAll(wrapped, con.getMode());
		List<String> codes = new ArrayList<String>();
		for (Object row : wrapped)
			codes.add(((UserSource) row).getDepcod() + ((UserSource) row).getSerialCod());
		return codes;
	}

	/** NEXTUSER in H2 (slots 5 and 6): its CALL returns a result set, whose column n H2 reads as OUT parameter n. */
	public static ResultSet nextUserH2(Connection c, String prefix, int wait, String depcod, String usercod,
			String message) throws SQLException {
		SimpleResultSet rs = new SimpleResultSet();
		for (String column : new String[] {"PREFIX", "WAITTIME", "DEPCOD", "USERCOD", "MESSAGE"})
			rs.addColumn(column, Types.VARCHAR, 255, 0);
		if (!c.getMetaData().getURL().equals("jdbc:columnlist:connection")) {
			String[] out = StoredProcedures.nextUser(c, prefix, wait, depcod);
			rs.addRow(prefix, String.valueOf(wait), out[0], out[1], out[2]);
		}
		return rs;
	}

	/** NEXTUSER in Derby (slot 7): INOUT and OUT parameters are one-element arrays. */
	public static void nextUserDerby(String prefix, int wait, String[] depcod, String[] usercod, String[] message)
			throws SQLException {
		String[] out = StoredProcedures.nextUser(DriverManager.getConnection("jdbc:default:connection"), prefix, wait,
				depcod[0]);
		depcod[0] = out[0];
		usercod[0] = out[1];
		message[0] = out[2];
	}
}
