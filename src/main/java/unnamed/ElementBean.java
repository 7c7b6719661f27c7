/*
 * Adapts ElementStore to the ElementAccessor interface. Key getters and setters pass straight
 * through to the wrapped store, cursor moves are forwarded with their exceptions recast as
 * DaoException, and the root key is returned as a filesystem path. The root key and shared
 * datastore are static on ElementStore, so constructing a bean or calling setCursor changes them
 * for every store, not just this bean's. setRange, refreshAll and setPosition are built on next
 * and first.
 */
package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DatastoreJDBC;

import java.io.File;

public final class ElementBean
    extends AbstractDataBean
    implements ElementAccessor
{
    /**
     * The only per-bean state; every accessor below delegates to it.
     */
    private ElementStore store;

    public ElementBean()
    {
        super();
        store = new ElementStore();
        // The default constructor sets the class-wide root key from the application settings but
        // leaves the shared datastore untouched.
        ElementStore.setRootKey( AppSettings.settings.getDefaultKey() );
    }

    /**
     * Gives the datastore to this bean's store and also installs it as the shared ElementStore
     * datastore; a null rootKey falls back to the settings' default key.
     */
    public ElementBean( DatastoreJDBC datastore , String rootKey )
    {
        store = new ElementStore( datastore );
        ElementStore.setSharedDatastore( datastore );
        if( rootKey == null )
            ElementStore.setRootKey( AppSettings.settings.getDefaultKey() );
        else
            ElementStore.setRootKey( rootKey );
    }
    
    @Override
    public final String getElemKey()
    {
        return store.getElemKey();
    }

    @Override
    public final String getParentKey()
    {
        return store.getParentKey();
    }

    @Override
    public final String getSalleKey()
    {
        return store.getSalleKey();
    }

    @Override
    public final String getArmKey()
    {
        return store.getArmKey();
    }

    @Override
    public final String getDosKey()
    {
        return store.getDosKey();
    }

    @Override
    public final String getClasKey()
    {
        return store.getClasKey();
    }

    @Override
    public final void setElemKey( String key )
    {
        store.setElemKey( key );
    }

    @Override
    public final void setParentKey( String key )
    {
        store.setParentKey( key );
    }

    @Override
    public final void setSalleKey( String key )
    {
        store.setSalleKey( key );
    }

    @Override
    public final void setArmKey( String key )
    {
        store.setArmKey( key );
    }

    @Override
    public final void setDosKey( String key )
    {
        store.setDosKey( key );
    }

    @Override
    public final void setClasKey( String key )
    {
        store.setClasKey( key );
    }

    @Override
    public final void setInterKey( String key )
    {
        store.setInterKey( key );
    }

    /**
     * Reports the store's modified state under the name isFolded.
     */
    @Override
    public final boolean isFolded()
    {
        return store.isModified();
    }
    
    @Override
    public final String getRootKey()
    {
        String root;
        // Returns null when the store has no root key. Otherwise the key is treated as a file path
        // and resolved with getCanonicalPath, falling back to the unresolved path if that throws.
        // For example, a root of "data/../base" resolves against the working directory to an
        // absolute path ending in "base".
        if( (root = store.getRootKey()) != null )
        {
            File f = new File( root ); 
            String rootStr;
            try
            {
                rootStr = f.getCanonicalPath();
            }
            catch( Exception e )
            {
                rootStr = f.getPath();
            }
            return rootStr;
        }
        else
            return null;
    }
    
    @Override
    public final void next()
        throws DaoException
    {
        try
        {
            store.next();
        }
        catch( Exception e )
        {
            String eName;
            // The class name is compared exactly, so a DAException is wrapped directly. Any other
            // exception, subclasses of DAException included, becomes a DaoException with code
            // EXCEPTIONFND and the class name.
            if( (eName=e.getClass().getName()).equals("com.ibm.ivj.eab.dab.DAException") )
            {
                throw new DaoException( (DAException) e );
            }
            else
                throw new DaoException( "EXCEPTIONFND" , eName );
        }
    }

    @Override
    public final void previous()
        throws DaoException
    {
        try
        {
            store.previous();
        }
        catch( Exception e )
        {
            String eName;
            if( (eName=e.getClass().getName()).equals("com.ibm.ivj.eab.dab.DAException") )
            {
                throw new DaoException( (DAException) e );
            }
            else
                throw new DaoException( "EXCEPTIONFND" , eName );
        }
    }

    @Override
    public final void first()
        throws DaoException
    {
        try
        {
            store.first();
        }
        catch( Exception e )
        {
            String eName;
            if( (eName=e.getClass().getName()).equals("com.ibm.ivj.eab.dab.DAException") )
            {
                throw new DaoException( (DAException) e );
            }
            else
                throw new DaoException( "EXCEPTIONFND" , eName );
        }
    }

    @Override
    public final void last()
        throws DaoException
    {
        try
        {
            store.last();
        }
        catch( Exception e )
        {
            String eName;
            if( (eName=e.getClass().getName()).equals("com.ibm.ivj.eab.dab.DAException") )
            {
                throw new DaoException( (DAException) e );
            }
            else
                throw new DaoException( "EXCEPTIONFND" , eName );
        }
    }
    
    /**
     * Returns a new DatastoreConnection wrapping the store's current datastore on each call.
     */
    @Override
    public final DatastoreConnection getCursor()
    {
        return new DatastoreConnection( store.getCurrentDatastore() );
    }

    @Override
    public final void setCursor( DatastoreConnection datastoreConnection )
    {
        // Sets only the shared ElementStore datastore from the connection; a null connection
        // raises NullPointerException.
        ElementStore.setSharedDatastore( datastoreConnection.getDatastore() );
    }
    
    /**
     * Moves the store back to its first element, with the same exception translation as the
     * navigation methods.
     */
    private void reload()
        throws DaoException
    {
        try
        {
            store.first();
        }
        catch( Exception e )
        {
            String eName;
            if( (eName=e.getClass().getName()).equals("com.ibm.ivj.eab.dab.DAException") )
            {
                throw new DaoException( (DAException) e );
            }
            else
                throw new DaoException( "EXCEPTIONFND" , eName );
        }
    }
    
    @Override
    public final void setRange( String range , String value )
        throws DaoException
    {
        // The range name is not used: value is stored as the clas key and the store then advances
        // once with next.
        setClasKey( value );
        next();
    }
    
    @Override
    public final void refreshAll()
        throws DaoException
    {
        first();
    }
    
    @Override
    public final void setPosition( int index )
        throws DaoException
    {
        // index is not used, and both the locked and the unlocked path end in reload, so the store
        // always returns to its first element.
        if( AppSettings.settings.isLocked() )
        {
            reload();
            return;
        }
        reload();
    }
}
