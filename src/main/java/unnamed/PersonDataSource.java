/*
 * Exposes a PageRecord as three string fields plus insert, update, retrieve and delete, and turns
 * every failure from those four operations into a DaoException. The datastore and table prefix are
 * set through static PageRecord calls, so building or re-pointing any instance changes them for
 * every PageRecord. The second field is converted with toDisplay on read and toStored on write.
 */
package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DatastoreJDBC;

/** Wraps PageRecord operations */
public final class PersonDataSource extends AbstractRecord implements PersonSource {
    /**
     * The record that every getter, setter and database operation here delegates to.
     */
    private PageRecord pageRecord;

    /**
     * Used only by copy, inside this class, to build an instance around an existing key.
     */
    private PersonDataSource(PrimKeyId2 aPrimKeyId, DatastoreJDBC dduri, String prefix) {
        pageRecord = new PageRecord(aPrimKeyId, dduri);
        PageRecord.setDatastore(dduri);
        // a null prefix falls back to the default table prefix
        if (prefix == null)
            PageRecord.setTablePrefix(AppSettings.current.getDefaultPrefix());
        else
            PageRecord.setTablePrefix(prefix);
    }

    public PersonDataSource(DatastoreJDBC dduri, String prefix) {
        pageRecord = new PageRecord(dduri);
        PageRecord.setDatastore(dduri);
        // a null prefix falls back to the default table prefix
        if (prefix == null)
            PageRecord.setTablePrefix(AppSettings.current.getDefaultPrefix());
        else
            PageRecord.setTablePrefix(prefix);
    }

    public final String getFirstField() {
        return pageRecord.getParam();
    }

    public final String getSecondField() {
        return AppSupport.appWindow.toDisplay(pageRecord.getPgName());
    }

    public final String getThirdField() {
        return pageRecord.getPrimKey();
    }

    public final boolean isDirty() {
        return pageRecord.isModified();
    }

    public final void setFirstField(String newValue) {
        pageRecord.setParam(newValue);
    }

    public final void setSecondField(String newValue) {
        pageRecord.setPgName(AppSupport.appWindow.toStored(newValue));
    }

    public final void setThirdField(String newValue) {
        pageRecord.setPrimKey(newValue);
    }

    /**
     * A DAException is wrapped whole; any other exception becomes a DaoException that carries only
     * its class name. The test compares the exact class name, so a subclass of DAException takes
     * the second branch. update, retrieve and delete translate failures the same way.
     */
    public final void insert() {
        try {
            pageRecord.add6();
        } catch (Exception ex) {
            String excepType = ex.getClass().getName();
            if (excepType.equals("com.ibm.ivj.eab.dab.DAException")) {
                DAException daex = (DAException) ex;
                throw new DaoException(daex);
            } else
                throw new DaoException("EXCEPTIONFND", excepType);
        }
    }

    public final void update() {
        try {
            pageRecord.update7();
        } catch (Exception ex) {
            String excepType = ex.getClass().getName();
            if (excepType.equals("com.ibm.ivj.eab.dab.DAException")) {
                DAException daex = (DAException) ex;
                throw new DaoException(daex);
            } else
                throw new DaoException("EXCEPTIONFND", excepType);
        }
    }

    public final void retrieve() {
        try {
            pageRecord.retrieve8();
        } catch (Exception ex) {
            String excepType = ex.getClass().getName();
            if (excepType.equals("com.ibm.ivj.eab.dab.DAException")) {
                DAException daex = (DAException) ex;
                throw new DaoException(daex);
            } else
                throw new DaoException("EXCEPTIONFND", excepType);
        }
    }

    public final void delete() {
        try {
            pageRecord.delete8();
        } catch (Exception ex) {
            String excepType = ex.getClass().getName();
            if (excepType.equals("com.ibm.ivj.eab.dab.DAException")) {
                DAException daex = (DAException) ex;
                throw new DaoException(daex);
            } else
                throw new DaoException("EXCEPTIONFND", excepType);
        }
    }

    /**
     * Builds a new DatastoreConnection around the record's current datastore on every call.
     */
    public final DatastoreConnection getHandle() {
        return new DatastoreConnection(pageRecord.getCurrentDatastore());
    }

    /**
     * Only the static datastore changes, and every PageRecord sees it; the table prefix stays as
     * it was.
     */
    public final void setHandle(DatastoreConnection aConnectionSpec) {
        PageRecord.setDatastore(aConnectionSpec.getDatastore());
    }

    /**
     * Clones the key and reuses the record's datastore and the current static prefix. It then
     * copies the page name in its stored form, bypassing toDisplay and toStored, and copies the
     * first field.
     */
    public final Object copy() {
        PersonDataSource obj = new PersonDataSource((PrimKeyId2) pageRecord.getDataId().clone(), pageRecord.getObjectsDatastore(), PageRecord.getTablePrefix());
        obj.pageRecord.setPgName(pageRecord.getPgName());
        obj.setFirstField(pageRecord.getParam());
        return obj;
    }
}
