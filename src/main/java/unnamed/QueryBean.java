/*
 * Wraps one SavedQuery record so that callers can read and change its name and query-string
 * fields, then delete, update, insert or retrieve it through one object. Each accessor forwards
 * straight to the held query. Each persistence call runs the matching SavedQuery operation and
 * turns any exception it raises into a DaoException, thrown without a throws clause. The
 * constructors differ only in how the query is built and in which calls they make on the
 * SavedQuery class itself for the table prefix and datastore override.
 */
package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DatastoreJDBC;

public final class QueryBean extends ModelWrapper implements ConfigAccessor {
    /**
     * Keeps the given query as it is; unlike the other constructors, it makes no table prefix or
     * datastore override call on SavedQuery.
     */
    public QueryBean( SavedQuery query ) { super(); this.query = query; }
    public QueryBean() {
        super();
        query = new SavedQuery();
        // The prefix comes from the application settings and is set through the SavedQuery class,
        // not on the new instance.
        SavedQuery.setTablePrefix(AppSettings.instance.getSchemaPrefix());
    }
    public QueryBean( DatastoreJDBC datastoreJDBC, String queryString ) {
        super();
        // The same datastore goes both to the new query and, through setDatastoreOverride, to the
        // SavedQuery class.
        query = new SavedQuery( datastoreJDBC );
        SavedQuery.setDatastoreOverride( datastoreJDBC );
        // A null second argument falls back to the schema prefix from AppSettings; any other value
        // is used as the table prefix as given.
        if( (queryString == null) )
            SavedQuery.setTablePrefix(AppSettings.instance.getSchemaPrefix());
        else
            SavedQuery.setTablePrefix( queryString );
    }

    @Override
    public final java.lang.String getQueryName() { return query.getQueryName(); }//getter method

    @Override
    public final java.lang.String getQueryString1() { return query.getQueryString1(); }//getter method

    @Override
    public final java.lang.String getQueryString2() { return query.getQueryString2(); }//getter method

    @Override
    public final java.lang.String getQueryString3() { return query.getQueryString3(); }//getter method

    @Override
    public final java.lang.String getQueryString4() { return query.getQueryString4(); }//getter method

    @Override
    public final void setQueryName( java.lang.String newValue ) { query.setQueryName( newValue ); }//setter method

    @Override
    public final void setName( java.lang.String newValue ) { query.setName( newValue ); }//setter method

    @Override
    public final void setFirstName( java.lang.String newValue ) { query.setFirstName( newValue ); }//setter method

    @Override
    public final void setDisplay( java.lang.String newValue ) { query.setDisplay( newValue ); }//setter method

    @Override
    public final void setQueryString4( java.lang.String newValue ) { query.setQueryString4( newValue ); }//setter method

    @Override
    public final void setQueryString1( java.lang.String newValue ) { query.setQueryString1( newValue ); }//setter method

    @Override
    public final void setQueryString2( java.lang.String newValue ) { query.setQueryString2( newValue ); }//setter method

    @Override
    public final void setQueryString3( java.lang.String newValue ) { query.setQueryString3( newValue ); }//setter method

    @Override
    public final void delete() {
        // update, add and retrieve translate exceptions in exactly this way.
        try { query.delete(); }
        catch( java.lang.Exception caught ) {
            String exceptionName = caught.getClass().getName();
            // Compares the exact runtime class name, so only a plain DAException keeps its details
            // in the DaoException; a subclass of it, or any other exception, becomes a
            // DaoException carrying the EXCEPTIONFND key and the class name.
            if( exceptionName.equals( "com.ibm.ivj.eab.dab.DAException" ) ) {
                com.ibm.ivj.eab.dab.DAException exception = (DAException)caught;
                // sneakyThrow always throws, so the outer throw is never reached; it only lets the
                // compiler see that the branch ends.
                throw sneakyThrow( new DaoException( exception ) );
            } else throw sneakyThrow( new DaoException( "EXCEPTIONFND", exceptionName ) );
        }
    }

    @Override
    public final void update() {
        try { query.update(); }
        catch( java.lang.Exception caught ) {
            String exceptionName = caught.getClass().getName();
            if( exceptionName.equals( "com.ibm.ivj.eab.dab.DAException" ) ) {
                com.ibm.ivj.eab.dab.DAException exception = (DAException)caught;
                throw sneakyThrow( new DaoException( exception ) );
            } else throw sneakyThrow( new DaoException( "EXCEPTIONFND", exceptionName ) );
        }
    }

    @Override
    public final void add() {
        try { query.insert(); }
        catch( java.lang.Exception caught ) {
            String exceptionName = caught.getClass().getName();
            if( exceptionName.equals( "com.ibm.ivj.eab.dab.DAException" ) ) {
                com.ibm.ivj.eab.dab.DAException exception = (DAException)caught;
                throw sneakyThrow( new DaoException( exception ) );
            } else throw sneakyThrow( new DaoException( "EXCEPTIONFND", exceptionName ) );
        }
    }

    @Override
    public final void retrieve() {
        try { query.retrieve(); }
        catch( java.lang.Exception caught ) {
            String exceptionName = caught.getClass().getName();
            if( exceptionName.equals( "com.ibm.ivj.eab.dab.DAException" ) ) {
                com.ibm.ivj.eab.dab.DAException exception = (DAException)caught;
                throw sneakyThrow( new DaoException( exception ) );
            } else throw sneakyThrow( new DaoException( "EXCEPTIONFND", exceptionName ) );
        }
    }

    @Override
    public final DatastoreConnection getDatastoreConnection() {
        // Builds a new DatastoreConnection around the query's current datastore on every call
        // rather than keeping one.
        return ( new DatastoreConnection( query.getCurrentDatastore() ) );
    }

    // throws the given exception without it being declared
    @SuppressWarnings( "unchecked" )
    private static <T extends Throwable> RuntimeException sneakyThrow( Throwable thrown ) throws T {
        // The cast is erased at run time, so any Throwable, checked or not, leaves here unchanged
        // while callers need no throws clause.
        throw (T)thrown;
    }

    /**
     * The one record that all accessors and persistence calls act on; the first constructor sets
     * it from its argument, and the other two set it to a new SavedQuery.
     */
    private SavedQuery query;
}//QueryBean
