package unnamed;

import com.ibm.ivj.eab.dab.DatastoreJDBC;

/**
 * The USERCONFIG row of UserConfigManager7 and of the ProfileDataAdapter wrapper: a FileLocationData
 * under the names that manager reads.
 */
public class UserConfigRecord2 extends FileLocationData {
	/** The column flags, under the name UserConfigManager7 reads them. */
	boolean[] modifiedFields = modified;

	public UserConfigRecord2() {
	}

	public UserConfigRecord2(DatastoreJDBC datastore) {
		super(datastore);
	}

	public static DatastoreJDBC getClassDatastore() {
		return getDefaultDatastore();
	}

	public final PersonNameId getKey() { return getElementTaskId(); }
	public final String getRmailKey() { return getRMailKey(); }
	public final String getSmailKey() { return getSMailKey(); }
	public final String getLogsMailKey() { return getLogSMailKey(); }
	public final String getModeSt() { return getModest(); }
	public final int getUserRight() { return getUseRight(); }
}
