package unnamed;

import com.ibm.ivj.eab.dab.DataAccessObject;
import com.ibm.ivj.eab.dab.DatastoreJDBC;

/** The TUSNBER manager of the HSQL classes: CursorManager's cursor, whose elements are DateUtil2 rows. */
public class UserNumberQuery extends CursorManager {
	public UserNumberQuery(DatastoreJDBC datastore) {
		super(datastore);
	}

	protected DataAccessObject newElement() {
		return new DateUtil2();
	}
}
