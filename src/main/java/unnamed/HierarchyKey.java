package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DASQLGenerator;
import com.ibm.ivj.eab.dab.DatastoreJDBC;
import com.ibm.ivj.eab.dab.PersistentObject;

import java.io.Serializable;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;

/**
 * One row of the HIERAR table of the PostgreSQL database, keyed by ELEMKEY. HierarchyKeyMap loads the
 * columns; the child number is the column that is changed and written back by update().
 */
public final class HierarchyKey extends PersistentObject implements Serializable {
    private static String prefix = "";

    private ElemKeyHolder dataId = new ElemKeyHolder();

    private String pareKey = null;
    private Integer chilNb = null;
    private String salleKey = null;
    private String armKey = null;
    private String dosKey = null;
    private String clasKey = null;
    private String interKey1 = null;
    private String interKey2 = null;
    private String interKey3 = null;
    private String interKey4 = null;
    private String interKey5 = null;
    private String interKey6 = null;
    private String interKey7 = null;
    private String interKey8 = null;
    private String foldKey = null;
    private Timestamp creation = null;
    private Timestamp modif = null;
    private Timestamp lastAcc = null;
    private Timestamp tLastAcc = null;
    private Timestamp dupCop = null;
    private Timestamp tDupCop = null;
    private Timestamp tModif = null;
    private String etat = null;
    private String protAcc = null;

    /** One flag per column after ELEMKEY, in the order of the generator's columns. */
    boolean[] modifiedFlags = new boolean[24];

    static DASQLGenerator sqlGenerator = new DASQLGenerator("hierar", new String[] { "elemkey" },
            new String[] { "parekey", "chilnb", "sallekey", "armkey", "doskey", "claskey", "interkey1",
                    "interkey2", "interkey3", "interkey4", "interkey5", "interkey6", "interkey7", "interkey8", "foldkey",
                    "creation", "modif", "lastacc", "tlastacc", "dupcop", "tdupcop", "tmodif", "etat", "protacc" },
            new String[] { "elemkey" }, null);

    public HierarchyKey() {
        super(null);
    }

    public HierarchyKey(DatastoreJDBC datastore) {
        super(datastore);
    }

    @Override
    public final void _executeAction(String action, Object[] args) {
        if (action.equals("update()"))
            update();
    }

    public static String getSchemaPrefix() {
        return prefix;
    }

    /** Null gives no prefix; a prefix without a trailing dot gets one. */
    public static void setSchemaPrefix(String newPrefix) {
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

    public final ElemKeyHolder getDataId() {
        return dataId;
    }

    public final String getElemKey() {
        return dataId.getElemKey();
    }

    public final String getPareKey() {
        return pareKey;
    }

    public final Integer getChilNb() {
        return chilNb;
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

    public final String getClasKey() {
        return clasKey;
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

    public final Timestamp getCreation() {
        return creation;
    }

    public final Timestamp getModif() {
        return modif;
    }

    public final Timestamp getLastAcc() {
        return lastAcc;
    }

    public final Timestamp getTLastAcc() {
        return tLastAcc;
    }

    public final Timestamp getDupCop() {
        return dupCop;
    }

    public final Timestamp getTDupCop() {
        return tDupCop;
    }

    public final Timestamp getTModif() {
        return tModif;
    }

    public final String getEtat() {
        return etat;
    }

    public final String getProtAcc() {
        return protAcc;
    }

    /** Sets the child number and marks it changed. */
    public final void setChilNb(Integer newValue) {
        Integer oldValue = chilNb;
        modifiedFlags[1] = true;
        chilNb = newValue;
        setModified(true);
        firePropertyChange("chilnb", oldValue, newValue);
    }

    // Loading setters of the mapper, by column position: no change is marked.
    final void setColumn1(String value) {
        dataId.setElemKey(value);
    }

    final void setColumn2(String value) {
        pareKey = value;
    }

    final void setColumn3(Integer value) {
        chilNb = value;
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
        clasKey = value;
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

    final void setColumn17(Timestamp value) {
        creation = value;
    }

    final void setColumn18(Timestamp value) {
        modif = value;
    }

    final void setColumn19(Timestamp value) {
        lastAcc = value;
    }

    final void setColumn20(Timestamp value) {
        tLastAcc = value;
    }

    final void setColumn21(Timestamp value) {
        dupCop = value;
    }

    final void setColumn22(Timestamp value) {
        tDupCop = value;
    }

    final void setColumn23(Timestamp value) {
        tModif = value;
    }

    final void setColumn24(String value) {
        etat = value;
    }

    final void setColumn25(String value) {
        protAcc = value;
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
                if (chilNb == null)
                    _stmt.setNull(i++, Types.INTEGER);
                else
                    _stmt.setObject(i++, chilNb, Types.INTEGER);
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
