/*
 * Wraps a ParamRecord as a record with three text fields, a dirty flag and a copy operation.
 * insert, update, retrieve and delete delegate to add16, update15, retrieve17 and delete16. Each
 * of these four wraps an exact DAException in DaoException and any other exception in a
 * DaoException coded EXCEPTIONFND carrying the class name, all thrown unchecked. Both constructors
 * and setHandle write the datastore class-wide, so whichever ran last decides it for every
 * instance.
 */
package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DatastoreJDBC;

/**
 * The first, second and third fields map onto the param, pgname and primkey fields of a
 * ParamRecord. The datastore and prefix live on the ParamRecord class.
 */
public final   class ElementRecord extends AbstractRecord implements PersonSource
{
    /*
     ******************************************************************
     * ctor and initialization
     ******************************************************************
     */
    private ParamRecord  element;

    /**
     * Used only by copy to build a row around an existing data id. Like the public constructor, it
     * lets a null schema fall back to the configured schema prefix.
     */
    private ElementRecord  (PrimaryKeyId dataId, DatastoreJDBC dstore, String schema)
    {
        element = new ParamRecord(dataId, dstore);
        ParamRecord.setDatastore (dstore);
        if (schema == null) {
            ParamRecord.setPrefix( AppSettings.instance.getSchemaPrefix());
        } else {
            ParamRecord.setPrefix (schema);
        }
    }


    /**
     * Builds a new ParamRecord on the datastore. A null schema means the application's configured
     * schema prefix is used.
     */
    public ElementRecord (DatastoreJDBC dstore, String schema)
    {
        element = new ParamRecord (dstore);
        ParamRecord.setDatastore (dstore);
        if (schema == null) {
            ParamRecord.setPrefix( AppSettings.instance.getSchemaPrefix());
        } else {
            ParamRecord.setPrefix (schema);
        }
    }


    /*
     ******************************************************************
     * zone methods for accessing display-worthy properties of an
     * object or data context or value record
     ******************************************************************
     */
    @Override
    public final String getFirstField()
    {
        return(element.getParam());
    }

    @Override
    public final String getSecondField() {
        return(element.getPgname());
    }
    @Override
    public final String getThirdField() {
        return(element.getPrimkey());
    }

    /*
     ******************************************************************
     * zone methods for accessing the state of a type of persisted object
     ******************************************************************
     */

    @Override
    public final boolean isDirty() {
        // Reports the ParamRecord's own modified state; setters here change it only through the
        // ParamRecord.
        return(element.isModified());
    }

    /*
     ******************************************************************
     * zone methods for editing a type of persisted object
     ******************************************************************
     */

    @Override
    public final void setFirstField(String key)
    {
        this.element.setParam(key);
    }

    @Override
    public final void setSecondField (String label) {
        this.element.setPgname(label);
    }

    @Override
    public final void setThirdField(String description) {
        this.element.setPrimkey(description);
    }

    @Override
    public final Object copy() {
        ElementRecord copy;

        // The copy gets the clone of this row's data id, this row's objects datastore and the
        // current class prefix. Because the constructor runs again, the ParamRecord class
        // datastore is reset to that objects datastore as a side effect.
        copy = new ElementRecord((PrimaryKeyId)element.getDataId().clone(),
                element.getObjectsDatastore(), ParamRecord.getPrefix());
        copy.setSecondField(this.element.getPgname());
        copy.setFirstField(this.element.getParam());
        return(copy);

    }

    /*
     ******************************************************************
     * zone methods for storing, reading and removing the persisted object
     ******************************************************************
     */
    @Override
    public final void insert()
    {
        //add16
        try {
            this.element.add16();
        }
        catch (Exception e) {
            // Class names are compared exactly, so a subclass of DAException is treated like any
            // other exception. It is reported as EXCEPTIONFND with its own class name.
            if  (e.getClass().getName().equals("com.ibm.ivj.eab.dab.DAException")) {
                DAException daException = (DAException) e;
                throw sneakyThrow(new DaoException(daException));
            }
            else
                throw sneakyThrow(new DaoException("EXCEPTIONFND", e.getClass().getName()));
        }
    }


    @Override
    public final void update() {
        //  update15()
        try {
            this.element.update15();
        }
        catch (Exception e) {
            // Uses the same exact-name wrapping as insert.
            if  (e.getClass().getName().equals("com.ibm.ivj.eab.dab.DAException")) {
                DAException daException = (DAException) e;
                throw sneakyThrow(new DaoException(daException));
            }
            else {
                throw sneakyThrow(new DaoException("EXCEPTIONFND", e.getClass().getName()));
            }
        }
    }

    @Override
    public final void retrieve() {
        // retrieve17
        try {
            this.element.retrieve17();
        }
        catch (Exception e) {
            // Uses the same exact-name wrapping as insert.
            if  (e.getClass().getName().equals("com.ibm.ivj.eab.dab.DAException")) {
                DAException daException = (DAException)  e;
                throw sneakyThrow(new DaoException(daException));
            }
            else {
                throw sneakyThrow(new DaoException("EXCEPTIONFND", e.getClass().getName()));
            }
        }
    }

    @Override
    public final void delete() {
        //  delete16()
        try {
            this.element.delete16();
        }
        catch (Exception e) {
            // Uses the same exact-name wrapping as insert.
            if  (e.getClass().getName().equals("com.ibm.ivj.eab.dab.DAException")) {
                DAException daException = (DAException)  e;
                throw sneakyThrow(new DaoException(daException));
            }
            else {

                throw sneakyThrow(new DaoException("EXCEPTIONFND", e.getClass().getName()));
            }
        }
    }


    /*
     ******************************************************************
     * zone methods for storage connectivity
     ******************************************************************
     */

    @Override
    public final DatastoreConnection getHandle() {
        DatastoreConnection handle;
        // Each call builds a new DatastoreConnection around the row's current datastore; handles
        // are neither cached nor reused here.
        handle = new DatastoreConnection(this.element.getCurrentDatastore());
        return (handle);
    }

    @Override
    public final void setHandle(DatastoreConnection handle) {
        // Only the class-wide ParamRecord datastore changes, and all ElementRecords share it. The
        // row's objects datastore, which copy passes on, is left as it was.
        ParamRecord.setDatastore (handle.getDatastore());
    }

    // rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to the inferred RuntimeException lets checked exceptions through, and
        // the return type lets callers write throw before the call.
        throw (T) thrown;
    }
}
