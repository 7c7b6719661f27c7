package unnamed;

import com.ibm.ivj.eab.dab.DASQLGenerator;
import com.ibm.ivj.eab.dab.DatastoreJDBC;
import com.ibm.ivj.eab.dab.PersistentObject;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * One row of the ITEM table of the Oracle database, as ResultMap6 loads it. The table has
 * no key: rows are changed only through the manager's cursor.
 */
public final class ItemObject extends PersistentObject implements Serializable {

    private String itemNumber = null;
    private String roomNumber = null;
    private String cabNumber = null;
    private String bStackNumber = null;
    private String binderNumber = null;
    private String folderNumber = null;
    private Timestamp creationDate = null;
    private Timestamp modifData = null;
    private String itemState = null;
    private String itemType = null;
    private String itemName = null;
    private String contentType = null;
    private String reference1 = null;
    private String reference2 = null;
    private String reference3 = null;
    private String authorName = null;
    private String authorFirstName = null;

    /** One flag per column, in the order of the generator's columns. */
    boolean[] modifiedFlags = new boolean[17];

    static DASQLGenerator sqlGenerator = new DASQLGenerator("ITEM", null,
            new String[] { "ITEMNUMBER", "ROOMNUMBER", "CABNUMBER", "BSTACKNUMBER", "BINDERNUMBER", "FOLDERNUMBER",
                    "CREATIONDATE", "MODIFDATA", "ITEMSTATE", "ITEMTYPE", "ITEMNAME", "CONTENTTYPE",
                    "REFERENCE1", "REFERENCE2", "REFERENCE3", "AUTHORNAME", "AUTHORFIRSTNAME" }, null, null);

    public ItemObject() {
        super(null);
    }

    /** No prefix: nothing sets one for this class. */
    public static String getSchemaPrefix() {
        return "";
    }

    /** Always null: the class keeps no datastore of its own. */
    public static DatastoreJDBC getDefaultDatastore() {
        return null;
    }

    public final String getItemNumber() {
        return itemNumber;
    }

    public final String getRoomNumber() {
        return roomNumber;
    }

    public final String getCabNumber() {
        return cabNumber;
    }

    public final String getBStackNumber() {
        return bStackNumber;
    }

    public final String getBinderNumber() {
        return binderNumber;
    }

    public final String getFolderNumber() {
        return folderNumber;
    }

    public final Timestamp getCreationDate() {
        return creationDate;
    }

    public final Timestamp getModifData() {
        return modifData;
    }

    public final String getItemState() {
        return itemState;
    }

    public final String getItemType() {
        return itemType;
    }

    public final String getItemName() {
        return itemName;
    }

    public final String getContentType() {
        return contentType;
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

    public final String getAuthorName() {
        return authorName;
    }

    public final String getAuthorFirstName() {
        return authorFirstName;
    }

    // Loading setters of the mapper: no change is marked.
    final void setItemNumber(String value) {
        itemNumber = value;
    }

    final void setRoomNumber(String value) {
        roomNumber = value;
    }

    final void setCabNumber(String value) {
        cabNumber = value;
    }

    final void setBStackNumber(String value) {
        bStackNumber = value;
    }

    final void setBinderNumber(String value) {
        binderNumber = value;
    }

    final void setFolderNumber(String value) {
        folderNumber = value;
    }

    final void setCreationDate(Timestamp value) {
        creationDate = value;
    }

    final void setModifData(Timestamp value) {
        modifData = value;
    }

    final void setItemState(String value) {
        itemState = value;
    }

    final void setItemType(String value) {
        itemType = value;
    }

    final void setItemName(String value) {
        itemName = value;
    }

    final void setContentType(String value) {
        contentType = value;
    }

    final void setReference1(String value) {
        reference1 = value;
    }

    final void setReference2(String value) {
        reference2 = value;
    }

    final void setReference3(String value) {
        reference3 = value;
    }

    final void setAuthorName(String value) {
        authorName = value;
    }

    final void setAuthorFirstName(String value) {
        authorFirstName = value;
    }

    /** Clearing the modified state clears the column flags. */
    @Override
    public final void setModified(boolean flag) {
        if (!flag)
            for (int i = 0; i < modifiedFlags.length; i++)
                modifiedFlags[i] = false;
        super.setModified(flag);
    }
}
