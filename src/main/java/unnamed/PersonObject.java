package unnamed;

import com.ibm.ivj.eab.dab.DASQLGenerator;

/** The TPERSON row of PersonManager5: a Person3 under the names that manager reads. */
public class PersonObject extends Person3 {
	static DASQLGenerator generator = sqlGenerator;

	public final PersonDataId getColumnInfo() { return getDataId(); }
}
