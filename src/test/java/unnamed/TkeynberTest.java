package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/** TKEYNBER serial keys (D17) through the KeyGenerator factory; the table has no manager. */
class TkeynberTest {

	@ParameterizedTest
	@ValueSource(ints = {1, 2, 3, 4, 5, 6, 7})
	void addReadChangeAndNextKey(int slot) throws Exception {
		DatastoreConnection con = connection(slot);
		KeyGenerator key = KeyGenerator.create(con);
		key.setPrefix("01");
		key.setSuffix("001");
		key.setCurrentValue("00001");
		key.refresh();

		KeyGenerator read = KeyGenerator.create(con);
		read.setPrefix("01");
		read.setSuffix("001");
		read.load(5);
		assertEquals("00001", read.getCurrentValue());
		read.setCurrentValue("00009");
		read.commit();
		read.setCurrentValue("00000");
		read.rollback();
		assertEquals("00009", read.getCurrentValue());

		assertEquals("010010000A", read.nextKey(5));
		assertEquals("0000A", read.getCurrentValue());
		read.setSuffix("002");
		assertEquals("0100200001", read.nextKey(5));
	}

	@ParameterizedTest
	@ValueSource(ints = {1, 3, 4, 6})
	void rowChecks(int slot) {
		KeyGenerator key = KeyGenerator.create(connection(slot));
		key.setPrefix("01");
		key.setSuffix("001");
		assertEquals("COLUMN_NOT_NULLABLE", assertThrows(DaoException.class, key::refresh).getErrorId());
		key.setCurrentValue("000001");
		assertEquals("INVALID_LENGTH", assertThrows(DaoException.class, key::refresh).getErrorId());
		assertEquals("METHOD_NO_RESULTS", assertThrows(DaoException.class, () -> key.load(0)).getErrorId());
		key.setCurrentValue("00001");
		assertEquals("METHOD_AFFCTD_NOROWS", assertThrows(DaoException.class, key::commit).getErrorId());
	}

	private static DatastoreConnection connection(int slot) {
		DatastoreConnection con = new DatastoreConnection(TestDatabases.open(slot));
		con.setMode(TestDatabases.product(slot));
		con.setPrefix(slot == 5 ? "dbo" : "");
		return con;
	}
}
