package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DAIOStream;
import com.ibm.ivj.eab.dab.DatastoreJDBC;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.SQLException;
import java.util.Random;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * FILEDB stored files (D7): a file imported into DATA and exported back, through the
 * AbstractDataRecord factory on Derby (slot 7) and through StoredFile on the Oracle driver
 * stand-in (slot 6), the other slots having no FILEDB classes.
 */
class FiledbTest {

	@Test
	void importChangeExportDeleteThroughTheFactory(@TempDir Path dir) throws IOException, SQLException {
		DatastoreConnection con = connection(7, DatabaseType.DB2);
		ItemRecord2 file = AbstractDataRecord.create(con);
		Path in = file(dir, "in", 70000);
		String out = dir.resolve("out").toString();
		file.setKey("A");
		file.setSubject("in.txt");
		file.importFromFile(in.toString(), "K1");

		con.setMode(DatabaseType.CLOUDSCAPE);
		ItemRecord2 read = AbstractDataRecord.create(con);
		read.setOwner("K1");
		read.openFile(out);
		assertArrayEquals(Files.readAllBytes(in), Files.readAllBytes(Path.of(out)));
		assertEquals("A", read.getKey());
		assertEquals("in.txt", read.getSubject());

		Path changed = file(dir, "changed", 10);
		read.setCategory("C:\\prog");
		assertEquals(0, read.readFile(changed.toString()));
		ItemRecord2 locked = AbstractDataRecord.create(con);
		locked.setOwner("K1");
		locked.gotoRecord(out, 5);
		assertArrayEquals(Files.readAllBytes(changed), Files.readAllBytes(Path.of(out)));
		assertEquals("C:\\prog", locked.getCategory());

		int isolation = con.getDatastore().getConnection().getTransactionIsolation();
		locked.fetch();
		assertEquals(isolation, con.getDatastore().getConnection().getTransactionIsolation());
		assertEquals("METHOD_NO_RESULTS", assertThrows(DaoException.class, () -> read.openFile(out)).getErrorId());
	}

	@Test
	void rowChecks(@TempDir Path dir) throws IOException {
		ItemRecord2 file = AbstractDataRecord.create(connection(7, DatabaseType.DB2));
		String in = file(dir, "in", 1).toString();
		assertEquals("COLUMN_NOT_NULLABLE", assertThrows(DaoException.class, () -> file.importFromFile(in, null)).getErrorId());
		file.setCreator("AB");
		assertEquals("INVALID_LENGTH", assertThrows(DaoException.class, () -> file.importFromFile(in, "K1")).getErrorId());
		file.setOwner("K2");
		assertEquals("METHOD_AFFCTD_NOROWS", assertThrows(DaoException.class, file::fetch).getErrorId());
	}

	@Test
	void blobWrittenAndReadThroughTheOracleDriver(@TempDir Path dir) throws IOException {
		DatastoreJDBC datastore = oracle();
		Path in = file(dir, "in", 70000);
		String out = dir.resolve("out").toString();
		StoredFile row = new StoredFile(datastore);
		row.setPrimkey("K1");
		row.setCod("A");
		row.setData(new DAIOStream(in.toString()));
		row.add4();

		StoredFile read = new StoredFile(datastore);
		read.setPrimkey("K1");
		read.setData(new DAIOStream(out));
		read.retrieve5();
		assertArrayEquals(Files.readAllBytes(in), Files.readAllBytes(Path.of(out)));
		assertEquals("A", read.getCod());

		Path changed = file(dir, "changed", 10);
		row.setFilename("changed");
		row.setData(new DAIOStream(changed.toString()));
		row.update4();
		read.retrieveForUpdate(5);
		assertArrayEquals(Files.readAllBytes(changed), Files.readAllBytes(Path.of(out)));
		assertEquals("changed", read.getFilename());
		// a change without new data is stored too
		row.setFilename("renamed");
		row.update4();
		read.retrieve5();
		assertEquals("renamed", read.getFilename());

		read.delete5();
		assertEquals("METHOD_NO_RESULTS", assertThrows(DAException.class, read::retrieve5).getId());
		datastore.disconnect();
	}

	static DatastoreConnection connection(int slot, DatabaseType product) {
		DatastoreConnection con = new DatastoreConnection(TestDatabases.open(slot));
		con.setMode(product);
		return con;
	}

	/** Slot 6's database, its tables made anew, connected through the Oracle driver stand-in. */
	static DatastoreJDBC oracle() {
		TestDatabases.open(6);
		DatastoreJDBC datastore = new DatastoreJDBC();
		datastore.setDriver("oracle.jdbc.driver.OracleDriver");
		datastore.setURL("jdbc:oracle:thin:@localhost:1521:slot6");
		datastore.connect(TestDatabases.user(6), TestDatabases.password(6));
		return datastore;
	}

	static Path file(Path dir, String name, int size) throws IOException {
		byte[] bytes = new byte[size];
		new Random(size).nextBytes(bytes);
		return Files.write(dir.resolve(name), bytes);
	}
}
