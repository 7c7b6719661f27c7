package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DatastoreJDBC;

public final class QueryBean extends QueryResultFilter implements ConfigAccessor {
    public QueryBean( ColumnSpec manager ) { super(); this.manager = manager; }
    public QueryBean() {
        super();
        manager = new ColumnSpec();
        ColumnSpec.setSchemaPrefix(IniData.instance.getSchemaPrefix());
    }
    public QueryBean( DatastoreJDBC datastoreJDBC, String queryString ) {
        super();
        manager = new ColumnSpec( datastoreJDBC );
        ColumnSpec.setDefaultDatastore( datastoreJDBC );
        if( (queryString == null) )
            ColumnSpec.setSchemaPrefix(IniData.instance.getSchemaPrefix());
        else
            ColumnSpec.setSchemaPrefix( queryString );
    }

    @Override
    public final java.lang.String getQueryName() { return (java.lang.String)manager.getQueryName(); }//getter method

    @Override
    public final java.lang.String getName6() { return (java.lang.String)manager.getName(); }//getter method

    @Override
    public final java.lang.String getFirstName() { return (java.lang.String)manager.getFirstName(); }//getter method

    @Override
    public final java.lang.String getDisplay() { return (java.lang.String)manager.getDisplay(); }//getter method

    @Override
    public final java.lang.String getQueryString() { return (java.lang.String)manager.getQueryString(); }//getter method

    @Override
    public final void setQueryName( java.lang.String newValue ) { manager.setQueryName( newValue ); }//setter method

    @Override
    public final void setName( java.lang.String newValue ) { manager.setName( newValue ); }//setter method

    @Override
    public final void setFirstName( java.lang.String newValue ) { manager.setFirstName( newValue ); }//setter method

    @Override
    public final void setDisplay( java.lang.String newValue ) { manager.setDisplay( newValue ); }//setter method

    @Override
    public final void setQueryString( java.lang.String newValue ) { manager.setQueryString( newValue ); }//setter method

    @Override
    public final void setQueryString1( java.lang.String newValue ) { manager.setQueryString1( newValue ); }//setter method

    @Override
    public final void setQueryString2( java.lang.String newValue ) { manager.setQueryString2( newValue ); }//setter method

    @Override
    public final void setQueryString3( java.lang.String newValue ) { manager.setQueryString3( newValue ); }//setter method

    @Override
    public final void deleteFetched() {
        try { manager.deleteFetched(); }
        catch( java.lang.Exception caught ) {
            String exceptionName = caught.getClass().getName();
            if( exceptionName.equals( "com.ibm.ivj.eab.dab.DAException" ) ) {
                com.ibm.ivj.eab.dab.DAException exception = (DAException)caught;
                throw sneakyThrow( new DaoException( exception ) );
            } else throw sneakyThrow( new DaoException( "EXCEPTIONFND", exceptionName ) );
        }
    }

    @Override
    public final void updateFetched() {
        try { manager.updateFetched(); }
        catch( java.lang.Exception caught ) {
            String exceptionName = caught.getClass().getName();
            if( exceptionName.equals( "com.ibm.ivj.eab.dab.DAException" ) ) {
                com.ibm.ivj.eab.dab.DAException exception = (DAException)caught;
                throw sneakyThrow( new DaoException( exception ) );
            } else throw sneakyThrow( new DaoException( "EXCEPTIONFND", exceptionName ) );
        }
    }

    @Override
    public final void openQuery() {
        try { manager.openQuery(); }
        catch( java.lang.Exception caught ) {
            String exceptionName = caught.getClass().getName();
            if( exceptionName.equals( "com.ibm.ivj.eab.dab.DAException" ) ) {
                com.ibm.ivj.eab.dab.DAException exception = (DAException)caught;
                throw sneakyThrow( new DaoException( exception ) );
            } else throw sneakyThrow( new DaoException( "EXCEPTIONFND", exceptionName ) );
        }
    }

    @Override
    public final void refresh() {
        try { manager.refresh(); }
        catch( java.lang.Exception caught ) {
            String exceptionName = caught.getClass().getName();
            if( exceptionName.equals( "com.ibm.ivj.eab.dab.DAException" ) ) {
                com.ibm.ivj.eab.dab.DAException exception = (DAException)caught;
                throw sneakyThrow( new DaoException( exception ) );
            } else throw sneakyThrow( new DaoException( "EXCEPTIONFND", exceptionName ) );
        }
    }

    @Override
    public final Cursor2 getDatastore() {
        return ( new Cursor2( manager.getCurrentDatastore() ) );
    }

    // throws the given exception without it being declared
    @SuppressWarnings( "unchecked" )
    private static <T extends Throwable> RuntimeException sneakyThrow( Throwable thrown ) throws T {
        throw (T)thrown;
    }

    private ColumnSpec manager;
}//QueryBean
