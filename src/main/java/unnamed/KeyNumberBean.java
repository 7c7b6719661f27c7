package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DatastoreJDBC;

import java.sql.CallableStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/** KeyGenerator of HSQLDB: wraps the HSQL TKEYNBER row KeyNumberRecord. */
public final class KeyNumberBean extends KeyGenerator implements HierarchyAccess {
    private KeyNumberRecord record;

    public KeyNumberBean(DatastoreJDBC shared, String aTablePrefix) {
        record = new KeyNumberRecord(shared);
        KeyNumberRecord.setDefaultDatastore(shared);
        KeyNumberRecord.setTablePrefix(aTablePrefix);
    }

    @Override
    public final String getPrefix() {
        return record.getDepcod();
    }

    @Override
    public final String getSuffix() {
        return record.getUsercod();
    }

    @Override
    public final String getCurrentValue() {
        return record.getSerialCod();
    }

    @Override
    public final void setPrefix(String x) {
        record.setDepcod(x);
    }

    @Override
    public final void setSuffix(String x) {
        record.setUsercod(x);
    }

    @Override
    public final void setCurrentValue(String x) {
        record.setSerialCod(x);
    }

    @Override
    public final void refresh() {
        try {
            record.add();
        }
        catch (DAException e) {
            throw new DaoException(e);
        }
    }

    @Override
    public final void commit() {
        try {
            record.updateRecord();
        }
        catch (DAException e) {
            throw new DaoException(e);
        }
    }

    @Override
    public final void rollback() {
        try {
            record.retrieveSerialCod();
        }
        catch (DAException e) {
            throw new DaoException(e);
        }
    }

    @Override
    public final void load(int increment) {
        try {
            record.updateWithTimeout(increment);
        }
        catch (DAException e) {
            throw new DaoException(e);
        }
    }

    @Override
    public final void setConnection(DatastoreConnection connection) {
        KeyNumberRecord.setDefaultDatastore(connection.getDatastore());
    }

    /**
     * Calls NEXTKEY, which in HSQLDB gives back the new serial code as its value (a CALL there has
     * no OUT parameters); a failure comes as an SQLException carrying the procedure's message.
     */
    @Override
    public final String nextKey(int increment) throws SQLException {
        CallableStatement stat = record.getCurrentDatastore().getConnection().prepareCall("Call NEXTKEY(?,?,?,?,?,?) ");
        try {
            stat.setString(1, KeyNumberRecord.getTablePrefix());
            stat.setInt(2, increment);
            stat.setString(3, getPrefix());
            stat.setString(4, getSuffix());
            stat.setString(5, null);
            stat.setString(6, null);
            ResultSet rs = stat.executeQuery();
            rs.next();
            setCurrentValue(rs.getString(1));
        }
        finally {
            stat.close();
        }
        return getPrefix() + getSuffix() + getCurrentValue();
    }
}
