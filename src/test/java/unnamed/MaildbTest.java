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

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * MAILDB mail store (D8): a file imported into DATA and exported back, through the StoreBase
 * factory on HSQLDB (slot 1, FileBackedDbManager) and MariaDB (slot 4, MailDatabaseStore), and
 * through MailRecord on the Oracle driver stand-in (slot 6), the other slots having no MAILDB
 * classes.
 */
class MaildbTest {

	@Test
	void hsqlMailStore(@TempDir Path dir) throws IOException {
		FileBackedDbManager mail = (FileBackedDbManager) StoreBase.create(FiledbTest.connection(1, DatabaseType.HSQL));
		Path in = FiledbTest.file(dir, "in", 70000);
		String out = dir.resolve("out").toString();
		mail.setFileName("M");
		mail.setSubject("Hello");
		mail.loadFile(in.toString(), "K1");

		FileBackedDbManager read = (FileBackedDbManager) mail.copy();
		read.exportToFile(out);
		assertArrayEquals(Files.readAllBytes(in), Files.readAllBytes(Path.of(out)));
		assertEquals("Hello", read.getSubject());
		assertEquals("M", read.getFileName());

		Path changed = FiledbTest.file(dir, "changed", 10);
		read.setRecipient("a@b.c");
		assertEquals(0, read.readFile(changed.toString()));
		mail.writeRows(out, 5);
		assertArrayEquals(Files.readAllBytes(changed), Files.readAllBytes(Path.of(out)));
		assertEquals("a@b.c", mail.getRecipient());

		mail.update();
		assertEquals("METHOD_NO_RESULTS", assertThrows(DaoException.class, () -> read.exportToFile(out)).getErrorId());
	}

	@Test
	void mysqlMailStore(@TempDir Path dir) throws IOException {
		MailDatabaseStore mail = (MailDatabaseStore) StoreBase.create(FiledbTest.connection(4, DatabaseType.MYSQL));
		Path in = FiledbTest.file(dir, "in", 70000);
		String out = dir.resolve("out").toString();
		mail.setDisplayName("Hello");
		mail.importFromFile(in.toString(), "K1");

		MailDatabaseStore read = (MailDatabaseStore) mail.copy();
		read.createFileIfMissing(out);
		assertArrayEquals(Files.readAllBytes(in), Files.readAllBytes(Path.of(out)));
		assertEquals("Hello", read.getDisplayName());

		Path changed = FiledbTest.file(dir, "changed", 10);
		read.setServerHost("host");
		assertEquals(0, read.readFileContents(changed.toString()));
		mail.writeRecords(out, 5);
		assertArrayEquals(Files.readAllBytes(changed), Files.readAllBytes(Path.of(out)));
		assertEquals("host", mail.getServerHost());

		mail.disconnect();
		assertEquals("METHOD_NO_RESULTS", assertThrows(DaoException.class, () -> read.createFileIfMissing(out)).getErrorId());
	}

	@Test
	void rowChecks(@TempDir Path dir) throws IOException {
		FileBackedDbManager mail = (FileBackedDbManager) StoreBase.create(FiledbTest.connection(1, DatabaseType.HSQL));
		String in = FiledbTest.file(dir, "in", 1).toString();
		assertEquals("COLUMN_NOT_NULLABLE", assertThrows(DaoException.class, () -> mail.loadFile(in, null)).getErrorId());
		mail.setAttachmentName("AB");
		assertEquals("INVALID_LENGTH", assertThrows(DaoException.class, () -> mail.loadFile(in, "K1")).getErrorId());
		mail.setBody("K2");
		assertEquals("METHOD_AFFCTD_NOROWS", assertThrows(DaoException.class, mail::update).getErrorId());
	}

	@Test
	void blobWrittenAndReadThroughTheOracleDriver(@TempDir Path dir) throws IOException {
		DatastoreJDBC datastore = FiledbTest.oracle();
		Path in = FiledbTest.file(dir, "in", 70000);
		String out = dir.resolve("out").toString();
		MailRecord row = new MailRecord(datastore);
		row.setPrimkey("K1");
		row.setCod("M");
		row.setData(new DAIOStream(in.toString()));
		row.insert();

		MailRecord read = new MailRecord(datastore);
		read.setPrimkey("K1");
		read.setData(new DAIOStream(out));
		read.retrieve52();
		assertArrayEquals(Files.readAllBytes(in), Files.readAllBytes(Path.of(out)));
		assertEquals("M", read.getCod());

		Path changed = FiledbTest.file(dir, "changed", 10);
		row.setFileName("changed");
		row.setData(new DAIOStream(changed.toString()));
		row.update43();
		read.retrieveWithTimeout(5);
		assertArrayEquals(Files.readAllBytes(changed), Files.readAllBytes(Path.of(out)));
		assertEquals("changed", read.getFileName());
		// a change without new data is stored too
		row.setFileName("renamed");
		row.update43();
		read.retrieve52();
		assertEquals("renamed", read.getFileName());

		read.delete43();
		assertEquals("METHOD_NO_RESULTS", assertThrows(DAException.class, read::retrieve52).getId());
		datastore.disconnect();
	}
}
