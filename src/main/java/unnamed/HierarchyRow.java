package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DASQLGenerator;
import com.ibm.ivj.eab.dab.DatastoreJDBC;
import com.ibm.ivj.eab.dab.PersistentObject;

import java.io.Serializable;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Types;

/**
 * One row of the HIERAR table of the HSQL database, keyed by ELEMKEY. RowMap6 loads the
 * columns; the child number is the column that is changed and written back by update().
 */
public final class HierarchyRow extends PersistentObject implements Serializable {
    private static String prefix = "";

    private ElemKeyId2 dataId = new ElemKeyId2();

    private String parentKey = null;
    private Integer childNumber = null;
    private String salleKey = null;
    private String armKey = null;
    private String dosKey = null;
    private String classKey = null;
    private String interKey1 = null;
    private String interKey2 = null;
    private String interKey3 = null;
    private String interKey4 = null;
    private String interKey5 = null;
    private String interKey6 = null;
    private String interKey7 = null;
    private String interKey8 = null;
    private String foldKey = null;
    private Date creation = null;
    private Date modif = null;
    private Date lastAccess = null;
    private Time timeLastAccess = null;
    private Date dupCopy = null;
    private Time timeDupCopy = null;
    private Time timeModif = null;
    private String state = null;
    private String protectedAccess = null;

    /** One flag per column after ELEMKEY, in the order of the generator's columns. */
    boolean[] modifiedFlags = new boolean[24];

    static DASQLGenerator sqlGenerator = new DASQLGenerator("HIERAR", new String[] { "ELEMKEY" },
            new String[] { "PAREKEY", "CHILNB", "SALLEKEY", "ARMKEY", "DOSKEY", "CLASKEY", "INTERKEY1",
                    "INTERKEY2", "INTERKEY3", "INTERKEY4", "INTERKEY5", "INTERKEY6", "INTERKEY7", "INTERKEY8", "FOLDKEY",
                    "CREATION", "MODIF", "LASTACC", "TLASTACC", "DUPCOP", "TDUPCOP", "TMODIF", "ETAT", "PROTACC" },
            new String[] { "ELEMKEY" }, null);

    public HierarchyRow() {
        super(null);
    }

    public HierarchyRow(DatastoreJDBC datastore) {
        super(datastore);
    }

    @Override
    public final void _executeAction(String action, Object[] args) {
        if (action.equals("update()"))
            update();
    }

    public static String getTablePrefix() {
        return prefix;
    }

    /** Null gives no prefix; a prefix without a trailing dot gets one. */
    public static void setTablePrefix(String newPrefix) {
        if (newPrefix == null)
            prefix = "";
        else if (newPrefix.equals("") || newPrefix.endsWith("."))
            prefix = newPrefix;
        else
            prefix = newPrefix + ".";
    }

    /** Always null: the class keeps no datastore of its own. */
    public static DatastoreJDBC getDefaultDatastore() {
        return null;
    }

    /** This object's datastore, else the application one. */
    public final DatastoreJDBC getCurrentDatastore() {
        if (getObjectsDatastore() != null)
            return getObjectsDatastore();
        return DatastoreJDBC.getApplicationDatastore();
    }

    public final ElemKeyId2 getPrimaryKey() {
        return dataId;
    }

    public final String getElementKey() {
        return dataId.getElemKey();
    }

    public final String getParentKey() {
        return parentKey;
    }

    public final Integer getChildNumber() {
        return childNumber;
    }

    public final String getSalleKey() {
        return salleKey;
    }

    public final String getArmKey() {
        return armKey;
    }

    public final String getDosKey() {
        return dosKey;
    }

    public final String getClassKey() {
        return classKey;
    }

    public final String getInterKey1() {
        return interKey1;
    }

    public final String getInterKey2() {
        return interKey2;
    }

    public final String getInterKey3() {
        return interKey3;
    }

    public final String getInterKey4() {
        return interKey4;
    }

    public final String getInterKey5() {
        return interKey5;
    }

    public final String getInterKey6() {
        return interKey6;
    }

    public final String getInterKey7() {
        return interKey7;
    }

    public final String getInterKey8() {
        return interKey8;
    }

    public final String getFoldKey() {
        return foldKey;
    }

    public final Date getCreation() {
        return creation;
    }

    public final Date getModif() {
        return modif;
    }

    public final Date getLastAccess() {
        return lastAccess;
    }

    public final Time getTimeLastAccess() {
        return timeLastAccess;
    }

    public final Date getDupCopy() {
        return dupCopy;
    }

    public final Time getTimeDupCopy() {
        return timeDupCopy;
    }

    public final Time getTimeModif() {
        return timeModif;
    }

    public final String getState() {
        return state;
    }

    public final String getProtectedAccess() {
        return protectedAccess;
    }

    /** Sets the child number and marks it changed. */
    public final void setChildNumber(Integer newValue) {
        Integer oldValue = childNumber;
        modifiedFlags[1] = true;
        childNumber = newValue;
        setModified(true);
        firePropertyChange("chilnb", oldValue, newValue);
    }

    // Loading setters of the mapper, by column position: no change is marked.
    final void setColumn1(String value) {
        dataId.applyElemKey(value);
    }

    final void setColumn2(String value) {
        parentKey = value;
    }

    final void setColumn3(Integer value) {
        childNumber = value;
    }

    final void setColumn4(String value) {
        salleKey = value;
    }

    final void setColumn5(String value) {
        armKey = value;
    }

    final void setColumn6(String value) {
        dosKey = value;
    }

    final void setColumn7(String value) {
        classKey = value;
    }

    final void setColumn8(String value) {
        interKey1 = value;
    }

    final void setColumn9(String value) {
        interKey2 = value;
    }

    final void setColumn10(String value) {
        interKey3 = value;
    }

    final void setColumn11(String value) {
        interKey4 = value;
    }

    final void setColumn12(String value) {
        interKey5 = value;
    }

    final void setColumn13(String value) {
        interKey6 = value;
    }

    final void setColumn14(String value) {
        interKey7 = value;
    }

    final void setColumn15(String value) {
        interKey8 = value;
    }

    final void setColumn16(String value) {
        foldKey = value;
    }

    final void setColumn17(Date value) {
        creation = value;
    }

    final void setColumn18(Date value) {
        modif = value;
    }

    final void setColumn19(Date value) {
        lastAccess = value;
    }

    final void setColumn20(Time value) {
        timeLastAccess = value;
    }

    final void setColumn21(Date value) {
        dupCopy = value;
    }

    final void setColumn22(Time value) {
        timeDupCopy = value;
    }

    final void setColumn23(Time value) {
        timeModif = value;
    }

    final void setColumn24(String value) {
        state = value;
    }

    final void setColumn25(String value) {
        protectedAccess = value;
    }

    /** Clearing the modified state clears the column flags and the key's. */
    @Override
    public final void setModified(boolean flag) {
        if (!flag) {
            for (int i = 0; i < modifiedFlags.length; i++)
                modifiedFlags[i] = false;
            dataId.setModified(false);
        }
        super.setModified(flag);
    }

    public final void setElementKey(String value) {
        dataId.setElemKey(value);
    }

    /** Reads the row of this ELEMKEY. */
    public final void retrieve() {
        try {
            if (getCurrentDatastore() == null)
                throw new DAException("NO_CONNECT_EXIST");
            if (dataId.getElemKey() == null)
                throw new DAException("COLUMN_NOT_NULLABLE", "elemkey");
            _stmt = getCurrentDatastore().getConnection().prepareStatement("SELECT ELEMKEY, PAREKEY, CHILNB, SALLEKEY, ARMKEY, "
                    + "DOSKEY, CLASKEY, INTERKEY1, INTERKEY2, INTERKEY3, INTERKEY4, INTERKEY5, INTERKEY6, INTERKEY7, INTERKEY8, "
                    + "FOLDKEY, CREATION, MODIF, LASTACC, TLASTACC, DUPCOP, TDUPCOP, TMODIF, ETAT, PROTACC FROM " + prefix
                    + "HIERAR WHERE ELEMKEY = ?");
            _stmt.setObject(1, dataId.getElemKey(), Types.CHAR);
            ResultSet rs = _stmt.executeQuery();
            if (!rs.next())
                throw new DAException("METHOD_NO_RESULTS");
            new RowMap6().putResultSetInto(this, rs, false);
        } catch (SQLException e) {
            throw new DAException("ERROR_IN_METHOD", "retrieve() ", e);
        } finally {
            try {
                if (_stmt != null)
                    _stmt.close();
            } catch (SQLException e) {
                // the row is read or the read failed already
            }
            _stmt = null;
            _setBusy(false);
        }
        setModified(false);
        _poSupport.fireRetrieveComplete("retrieve()", null);
    }

    /**
     * Writes the changed columns to the row of this ELEMKEY. The child number is the one column
     * with a setter that marks a change, so it is the one column bound.
     */
    public final void update() {
        if (!_onBackground() && isAsynchronous()) {
            _putOnBackgroundThread("update()", null);
            return;
        }
        try {
            if (getCurrentDatastore() == null)
                throw new DAException("NO_CONNECT_EXIST");
            if (!isModified())
                throw new DAException("NO_CHANGES_MADE");
            _stmt = getCurrentDatastore().getConnection().prepareStatement(sqlGenerator.genUpdate(prefix, modifiedFlags));
            int i = 1;
            if (modifiedFlags[1]) {
                if (childNumber == null)
                    _stmt.setNull(i++, Types.INTEGER);
                else
                    _stmt.setObject(i++, childNumber, Types.INTEGER);
            }
            if (dataId.getElemKey() == null)
                throw new DAException("COLUMN_NOT_NULLABLE", "elemkey");
            if (dataId.getElemKey().length() > 10)
                throw new DAException("INVALID_LENGTH", "elemkey");
            _stmt.setObject(i, dataId.getElemKey(), Types.CHAR);
            int rows = _stmt.executeUpdate();
            if (rows == 0)
                throw new DAException("METHOD_AFFCTD_NOROWS");
            if (rows > 1)
                throw new DAException("METHOD_AFFCTD_MULTROWS");
        } catch (SQLException e) {
            throw new DAException("ERROR_IN_METHOD", "update() ", e);
        } finally {
            try {
                if (_stmt != null)
                    _stmt.close();
            } catch (SQLException e) {
                // the update is done or failed already
            }
            _stmt = null;
            _setBusy(false);
        }
        setModified(false);
        _poSupport.fireUpdateComplete("update()", null);
    }
}
