/*
 * Manages a cursor over the author table. open runs a SELECT built from a fixed column list plus
 * the caller's clause and leaves the cursor open. select instead loads the rows and then closes
 * the database resources. deleteFetched and updateFetched act on the current cursor row through
 * WHERE CURRENT OF, so they need open and a fetched row first. Each operation runs at once when it
 * is already on the background thread or the manager is synchronous. Otherwise it queues itself by
 * name, and _executeAction maps that name back to the method.
 */
package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DAManager;
import com.ibm.ivj.eab.dab.DASQLGenerator;
import com.ibm.ivj.eab.dab.DataAccessObject;
import com.ibm.ivj.eab.dab.DatastoreJDBC;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Types;

public final class AuthorManager2 extends DAManager {

  public AuthorManager2() {
  }

  public AuthorManager2(DatastoreJDBC aDatastore) {
    super(aDatastore);
  }

  @Override
  public final void _executeAction(String aName, Object[] aParms) {
    if (aName.equals("deleteFetched()")) {
      deleteFetched();
    } else if (aName.equals("updateFetched()")) {
      updateFetched();
    } else {
      super._executeAction( aName, aParms);
    }
  }

  /**
   * Each new element is bound to this manager's own datastore, so it uses the same connection as
   * the manager.
   */
  protected final DataAccessObject _newElement() {
    DataAccessObject rc;
    ((AuthorDao)(rc = newElement())).setObjectsDatastore(getObjectsDatastore());
    return rc;
  }

  @Override
  protected final void _setBusy(boolean newVal) {
    super._setBusy(newVal);
  }

  public final void deleteFetched() {
    if (_onBackground() || !isAsynchronous()) {
      try {
        if (!isOpen()) {
          throw new DAException("CURSOR_NOT_OPEN");
        }
        if (!isFetched()) {
          throw new DAException("ROW_NOT_FETCHED");
        }
        // The DELETE targets only the row under the open cursor, named by _rs. The inner finally
        // closes the statement even when executeUpdate fails.
        PreparedStatement stmt = getCurrentDatastore().getConnection().prepareStatement("DELETE FROM " + AuthorDao.getTableQualifier() + "\"author\"" + " WHERE CURRENT OF " + _rs.getCursorName());
        try {
          stmt.executeUpdate();
        } finally {
          stmt.close();
        }
      } catch (SQLException e) {
        // Only SQLException is wrapped here; the DAExceptions thrown by the checks above pass
        // through unchanged. The busy flag is cleared in either case.
        throw new DAException("ERROR_IN_METHOD", "deleteFetched() ", e);
      } finally {
        _setBusy(false);
      }
      // This step is reached only after a successful delete: the fetched flag is cleared, the
      // cached object is marked unmodified and the completion event fires.
      _setFetched(false);

      ((AuthorDao)_cachedObject).setModified(false);

      /*** Fire an Event ***/
      _managerSupport.fireDeleteFetchedComplete();
    } else {
      _putOnBackgroundThread("deleteFetched()",null);
    }
  }

  @Override
  protected final void firePropertyChange(String propertyName,Object oldValue,Object newValue) {
    super.firePropertyChange(propertyName,oldValue,newValue);
  }

  /**
   * The datastore is chosen in this order: the one set on this manager, then AuthorDao's default,
   * then the application-wide datastore.
   */
  public final DatastoreJDBC getCurrentDatastore() {
    if (getObjectsDatastore() != null) return getObjectsDatastore();
    if (AuthorDao.getDefaultDatastore()  != null) return AuthorDao.getDefaultDatastore() ;
    return DatastoreJDBC.getApplicationDatastore();
  }

  /**
   * The columns come out at positions 1 to 8 in this order: elemkey, name, firstname, typ, titre,
   * e_mail, maildate and mailkey. The caller's clause is appended after the alias "T1 ", so it
   * should start with WHERE or ORDER BY. For example, "WHERE T1.\"typ\" = 'A'" filters the rows by
   * typ.
   */
  private static String buildSelectQuery() {
    StringBuffer query = new StringBuffer(1000);
    query.append(
        "SELECT T1.\"elemkey\",                    T1.\"name\",                    T1.\"firstname\",                    T1.\"typ\",                    T1.\"titre\",                    T1.\"e_mail\",                    T1.\"maildate\",                    T1.\"mailkey\"");
    query.append("         FROM ").append(AuthorDao.getTableQualifier()).append("\"author\" T1 ");
    return query.toString();
  }

  protected final DataAccessObject newElement() {
    return new AuthorDao();
  }

  @Override
  public final void open(String aSQLclause) {
    if (_onBackground() || !isAsynchronous()) {
      try {
        if (getCurrentDatastore() == null) {
          throw new DAException("NO_CONNECT_EXIST");
        }
        // An earlier cursor is closed first because _stmt and _rs are about to be replaced.
        if (isOpen()) {
          close();
        }
        // A null clause becomes empty, which selects every row of the table.
        if (aSQLclause == null) {
          aSQLclause = "";
        }
        _stmt = getCurrentDatastore().getConnection().prepareStatement(buildSelectQuery() + aSQLclause);
        _setStmtOptions();
        _rs = _stmt.executeQuery();
        _map = new ResultSetMapper5();
        _setOpen(true);
      } catch (SQLException e) {
        throw new DAException("OPEN_FAILED", e);
      } finally {
        _setBusy(false);
      }

      /*** Fire off an event to indicate open complete ***/
      _managerSupport.fireOpenComplete( "open(String)" );
    } else {
      _putOnBackgroundThread("open(String)", new Object[] {aSQLclause});
    }
  }

  /**
   * Unlike open, this never calls _setOpen(true), and it runs _dbclose in finally. So no cursor is
   * left for deleteFetched or updateFetched.
   */
  public final void select(String aSQLclause) {
    if ( _onBackground() || !isAsynchronous()) {
      try {
        if (getCurrentDatastore() == null) {
          throw new DAException("NO_CONNECT_EXIST");
        }
        if (isOpen()) {
          close();
        }
        if (aSQLclause == null) {
          aSQLclause = "";
        }
        _stmt = getCurrentDatastore().getConnection().prepareStatement(buildSelectQuery() + aSQLclause);
        _setStmtOptions();
        _rs = _stmt.executeQuery();
        _map = new ResultSetMapper5();
        _fillInternalSequence();
      } catch (SQLException e) {
        throw new DAException("SELECT_FAILED", e);
      } finally {
        _dbclose();
        _setBusy(false);
      }
      _managerSupport.fireSelectComplete( "select(String)" );
    } else {
      _putOnBackgroundThread("select(String)",new Object[] {aSQLclause});
    }
  }

  /**
   * The cached row object gets the same datastore, which keeps it on the manager's connection.
   */
  @Override
  public final void setObjectsDatastore(DatastoreJDBC aDatastore) {
    super.setObjectsDatastore(aDatastore);
    ((AuthorDao)_cachedObject).setObjectsDatastore(aDatastore);
  }

  /**
   * The row must be open, fetched and modified, in that order of checks. The UPDATE text comes
   * from the generator using the key and attribute modified flags, and the cursor name is appended
   * to it. Parameters are bound only for flagged columns, in the fixed column order, so their
   * positions must match the generator's SET list. For example, if only name and e_mail are
   * flagged, name binds to position 1 and e_mail to position 2.
   */
  public final void updateFetched() {
    if (_onBackground() || !isAsynchronous()) {
      AuthorDao author = (AuthorDao) _cachedObject;
      try {
        if (!isOpen()) {
          throw new DAException("CURSOR_NOT_OPEN");
        }
        if (!isFetched()) {
          throw new DAException("ROW_NOT_FETCHED");
        }
        if (!author.isModified()) {
          throw new DAException("NO_CHANGES_MADE");
        }

        // QuoteChar is a static field of DASQLGenerator, so this setting also affects later SQL
        // that it generates.
        if ((getCurrentDatastore()).haveQuoteChar) {
          DASQLGenerator.QuoteChar = (getCurrentDatastore()).quoteChar;
        }

        String theSql = AuthorDao.sqlGenerator.genUpdateFetched(AuthorDao.getTableQualifier(),author.getPrimaryKey().modifiedFlags, author.attributeModifiedFlags);
        PreparedStatement stmt = getCurrentDatastore().getConnection().prepareStatement(theSql + _rs.getCursorName());
        try {

        // parmCnt always holds the next free parameter position. Key columns reject null values.
        // Their length limits are 10, 40, 30 and 1 characters, so an 11-character elemkey throws
        // INVALID_LENGTH before the statement runs.
        int parmCnt = 1;
          if (author.getPrimaryKey().modifiedFlags[0]) {
            if ( author.getElemkey() == null ) {
              throw new DAException("COLUMN_NOT_NULLABLE", "elemkey");
            }
            if ( author.getElemkey().length() > 10 ) {
              throw new DAException("INVALID_LENGTH", "elemkey");
            }
            parmCnt++;
            stmt.setObject(parmCnt-1, author.getElemkey(),  Types.CHAR  );
          }
          if (author.getPrimaryKey().modifiedFlags[1]) {
            if ( author.getName() == null ) {
              throw new DAException("COLUMN_NOT_NULLABLE", "name");
            }
            if ( author.getName().length() > 40 ) {
              throw new DAException("INVALID_LENGTH", "name");
            }
            stmt.setObject(parmCnt++, author.getName(),  Types.VARCHAR  );
          }
          if (author.getPrimaryKey().modifiedFlags[2]) {
            if ( author.getFirstname() == null ) {
              throw new DAException("COLUMN_NOT_NULLABLE", "firstname");
            }
            if ( author.getFirstname().length() > 30 ) {
              throw new DAException("INVALID_LENGTH", "firstname");
            }
            stmt.setObject(parmCnt++, author.getFirstname(),  Types.VARCHAR  );
          }
          if (author.getPrimaryKey().modifiedFlags[3]) {
            if ( author.getTyp() == null ) {
              throw new DAException("COLUMN_NOT_NULLABLE", "typ");
            }
            if ( author.getTyp().length() > 1 ) {
              throw new DAException("INVALID_LENGTH", "typ");
            }
            stmt.setObject(parmCnt++, author.getTyp(),  Types.CHAR  );
          }
        /*** columns that are not part of the primary key ***/
          if (author.attributeModifiedFlags[0]) {
            if (author.getTitre() == null) {
              stmt.setNull(parmCnt++, Types.VARCHAR);
            } else {
              if ( author.getTitre().length() > 40 ) {
                throw new DAException("INVALID_LENGTH", "titre");
            }
              stmt.setObject(parmCnt++, author.getTitre(),  Types.VARCHAR  );
            }
          }
          if (author.attributeModifiedFlags[1]) {
            if (author.getEmail() == null) {
              stmt.setNull(parmCnt++, Types.VARCHAR);
            } else {
              if ( author.getEmail().length() > 70 ) {
                throw new DAException("INVALID_LENGTH", "e_mail");
            }
              stmt.setObject(parmCnt++, author.getEmail(),  Types.VARCHAR  );
            }
          }
          if (author.attributeModifiedFlags[2]) {
            // The maildate has no length limit, only the null check.
            if (author.getMaildate() == null) {
              stmt.setNull(parmCnt++, Types.TIMESTAMP);
            } else {
              stmt.setObject(parmCnt++, author.getMaildate(),  Types.TIMESTAMP );
            }
          }
          if (author.attributeModifiedFlags[3]) {
            if (author.getMailkey() == null) {
              stmt.setNull(parmCnt++, Types.CHAR);
            } else {
              if ( author.getMailkey().length() > 10 ) {
                throw new DAException("INVALID_LENGTH", "mailkey");
            }
              stmt.setObject(parmCnt++, author.getMailkey(),  Types.CHAR  );
            }
          }

        stmt.executeUpdate();
        } finally {
          stmt.close();
        }

      } catch (SQLException e) {
        throw new DAException("ERROR_IN_METHOD", "updateFetched() ", e);
      } finally {
        _setBusy(false);
      }
      // The object is marked unmodified only after a successful update, so a failed update keeps
      // its pending changes.
      author.setModified(false);
      _managerSupport.fireUpdateFetchedComplete();
    } else {
      _putOnBackgroundThread("updateFetched()",null);
    }
  }
}
