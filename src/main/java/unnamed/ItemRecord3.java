package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DASQLGenerator;
import com.ibm.ivj.eab.dab.DatastoreJDBC;
import com.ibm.ivj.eab.dab.PersistentObject;

import java.io.Serializable;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Types;

/**
 * Maps one row of the ITEM table. Fields are set through package-private setters and written by
 * the "add()" action.
 */
public final class ItemRecord3 extends PersistentObject implements Serializable, Cloneable {
	/**
	 * Defaults to empty, so the table name is used unqualified until setSchemaPrefix is called.
	 */
	private static String schemaPrefix = "";

	private String itemNumber = null;

	private String roomNumber = null;

	private String cabNumber = null;

	private String bstackNumber = null;

	private String binderNumber = null;

	private String folderNumber = null;

	private Date creationDate = null;

	private Date modifData = null;

	private String itemState = null;

	private String itemType = null;

	private String itemName = null;

	private String contentType = null;

	private String reference1 = null;

	private String reference2 = null;

	private String reference3 = null;

	private String authorName = null;

	private String authorFirstName = null;

	/**
	 * There is one flag per column, 17 in all, in the same order as the column list.
	 * setModified(false) resets them all.
	 */
	boolean dirtyFlags[] = { false, false, false, false, false, false, false,
			false, false, false, false, false, false, false, false, false,
			false };

	/**
	 * The column order here must match the field order, the INSERT column list, the bind indexes 1
	 * to 17, dirtyFlags and getAttributes.
	 */
	static DASQLGenerator sqlGenerator = new DASQLGenerator("ITEM", null,
			new String[] { "ITEMNUMBER", "ROOMNUMBER", "CABNUMBER",
					"BSTACKNUMBER", "BINDERNUMBER", "FOLDERNUMBER",
					"CREATIONDATE", "MODIFDATA", "ITEMSTATE", "ITEMTYPE",
					"ITEMNAME", "CONTENTTYPE", "REFERENCE1", "REFERENCE2",
					"REFERENCE3", "AUTHORNAME", "AUTHORFIRSTNAME" }, null, null);

	public ItemRecord3() {
		// Passing null means getCurrentDatastore falls back to the application datastore.
		super(null);
	}

	/**
	 * Used by clone so the copy shares this object's datastore.
	 */
	private ItemRecord3(DatastoreJDBC newObjectsDatastore) {
		super(newObjectsDatastore);
	}

	public final void _executeAction(String methodName, Object args[]) {
		// Only "add()" is acted on. Other method names fall through and do nothing, and args is
		// never read.
		if (methodName.equals("add()")) {
			// When the object is asynchronous and this is not yet the background thread, the same
			// action is queued with no arguments and this call returns at once. The queued run
			// does the insert.
			if (!_onBackground() && isAsynchronous()) {
				_putOnBackgroundThread("add()", new Object[0]);
				return;
			}
			try {
				if (getCurrentDatastore() == null)
					throw new DAException("NO_CONNECT_EXIST");
				_stmt = getCurrentDatastore()
						.getConnection()
						.prepareStatement(
								(new StringBuilder())
										.append("INSERT INTO ")
										.append(schemaPrefix)
										.append("ITEM (")
										.append("                   ITEMNUMBER,")
										.append("                   ROOMNUMBER,")
										.append("                   CABNUMBER,")
										.append("                   BSTACKNUMBER,")
										.append("                   BINDERNUMBER,")
										.append("                   FOLDERNUMBER,")
										.append("                   CREATIONDATE,")
										.append("                   MODIFDATA,")
										.append("                   ITEMSTATE,")
										.append("                   ITEMTYPE,")
										.append("                   ITEMNAME,")
										.append("                   CONTENTTYPE,")
										.append("                   REFERENCE1,")
										.append("                   REFERENCE2,")
										.append("                   REFERENCE3,")
										.append("                   AUTHORNAME,")
										.append("                   AUTHORFIRSTNAME )")
										.append("           VALUES (?,")
										.append("                   ?,")
										.append("                   ?,").append("                   ?,")
										.append("                   ?,").append("                   ?,")
										.append("                   ?,").append("                   ?,")
										.append("                   ?,").append("                   ?,")
										.append("                   ?,").append("                   ?,")
										.append("                   ?,").append("                   ?,")
										.append("                   ?,").append("                   ?,")
										.append("                   ?) ").toString());
				// Each required column is checked for null and length before it is bound, and the
				// first failure throws before executeUpdate, so no row is written. Limits are in
				// Java chars: 10 for the location numbers, 1 for state and type, 255 for itemName,
				// 40 for contentType, the references and authorName, and 30 for authorFirstName.
				if (itemNumber == null)
					throw new DAException("COLUMN_NOT_NULLABLE", "itemnumber");
				if (itemNumber.length() > 10)
					throw new DAException("INVALID_LENGTH", "itemnumber");
				// Types.CHAR is used for the six location numbers and the one-character state and
				// type. From itemName on, Types.VARCHAR is used, so keep each column's code in step
				// with its type.
				_stmt.setObject(1, itemNumber, Types.CHAR);
				if (roomNumber == null)
					throw new DAException("COLUMN_NOT_NULLABLE", "roomnumber");
				if (roomNumber.length() > 10)
					throw new DAException("INVALID_LENGTH", "roomnumber");
				_stmt.setObject(2, roomNumber, Types.CHAR);
				if (cabNumber == null)
					throw new DAException("COLUMN_NOT_NULLABLE", "cabnumber");
				if (cabNumber.length() > 10)
					throw new DAException("INVALID_LENGTH", "cabnumber");
				_stmt.setObject(3, cabNumber, Types.CHAR);
				if (bstackNumber == null)
					throw new DAException("COLUMN_NOT_NULLABLE",
							"bstacknumber");
				if (bstackNumber.length() > 10)
					throw new DAException("INVALID_LENGTH", "bstacknumber");
				_stmt.setObject(4, bstackNumber, Types.CHAR);
				if (binderNumber == null)
					throw new DAException("COLUMN_NOT_NULLABLE",
							"bindernumber");
				if (binderNumber.length() > 10)
					throw new DAException("INVALID_LENGTH", "bindernumber");
				_stmt.setObject(5, binderNumber, Types.CHAR);
				if (folderNumber == null)
					throw new DAException("COLUMN_NOT_NULLABLE",
							"foldernumber");
				if (folderNumber.length() > 10)
					throw new DAException("INVALID_LENGTH", "foldernumber");
				_stmt.setObject(6, folderNumber, Types.CHAR);
				if (creationDate == null)
					throw new DAException("COLUMN_NOT_NULLABLE",
							"creationdate");
				_stmt.setDate(7, creationDate);
				if (modifData == null)
					throw new DAException("COLUMN_NOT_NULLABLE", "modifdata");
				_stmt.setDate(8, modifData);
				if (itemState == null)
					throw new DAException("COLUMN_NOT_NULLABLE", "itemstate");
				if (itemState.length() > 1)
					throw new DAException("INVALID_LENGTH", "itemstate");
				_stmt.setObject(9, itemState, Types.CHAR);
				if (itemType == null)
					throw new DAException("COLUMN_NOT_NULLABLE", "itemtype");
				if (itemType.length() > 1)
					throw new DAException("INVALID_LENGTH", "itemtype");
				_stmt.setObject(10, itemType, Types.CHAR);
				if (itemName == null)
					throw new DAException("COLUMN_NOT_NULLABLE", "itemname");
				if (itemName.length() > 255)
					throw new DAException("INVALID_LENGTH", "itemname");
				_stmt.setObject(11, itemName, Types.VARCHAR);
				// Optional columns are bound as SQL NULL typed VARCHAR. Their length is checked
				// only when the value is non-null.
				if (contentType == null)
					_stmt.setNull(12, Types.VARCHAR);
				else if (contentType.length() > 40)
					throw new DAException("INVALID_LENGTH", "contenttype");
				else
					_stmt.setObject(12, contentType, Types.VARCHAR);
				if (reference1 == null)
					_stmt.setNull(13, Types.VARCHAR);
				else if (reference1.length() > 40)
					throw new DAException("INVALID_LENGTH", "reference1");
				else
					_stmt.setObject(13, reference1, Types.VARCHAR);
				if (reference2 == null)
					_stmt.setNull(14, Types.VARCHAR);
				else if (reference2.length() > 40)
					throw new DAException("INVALID_LENGTH", "reference2");
				else
					_stmt.setObject(14, reference2, Types.VARCHAR);
				if (reference3 == null)
					_stmt.setNull(15, Types.VARCHAR);
				else if (reference3.length() > 40)
					throw new DAException("INVALID_LENGTH", "reference3");
				else
					_stmt.setObject(15, reference3, Types.VARCHAR);
				if (authorName == null)
					throw new DAException("COLUMN_NOT_NULLABLE", "authorname");
				if (authorName.length() > 40)
					throw new DAException("INVALID_LENGTH", "authorname");
				_stmt.setObject(16, authorName, Types.VARCHAR);
				if (authorFirstName == null)
					throw new DAException("COLUMN_NOT_NULLABLE",
							"authorfirstname");
				if (authorFirstName.length() > 30)
					throw new DAException("INVALID_LENGTH", "authorfirstname");
				_stmt.setObject(17, authorFirstName, Types.VARCHAR);
				int _sqlRowcount;
				// Exactly one row must be inserted. A count of 0 or more than 1 closes the
				// statement and throws, so the object stays marked modified.
				if ((_sqlRowcount = _stmt.executeUpdate()) == 0) {
					_stmt.close();
					throw new DAException("METHOD_AFFCTD_NOROWS");
				}
				if (_sqlRowcount > 1) {
					_stmt.close();
					throw new DAException("METHOD_AFFCTD_MULTROWS");
				}
				_stmt.close();
			} catch (SQLException e) {
				throw new DAException("ERROR_IN_METHOD", "add() ", e);
			} finally {
				// This runs on every exit, including validation and SQL failures, so the busy flag
				// is always cleared and the statement field never outlives the call.
				if (_stmt != null)
					try {
						_stmt.close();
					} catch (SQLException closeEx) {
					}
				_stmt = null;
				_setBusy(false);
			}
			// This is reached only when no exception escaped. The modified state is cleared and
			// listeners are told the add finished only after a successful insert.
			setModified(false);
			_poSupport.fireUpdateComplete("add()", null);
		}
	}

	final void setAuthorFirstName(String newAuthorFirstName) {
		// The field is assigned before the event fires, so listeners that read the object see the
		// new value. No event is sent while _sendingAttributeEvents is false. The other setters
		// follow the same pattern.
		if (_sendingAttributeEvents) {
			String oldVal = authorFirstName;
			authorFirstName = newAuthorFirstName;
			_changes.firePropertyChange("authorfirstname", oldVal,
					newAuthorFirstName);
		} else {
			authorFirstName = newAuthorFirstName;
		}
	}

	final void setAuthorName(String newAuthorName) {
		if (_sendingAttributeEvents) {
			String oldVal = authorName;
			authorName = newAuthorName;
			_changes.firePropertyChange("authorname", oldVal, newAuthorName);
		} else {
			authorName = newAuthorName;
		}
	}

	final void setBinderNumber(String newBinderNumber) {
		if (_sendingAttributeEvents) {
			String oldVal = binderNumber;
			binderNumber = newBinderNumber;
			_changes.firePropertyChange("bindernumber", oldVal,
					newBinderNumber);
		} else {
			binderNumber = newBinderNumber;
		}
	}

	final void setBstackNumber(String newBstackNumber) {
		if (_sendingAttributeEvents) {
			String oldVal = bstackNumber;
			bstackNumber = newBstackNumber;
			_changes.firePropertyChange("bstacknumber", oldVal,
					newBstackNumber);
		} else {
			bstackNumber = newBstackNumber;
		}
	}

	@Override
	protected final void _setBusy(boolean newBusy) {
		super._setBusy(newBusy);
	}

	final void setCabNumber(String newCabNumber) {
		if (_sendingAttributeEvents) {
			String oldVal = cabNumber;
			cabNumber = newCabNumber;
			_changes.firePropertyChange("cabnumber", oldVal, newCabNumber);
		} else {
			cabNumber = newCabNumber;
		}
	}

	final void setContentType(String newContentType) {
		if (_sendingAttributeEvents) {
			String oldVal = contentType;
			contentType = newContentType;
			_changes.firePropertyChange("contenttype", oldVal, newContentType);
		} else {
			contentType = newContentType;
		}
	}

	final void setCreationDate(Date newCreationDate) {
		if (_sendingAttributeEvents) {
			Date oldVal = creationDate;
			creationDate = newCreationDate;
			_changes.firePropertyChange("creationdate", oldVal,
					newCreationDate);
		} else {
			creationDate = newCreationDate;
		}
	}

	final void setFolderNumber(String newFolderNumber) {
		if (_sendingAttributeEvents) {
			String oldVal = folderNumber;
			folderNumber = newFolderNumber;
			_changes.firePropertyChange("foldernumber", oldVal,
					newFolderNumber);
		} else {
			folderNumber = newFolderNumber;
		}
	}

	final void setItemName(String newItemName) {
		if (_sendingAttributeEvents) {
			String oldVal = itemName;
			itemName = newItemName;
			_changes.firePropertyChange("itemname", oldVal, newItemName);
		} else {
			itemName = newItemName;
		}
	}

	final void setItemNumber(String newItemNumber) {
		if (_sendingAttributeEvents) {
			String oldVal = itemNumber;
			itemNumber = newItemNumber;
			_changes.firePropertyChange("itemnumber", oldVal, newItemNumber);
		} else {
			itemNumber = newItemNumber;
		}
	}

	final void setItemState(String newItemState) {
		if (_sendingAttributeEvents) {
			String oldVal = itemState;
			itemState = newItemState;
			_changes.firePropertyChange("itemstate", oldVal, newItemState);
		} else {
			itemState = newItemState;
		}
	}

	final void setItemType(String newItemType) {
		if (_sendingAttributeEvents) {
			String oldVal = itemType;
			itemType = newItemType;
			_changes.firePropertyChange("itemtype", oldVal, newItemType);
		} else {
			itemType = newItemType;
		}
	}

	final void setModifData(Date newModifData) {
		if (_sendingAttributeEvents) {
			Date oldVal = modifData;
			modifData = newModifData;
			_changes.firePropertyChange("modifdata", oldVal, newModifData);
		} else {
			modifData = newModifData;
		}
	}

	final void setReference1(String newReference1) {
		if (_sendingAttributeEvents) {
			String oldVal = reference1;
			reference1 = newReference1;
			_changes.firePropertyChange("reference1", oldVal, newReference1);
		} else {
			reference1 = newReference1;
		}
	}

	final void setReference2(String newReference2) {
		if (_sendingAttributeEvents) {
			String oldVal = reference2;
			reference2 = newReference2;
			_changes.firePropertyChange("reference2", oldVal, newReference2);
		} else {
			reference2 = newReference2;
		}
	}

	final void setReference3(String newReference3) {
		if (_sendingAttributeEvents) {
			String oldVal = reference3;
			reference3 = newReference3;
			_changes.firePropertyChange("reference3", oldVal, newReference3);
		} else {
			reference3 = newReference3;
		}
	}

	final void setRoomNumber(String newRoomNumber) {
		if (_sendingAttributeEvents) {
			String oldVal = roomNumber;
			roomNumber = newRoomNumber;
			_changes.firePropertyChange("roomnumber", oldVal, newRoomNumber);
		} else {
			roomNumber = newRoomNumber;
		}
	}

	@Override
	public final Object clone() {
		ItemRecord3 copy = null;
		// The copy is bound to this object's datastore and shares the same field references. The
		// Date instances are shared, not duplicated, so changing one through the copy changes it
		// in the original.
		copy = new ItemRecord3(getObjectsDatastore());
		copy.itemNumber = itemNumber;
		copy.roomNumber = roomNumber;
		copy.cabNumber = cabNumber;
		copy.bstackNumber = bstackNumber;
		copy.binderNumber = binderNumber;
		copy.folderNumber = folderNumber;
		copy.creationDate = creationDate;
		copy.modifData = modifData;
		copy.itemState = itemState;
		copy.itemType = itemType;
		copy.itemName = itemName;
		copy.contentType = contentType;
		copy.reference1 = reference1;
		copy.reference2 = reference2;
		copy.reference3 = reference3;
		copy.authorName = authorName;
		copy.authorFirstName = authorFirstName;
		return copy;
	}

	@Override
	public final boolean equals(Object obj) {
		// Every one of the 17 columns must match. Two nulls count as equal, and a null on one side
		// only counts as different.
		if (!(obj instanceof ItemRecord3))
			return false;
		ItemRecord3 that = (ItemRecord3) obj;
		if (itemNumber != that.itemNumber
				&& (itemNumber == null || that.itemNumber == null || !itemNumber
						.equals(that.itemNumber)))
			return false;
		if (roomNumber != that.roomNumber
				&& (roomNumber == null || that.roomNumber == null || !roomNumber
						.equals(that.roomNumber)))
			return false;
		if (cabNumber != that.cabNumber
				&& (cabNumber == null || that.cabNumber == null || !cabNumber
						.equals(that.cabNumber)))
			return false;
		if (bstackNumber != that.bstackNumber
				&& (bstackNumber == null || that.bstackNumber == null || !bstackNumber
						.equals(that.bstackNumber)))
			return false;
		if (binderNumber != that.binderNumber
				&& (binderNumber == null || that.binderNumber == null || !binderNumber
						.equals(that.binderNumber)))
			return false;
		if (folderNumber != that.folderNumber
				&& (folderNumber == null || that.folderNumber == null || !folderNumber
						.equals(that.folderNumber)))
			return false;
		if (creationDate != that.creationDate
				&& (creationDate == null || that.creationDate == null || !creationDate
						.equals(that.creationDate)))
			return false;
		if (modifData != that.modifData
				&& (modifData == null || that.modifData == null || !modifData
						.equals(that.modifData)))
			return false;
		if (itemState != that.itemState
				&& (itemState == null || that.itemState == null || !itemState
						.equals(that.itemState)))
			return false;
		if (itemType != that.itemType
				&& (itemType == null || that.itemType == null || !itemType
						.equals(that.itemType)))
			return false;
		if (itemName != that.itemName
				&& (itemName == null || that.itemName == null || !itemName
						.equals(that.itemName)))
			return false;
		if (contentType != that.contentType
				&& (contentType == null || that.contentType == null || !contentType
						.equals(that.contentType)))
			return false;
		if (reference1 != that.reference1
				&& (reference1 == null || that.reference1 == null || !reference1
						.equals(that.reference1)))
			return false;
		if (reference2 != that.reference2
				&& (reference2 == null || that.reference2 == null || !reference2
						.equals(that.reference2)))
			return false;
		if (reference3 != that.reference3
				&& (reference3 == null || that.reference3 == null || !reference3
						.equals(that.reference3)))
			return false;
		if (authorName != that.authorName
				&& (authorName == null || that.authorName == null || !authorName
						.equals(that.authorName)))
			return false;
		if (authorFirstName != that.authorFirstName
				&& (authorFirstName == null || that.authorFirstName == null || !authorFirstName
						.equals(that.authorFirstName)))
			return false;
		else
			return true;
	}

	/**
	 * A new array is built on each call, so replacing its elements does not change this object.
	 * The element objects themselves are shared.
	 */
	public final Object[] getAttributes() {
		Object attributesCopy[] = { itemNumber, roomNumber, cabNumber,
				bstackNumber, binderNumber, folderNumber, creationDate,
				modifData, itemState, itemType, itemName, contentType,
				reference1, reference2, reference3, authorName, authorFirstName };
		return attributesCopy;
	}

	public final String[] getAttributeStrings() {
		// Dates go through String.valueOf, so a null date becomes the text "null" while a null
		// String field stays null. A set date appears as yyyy-mm-dd, for example "2020-01-31".
		String attributesCopy[] = { itemNumber, roomNumber, cabNumber,
				bstackNumber, binderNumber, folderNumber,
				String.valueOf(creationDate), String.valueOf(modifData),
				itemState, itemType, itemName, contentType, reference1,
				reference2, reference3, authorName, authorFirstName };
		return attributesCopy;
	}

	public final String getAuthorFirstName() {
		return authorFirstName;
	}

	public final String getAuthorName() {
		return authorName;
	}

	public final String getBinderNumber() {
		return binderNumber;
	}

	public final String getBstackNumber() {
		return bstackNumber;
	}

	public final String getCabNumber() {
		return cabNumber;
	}

	public final String getContentType() {
		return contentType;
	}

	public final Date getCreationDate() {
		return creationDate;
	}

	/**
	 * The object's own datastore wins, and otherwise the application-wide one is used. The public
	 * constructor passes null, so instances made with it always use the application datastore.
	 */
	public final DatastoreJDBC getCurrentDatastore() {
		if (getObjectsDatastore() != null)
			return getObjectsDatastore();
		else
			return DatastoreJDBC.getApplicationDatastore();
	}

	/**
	 * Always null. This class supplies no default datastore of its own.
	 */
	public static DatastoreJDBC getDefaultDatastore() {
		return null;
	}

	public final String getFolderNumber() {
		return folderNumber;
	}

	public final String getItemName() {
		return itemName;
	}

	public final String getItemNumber() {
		return itemNumber;
	}

	public final String getItemState() {
		return itemState;
	}

	public final String getItemType() {
		return itemType;
	}

	public final Date getModifData() {
		return modifData;
	}

	public static String getSchemaPrefix() {
		return schemaPrefix;
	}

	public final String getReference1() {
		return reference1;
	}

	public final String getReference2() {
		return reference2;
	}

	public final String getReference3() {
		return reference3;
	}

	public final String getRoomNumber() {
		return roomNumber;
	}

	/**
	 * Always false. Rows here carry no separate data id.
	 */
	public final boolean hasDataId() {
		return false;
	}

	@Override
	public final boolean isModified() {
		return super.isModified();
	}

	/**
	 * Always false, so the object is never treated as read-only.
	 */
	public final boolean isReadOnly() {
		return false;
	}

	@Override
	public final void setModified(boolean modified) {
		// Only clearing resets the per-column flags. setModified(true) leaves them as they are.
		if (!modified)
			for (int i = 0; i < dirtyFlags.length; i++)
				dirtyFlags[i] = false;

		super.setModified(modified);
	}

	/**
	 * The prefix is normalised to end with a dot unless it is empty. For example, null gives "",
	 * "APP" gives "APP." and "APP." stays "APP.", so the table becomes APP.ITEM.
	 */
	public static void setSchemaPrefix(String prefix) {
		if (prefix == null)
			schemaPrefix = "";
		else if (prefix.equals("") || prefix.endsWith("."))
			schemaPrefix = prefix;
		else
			schemaPrefix = prefix + ".";
	}

	@Override
	public final String toString() {
		// The "." delimiter cannot be told apart from dots inside values, and null fields print as
		// "null". For example, itemNumber "A1" and roomNumber "R2" start the text as "A1.R2.".
		return toString(".");
	}

	public final String toString(String delimiter) {
		StringBuilder result;
		// StringBuilder.append writes "null" for a null String, so a result always has 17 parts
		// joined by 16 delimiters.
		result = (new StringBuilder())
				.append(itemNumber)
				.append(delimiter)
				.append(roomNumber)
				.append(delimiter)
				.append(cabNumber)
				.append(delimiter)
				.append(bstackNumber)
				.append(delimiter)
				.append(binderNumber)
				.append(delimiter)
				.append(folderNumber)
				.append(delimiter)
				.append(String.valueOf(creationDate))
				.append(delimiter)
				.append(String.valueOf(modifData))
				.append(delimiter)
				.append(itemState)
				.append(delimiter)
				.append(itemType)
				.append(delimiter)
				.append(itemName)
				.append(delimiter)
				.append(contentType)
				.append(delimiter)
				.append(reference1)
				.append(delimiter)
				.append(reference2)
				.append(delimiter)
				.append(reference3)
				.append(delimiter).append(authorName).append(delimiter)
				.append(authorFirstName);
		return result.toString();
	}
}
