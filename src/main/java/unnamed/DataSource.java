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
 * One row of the HIERAR table of the SQL Server database, keyed by ELEMKEY. RowMap4 loads the
 * columns; the child number is the column that is changed and written back by update().
 */
public final class DataSource extends PersistentObject implements Serializable {
    private static String prefix = "dbo.";

    private ElemKey dataId = new ElemKey();

    private String parekey = null;
    private Integer chilnb = null;
    private String sallekey = null;
    private String armkey = null;
    private String doskey = null;
    private String claskey = null;
    private String interkey1 = null;
    private String interkey2 = null;
    private String interkey3 = null;
    private String interkey4 = null;
    private String interkey5 = null;
    private String interkey6 = null;
    private String interkey7 = null;
    private String interkey8 = null;
    private String foldkey = null;
    private Timestamp creation = null;
    private Timestamp modif = null;
    private Timestamp lastacc = null;
    private Timestamp tlastacc = null;
    private Timestamp dupcop = null;
    private Timestamp tdupcop = null;
    private Timestamp tmodif = null;
    private String etat = null;
    private String protacc = null;

    /** One flag per column after ELEMKEY, in the order of the generator's columns. */
    boolean[] columnModified = new boolean[24];

    static DASQLGenerator updateGenerator = new DASQLGenerator("hierar", new String[] { "elemkey" },
            new String[] { "parekey", "chilnb", "sallekey", "armkey", "doskey", "claskey", "interkey1",
                    "interkey2", "interkey3", "interkey4", "interkey5", "interkey6", "interkey7", "interkey8", "foldkey",
                    "creation", "modif", "lastacc", "tlastacc", "dupcop", "tdupcop", "tmodif", "etat", "protacc" },
            new String[] { "elemkey" }, null);

    public DataSource() {
        super(null);
    }

    public DataSource(DatastoreJDBC datastore) {
        super(datastore);
    }

    @Override
    public final void _executeAction(String action, Object[] args) throws DAException {
        if (action.equals("update()"))
            update();
    }

    public static String tablePrefix() {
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
    public static DatastoreJDBC getClassDatastore() {
        return null;
    }

    /** This object's datastore, else the application one. */
    public final DatastoreJDBC getCurrentDatastore() {
        if (getObjectsDatastore() != null)
            return getObjectsDatastore();
        return DatastoreJDBC.getApplicationDatastore();
    }

    public final ElemKey getKey() {
        return dataId;
    }

    public final String getElemkey() {
        return dataId.getElemKey();
    }

    public final String getParekey() {
        return parekey;
    }

    public final Integer getChilnb() {
        return chilnb;
    }

    public final String getSallekey() {
        return sallekey;
    }

    public final String getArmkey() {
        return armkey;
    }

    public final String getDoskey() {
        return doskey;
    }

    public final String getClaskey() {
        return claskey;
    }

    public final String getInterkey1() {
        return interkey1;
    }

    public final String getInterkey2() {
        return interkey2;
    }

    public final String getInterkey3() {
        return interkey3;
    }

    public final String getInterkey4() {
        return interkey4;
    }

    public final String getInterkey5() {
        return interkey5;
    }

    public final String getInterkey6() {
        return interkey6;
    }

    public final String getInterkey7() {
        return interkey7;
    }

    public final String getInterkey8() {
        return interkey8;
    }

    public final String getFoldkey() {
        return foldkey;
    }

    public final Timestamp getCreation() {
        return creation;
    }

    public final Timestamp getModif() {
        return modif;
    }

    public final Timestamp getLastacc() {
        return lastacc;
    }

    public final Timestamp getTlastacc() {
        return tlastacc;
    }

    public final Timestamp getDupcop() {
        return dupcop;
    }

    public final Timestamp getTdupcop() {
        return tdupcop;
    }

    public final Timestamp getTmodif() {
        return tmodif;
    }

    public final String getEtat() {
        return etat;
    }

    public final String getProtacc() {
        return protacc;
    }

    /** Sets the child number and marks it changed. */
    public final void setChilnb(Integer newValue) {
        Integer oldValue = chilnb;
        columnModified[1] = true;
        chilnb = newValue;
        setModified(true);
        firePropertyChange("chilnb", oldValue, newValue);
    }

    // Loading setters of the mapper, by column position: no change is marked.
    final void setColumn1(String value) {
        dataId.setElemKey(value);
    }

    final void setColumn2(String value) {
        parekey = value;
    }

    final void setColumn3(Integer value) {
        chilnb = value;
    }

    final void setColumn4(String value) {
        sallekey = value;
    }

    final void setColumn5(String value) {
        armkey = value;
    }

    final void setColumn6(String value) {
        doskey = value;
    }

    final void setColumn7(String value) {
        claskey = value;
    }

    final void setColumn8(String value) {
        interkey1 = value;
    }

    final void setColumn9(String value) {
        interkey2 = value;
    }

    final void setColumn10(String value) {
        interkey3 = value;
    }

    final void setColumn11(String value) {
        interkey4 = value;
    }

    final void setColumn12(String value) {
        interkey5 = value;
    }

    final void setColumn13(String value) {
        interkey6 = value;
    }

    final void setColumn14(String value) {
        interkey7 = value;
    }

    final void setColumn15(String value) {
        interkey8 = value;
    }

    final void setColumn16(String value) {
        foldkey = value;
    }

    final void setColumn17(Timestamp value) {
        creation = value;
    }

    final void setColumn18(Timestamp value) {
        modif = value;
    }

    final void setColumn19(Timestamp value) {
        lastacc = value;
    }

    final void setColumn20(Timestamp value) {
        tlastacc = value;
    }

    final void setColumn21(Timestamp value) {
        dupcop = value;
    }

    final void setColumn22(Timestamp value) {
        tdupcop = value;
    }

    final void setColumn23(Timestamp value) {
        tmodif = value;
    }

    final void setColumn24(String value) {
        etat = value;
    }

    final void setColumn25(String value) {
        protacc = value;
    }

    /** Clearing the modified state clears the column flags and the key's. */
    @Override
    public final void setModified(boolean flag) {
        if (!flag) {
            for (int i = 0; i < columnModified.length; i++)
                columnModified[i] = false;
            dataId.setModified(false);
        }
        super.setModified(flag);
    }

    /**
     * Writes the changed columns to the row of this ELEMKEY. The child number is the one column
     * with a setter that marks a change, so it is the one column bound.
     */
    public final void update() throws DAException {
        if (!_onBackground() && isAsynchronous()) {
            _putOnBackgroundThread("update()", null);
            return;
        }
        try {
            if (getCurrentDatastore() == null)
                throw new DAException("NO_CONNECT_EXIST");
            if (!isModified())
                throw new DAException("NO_CHANGES_MADE");
            _stmt = getCurrentDatastore().getConnection().prepareStatement(updateGenerator.genUpdate(prefix, columnModified));
            int i = 1;
            if (columnModified[1]) {
                if (chilnb == null)
                    _stmt.setNull(i++, Types.INTEGER);
                else
                    _stmt.setObject(i++, chilnb, Types.INTEGER);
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
