package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.ibm.ivj.eab.dab.DatastoreJDBC;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/** DOCURL: document URLs through BaseDataObject's accessor (the table has no manager). */
class DocurlTest {

	@ParameterizedTest
	@ValueSource(ints = {1, 2, 3, 4, 5, 6, 7})
	void eachSlotAddsReadsChangesAndDeletesUrls(int slot) {
		DatastoreJDBC datastore = TestDatabases.open(slot);
		try {
			DatastoreConnection connection = new DatastoreConnection(datastore);
			connection.setMode(TestDatabases.product(slot));
			AccessRightHandle url = BaseDataObject.create(connection);
			url.setElemKey("D000000001");
			url.setName("http://one");
			url.open();
			AccessRightHandle copy = (AccessRightHandle) url.copy();
			copy.setElemKey("D000000002");
			copy.open();

			AccessRightHandle read = BaseDataObject.create(connection);
			read.setElemKey("D000000002");
			read.select();
			assertEquals("http://one", read.getName());
			read.setName("http://two");
			read.updateFetched();
			read.select();
			assertEquals("http://two", read.getName());

			read.deleteFetched();
			assertEquals("METHOD_NO_RESULTS", assertThrows(DaoException.class, read::select).getErrorId());
			assertEquals("METHOD_AFFCTD_NOROWS", assertThrows(DaoException.class, read::deleteFetched).getErrorId());
			read.setName(null);
			assertEquals("COLUMN_NOT_NULLABLE", assertThrows(DaoException.class, read::open).getErrorId());
			read.setElemKey("D0000000011");
			assertEquals("INVALID_LENGTH", assertThrows(DaoException.class, read::open).getErrorId());
		}
		finally {
			datastore.disconnect();
		}
	}
}
