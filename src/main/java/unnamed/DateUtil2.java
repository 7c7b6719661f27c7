package unnamed;

import com.ibm.ivj.eab.dab.DatastoreJDBC;

/**
 * The TUSNBER row of the HSQL classes: UserNumber2's unquoted row, whose table prefix and
 * datastore it shares.
 */
public class DateUtil2 extends UserNumber2 {
	public DateUtil2() {
	}

	public DateUtil2(DatastoreJDBC datastore) {
		super(datastore);
	}
}
