package unnamed;

import com.ibm.ivj.eab.dab.DASQLGenerator;
import com.ibm.ivj.eab.dab.DatastoreJDBC;

/** The USERCONFIG row of UserConfigManager5: a UserConfig under the names that manager reads. */
public class ProgramRecord2 extends UserConfig {
	static DASQLGenerator SqlBuilder = sqlGenerator;

	/** The column flags, under the name UserConfigManager5 reads them. */
	boolean[] changed = modified;

	public static DatastoreJDBC getSharedDatastore() {
		return getDefaultDatastore();
	}

	public static String getTablePrefix() {
		return getSchemaPrefix();
	}

	public final PersonNameId getFieldSet() { return getElementTaskId(); }
	public final int getUserightInt() { return getUseRight(); }
}
