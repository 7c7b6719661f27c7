package unnamed;

import com.ibm.ivj.eab.dab.DASQLGenerator;
import com.ibm.ivj.eab.dab.DatastoreJDBC;
import com.ibm.ivj.eab.dab.PersistentObject;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * One row of the ITEM table of the SQL Server database, as AuditRecordMapper loads it. The table has
 * no key: rows are changed only through the manager's cursor.
 */
public final class AuditRecord extends PersistentObject implements Serializable {

    private String itemnumber = null;
    private String roomnumber = null;
    private String cabnumber = null;
    private String bstacknumber = null;
    private String bindernumber = null;
    private String foldernumber = null;
    private Timestamp creationdate = null;
    private Timestamp modifdata = null;
    private String itemstate = null;
    private String itemtype = null;
    private String itemname = null;
    private String contenttype = null;
    private String reference1 = null;
    private String reference2 = null;
    private String reference3 = null;
    private String authorname = null;
    private String authorfirstname = null;

    /** One flag per column, in the order of the generator's columns. */
    boolean[] modifiedFlags = new boolean[17];

    static DASQLGenerator sqlGenerator = new DASQLGenerator("ITEM", null,
            new String[] { "ITEMNUMBER", "ROOMNUMBER", "CABNUMBER", "BSTACKNUMBER", "BINDERNUMBER", "FOLDERNUMBER",
                    "CREATIONDATE", "MODIFDATA", "ITEMSTATE", "ITEMTYPE", "ITEMNAME", "CONTENTTYPE",
                    "REFERENCE1", "REFERENCE2", "REFERENCE3", "AUTHORNAME", "AUTHORFIRSTNAME" }, null, null);

    public AuditRecord() {
        super(null);
    }

    /** The SQL Server schema of the table; nothing sets another one. */
    public static String tablePrefix() {
        return "dbo.";
    }

    /** Always null: the class keeps no datastore of its own. */
    public static DatastoreJDBC getDefaultDatastore() {
        return null;
    }

    public final String getItemnumber() {
        return itemnumber;
    }

    public final String getRoomnumber() {
        return roomnumber;
    }

    public final String getCabnumber() {
        return cabnumber;
    }

    public final String getBstacknumber() {
        return bstacknumber;
    }

    public final String getBindernumber() {
        return bindernumber;
    }

    public final String getFoldernumber() {
        return foldernumber;
    }

    public final Timestamp getCreationdate() {
        return creationdate;
    }

    public final Timestamp getModifdata() {
        return modifdata;
    }

    public final String getItemstate() {
        return itemstate;
    }

    public final String getItemtype() {
        return itemtype;
    }

    public final String getItemname() {
        return itemname;
    }

    public final String getContenttype() {
        return contenttype;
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

    public final String getAuthorname() {
        return authorname;
    }

    public final String getAuthorfirstname() {
        return authorfirstname;
    }

    // Loading setters of the mapper: no change is marked.
    final void setItemnumber(String value) {
        itemnumber = value;
    }

    final void setRoomnumber(String value) {
        roomnumber = value;
    }

    final void setCabnumber(String value) {
        cabnumber = value;
    }

    final void setBstacknumber(String value) {
        bstacknumber = value;
    }

    final void setBindernumber(String value) {
        bindernumber = value;
    }

    final void setFoldernumber(String value) {
        foldernumber = value;
    }

    final void setCreationdate(Timestamp value) {
        creationdate = value;
    }

    final void setModifdata(Timestamp value) {
        modifdata = value;
    }

    final void setItemstate(String value) {
        itemstate = value;
    }

    final void setItemtype(String value) {
        itemtype = value;
    }

    final void setItemname(String value) {
        itemname = value;
    }

    final void setContenttype(String value) {
        contenttype = value;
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

    final void setAuthorname(String value) {
        authorname = value;
    }

    final void setAuthorfirstname(String value) {
        authorfirstname = value;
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
