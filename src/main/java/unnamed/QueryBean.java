package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DatastoreJDBC;

public final class QueryBean extends ModelWrapper implements ConfigAccessor {
    public QueryBean( SavedQuery manager ) { super(); this.manager = manager; }
    public QueryBean() {
        super();
        manager = new SavedQuery();
        SavedQuery.setTablePrefix(AppSettings.instance.getSchemaPrefix());
    }
    public QueryBean( DatastoreJDBC datastoreJDBC, String queryString ) {
        super();
        manager = new SavedQuery( datastoreJDBC );
        SavedQuery.setDatastoreOverride( datastoreJDBC );
        if( (queryString == null) )
            SavedQuery.setTablePrefix(AppSettings.instance.getSchemaPrefix());
        else
            SavedQuery.setTablePrefix( queryString );
    }

    @Override
    public final java.lang.String getQueryName() { return manager.getQueryName(); }//getter method

    @Override
    public final java.lang.String getQueryString1() { return manager.getQueryString1(); }//getter method

    @Override
    public final java.lang.String getQueryString2() { return manager.getQueryString2(); }//getter method

    @Override
    public final java.lang.String getQueryString3() { return manager.getQueryString3(); }//getter method

    @Override
    public final java.lang.String getQueryString4() { return manager.getQueryString4(); }//getter method

    @Override
    public final void setQueryName( java.lang.String newValue ) { manager.setQueryName( newValue ); }//setter method

    @Override
    public final void setName( java.lang.String newValue ) { manager.setName( newValue ); }//setter method

    @Override
    public final void setFirstName( java.lang.String newValue ) { manager.setFirstName( newValue ); }//setter method

    @Override
    public final void setDisplay( java.lang.String newValue ) { manager.setDisplay( newValue ); }//setter method

    @Override
    public final void setQueryString4( java.lang.String newValue ) { manager.setQueryString4( newValue ); }//setter method

    @Override
    public final void setQueryString1( java.lang.String newValue ) { manager.setQueryString1( newValue ); }//setter method

    @Override
    public final void setQueryString2( java.lang.String newValue ) { manager.setQueryString2( newValue ); }//setter method

    @Override
    public final void setQueryString3( java.lang.String newValue ) { manager.setQueryString3( newValue ); }//setter method

    @Override
    public final void delete() {
        try { manager.delete6(); }
        catch( java.lang.Exception caught ) {
            String exceptionName = caught.getClass().getName();
            if( exceptionName.equals( "com.ibm.ivj.eab.dab.DAException" ) ) {
                com.ibm.ivj.eab.dab.DAException exception = (DAException)caught;
                throw sneakyThrow( new DaoException( exception ) );
            } else throw sneakyThrow( new DaoException( "EXCEPTIONFND", exceptionName ) );
        }
    }

    @Override
    public final void update() {
        try { manager.update5(); }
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
        try { manager.insert(); }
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
        try { manager.retrieve6(); }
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
        return ( new DatastoreConnection( manager.getCurrentDatastore() ) );
    }

    // throws the given exception without it being declared
    @SuppressWarnings( "unchecked" )
    private static <T extends Throwable> RuntimeException sneakyThrow( Throwable thrown ) throws T {
        throw (T)thrown;
    }

    private SavedQuery manager;
}//QueryBean
