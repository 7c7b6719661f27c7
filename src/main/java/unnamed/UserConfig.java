package unnamed;

import com.ibm.ivj.eab.dab.DASQLGenerator;

/** The USERCONFIG row of UserConfigManager3 and UserConfigManager4, under the names they read. */
public class UserConfig extends UserConfigRecord {
	static DASQLGenerator generator = sqlGenerator;

	public final PersonNameId getNameTaskId() { return getElementTaskId(); }
	public final PersonNameId getUserNameId() { return getElementTaskId(); }
	public final String getFirstname() { return getFirstName(); }
}
