/*
 * Replaces raw row objects in a Vector with the wrapper class chosen for a DatabaseType, working
 * in place so the caller's Vector holds the wrappers afterwards.
 */
package unnamed;

import java.util.Vector;

public abstract class ModelWrapper implements ConfigAccessor {
	// Replaces every element in place with the wrapper matching the given type.
	public static void wrapElements(Vector elements, DatabaseType type) {
		int i, size;
		// Each test is a separate if, not an else-if. Every cast assumes each element is that
		// database's row class; any other element throws ClassCastException.
		if (type.matches(DatabaseType.HSQL)) {
			Vector elements1 = elements;
			// The size is read once, which is sound because setElementAt never changes it. An
			// empty Vector is left as it is.
			for (size = elements1.size(), i = 0; i < size; i++) {
				elements1.setElementAt(new ConfigBean2((QueryRecord)elements1.elementAt(i)), i);
			}
		}
		if (type.matches(DatabaseType.INSTANT_DB)) {
			Vector elements1 = elements;
			for (size = elements1.size(), i = 0; i < size; i++) {
				elements1.setElementAt(new QueryBean((SavedQuery)elements1.elementAt(i)), i);
			}
		}
		if (type.matches(DatabaseType.POSTGRESQL)) {
			Vector elements1 = elements;
			for (size = elements1.size(), i = 0; i < size; i++) {
				elements1.setElementAt(new ViewWrapper2((ArchiveRow)elements1.elementAt(i)), i);
			}
		}
		if (type.matches(DatabaseType.MYSQL)) {
			Vector elements1 = elements;
			for (size = elements1.size(), i = 0; i < size; i++) {
				elements1.setElementAt(new ResultAdapter((SavedQuery)elements1.elementAt(i)), i);
			}
		}
		if (type.matches(DatabaseType.SQL_SERVER)) {
			Vector elements1 = elements;
			for (size = elements1.size(), i = 0; i < size; i++) {
				elements1.setElementAt(new FilterWrapper((FilterSpec)elements1.elementAt(i)), i);
			}
		}
		// The three constants wrap into the same ProjectionWrapper.
		if (type.matches(DatabaseType.ORACLE) || type.matches(DatabaseType.DB2)
				|| type.matches(DatabaseType.CLOUDSCAPE)) {
			Vector elements1 = elements;
			for (size = elements1.size(), i = 0; i < size; i++) {
				elements1.setElementAt(new ProjectionWrapper((QueryRecord2)elements1.elementAt(i)), i);
			}
		}
	}
}
