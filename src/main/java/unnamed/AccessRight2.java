package unnamed;

/**
 * Persistent object for one row of table ACCESRIGHT. The row is keyed by ELEMKEY, NAME and
 * FIRSTNAME, held in the QueryKey, and carries the attributes typ, cod, lastAcc and
 * tlastAcc.
 */
public final class AccessRight2 extends com.ibm.ivj.eab.dab.PersistentObject implements java.io.Serializable, Cloneable {
    private QueryKey dataId;
    /**
     * Transient, so it is not part of the serialized form.
     */
    private transient com.ibm.ivj.eab.dab.PODataIdPropertyChangeAdapter dataIdAdapter;
    private String typ = null;
    private String cod = null;
    private java.sql.Date lastAcc = null;
    private java.sql.Time tlastAcc = null;
    /**
     * Class-wide and shared by every instance. When set, it takes precedence over each object's
     * own datastore.
     */
    private static com.ibm.ivj.eab.dab.DatastoreJDBC datastore;
    /**
     * Concatenated directly in front of the table name in every statement and shared by all
     * instances. setSchemaPrefix keeps it non-null and ending in a period when it is not empty.
     */
    private static java.lang.String schemaPrefix = "";
    /**
     * Change flags for the four non-key columns, indexed 0 typ, 1 cod, 2 lastAcc, 3 tlastAcc, the
     * same order as the second column list given to sqlGenerator. The partial update paths bind
     * parameters in this index order, so the two orders must stay in step.
     */
    boolean[] modifiedFlags = {
        false,
        false,
        false,
        false
    };
    /**
     * Arguments: table name, key columns, attribute columns in flag order, and the key columns
     * again. The update paths build their partial statements from this.
     */
    static com.ibm.ivj.eab.dab.DASQLGenerator sqlGenerator = new com.ibm.ivj.eab.dab.DASQLGenerator("ACCESRIGHT", new String[]{
        "ELEMKEY",
        "NAME",
        "FIRSTNAME"
    }, new String[]{
        "TYP",
        "COD",
        "LASTACC",
        "TLASTACC"
    }, new String[]{
        "ELEMKEY",
        "NAME",
        "FIRSTNAME"
    }, null);
/**
 * Creates an access right object with an empty data identifier.
 */
public AccessRight2() {
    this(null, null);
}
/**
 * Creates an access right object with an empty data identifier.
 *
 * @param aDataStore com.ibm.ivj.eab.dab.DatastoreJDBC
 */
public AccessRight2(com.ibm.ivj.eab.dab.DatastoreJDBC aDataStore) {
    this(null, aDataStore);
}
/**
 * Creates an access right object; a null data identifier is replaced by an empty one.
 *
 * @param dataIdArg QueryKey
 * @param aDataStore com.ibm.ivj.eab.dab.DatastoreJDBC
 */
private AccessRight2(QueryKey dataIdArg, com.ibm.ivj.eab.dab.DatastoreJDBC aDataStore) {
    // A null datastore is allowed, because getCurrentDatastore falls back to the class-wide or
    // application datastore.
    super(aDataStore);

    if (dataIdArg == null) {
        dataId = new QueryKey();
    } else {
        dataId = dataIdArg;
    }
    // Connects the identifier's change events to this object. setDataId points it at a new source
    // whenever the identifier is replaced.
    dataIdAdapter = new com.ibm.ivj.eab.dab.PODataIdPropertyChangeAdapter(dataId, this);
}
/**
 * Rebuilds the change adapter, which is not part of the serialized form.
 */
private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    in.defaultReadObject();
    dataIdAdapter = new com.ibm.ivj.eab.dab.PODataIdPropertyChangeAdapter(dataId, this);
}
/**
 * Execute an action on an instance of this class, given the action signature and its arguments
 * (if any).
 *
 * @param action java.lang.String - The action signature.
 * @param args java.lang.Object[] - The arguments for the action.
 */
public final void _executeAction (final String action, final Object[] args) {
    final AccessRight2 self = this;
    if (action.equals ("retrieve()")) {
        retrieveRecord ();
    } else if (action.equals("add()")) {
		addRecord();
	} else if (action.equals("delete()")) {
		deleteRecord();
	} else if (action.equals ("updateAll()")) {
        // When the object is asynchronous and this call is not already on the background thread,
        // the action is only queued and nothing else in this branch runs.
        if (!self._onBackground () && self.isAsynchronous()) {
            self._putOnBackgroundThread ("updateAll()", new Object [] {});
        }

        else {
            try {
                if (self.getCurrentDatastore () == null) {
                    throw new com.ibm.ivj.eab.dab.DAException("NO_CONNECT_EXIST");
                }
                // Writes all four attributes whatever modifiedFlags holds, so each of them must be
                // non-null and within its length.
                self._stmt = self.getCurrentDatastore ().
                    getConnection ().
                        prepareStatement ("UPDATE "+ schemaPrefix +"ACCESRIGHT SET "
                     +"                   TYP = ?, "
                     +"                   COD = ?, "
                     +"                   LASTACC = ?, "
                     +"                   TLASTACC = ?"
                     +"         WHERE "
                     +"             ELEMKEY = ? AND "
                     +"             NAME = ? AND "
                     +"             FIRSTNAME = ? ");
                // Column limits enforced before execution: typ and cod at most 1 character,
                // elemkey at most 10, name at most 40, firstname at most 30. None of the seven
                // columns may be null.
                if (self.typ == null) {
                    throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "typ");
                } else if (self.typ.length() > 1) {
                    throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "typ");
                } else {
                    self._stmt.setObject(1, self.typ, java.sql.Types.CHAR);
                }

                if (self.cod == null) {
                    throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "cod");
                } else if (self.cod.length() > 1) {
                    throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "cod");
                } else {
                    self._stmt.setObject(2, self.cod, java.sql.Types.CHAR);
                }

                if (self.lastAcc == null) {
                    throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "lastacc");
                } else {
                    self._stmt.setDate(3, self.lastAcc);
                }

                if (self.tlastAcc == null) {
                    throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "tlastacc");
                } else {
                    self._stmt.setTime(4, self.tlastAcc);
                }

                if (self.dataId.getElemkey () == null) {
                    throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "elemkey");
                } else if (self.dataId.getElemkey ().length() > 10) {
                    throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "elemkey");
                } else {
                    self._stmt.setObject(5, self.dataId.getElemkey (), java.sql.Types.CHAR);
                }

                if (self.dataId.getName () == null) {
                    throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "name");
                } else if (self.dataId.getName ().length() > 40) {
                    throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "name");
                } else {
                    self._stmt.setObject(6, self.dataId.getName (), java.sql.Types.VARCHAR);
                }

                if (self.dataId.getFirstname () == null) {
                    throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "firstname");
                } else if (self.dataId.getFirstname ().length() > 30) {
                    throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "firstname");
                } else {
                    self._stmt.setObject(7, self.dataId.getFirstname (), java.sql.Types.VARCHAR);
                }

                // The key is expected to match exactly one row. No match or more than one match
                // raises a DAException, and the statement is closed before the throw.
                int updateCount;
                if ((updateCount = self._stmt.executeUpdate()) == 0) {
                    self._stmt.close();
                    throw new com.ibm.ivj.eab.dab.DAException("METHOD_AFFCTD_NOROWS");
                } else if (updateCount > 1) {
                    self._stmt.close();
                    throw new com.ibm.ivj.eab.dab.DAException("METHOD_AFFCTD_MULTROWS");
                } else {
                    self._stmt.close();
                }
            } catch (java.sql.SQLException ivjExc) {
                // The method declares no checked exceptions, so DAException must be unchecked.
                // Every SQLException leaves as a DAException that names the action and carries the
                // cause.
                throw new com.ibm.ivj.eab.dab.DAException("ERROR_IN_METHOD","updateAll() ",ivjExc);
            }

            finally {
                // Runs on success and on failure: the statement is closed, the field cleared and
                // the busy state reset. The setModified and event calls after the finally block are
                // reached only on success.
                try {
                    if (self._stmt != null) {
                        self._stmt.close ();
                    }
                } catch (java.sql.SQLException ivjExc2) {
                    throw new com.ibm.ivj.eab.dab.DAException("ERROR_IN_METHOD", "updateAll() ", ivjExc2);
                }

                self._stmt = null;
                self._setBusy (false);
            }

            self.setModified (false);
            self._poSupport.fireUpdateComplete ("updateAll()", null);
        }
    } else if (action.equals ("update(dataId)")) {
        // The new identifier is read before the thread check so that it can be queued along with
        // the action.
        QueryKey newDataId = ((QueryKey)args[0]);
        if (!self._onBackground () && self.isAsynchronous()) {
            self._putOnBackgroundThread ("update(dataId)", new Object [] {newDataId});
        }

        else {
            try {
                if (self.getCurrentDatastore () == null) {
                    throw new com.ibm.ivj.eab.dab.DAException("NO_CONNECT_EXIST");
                } else if (newDataId == null) {
                    throw new com.ibm.ivj.eab.dab.DAException("CANT_SET_DATAID_NULL");
                } else {
                    // A changed current key makes every attribute count as changed, so the whole
                    // row is rewritten, not only the flagged columns.
                    if (self.dataId.isModified ()) {
                        self.markAllChanged ();
                    }

                    // Placeholders are numbered in the order the generator's statement is assumed
                    // to list them: the three new key values, then one per raised flag in flag
                    // order, then the three current key values. With only cod flagged, the new key
                    // takes 1 to 3, cod takes 4 and the current key takes 5 to 7.
                    int sqlIndex = 1;
                    self._stmt = self.getCurrentDatastore ().
                        getConnection ().
                            prepareStatement (sqlGenerator.genUpdateDataId (schemaPrefix, self.modifiedFlags));

                    //  SET META DATA
                    if (newDataId.getElemkey () == null) {
                        throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "elemkey");
                    } else if (newDataId.getElemkey ().length() > 10) {
                        throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "elemkey");
                    } else {
                        self._stmt.setObject(sqlIndex++, newDataId.getElemkey (), java.sql.Types.CHAR);
                    }
                    if (newDataId.getName() == null) {
                        throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "name");
                    } else if (newDataId.getName().length() > 40) {
                        throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "name");
                    } else {
                        self._stmt.setObject(sqlIndex++, newDataId.getName(), java.sql.Types.VARCHAR);
                    }
                    if (newDataId.getFirstname () == null) {
                        throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "firstname");
                    } else if (newDataId.getFirstname ().length() > 30) {
                        throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "firstname");
                    } else {
                        self._stmt.setObject(sqlIndex++, newDataId.getFirstname (), java.sql.Types.VARCHAR);
                    }

                    if (self.modifiedFlags[0]) {
                        if (self.typ == null) {
                            throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "typ");
                        } else if (self.typ.length() > 1) {
                            throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "typ");
                        } else {
                            self._stmt.setObject(sqlIndex++, self.typ, java.sql.Types.CHAR);
                        }
                    }

                    if (self.modifiedFlags[1]) {
                        if (self.cod == null) {
                            throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "cod");
                        } else if (self.cod.length() > 1) {
                            throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "cod");
                        } else {
                            self._stmt.setObject(sqlIndex++, self.cod, java.sql.Types.CHAR);
                        }
                    }

                    if (self.modifiedFlags[2]) {
                        if (self.lastAcc == null) {
                            throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "lastacc");
                        } else {
                            self._stmt.setDate(sqlIndex++, self.lastAcc);
                        }
                    }

                    if (self.modifiedFlags[3]) {
                        if (self.tlastAcc == null) {
                            throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "tlastacc");
                        } else {
                            self._stmt.setTime(sqlIndex++, self.tlastAcc);
                        }
                    }

                    //  SET WHERE CLAUSE
                    if (self.dataId.getElemkey () == null) {
                        throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "elemkey");
                    } else if (self.dataId.getElemkey ().length() > 10) {
                        throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "elemkey");
                    } else {
                        self._stmt.setObject(sqlIndex++, self.dataId.getElemkey (), java.sql.Types.CHAR);
                    }
                    if (self.dataId.getName () == null) {
                        throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "name");
                    } else if (self.dataId.getName ().length() > 40) {
                        throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "name");
                    } else {
                        self._stmt.setObject(sqlIndex++, self.dataId.getName (), java.sql.Types.VARCHAR);
                    }
                    if (self.dataId.getFirstname () == null) {
                        throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "firstname");
                    } else if (self.dataId.getFirstname ().length() > 30) {
                        throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "firstname");
                    } else {
                        // The last placeholder is set without incrementing, because no parameter
                        // follows it.
                        self._stmt.setObject(sqlIndex, self.dataId.getFirstname (), java.sql.Types.VARCHAR);
                    }

                    int updateCount;
                    if ((updateCount = self._stmt.executeUpdate ()) == 0) {
                        throw new com.ibm.ivj.eab.dab.DAException("METHOD_AFFCTD_NOROWS");
                    } else if (updateCount > 1) {
                        throw new com.ibm.ivj.eab.dab.DAException("METHOD_AFFCTD_MULTROWS");
                    } else {
                        // The identifier is replaced only after exactly one row changed. setDataId
                        // raises all of the new identifier's flags and sets this object modified;
                        // setModified(false) further down runs after it and clears that state
                        // again.
                        self.setDataId (newDataId);
                    }
                }
            } catch (java.sql.SQLException ivjExc) {
                throw new com.ibm.ivj.eab.dab.DAException("ERROR_IN_METHOD", "update(dataId) ", ivjExc);
            }

            finally {
                // The statement is closed here, not inside the try. A failure while closing is
                // also wrapped, and in Java an exception thrown from finally replaces any
                // exception already propagating from the try.
                try {
                    if (self._stmt != null) {
                        self._stmt.close ();
                    }
                } catch (java.sql.SQLException ivjExc2) {
                    throw new com.ibm.ivj.eab.dab.DAException("ERROR_IN_METHOD", "update(dataId) ", ivjExc2);
                }

                self._stmt = null;
                self._setBusy (false);
            }

            // Runs only when no exception was thrown. It clears this object's flags and calls
            // setModified(false) on the identifier now in use.
            self.setModified (false);
            self._poSupport.fireUpdateComplete ("update(dataId)", null);
        }
    } else if (action.equals ("update()")) {
        updateRecord ();
    }
}
/**
 * Set this object's busy state.
 *
 * @param b The new busy state.
 */
protected final void _setBusy (boolean b) {
    super._setBusy (b);
}
/**
 * Set the value of the cod attribute.
 *
 * @param value java.lang.String: The new value for the attribute.
 */
final void setCod (java.lang.String value) {
    // Loads the value without raising a modified flag. The change event fires only when attribute
    // events are enabled.
    if (_sendingAttributeEvents) {
        String oldValue = this.cod;
        this.cod = value;
        _changes.firePropertyChange ("cod", oldValue, value);
    } else {
        this.cod = value;
    }
}
/**
 * Set the value of the ELEMKEY meta-data attribute.
 *
 * @param newValue The new value for the attribute.
 */
final void setElemkey (java.lang.String newValue) {
    dataId.storeElemkey (newValue);
}
/**
 * Set the value of the FIRSTNAME meta-data attribute.
 *
 * @param newValue The new value for the attribute.
 */
final void setFirstname (java.lang.String newValue) {
    dataId.storeFirstname (newValue);
}
/**
 * Set the value of the lastAcc attribute.
 *
 * @param value java.sql.Date: The new value for the attribute.
 */
final void setLastAcc (java.sql.Date value) {
    if (_sendingAttributeEvents) {
        java.sql.Date oldValue = this.lastAcc;
        this.lastAcc = value;
        _changes.firePropertyChange ("lastacc", oldValue, value);
    } else {
        this.lastAcc = value;
    }
}
/**
 * Set the value of the NAME meta-data attribute.
 *
 * @param newValue The new value for the attribute.
 */
final void setName (java.lang.String newValue) {
    dataId.storeName (newValue);
}
/**
 * Set the value of the tlastAcc attribute.
 *
 * @param value java.sql.Time: The new value for the attribute.
 */
final void setTlastAcc (java.sql.Time value) {
    if (_sendingAttributeEvents) {
        java.sql.Time oldValue = this.tlastAcc;
        this.tlastAcc = value;
        _changes.firePropertyChange ("tlastacc", oldValue, value);
    } else {
        this.tlastAcc = value;
    }
}
/**
 * Set the value of the typ attribute.
 *
 * @param value java.lang.String: The new value for the attribute.
 */
final void setTyp (java.lang.String value) {
    if (_sendingAttributeEvents) {
        String oldValue = this.typ;
        this.typ = value;
        _changes.firePropertyChange ("typ", oldValue, value);
    } else {
        this.typ = value;
    }
}
public final void addRecord () {
    if (!_onBackground () && isAsynchronous()) {
        _putOnBackgroundThread ("add()", new Object [] {});
    }

    else {
        try {
            if (getCurrentDatastore () == null) {
                throw new com.ibm.ivj.eab.dab.DAException("NO_CONNECT_EXIST");
            }
        // All seven columns are inserted. Parameters 1 to 7 follow the column list, key columns
        // first.
        _stmt = getCurrentDatastore ().
            getConnection ().
                prepareStatement ("INSERT INTO "+ schemaPrefix + "ACCESRIGHT ("
             +"                   ELEMKEY,"
             +"                   NAME,"
             +"                   FIRSTNAME,"
             +"                   TYP,"
             +"                   COD,"
             +"                   LASTACC,"
             +"                   TLASTACC )"
             +"           VALUES (?,"
             +"                   ?,"
             +"                   ?,"
             +"                   ?,"
             +"                   ?,"
             +"                   ?,"
             +"                   ?) ");

        

            if (dataId.getElemkey () == null) {
                throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "elemkey");
            } else if (dataId.getElemkey ().length() > 10) {
                throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "elemkey");
            } else {
                _stmt.setObject(1, dataId.getElemkey (), java.sql.Types.CHAR);
            }

            if (dataId.getName () == null) {
                throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "name");
            } else if (dataId.getName ().length() > 40) {
                throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "name");
            } else {
                _stmt.setObject(2, dataId.getName (), java.sql.Types.VARCHAR);
            }

            if (dataId.getFirstname () == null) {
                throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "firstname");
            } else if (dataId.getFirstname ().length() > 30) {
                throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "firstname");
            } else {
                _stmt.setObject(3, dataId.getFirstname (), java.sql.Types.VARCHAR);
            }

            if (typ == null) {
                throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "typ");
            } else if (typ.length() > 1) {
                throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "typ");
            } else {
                _stmt.setObject(4, typ, java.sql.Types.CHAR);
            }

            if (cod == null) {
                throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "cod");
            } else if (cod.length() > 1) {
                throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "cod");
            } else {
                _stmt.setObject(5, cod, java.sql.Types.CHAR);
            }

            if (lastAcc == null) {
                throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "lastacc");
            } else {
                _stmt.setDate(6, lastAcc);
            }

            if (tlastAcc == null) {
                throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "tlastacc");
            } else {
                _stmt.setTime(7, tlastAcc);
            }

            int updateCount;
            if ((updateCount = _stmt.executeUpdate()) == 0) {
                _stmt.close();
                throw new com.ibm.ivj.eab.dab.DAException("METHOD_AFFCTD_NOROWS");
            } else if (updateCount > 1) {
                _stmt.close();
                throw new com.ibm.ivj.eab.dab.DAException("METHOD_AFFCTD_MULTROWS");
            } else {
                _stmt.close();
            }
        } catch (java.sql.SQLException ivjExc) {
            throw new com.ibm.ivj.eab.dab.DAException("ERROR_IN_METHOD","add() ",ivjExc);
        }

        finally {
            try {
                if (_stmt != null) {
                    _stmt.close();
                }
            } catch (java.sql.SQLException ivjExc2) {
                throw new com.ibm.ivj.eab.dab.DAException("ERROR_IN_METHOD", "add() ", ivjExc2);
            }

            _stmt = null;
            _setBusy (false);
        }

        setModified (false);
        _poSupport.fireUpdateComplete ("add()", null);
    }
}
public final Object clone() {
    // The identifier is cloned, but the attribute values are copied by reference, so the
    // java.sql.Date and java.sql.Time objects are shared with the original. The copy's
    // modifiedFlags start all false.
    AccessRight2 copy_ = new AccessRight2((QueryKey)dataId.clone(), getObjectsDatastore ());
    copy_.typ = typ;
    copy_.cod = cod;
    copy_.lastAcc = lastAcc;
    copy_.tlastAcc = tlastAcc;
    return copy_;
}
public final void deleteRecord () {
    if (!_onBackground () && isAsynchronous()) {
        _putOnBackgroundThread ("delete()", new Object [] {});
    }

    else {
        try {
            if (getCurrentDatastore () == null) {
                throw new com.ibm.ivj.eab.dab.DAException("NO_CONNECT_EXIST");
            }
        // Deletes by the current identifier only, and expects exactly one matching row.
        _stmt = getCurrentDatastore ().
            getConnection ().
                prepareStatement ("DELETE FROM "+ schemaPrefix +"ACCESRIGHT WHERE "
             +"             ELEMKEY = ? AND "
             +"             NAME = ? AND "
             +"             FIRSTNAME = ? ");

        

            if (dataId.getElemkey () == null) {
                throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "elemkey");
            } else if (dataId.getElemkey ().length() > 10) {
                throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "elemkey");
            } else {
                _stmt.setObject(1, dataId.getElemkey (), java.sql.Types.CHAR);
            }

            if (dataId.getName () == null) {
                throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "name");
            } else if (dataId.getName ().length() > 40) {
                throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "name");
            } else {
                _stmt.setObject(2, dataId.getName (), java.sql.Types.VARCHAR);
            }

            if (dataId.getFirstname () == null) {
                throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "firstname");
            } else if (dataId.getFirstname ().length() > 30) {
                throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "firstname");
            } else {
                _stmt.setObject(3, dataId.getFirstname (), java.sql.Types.VARCHAR);
            }

            int updateCount;
            if ((updateCount = _stmt.executeUpdate()) == 0) {
                _stmt.close();
                throw new com.ibm.ivj.eab.dab.DAException("METHOD_AFFCTD_NOROWS");
            } else if (updateCount > 1) {
                _stmt.close();
                throw new com.ibm.ivj.eab.dab.DAException("METHOD_AFFCTD_MULTROWS");
            } else {
                _stmt.close();
            }
        } catch (java.sql.SQLException ivjExc) {
            throw new com.ibm.ivj.eab.dab.DAException("ERROR_IN_METHOD","delete() ",ivjExc);
        }

        finally {
            try {
                if (_stmt != null) {
                    _stmt.close();
                }
            } catch (java.sql.SQLException ivjExc2) {
                throw new com.ibm.ivj.eab.dab.DAException("ERROR_IN_METHOD", "delete() ", ivjExc2);
            }

            _stmt = null;
            _setBusy (false);
        }

        setModified (false);
        _poSupport.fireUpdateComplete ("delete()", null);
    }
}
/**
 * Compares a AccessRight2 object to this one, and returns true if they are equal.
 * The data identifiers are compared with equals(), the attributes by identity or equals().
 *
 * @param otherObj java.lang.Object
 * @return boolean
 */
public final boolean equals (Object otherObj) {
    // Also false for null. Only the identifier and the four attributes are compared; datastores
    // play no part.
    if (!(otherObj instanceof AccessRight2)) {
        return false;
    }

    AccessRight2 other = (AccessRight2)otherObj;
    if (!dataId.equals (other.dataId)) {
        return false;
    }
    // Null-safe comparison: two nulls are equal, and one null is unequal to any value.
    if (typ != other.typ) {
        if (typ == null || other.typ == null) {
            return false;
        } else if (!typ.equals(other.typ)) {
            return false;
        }
    }
    if (cod != other.cod) {
        if (cod == null || other.cod == null) {
            return false;
        } else if (!cod.equals(other.cod)) {
            return false;
        }
    }
    if (lastAcc != other.lastAcc) {
        if (lastAcc == null || other.lastAcc == null) {
            return false;
        } else if (!lastAcc.equals(other.lastAcc)) {
            return false;
        }
    }
    if (tlastAcc != other.tlastAcc) {
        if (tlastAcc == null || other.tlastAcc == null) {
            return false;
        } else if (!tlastAcc.equals(other.tlastAcc)) {
            return false;
        }
    }
    return true;
}
/**
 * Return this object's attributes, as an array of java.lang.Object's.
 *
 * @return java.lang.Object[]: The attributes of this object, in definition order.
 */
public final java.lang.Object[] getAttributes () {
	AccessRight2 self = this;
    // Order: the three key parts, then typ, cod, lastAcc and tlastAcc. getAttributeStrings and
    // toString use the same order.
    return new Object[] {
        self.dataId.getElemkey (),
        self.dataId.getName (),
        self.dataId.getFirstname (),
        self.typ,
        self.cod,
        self.lastAcc,
        self.tlastAcc
    };
}
/**
 * Return this object's attributes, as an array of java.lang.String's, in definition order.
 * Null string attributes stay null; a null date or time is returned as the string "null".
 *
 * @return java.lang.String[]: The attributes of this object as strings.
 */
public final java.lang.String[] getAttributeStrings () {
	AccessRight2 self = this;
    return new String[] {
        self.dataId.getElemkey (),
        self.dataId.getName (),
        self.dataId.getFirstname (),
        self.typ,
        self.cod,
        String.valueOf (self.lastAcc),
        String.valueOf (self.tlastAcc)
    };
}
/**
 * Return the value of the cod attribute.
 *
 * @return java.lang.String
 */
public final java.lang.String getCod() {
    return cod;
}
/**
 * Retrieves the current datastore connection to which this object talks to.
 *
 * @return DatastoreJDBC
 */
public final com.ibm.ivj.eab.dab.DatastoreJDBC getCurrentDatastore() {
    // Lookup order: the class-wide datastore set through setDatastore, then the datastore passed
    // to this object's constructor, then the application datastore. A class-wide datastore
    // therefore overrides the per-object one for every instance.
    if (datastore != null) {
        return datastore;
    } else if (getObjectsDatastore() != null) {
        return getObjectsDatastore();
    } else {
        return com.ibm.ivj.eab.dab.DatastoreJDBC.getApplicationDatastore();
    }
}
/**
 * Return the data identifier for this object.
 *
 * @return QueryKey
 */
public final QueryKey getDataId() {
    return dataId;
}
/**
 * Return the datastore set for this class.
 *
 * @return com.ibm.ivj.eab.dab.DatastoreJDBC
 */
public static com.ibm.ivj.eab.dab.DatastoreJDBC getDatastore() {
    return datastore;
}
/**
 * Return the value of the ELEMKEY meta-data attribute.
 *
 * @return java.lang.String: The value of the attribute.
 */
public final java.lang.String getElemkey () {
    return dataId.getElemkey ();
}
/**
 * Return the value of the FIRSTNAME meta-data attribute.
 *
 * @return java.lang.String: The value of the attribute.
 */
public final java.lang.String getFirstname () {
    return dataId.getFirstname ();
}
/**
 * Return the value of the lastAcc attribute.
 *
 * @return java.sql.Date
 */
public final java.sql.Date getLastAcc() {
    return lastAcc;
}
/**
 * Return the value of the NAME meta-data attribute.
 *
 * @return java.lang.String: The value of the attribute.
 */
public final java.lang.String getName () {
    return dataId.getName ();
}
/**
 * Return the data identifier for this object.
 *
 * @return com.ibm.ivj.eab.dab.PODataId
 */
public final com.ibm.ivj.eab.dab.PODataId getObjectDataId() {
    return dataId;
}
/**
 * Provides the schema-prefix used by the persistent class; empty if none is set.
 *
 * @return String
 */
public static java.lang.String getSchemaPrefix() {
    return schemaPrefix;
}
/**
 * Return the value of the tlastAcc attribute.
 *
 * @return java.sql.Time: The value of the attribute.
 */
public final java.sql.Time getTlastAcc () {
    return tlastAcc;
}
/**
 * Return the value of the typ attribute.
 *
 * @return java.lang.String
 */
public final java.lang.String getTyp() {
    return typ;
}
/**
 * Indicates if this persistent object is keyed by a data identifier.
 *
 * @return boolean
 */
public final boolean hasDataId() {
    return true;
}
/**
 * Indicates if this object has been modified. Note that changing the data identifier is
 * equivalent to modifying the entire object.
 *
 * @return boolean
 */
public final boolean isModified () {
    // A change to any part of the identifier counts as a change to the whole object.
    if (super.isModified () || dataId.isModified ()) {
        return true;
    } else {
        return false;
    }
}
/**
 * Indicates if this persistent object allows modification or not.
 *
 * @return boolean
 */
public final boolean isReadOnly () {
    return false;
}
public final void retrieveRecord () {
    if (!_onBackground () && isAsynchronous()) {
        _putOnBackgroundThread ("retrieve()", new Object [] {});
    }

    else {
        try {
            if (getCurrentDatastore () == null) {
                throw new com.ibm.ivj.eab.dab.DAException("NO_CONNECT_EXIST");
            }
        _stmt = getCurrentDatastore ().
            getConnection ().
                prepareStatement ("SELECT "
             +"             TYP,"
             +"             COD,"
             +"             LASTACC,"
             +"             TLASTACC"
             +"         FROM "+ schemaPrefix +"ACCESRIGHT WHERE "
             +"             ELEMKEY = ? AND "
             +"             NAME = ? AND "
             +"             FIRSTNAME = ? ");

        

            if (dataId.getElemkey () == null) {
                throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "elemkey");
            } else if (dataId.getElemkey ().length() > 10) {
                throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "elemkey");
            } else {
                _stmt.setObject(1, dataId.getElemkey (), java.sql.Types.CHAR);
            }

            if (dataId.getName () == null) {
                throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "name");
            } else if (dataId.getName ().length() > 40) {
                throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "name");
            } else {
                _stmt.setObject(2, dataId.getName (), java.sql.Types.VARCHAR);
            }

            if (dataId.getFirstname () == null) {
                throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "firstname");
            } else if (dataId.getFirstname ().length() > 30) {
                throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "firstname");
            } else {
                _stmt.setObject(3, dataId.getFirstname (), java.sql.Types.VARCHAR);
            }

            java.sql.ResultSet rs;
            // Only the first row is read, and any further rows are ignored. No row at all raises
            // METHOD_NO_RESULTS.
            if (!(rs = _stmt.executeQuery()).next()) {
                _stmt.close();
                throw new com.ibm.ivj.eab.dab.DAException("METHOD_NO_RESULTS");
            } else {
                // Values are loaded through the plain setters, so modifiedFlags stay untouched and
                // events fire only while attribute events are enabled.
                setTyp (rs.getString(1));
                if (rs.wasNull()) {
                   setTyp(null);
	        }
                setCod (rs.getString(2));
                if (rs.wasNull()) {
                   setCod(null);
	        }
                setLastAcc (rs.getDate(3));
                if (rs.wasNull()) {
                   setLastAcc(null);
	        }
                setTlastAcc (rs.getTime(4));
                if (rs.wasNull()) {
                   setTlastAcc(null);
	        }
                _stmt.close();
            }
        } catch (java.sql.SQLException ivjExc) {
            throw new com.ibm.ivj.eab.dab.DAException("ERROR_IN_METHOD","retrieve() ",ivjExc);
        }

        finally {
            try {
                if (_stmt != null) {
                    _stmt.close();
                }
            } catch (java.sql.SQLException ivjExc2) {
                throw new com.ibm.ivj.eab.dab.DAException("ERROR_IN_METHOD", "retrieve() ", ivjExc2);
            }

            _stmt = null;
            _setBusy (false);
        }

        // Placed after the loads so the values just read count as unmodified.
        setModified (false);
        _poSupport.fireRetrieveComplete ("retrieve()", null);
    }
}
private void markAllChanged() {
    for (int i = 0; i < modifiedFlags.length; i++) {
        modifiedFlags[i] = true;
    }
}
/**
 * Unlike setCod, this always fires the change event. It raises flag 1 so that updateRecord
 * includes cod in its SET list.
 */
public final void updateCod (String value) {
    String oldValue = this.cod;
    modifiedFlags[1] = true;
    this.cod = value;
    setModified(true);
    _changes.firePropertyChange ("cod", oldValue, value);
}
/**
 * Set the data identifier for this object.
 *
 * @param newDataId The data identifier to use for this object.
 */
private void setDataId (QueryKey newDataId) {
    // A null identifier is refused. The adapter is pointed at the new identifier, and all of its
    // flags are raised so it counts as changed.
    if (newDataId == null) {
        throw new com.ibm.ivj.eab.dab.DAException ("CANT_SET_DATAID_NULL");
    }

    QueryKey oldId = dataId;
    dataId = newDataId;
    dataIdAdapter.setSource (dataId);
    setModified (true);

    for (int i = 0; i < dataId.changed.length; i++) {
        dataId.changed [i] = true;
    }

    // Events go out for the whole identifier and then for each of its three parts, each carrying
    // the old and new value.
    firePropertyChange ("dataId", oldId, newDataId);
    firePropertyChange ("elemkey", oldId.getElemkey(), newDataId.getElemkey());
    firePropertyChange ("name", oldId.getName(), newDataId.getName());
    firePropertyChange ("firstname", oldId.getFirstname(), newDataId.getFirstname());
}
/**
 * Set the datastore used by this class.
 *
 * @param value com.ibm.ivj.eab.dab.DatastoreJDBC: The new datastore.
 */
public static void setDatastore (com.ibm.ivj.eab.dab.DatastoreJDBC value) {
    datastore = value;
}
/**
 * Change the ELEMKEY part of the data identifier.
 *
 * @param newValue The new value for the attribute.
 */
public final void updateElemkey (java.lang.String newValue) {
    dataId.setElemkey (newValue);
}
/**
 * Change the FIRSTNAME part of the data identifier.
 *
 * @param newValue The new value for the attribute.
 */
public final void updateFirstname (java.lang.String newValue) {
    dataId.setFirstname (newValue);
}
public final void updateLastAcc (java.sql.Date value) {
    java.sql.Date oldValue = this.lastAcc;
    modifiedFlags[2] = true;
    this.lastAcc = value;
    setModified(true);
    _changes.firePropertyChange ("lastacc", oldValue, value);
}
/**
 * Specify that the object has been modified. If modified == false, the meta-data is also
 * marked unmodified.
 *
 * @param modif boolean: false if the object instance is not modified and just has been committed to the
 * datastore, true otherwise.
 */
public final void setModified (boolean modif) {
    // Passing false clears the identifier's state and all four flags. Passing true leaves the
    // flags as they are, so by itself it selects no column for updateRecord.
    if (!modif) {
        dataId.setModified (false);

        for (int i = 0; i < modifiedFlags.length; i++) {
            modifiedFlags[i] = false;
        }
    }

    super.setModified(modif);
}
/**
 * Change the NAME part of the data identifier.
 *
 * @param newValue The new value for the attribute.
 */
public final void updateName (java.lang.String newValue) {
    dataId.setName (newValue);
}
/**
 * Set the data id for this object.
 *
 * @param id The data identifier.
 */
public final void setObjectDataId (com.ibm.ivj.eab.dab.PODataId id) {
    // An identifier of another type throws ClassCastException, and null is refused by setDataId.
    setDataId ((QueryKey)id);
}
/**
 * Provides an override to the schema-prefix used by the persistent class
 * when generating SQL statements
 *
 * @param aSchemaPrefix the override for the schema for SQL statments created for this class or null
 * if no override is desired.  If the given value does not end in a period, then one is added.
 */
public static void setSchemaPrefix(String aSchemaPrefix) {

    // Examples: null or "" gives no prefix, "APP." is kept, and "APP" becomes "APP.".
    if (aSchemaPrefix == null) {
        schemaPrefix = "";
    } else {
        if (aSchemaPrefix.equals("") || aSchemaPrefix.endsWith("."))
            schemaPrefix = aSchemaPrefix;
        else
            schemaPrefix = aSchemaPrefix + ".";
    }
}
public final void updateTlastAcc (java.sql.Time value) {
    java.sql.Time oldValue = this.tlastAcc;
    modifiedFlags[3] = true;
    this.tlastAcc = value;
    setModified(true);
    _changes.firePropertyChange ("tlastacc", oldValue, value);
}
public final void updateTyp (String value) {
    String oldValue = this.typ;
    modifiedFlags[0] = true;
    this.typ = value;
    setModified(true);
    _changes.firePropertyChange ("typ", oldValue, value);
}
public final String toString() {
    return toString(".");
}

/**
 * Null parts print as "null". With key K1, Smith, Ann and all attributes null, the default
 * separator gives "K1.Smith.Ann.null.null.null.null".
 */
public final String toString(String str) {
	AccessRight2 self = this;
    StringBuilder buf = new StringBuilder();
        buf.append(self.dataId.getElemkey ()).append(str);
        buf.append(self.dataId.getName ()).append(str);
        buf.append(self.dataId.getFirstname ()).append(str);
        buf.append(self.typ).append(str);
        buf.append(self.cod).append(str);
        buf.append(self.lastAcc).append(str);
        buf.append(self.tlastAcc);
    return buf.toString();
}
public final void updateRecord () {
    if (!_onBackground () && isAsynchronous()) {
        // Queued with null arguments, unlike the other actions, which pass an empty array.
        _putOnBackgroundThread ("update()", null);
    }

    else {
        try {
            if (getCurrentDatastore () == null) {
                throw new com.ibm.ivj.eab.dab.DAException("NO_CONNECT_EXIST");
            } else if (!isModified()) {
                throw new com.ibm.ivj.eab.dab.DAException("NO_CHANGES_MADE");
            } else {
                // When any part of the key was changed, all four flags are raised, so every column
                // is written.
                if (dataId.isModified()) {
                    markAllChanged();
                }
                // Placeholders run from 1: one per raised flag in flag order, then the three key
                // columns. With typ and tlastAcc flagged, typ is 1, tlastAcc is 2 and the key
                // takes 3 to 5.
                int sqlIndex = 1;
                _stmt = getCurrentDatastore ().getConnection ().prepareStatement (sqlGenerator.genUpdate
                                                                                 (schemaPrefix, modifiedFlags));

                //SET COLUMN STMT
                if (modifiedFlags[0]) {
                    if (typ == null) {
                        throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "typ");
                    } else if (typ.length() > 1) {
                        throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "typ");
                    } else {
                        _stmt.setObject(sqlIndex++, typ, java.sql.Types.CHAR);
                    }
                }
                if (modifiedFlags[1]) {
                    if (cod == null) {
                        throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "cod");
                    } else if (cod.length() > 1) {
                        throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "cod");
                    } else {
                        _stmt.setObject(sqlIndex++, cod, java.sql.Types.CHAR);
                    }
                }
                if (modifiedFlags[2]) {
                    if (lastAcc == null) {
                        throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "lastacc");
                    } else {
                        _stmt.setDate(sqlIndex++, lastAcc);
                    }
                }
                if (modifiedFlags[3]) {
                    if (tlastAcc == null) {
                        throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "tlastacc");
                    } else {
                        _stmt.setTime(sqlIndex++, tlastAcc);
                    }
                }

                //DATAID STMT
                if (dataId.getElemkey () == null) {
                    throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "elemkey");
                } else if (dataId.getElemkey ().length() > 10) {
                    throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "elemkey");
                } else {
                    _stmt.setObject(sqlIndex++, dataId.getElemkey (), java.sql.Types.CHAR);
                }
                if (dataId.getName () == null) {
                    throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "name");
                } else if (dataId.getName ().length() > 40) {
                    throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "name");
                } else {
                    _stmt.setObject(sqlIndex++, dataId.getName (), java.sql.Types.VARCHAR);
                }
                if (dataId.getFirstname () == null) {
                    throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "firstname");
                } else if (dataId.getFirstname ().length() > 30) {
                    throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "firstname");
                } else {
                    _stmt.setObject(sqlIndex, dataId.getFirstname (), java.sql.Types.VARCHAR);
                }
                int updateCount;
                if ((updateCount = _stmt.executeUpdate ()) == 0) {
                    throw new com.ibm.ivj.eab.dab.DAException("METHOD_AFFCTD_NOROWS");
                } else if (updateCount > 1) {
                    throw new com.ibm.ivj.eab.dab.DAException("METHOD_AFFCTD_MULTROWS");
                }
            }
        } catch (java.sql.SQLException ivjExc) {
            throw new com.ibm.ivj.eab.dab.DAException("ERROR_IN_METHOD", "update() ", ivjExc);
        }

        finally {
            try {
                if (_stmt != null) {
                    _stmt.close();
                }
            } catch (java.sql.SQLException ivjExc2) {
                throw new com.ibm.ivj.eab.dab.DAException("ERROR_IN_METHOD", "update() ", ivjExc2);
            }

            _stmt = null;
            _setBusy (false);
        }

        // Runs only when exactly one row was updated, and clears all change flags.
        this.setModified (false);
        _poSupport.fireUpdateComplete ("update()", null);
    }
}
}
