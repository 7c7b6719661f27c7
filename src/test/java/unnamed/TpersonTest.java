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

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/** TPERSON persons and the e-mail lookup (D21) through the AddressLookup factory and each slot's manager. */
class TpersonTest {

	@ParameterizedTest
	@ValueSource(ints = {1, 2, 3, 4, 5, 6, 7})
	void addReadChangeDeleteListAndLookUp(int slot) throws Exception {
		DatastoreJDBC datastore = TestDatabases.open(slot);
		DatastoreConnection con = connection(slot, datastore);
		for (String name : new String[] {"Martin", "Durand"}) {
			AddressLookup person = AddressLookup.create(con);
			person.setName(name);
			person.setContact("Anne");
			person.setGroup("P");
			person.setEmail(name.toLowerCase() + "@example.org");
			person.refresh();
		}

		AddressLookup read = AddressLookup.forConnection(con);
		read.setFirstName("Anne");
		read.setLastName("Martin");
		read.search();
		assertEquals("martin@example.org", read.getEmail());
		read.setCity("Lyon");
		read.save();
		read.setCity(null);
		read.reload();
		assertEquals("Lyon", read.getCity());

		assertEquals(List.of("Durand", "Martin"), names(slot, datastore));
		read.close();
		assertEquals(List.of("Durand"), names(slot, datastore));
		read.setLastName("Nobody");
		assertThrows(LookupException.class, read::search);

		// positioned delete of the fetched row: Derby only, with a cursor FOR UPDATE; a wrapper on
		// another connection sets the class-wide datastore, and the manager keeps to its own
		AddressLookup.create(connection(slot == 1 ? 2 : 1, TestDatabases.open(slot == 1 ? 2 : 1)));
		DAManager manager = manager(slot, datastore);
		datastore.setAutoCommit(false);
		manager.open(slot == 7 ? "FOR UPDATE" : "");
		manager.fill(new IVector(new Vector<Object>()), 1);
		if (slot == 7) {
			manager.deleteFetched();
			manager.close();
			assertEquals(List.of(), names(slot, datastore));
		}
		else
			assertThrows(DAException.class, manager::deleteFetched);
		datastore.disconnect();
	}

	@ParameterizedTest
	@ValueSource(ints = {1})
	void rowChecks(int slot) {
		AddressLookup person = AddressLookup.create(connection(slot, TestDatabases.open(slot)));
		person.setContact("Anne");
		assertEquals("COLUMN_NOT_NULLABLE", assertThrows(DaoException.class, person::refresh).getErrorId());
		person.setName("Martin");
		person.setPriority("012345678901234567890");
		assertEquals("INVALID_LENGTH", assertThrows(DaoException.class, person::refresh).getErrorId());
		assertEquals("METHOD_NO_RESULTS", assertThrows(DaoException.class, person::reload).getErrorId());
		assertEquals("METHOD_AFFCTD_NOROWS", assertThrows(DaoException.class, person::close).getErrorId());
	}

	/** The USERCONFIG save quotes its names, which the next TPERSON update must not inherit: slot 3 has tperson. */
	@Test
	void updateAfterUserconfigSave() {
		DatastoreJDBC datastore = TestDatabases.open(3);
		DatastoreConnection con = connection(3, datastore);
		AddressLookup person = AddressLookup.create(con);
		person.setName("Martin");
		person.setContact("Anne");
		person.refresh();
		FileLocationBase config = FileLocationBase.create(con);
		config.setSiteName("Martin");
		config.setOwnerName("Anne");
		config.setCity("0000000001");
		assertEquals("METHOD_AFFCTD_NOROWS", assertThrows(DaoException.class, config::save).getErrorId());
		person.setCity("Lyon");
		person.save();
		datastore.disconnect();
	}

	private static DatastoreConnection connection(int slot, DatastoreJDBC datastore) {
		DatastoreConnection con = new DatastoreConnection(datastore);
		con.setMode(TestDatabases.product(slot));
		con.setPrefix(slot == 5 ? "dbo" : "");
		return con;
	}

	/** The slot's TPERSON manager. */
	private static DAManager manager(int slot, DatastoreJDBC datastore) {
		switch (slot) {
			case 1:
				return new PersonQuery(datastore);
			case 3:
				return new PersonManager3(datastore);
			case 5:
				return new PersonManager6(datastore);
			case 6:
				return new PersonManager4(datastore);
			case 7:
				return new PersonManager5(datastore);
			default:
				return new PersonManager(datastore);
		}
	}

	/** NAME of the rows the slot's manager lists, in order. */
	private static List<String> names(int slot, DatastoreJDBC datastore) throws Exception {
		DAManager manager = manager(slot, datastore);
		Vector<Object> rows = new Vector<Object>();
		manager.open("ORDER BY 2");
		manager.fill(new IVector(rows), 0);
		manager.close();
		List<String> names = new ArrayList<String>();
		for (Object row : rows)
			names.add((String) row.getClass().getMethod("getName").invoke(row));
		return names;
	}
}
