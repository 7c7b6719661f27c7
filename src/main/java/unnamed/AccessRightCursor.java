package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DatastoreJDBC;

/**
 * Wraps a DocUrlRow and reports its failures as DaoException.
 */
public final class AccessRightCursor extends BaseDataObject implements AccessRightHandle {

/**
 * Every property and persistence call is forwarded to this row.
 */
private DocUrlRow delegate;
/**
 * The datastore and schema prefix are static on DocUrlRow. Building any cursor therefore changes
 * them for every DocUrlRow instance.
 */
private AccessRightCursor(PrimKey pk, DatastoreJDBC d, String prefix) {

        delegate = new DocUrlRow(pk, d);
        DocUrlRow.setSharedDatastore(d);
        // A null prefix falls back to the prefix from the application settings.
        if (prefix == null) DocUrlRow.setSchemaPrefix(AppSettings.instance.getSchemaPrefix());
        else DocUrlRow.setSchemaPrefix(prefix);
}
public AccessRightCursor(DatastoreJDBC d, String prefix) {

        delegate = new DocUrlRow(d);
        DocUrlRow.setSharedDatastore(d);
        if (prefix == null) DocUrlRow.setSchemaPrefix(AppSettings.instance.getSchemaPrefix());
        else DocUrlRow.setSchemaPrefix(prefix);
}
/**
 * Returns the primary key of the delegate.
 */
@Override
public final String getElemKey() {
        return delegate.getPrimKey();
}
/**
 * Returns the URL string of the delegate.
 */
@Override
public final String getName() {
        return delegate.getUrlStr();
}
/**
 * Sets the elemKey property of the object.
 */
@Override
public final void setElemKey(String elemKey) {
        delegate.setPrimKey(elemKey);
}
/**
 * Sets the name property of the object.
 */
@Override
public final void setName(String name2) {
        delegate.setUrlStr(name2);
}
/**
 * Tests whether the delegate has changed.
 */
@Override
public final boolean isChanged() {
        return delegate.isModified();
}
/**
 * Makes a copy of the current object in the cache in DocUrlRow.
 */
@Override
public final Object copy() {

        // Building the copy resets the static datastore to the delegate's datastore and keeps the
        // current shared prefix. Besides the key, only the URL is carried over.
        AccessRightCursor aAccessRight = new AccessRightCursor((PrimKey) delegate.getDataId().clone(), delegate.getObjectsDatastore(), DocUrlRow.getSchemaPrefix());
        aAccessRight.setName(delegate.getUrlStr());
        return aAccessRight;
}
/**
 * Runs the delegate's delete and wraps any failure.
 */
@Override
public final void deleteFetched()
        throws DaoException {
        
        try {
                delegate.delete3();
        }
        catch(Exception e) {
                // The exception is matched by exact class name, so a subclass of DAException takes
                // the generic branch. That branch reports "EXCEPTIONFND" with the class name.
                String className = e.getClass().getName();
                if (className.equals("com.ibm.ivj.eab.dab.DAException")){
                        throw new DaoException((DAException) e);
                }
                else
                        throw new DaoException("EXCEPTIONFND", className);
        
        }
        
}
/**
 * Runs the delegate's update and wraps any failure.
 */
@Override
public final void updateFetched()
        throws DaoException {
        
        try {
                delegate.update3();
        }
        catch(Exception e) {
                String className = e.getClass().getName();
                if (className.equals("com.ibm.ivj.eab.dab.DAException")){
                        throw new DaoException((DAException) e);
                }
                else
                        throw new DaoException("EXCEPTIONFND", className);
                
        }
        
}
/**
 * Runs the delegate's insert and wraps any failure.
 */
@Override
public final void open()
        throws DaoException {
        
        try {
                delegate.insert();
        }
        catch(Exception e) {
                String className = e.getClass().getName();
                if (className.equals("com.ibm.ivj.eab.dab.DAException")){
                        throw new DaoException((DAException) e);
                }
                else
                        throw new DaoException("EXCEPTIONFND", className);
                
        }
        
}
/**
 * Runs the delegate's retrieve and wraps any failure.
 */
@Override
public final void select()
        throws DaoException {
        
        try {
                delegate.retrieve3();
        }
        catch(Exception e) {
                String className = e.getClass().getName();
                if (className.equals("com.ibm.ivj.eab.dab.DAException")){
                        throw new DaoException((DAException) e);
                }
                else
                        throw new DaoException("EXCEPTIONFND", className);
                
        }
        
}
/**
 * This method returns a DatastoreConnection that wraps the current datastore of the delegate.
 */
@Override
public final DatastoreConnection getCurrentDatastore() {

        // Each call returns a new wrapper around the delegate's datastore.
        return new DatastoreConnection(delegate.getCurrentDatastore());
}
/**
 * This method will set the global datastore for all DocUrlRow instances.
 */
@Override
public final void setDatastore(DatastoreConnection d) {
        // This changes the datastore for all DocUrlRow instances, including those behind other
        // cursors.
        DocUrlRow.setSharedDatastore(d.getDatastore());
}
}
