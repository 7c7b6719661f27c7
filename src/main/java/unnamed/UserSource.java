package unnamed;

/**
 * A TUSNBER row behind the DatabaseAdapter factory: department code (DEPCOD), user code
 * (USERCOD) and the next user number through the NEXTUSER procedure.
 */
public interface UserSource {
	String getDepcod();

	String getSerialCod();

	void setDepcod(String depcod);

	void setSerialCod(String usercod);

	/** Adds the row. */
	void insert();

	/** Writes the changed user code of the row. */
	void save();

	/** Reads the row for update, waiting at most the given seconds. */
	void load(int wait);

	/** Department and user code of the next user, from NEXTUSER. */
	String nextKey(int wait);
}
