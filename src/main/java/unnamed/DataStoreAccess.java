/*
 * Adapts an AccessRight3 object to the RecordAccessor2 interface. Each property getter and setter
 * forwards to one AccessRight3 member, and insert, refresh, update and delete forward to its
 * datastore operations, which turns failures into DaoException. The datastore and table prefix are
 * set through static calls on AccessRight3, so every AccessRight3 shares them and the latest call
 * decides them. Created date and time are kept in the wrapped object's last access fields.
 */
package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DatastoreJDBC;

import java.sql.Time;
import java.util.Date;

public final class DataStoreAccess extends unnamed.BeanBase implements RecordAccessor2 {

    private AccessRight3 accessRight;

    /**
     * Builds a new AccessRight3 on the datastore, then makes that datastore and the prefix the
     * shared ones; a null prefix falls back to the application setting. The epoch start means
     * getTime() is 0, so both SQL values are built from 0 ms.
     */
    public DataStoreAccess(final DatastoreJDBC datastore, final String tablePrefix) {
        this.accessRight = new AccessRight3(datastore);
        AccessRight3.setSharedDatastore(datastore);
        if (tablePrefix == null) {
            AccessRight3.setTablePrefix(AppSettings.instance.getTablePrefix());
        } else {
            AccessRight3.setTablePrefix(tablePrefix);
        }
        // start with the epoch as access date and time
        final Date dateTimeProxy = new Date(0L);
        this.setCreatedDate(new java.sql.Date(dateTimeProxy.getTime()));
        this.setCreatedTime(new Time(dateTimeProxy.getTime()));
    }

    /**
     * Wraps an existing object and leaves the shared datastore, the prefix and the created date
     * and time as they are.
     */
    public DataStoreAccess(final AccessRight3 accessRight3) {
        this.accessRight = accessRight3;
    }

    /**
     * The property names do not match the members they use. Name reads the code, first name reads
     * the element key, type code reads the first name, task key reads the name and state reads the
     * type; the setters below keep the same pairing.
     */
    @Override
    public final String getName() {
        return this.accessRight.getCode();
    }

    @Override
    public final String getFirstname() {
        return this.accessRight.getElemKey();
    }

    @Override
    public final String getTypeCode() {
        return this.accessRight.getFirstName();
    }

    @Override
    public final String getTaskKey() {
        return this.accessRight.getName();
    }

    @Override
    public final String getState() {
        return this.accessRight.getType();
    }

    @Override
    public final void setName(final String name) {
        this.accessRight.setCodeChanged(name);
    }

    @Override
    public final void setFirstname(final String firstName) {
        this.accessRight.setElemKeyValue(firstName);
    }

    @Override
    public final void setTypeCode(final String firstNameValue) {
        this.accessRight.setFirstNameValue(firstNameValue);
    }

    @Override
    public final void setTaskKey(final String elemKeyValue) {
        this.accessRight.setNameValue(elemKeyValue);
    }

    @Override
    public final void setState(final String typeChanged) {
        this.accessRight.setTypeChanged(typeChanged);
    }

    /**
     * On success the method returns at once. An exception whose runtime class name is exactly
     * DAException's is wrapped as a DaoException carrying it. A DAException subclass has a
     * different name, so like any other exception it becomes a DaoException with code EXCEPTIONFND
     * and the class name. The outer catch rethrows either one unchanged.
     */
    @Override
    public final void delete() {
        try {
            try {
                this.accessRight.delete31();
                return;
            } catch (Exception ex) {
                final Exception ex2 = ex;
                final String name;
                if ((name = ex.getClass().getName()).equals("com.ibm.ivj.eab.dab.DAException")) {
                    final DAException ex3 = (DAException) ex2;
                    throw new DaoException(ex3);
                }
                throw new DaoException("EXCEPTIONFND", name);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Failure handling is the same as in delete, around retrieve36.
     */
    @Override
    public final void refresh() {
        try {
            try {
                this.accessRight.retrieve36();
                return;
            } catch (Exception ex) {
                final Exception ex2 = ex;
                final String name;
                if ((name = ex.getClass().getName()).equals("com.ibm.ivj.eab.dab.DAException")) {
                    final DAException ex3 = (DAException) ex2;
                    throw new DaoException(ex3);
                }
                throw new DaoException("EXCEPTIONFND", name);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Failure handling is the same as in delete, around add32.
     */
    @Override
    public final void insert() {
        try {
            try {
                this.accessRight.add32();
                return;
            } catch (Exception ex) {
                final Exception ex2 = ex;
                final String name;
                if ((name = ex.getClass().getName()).equals("com.ibm.ivj.eab.dab.DAException")) {
                    final DAException ex3 = (DAException) ex2;
                    throw new DaoException(ex3);
                }
                throw new DaoException("EXCEPTIONFND", name);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Failure handling is the same as in delete, around update29.
     */
    @Override
    public final void update() {
        try {
            try {
                this.accessRight.update29();
                return;
            } catch (Exception ex) {
                final Exception ex2 = ex;
                final String name;
                if ((name = ex.getClass().getName()).equals("com.ibm.ivj.eab.dab.DAException")) {
                    final DAException ex3 = (DAException) ex2;
                    throw new DaoException(ex3);
                }
                throw new DaoException("EXCEPTIONFND", name);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Each call returns a new wrapper.
     */
    @Override
    public final DatastoreConnection getHandle() {
        return new DatastoreConnection(this.accessRight.getCurrentDatastore());
    }

    /**
     * Changes the datastore for every AccessRight3 instance, not only the wrapped one; a null
     * connection throws NullPointerException.
     */
    @Override
    public final void setHandle(final DatastoreConnection connection) {
        AccessRight3.setSharedDatastore(connection.getDatastore());
    }

    @Override
    public final void setCreatedTime(final Time lastAccessTimeChanged) {
        this.accessRight.setLastAccessTimeChanged(lastAccessTimeChanged);
    }

    @Override
    public final Time getCreatedTime() {
        return this.accessRight.getLastAccessTime();
    }

    @Override
    public final void setCreatedDate(final java.sql.Date lastAccessChanged) {
        this.accessRight.setLastAccessChanged(lastAccessChanged);
    }

    @Override
    public final java.sql.Date getCreatedDate() {
        return this.accessRight.getLastAccess();
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at run time; the RuntimeException return
        // type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
