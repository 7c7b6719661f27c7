package unnamed;

/** The TUSNBER row of DepartmentUserManager: a UserDepartment under the names that manager uses. */
public class DepartmentUserRecord extends UserDepartment {
	public static String getSchemaPrefix() {
		return getTablePrefix();
	}
}
