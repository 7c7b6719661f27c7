package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DAManager;
import com.ibm.ivj.eab.dab.DatastoreJDBC;
import com.ibm.ivj.eab.dab.IVector;

import java.sql.Date;
import java.util.Vector;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/** AUTHOR: authors through AuthorBeanBase's proxies and each slot's manager. */
class AuthorTest {

	@ParameterizedTest
	@ValueSource(ints = {1, 2, 3, 4, 5, 6, 7})
	void eachSlotAddsReadsChangesListsAndDeletesAuthors(int slot) throws Exception {
		DatastoreJDBC datastore = TestDatabases.open(slot);
		try {
			DatastoreConnection connection = new DatastoreConnection(datastore);
			connection.setMode(TestDatabases.product(slot));
			add(connection, "A");
			add(connection, "B");

			AuthorView author = key(AuthorBeanBase.create(connection), "A");
			author.fetch();
			assertEquals("Dr", author.getTitre());
			assertEquals("ann@example.org", author.getEmail());
			assertEquals(Date.valueOf("2024-05-06"), author.getMaildate());
			assertEquals("M000000001", author.getMailkey());
			author.setTitre("Prof");
			author.update();

			Vector authors = list(datastore, slot, "WHERE ELEMKEY = 'E000000001' ORDER BY TYP");
			assertEquals(2, authors.size());
			AuthorView first = (AuthorView) authors.get(0);
			assertEquals("Smith", first.getName());
			assertEquals("Ann", first.getFirstname());
			assertEquals("Prof", first.getTitre());
			assertEquals("B", ((AuthorView) authors.get(1)).getTyp());

			author.delete();
			assertEquals("METHOD_NO_RESULTS", assertThrows(DaoException.class, author::fetch).getErrorId());
			assertEquals("METHOD_AFFCTD_NOROWS", assertThrows(DaoException.class, author::delete).getErrorId());

			// positioned update and delete run on Derby only, with autocommit off and a FOR UPDATE cursor
			DAManager manager = manager(datastore, slot);
			if (slot == 7)
				datastore.setAutoCommit(false);
			manager.open("WHERE T1.TYP = 'B'" + (slot == 7 ? " FOR UPDATE" : ""));
			manager.fill(new IVector(new Vector()), 1);
			if (slot == 7) {
				java.lang.reflect.Field cached = DAManager.class.getDeclaredField("_cachedObject");
				cached.setAccessible(true);
				((Author) cached.get(manager)).setMailKey("M000000002");
				manager.updateFetched();
				assertEquals("M000000002", ((AuthorView) list(datastore, slot, "").get(0)).getMailkey());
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

	/** Both AUTHOR rows: Author (unquoted) on HSQL, AuthorDao (lower case) on PostgreSQL. */
	@ParameterizedTest
	@ValueSource(ints = {1, 3})
	void rowsCheckLengthsNullsAndMissingRows(int slot) {
		DatastoreJDBC datastore = TestDatabases.open(slot);
		try {
			DatastoreConnection connection = new DatastoreConnection(datastore);
			connection.setMode(TestDatabases.product(slot));
			AuthorView author = key(AuthorBeanBase.create(connection), "A");
			author.setName("N".repeat(41));
			assertEquals("INVALID_LENGTH", assertThrows(DaoException.class, author::insert).getErrorId());
			author.setName("Smith");
			author.setEmail("e".repeat(71));
			assertEquals("INVALID_LENGTH", assertThrows(DaoException.class, author::insert).getErrorId());
			author.setEmail(null);
			author.setTyp(null);
			assertEquals("COLUMN_NOT_NULLABLE", assertThrows(DaoException.class, author::insert).getErrorId());
			author.setTyp("A");
			author.setTitre("Dr");
			assertEquals("METHOD_AFFCTD_NOROWS", assertThrows(DaoException.class, author::update).getErrorId());
		}
		finally {
			datastore.disconnect();
		}
	}

	/** The cursor proxy writes a new mail key into the author's row. */
	@Test
	void cursorUpdatesTheMailKeyOfAnAuthor() {
		DatastoreJDBC datastore = TestDatabases.open(1);
		try {
			DatastoreConnection connection = new DatastoreConnection(datastore);
			connection.setMode(DatabaseType.HSQL);
			add(connection, "A");
			AuthorRecord3 cursor = new CursorAdapter(datastore, "");
			cursor.setElemkey("E000000001");
			cursor.setName("Smith");
			cursor.setFirstname("Nobody");
			assertEquals("METHOD_NO_RESULTS", assertThrows(DaoException.class, cursor::openCursor).getErrorId());
			cursor.setFirstname("Ann");
			cursor.openCursor();
			cursor.setMailkey("M000000003");
			cursor.updateRow();
			cursor.closeCursor();
			assertEquals("CURSOR_NOT_OPEN", assertThrows(DaoException.class, cursor::updateRow).getErrorId());
			AuthorView author = key(AuthorBeanBase.create(connection), "A");
			author.fetch();
			assertEquals("M000000003", author.getMailkey());
		}
		finally {
			datastore.disconnect();
		}
	}

	private static void add(DatastoreConnection connection, String typ) {
		AuthorView author = key(AuthorBeanBase.create(connection), typ);
		author.setTitre("Dr");
		author.setEmail("ann@example.org");
		author.setMaildate(Date.valueOf("2024-05-06"));
		author.setMailkey("M000000001");
		author.insert();
	}

	private static AuthorView key(AuthorView author, String typ) {
		author.setElemkey("E000000001");
		author.setName("Smith");
		author.setFirstname("Ann");
		author.setTyp(typ);
		return author;
	}

	private static DAManager manager(DatastoreJDBC datastore, int slot) {
		switch (slot) {
			case 3: return new AuthorManager(datastore);
			case 5: return new AuthorManager2(datastore);
			case 6: case 7: return new AuthorManager4(datastore);
			default: return new AuthorManager3(datastore);
		}
	}

	/** The rows the slot's manager reads, wrapped as the program wraps them. */
	private static Vector list(DatastoreJDBC datastore, int slot, String where) {
		Vector authors = new Vector();
		DAManager manager = manager(datastore, slot);
		manager.open(where);
		manager.fill(new IVector(authors), 0);
		manager.close();
		AuthorBeanBase.wrapAll(authors, TestDatabases.product(slot));
		return authors;
	}
}
