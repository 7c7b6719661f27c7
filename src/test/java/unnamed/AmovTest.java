package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DatastoreJDBC;

import org.junit.jupiter.api.Test;

/** AMOV mounted files (D9) through AmovRecord, the HSQL row and the only AMOV class (slot 1). */
class AmovTest {

	@Test
	void addReadChangeDelete() {
		DatastoreJDBC datastore = TestDatabases.open(1);
		AmovRecord row = new AmovRecord(datastore);
		row.setPrimkey("K1");
		row.setCod("M");
		row.setDirname("C:\\mnt");
		row.setDname("C:");
		row.add();

		AmovRecord read = new AmovRecord(datastore);
		read.setPrimkey("K1");
		read.retrieve();
		assertEquals("C:\\mnt", read.getDirname());
		read.setMountext("note");
		read.update();
		row.updateWithTimeout(5);
		assertEquals("note", row.getMountext());
		// AMOVUPRET gives COD alone on HSQLDB 1.8, the row reads all eight columns
		assertEquals("ERROR_IN_METHOD", assertThrows(DAException.class, () -> row.retrieveByProcedure(5)).getId());

		row.delete();
		assertEquals("METHOD_NO_RESULTS", assertThrows(DAException.class, read::retrieve).getId());
	}

	@Test
	void rowChecks() {
		AmovRecord row = new AmovRecord(TestDatabases.open(1));
		assertEquals("COLUMN_NOT_NULLABLE", assertThrows(DAException.class, row::add).getId());
		row.setPrimkey("K1");
		row.setDname("ABCDEF");
		assertEquals("INVALID_LENGTH", assertThrows(DAException.class, row::add).getId());
		assertEquals("METHOD_AFFCTD_NOROWS", assertThrows(DAException.class, row::delete).getId());
	}
}
