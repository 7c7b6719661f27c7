package unnamed;

/** The USERCONFIG row of UserConfigManager6: a UserConfig under the names that manager reads. */
public class UserConfigRow extends UserConfig {
	public static String getQualifier() {
		return getSchemaPrefix();
	}

	public final PersonNameId getKey() { return getElementTaskId(); }
}
