package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DatastoreJDBC;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/** DAPPLI: program parameters through AbstractRecord's proxies (no list exists). */
class DappliTest {

	@BeforeAll
	static void window() {
		if (AppSupport.appWindow == null)
			AppSupport.appWindow = new AppWindow(".");
	}

	@ParameterizedTest
	@ValueSource(ints = {1, 2, 3, 4, 5, 6, 7})
	void eachSlotAddsReadsChangesCopiesAndDeletesParameters(int slot) {
		DatastoreJDBC datastore = TestDatabases.open(slot);
		try {
			DatastoreConnection connection = new DatastoreConnection(datastore);
			connection.setMode(TestDatabases.product(slot));
			PersonSource row = AbstractRecord.create(connection);
			row.setThirdField("P000000001");
			row.setSecondField("prog.exe");
			row.setFirstField("-x");
			row.insert();

			PersonSource read = AbstractRecord.create(connection);
			read.setThirdField("P000000001");
			read.retrieve();
			assertEquals("prog.exe", read.getSecondField());
			assertEquals("-x", read.getFirstField());
			read.setFirstField("-y");
			read.update();
			PersonSource copy = (PersonSource) read.copy();
			copy.retrieve();
			assertEquals("-y", copy.getFirstField());
			assertEquals("P000000001", copy.getThirdField());

			read.delete();
			assertEquals("METHOD_NO_RESULTS", assertThrows(DaoException.class, copy::retrieve).getErrorId());
			assertEquals("METHOD_AFFCTD_NOROWS", assertThrows(DaoException.class, read::delete).getErrorId());
		}
		finally {
			datastore.disconnect();
		}
	}

	/** The three DAPPLI rows behind proxies: PageRecord, ParamRecord, PageParam3. */
	@ParameterizedTest
	@ValueSource(ints = {1, 3, 7})
	void rowsCheckLengthsNullsAndMissingRows(int slot) {
		DatastoreJDBC datastore = TestDatabases.open(slot);
		try {
			DatastoreConnection connection = new DatastoreConnection(datastore);
			connection.setMode(TestDatabases.product(slot));
			PersonSource row = AbstractRecord.create(connection);
			row.setSecondField("prog.exe");
			assertEquals("COLUMN_NOT_NULLABLE", assertThrows(DaoException.class, row::insert).getErrorId());
			row.setThirdField("P0000000001");
			assertEquals("INVALID_LENGTH", assertThrows(DaoException.class, row::insert).getErrorId());
			row.setThirdField("P000000001");
			row.setFirstField("p".repeat(256));
			assertEquals("INVALID_LENGTH", assertThrows(DaoException.class, row::insert).getErrorId());
			row.setFirstField("-x");
			assertEquals("METHOD_AFFCTD_NOROWS", assertThrows(DaoException.class, row::update).getErrorId());
		}
		finally {
			datastore.disconnect();
		}
	}

	/** The rows no proxy reaches: PageParam (lower case) on PostgreSQL, PageParam2 (unquoted) on HSQL. */
	@Test
	void rowsWithoutProxyAddReadChangeAndDelete() {
		DatastoreJDBC datastore = TestDatabases.open(3);
		try {
			PageParam row = new PageParam(datastore);
			row.setPrimKey("P000000001");
			row.setParam("-x");
			row.add2();
			row.setParam("-y");
			row.update2();
			PageParam read = new PageParam(datastore);
			read.setPrimKey("P000000001");
			read.retrieve2();
			assertEquals("-y", read.getParam());
			read.delete2();
			assertEquals("METHOD_NO_RESULTS", assertThrows(DAException.class, read::retrieve2).getId());
		}
		finally {
			datastore.disconnect();
		}
		datastore = TestDatabases.open(2);
		try {
			PageParam2 row = new PageParam2(datastore);
			row.setPrimkey("P000000001");
			row.setParam("-x");
			row.add();
			row.setParam("-y");
			row.update();
			PageParam2 read = new PageParam2(datastore);
			read.setPrimkey("P000000001");
			read.retrieve();
			assertEquals("-y", read.getParam());
			read.delete();
			assertEquals("METHOD_NO_RESULTS", assertThrows(DAException.class, read::retrieve).getId());
		}
		finally {
			datastore.disconnect();
		}
	}
}
