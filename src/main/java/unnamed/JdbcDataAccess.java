package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DASQLGenerator;
import com.ibm.ivj.eab.dab.DatastoreJDBC;
import com.ibm.ivj.eab.dab.PODataId;
import com.ibm.ivj.eab.dab.PODataIdPropertyChangeAdapter;
import com.ibm.ivj.eab.dab.PersistentObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Data access object for one row of the PRGNAME table, identified by the
 * CONFIGNAME and EXTENSION columns held in a {@link ConfigFileId}.
 * 
 * @see ConfigFileId
 */
public final class JdbcDataAccess extends PersistentObject implements Serializable, Cloneable {

    /**
     * Shared by every instance. When set, it takes precedence over each object's own datastore for
     * all SQL that this class issues.
     */
    private static DatastoreJDBC datastoreOverride;
    /**
     * Put directly in front of the quoted table name in every statement. The empty default leaves
     * the table name unqualified. setSchemaPrefix keeps a non-empty value ending in ".".
     */
    private static String schemaPrefix = "";
    private ConfigFileId dataId;
    
    private transient PODataIdPropertyChangeAdapter dataIdAdapter;
    private String directoryName = null;
    private String fileName = null;
    private short nicon = 0;

    /**
     * One flag per data column, in the order DIRECTORYNAME, FILENAME, NICON, matching the data
     * column list given to sqlGenerator. The update paths bind only the flagged columns, in this
     * order, so the flags and the generated SET clause must stay aligned.
     */
    boolean[] modified = {false, false, false};
    /**
     * Arguments are the table, the key columns, the data columns, and the key columns again. The
     * generated UPDATE statements take their column order from these arrays.
     */
    static DASQLGenerator sqlGenerator = new DASQLGenerator(
        "PRGNAME",
        new String[]{"CONFIGNAME", "EXTENSION"},
        new String[]{"DIRECTORYNAME", "FILENAME", "NICON"},
        new String[]{"CONFIGNAME", "EXTENSION"},
        null);
/**
 * JdbcDataAccess constructor comment.
 */
public JdbcDataAccess() {
    // A null datastore is allowed; getCurrentDatastore then falls back to the application
    // datastore unless an override is set.
    this((DatastoreJDBC) null);
}
/**
 * JdbcDataAccess constructor comment.
 */
public JdbcDataAccess(DatastoreJDBC objsDS) {
    this((ConfigFileId) null, objsDS);
}
/**
 * JdbcDataAccess constructor comment.
 */
private JdbcDataAccess(ConfigFileId dataId, DatastoreJDBC objsDS) {
    super(objsDS);
    // A null key is replaced by an empty ConfigFileId, so dataId is never null after construction.
    // equals, toString and setDataId rely on this.
    if (dataId == null)
        this.dataId = new ConfigFileId();
    else
        this.dataId = dataId;
    // Connects property changes of the key object to this object. setDataId repoints it whenever
    // the key is replaced.
    dataIdAdapter = new PODataIdPropertyChangeAdapter(this.dataId, this);
}

/**
 * Rebuilds the change adapter, which is not part of the serialized form.
 */
private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    in.defaultReadObject();
    dataIdAdapter = new PODataIdPropertyChangeAdapter(this.dataId, this);
}

public final void _executeAction(String action, Object[] parameters) {

	// Background dispatch by action name. Each name queued by _putOnBackgroundThread in this class
	// must match one of these branches exactly; an unknown name does nothing.
	if(action.equals("retrieve()")) {
		retrieve50();
		return;
	}
	
	if(action.equals("add()")) {
		insert();
		return;
	}
	
	if(action.equals("delete()")) {
		delete41();
		return;
	}
	
	if(action.equals("updateAll()")) {
        /*
         * If this method is running on the background thread or this object is
         * flagged as synch, we run the code below. Otherwise, we put this call
         * on the background thread.
         */
        JdbcDataAccess da = this;
        // Asynchronous callers on the foreground thread only queue the action and return at once.
        // The statement runs later, when the background thread calls back here with the same name.
        if (!_onBackground() && isAsynchronous()) {
            da._putOnBackgroundThread("updateAll()", new Object[0]);
        } else {
            try {
                if (da.getCurrentDatastore() == null) {
                    throw new DAException("NO_CONNECT_EXIST");
                }
    
                // Writes all three data columns whatever the modified flags say. Parameters are
                // bound in the order DIRECTORYNAME, FILENAME, NICON, CONFIGNAME, EXTENSION.
                da._stmt =
                    da
                        .getCurrentDatastore()
                        .getConnection()
                        .prepareStatement(
                        "UPDATE "
                            + da.schemaPrefix
                            + "\"PRGNAME\" SET "
                            + "                   \"DIRECTORYNAME\" = ?, "
                            + "                   \"FILENAME\" = ?, "
                            + "                   \"NICON\" = ?"
                            + "         WHERE "
                            + "             \"CONFIGNAME\" = ? AND "
                            + "             \"EXTENSION\" = ? "
                    );
                int cnt = 0;
    
                if (da.directoryName == null) {
                    // DIRECTORYNAME may be NULL in the table, while FILENAME, CONFIGNAME and
                    // EXTENSION are rejected when null.
                    da._stmt.setNull(++cnt, java.sql.Types.VARCHAR);
                } else {
                    // Length limits are checked before anything is sent: 255 for DIRECTORYNAME and
                    // FILENAME, 20 for CONFIGNAME, 10 for EXTENSION. A value of exactly the limit
                    // passes.
                    if (da.directoryName.length() > 255) {
                        throw new DAException(
                            "INVALID_LENGTH",
                            "directoryname");
                    }
                    da._stmt.setObject(
                        ++cnt,
                        da.directoryName,
                        java.sql.Types.VARCHAR);
                }
    
                if (da.fileName == null) {
                    throw new DAException(
                        "COLUMN_NOT_NULLABLE",
                        "filename");
                } else {
                    if (da.fileName.length() > 255) {
                        throw new DAException("INVALID_LENGTH", "filename");
                    }
                    da._stmt.setObject(++cnt, da.fileName, java.sql.Types.VARCHAR);
                }
    
                // NICON is a short widened to long for binding. For example, -1 is bound as -1L.
                da._stmt.setLong(++cnt, new Integer(da.nicon).longValue());
    
                if (da.dataId.getConfigName() == null) {
                    throw new DAException(
                        "COLUMN_NOT_NULLABLE",
                        "configname");
                } else {
                    if (da.dataId.getConfigName().length() > 20) {
                        throw new DAException("INVALID_LENGTH", "configname");
                    }
                    da._stmt.setObject(
                        ++cnt,
                        da.dataId.getConfigName(),
                        java.sql.Types.CHAR);
                }
    
                if (da.dataId.getExtension() == null) {
                    throw new DAException(
                        "COLUMN_NOT_NULLABLE",
                        "extension");
                } else {
                    if (da.dataId.getExtension().length() > 10) {
                        throw new DAException("INVALID_LENGTH", "extension");
                    }
                    da._stmt.setObject(
                        ++cnt,
                        da.dataId.getExtension(),
                        java.sql.Types.CHAR);
                }
    
                int retcode = da._stmt.executeUpdate();
                // Exactly one row must match the key. Zero rows means no row has this key; more
                // than one means the key does not identify a single row.
                if (retcode == 0) {
                    da._stmt.close();
                    throw new DAException("METHOD_AFFCTD_NOROWS");
                } else if (retcode > 1) {
                    da._stmt.close();
                    throw new DAException("METHOD_AFFCTD_MULTROWS");
                }
    
                da._stmt.close();
    
            } catch (SQLException se) {
                throw new DAException(
                    "ERROR_IN_METHOD",
                    "updateAll() ",
                    se);
            } finally {
                // Runs on success and on failure, so the statement reference and the busy state
                // are always cleared.
                try {
                    if (da._stmt != null) {
                        da._stmt.close();
                    }
                } catch (SQLException se) {
                    throw new DAException(
                        "ERROR_IN_METHOD",
                        "updateAll() ",
                        se);
                }
                da._stmt = null;
                da._setBusy(false);
            }
    
            // Reached only when no exception was thrown. A failed update keeps the modified flags
            // and fires no completion event.
            da.setModified(false);
            da._poSupport.fireUpdateComplete("updateAll()", null);
        }
        return;
	}

    // Moves the row to a new key. The new key values are bound first, then the flagged data
    // columns, then the current key for the WHERE clause. This order must match the statement
    // produced by genUpdateDataId.
    if (action.equals("update(dataId)")) {
        // The single parameter must be a ConfigFileId.
        ConfigFileId dataId = (ConfigFileId) parameters[0];

        /*
         * If this method is running on the background thread or this object is
         * flagged as synch, we run the code below. Otherwise, we put this call
         * on the background thread.
         */
        JdbcDataAccess da = this;
        if (!da._onBackground() && da.isAsynchronous()) {
            da._putOnBackgroundThread(
                "update(dataId)",
                new Object[] { dataId });
        } else {
            try {
                if (da.getCurrentDatastore() == null) {
                    throw new DAException("NO_CONNECT_EXIST");
                }
                if (dataId == null) {
                    throw new DAException("CANT_SET_DATAID_NULL");
                }

                // When the key itself has changed, every data column is written, not only the
                // flagged ones.
                if (da.dataId.isModified()) {
                    da.markAllModified();
                }

                da._stmt =
                    da.getCurrentDatastore().getConnection().prepareStatement(
                        da.sqlGenerator.genUpdateDataId(
                            da.schemaPrefix,
                            da.modified));

                int cnt = 0;
                if (dataId.getConfigName() == null) {
                    throw new DAException(
                        "COLUMN_NOT_NULLABLE",
                        "configname");
                } else {
                    if (dataId.getConfigName().length() > 20) {
                        throw new DAException("INVALID_LENGTH", "configname");
                    }
                    da._stmt.setObject(
                        ++cnt,
                        dataId.getConfigName(),
                        java.sql.Types.CHAR);
                }
                if (dataId.getExtension() == null) {
                    throw new DAException(
                        "COLUMN_NOT_NULLABLE",
                        "extension");
                } else {
                    if (dataId.getExtension().length() > 10) {
                        throw new DAException("INVALID_LENGTH", "extension");
                    }
                    da._stmt.setObject(
                        ++cnt,
                        dataId.getExtension(),
                        java.sql.Types.CHAR);
                }
                if (da.modified[0]) {
                    if (da.directoryName == null) {
                        da._stmt.setNull(++cnt, java.sql.Types.VARCHAR);
                    } else {
                        if (da.directoryName.length() > 255) {
                            throw new DAException(
                                "INVALID_LENGTH",
                                "directoryname");
                        }
                        da._stmt.setObject(
                            ++cnt,
                            da.directoryName,
                            java.sql.Types.VARCHAR);
                    }
                }
                if (da.modified[1]) {
                    if (da.fileName == null) {
                        throw new DAException(
                            "COLUMN_NOT_NULLABLE",
                            "filename");
                    } else {
                        if (da.fileName.length() > 255) {
                            throw new DAException(
                                "INVALID_LENGTH",
                                "filename");
                        }
                        da._stmt.setObject(
                            ++cnt,
                            da.fileName,
                            java.sql.Types.VARCHAR);
                    }
                }
                if (da.modified[2]) {
                    da._stmt.setLong(++cnt, new Integer(da.nicon).longValue());
                }
                if (da.dataId.getConfigName() == null) {
                    throw new DAException(
                        "COLUMN_NOT_NULLABLE",
                        "configname");
                } else {
                    if (da.dataId.getConfigName().length() > 20) {
                        throw new DAException("INVALID_LENGTH", "configname");
                    }
                    da._stmt.setObject(
                        ++cnt,
                        da.dataId.getConfigName(),
                        java.sql.Types.CHAR);
                }
                if (da.dataId.getExtension() == null) {
                    throw new DAException(
                        "COLUMN_NOT_NULLABLE",
                        "extension");
                } else {
                    if (da.dataId.getExtension().length() > 10) {
                        throw new DAException("INVALID_LENGTH", "extension");
                    }
                    da._stmt.setObject(
                        ++cnt,
                        da.dataId.getExtension(),
                        java.sql.Types.CHAR);
                }

                int retcode = da._stmt.executeUpdate();
                if (retcode == 0) {
                    throw new DAException("METHOD_AFFCTD_NOROWS");
                } else if (retcode > 1) {
                    throw new DAException("METHOD_AFFCTD_MULTROWS");
                }
                // The object adopts the new key only after exactly one row was changed. setDataId
                // raises the modified state, and setModified(false) below resets it.
                da.setDataId(dataId);

            } catch (SQLException se) {
                throw new DAException(
                    "ERROR_IN_METHOD",
                    "update(dataId) ",
                    se);
            } finally {
                // The statement is closed here on every path, including the row-count exceptions
                // above.
                try {
                    if (da._stmt != null) {
                        da._stmt.close();
                    }
                } catch (SQLException se) {
                    throw new DAException(
                        "ERROR_IN_METHOD",
                        "update(dataId) ",
                        se);
                }
                da._stmt = null;
                da._setBusy(false);
            }

            da.setModified(false);
            da._poSupport.fireUpdateComplete("update(dataId)", null);
        }
        return;
	}
	
	if(action.equals("update()")) {
		update41();
		return;
	}
}

/**
 * Sets the busy state.
 * 
 * @param _v boolean
 */
@Override
protected final void _setBusy(boolean _v) {
    super._setBusy(_v);
}
/**
 * Set the SQL datatype CHAR property of the CONFIGNAME column.
 * 
 * Set to the String referenced by the parameter.
 * 
 * @param x java.lang.String
 */
final void setConfigName(String x) {
	dataId.setConfigNameQuietly(x);
}
/**
 * Set the SQL datatype CHAR property of the DIRECTORYNAME column.
 * 
 *
 * @param x java.lang.String
 */
final void applyDirectoryName(java.lang.String x) {
	// apply* setters change only the field. Unlike the set* setters, they do not set the column's
	// modified flag, so values loaded from the database are not written back on the next update().
	// An event fires only while attribute events are being sent.
	if (_sendingAttributeEvents) {
		String oldX = directoryName;
		directoryName = x;
		_changes.firePropertyChange("directoryname", oldX, x);
	}
	else
		directoryName = x;
}
/**
 * Set the SQL datatype CHAR property of the EXTENSION column.
 * 
 * Set to the String referenced by the parameter.
 * 
 * @param x java.lang.String
 */
final void setExtension(String x) {
	dataId.setExtensionQuietly(x);
}
/**
 * Set the SQL datatype CHAR property of the FILENAME column.
 * 
 *
 * @param x java.lang.String
 */
final void applyFileName(java.lang.String x) {
	if (_sendingAttributeEvents) {
		String oldX = fileName;
		fileName = x;
		_changes.firePropertyChange("filename", oldX, x);
	}
	else
		fileName = x;
}
/**
 * Set the SQL datatype SMALLINT property of the NICON column.
 * 
 *
 * @param x short
 */
final void applyNicon(short x) {
	if (_sendingAttributeEvents) {
		short oldX = nicon;
		nicon = x;
		// Property change events carry objects, so the short values are boxed.
		_changes.firePropertyChange("nicon", new Short(oldX), new Short(x));
	}
	else
		nicon = x;
}
/**
 * Inserts this instance as a new row.
 */
public final void insert() {
	/*
	 * If this method is running on the background thread or this object is flagged
	 * as synch, we run the code below. Otherwise, we put this call on the
	 * background thread.
	 */
	if (!_onBackground() && isAsynchronous()) {
		_putOnBackgroundThread("add()", new Object[0]);
	} else {
		try {
			if (getCurrentDatastore() == null) {
				throw new DAException("NO_CONNECT_EXIST");
			}
			_stmt = getCurrentDatastore().getConnection().prepareStatement(
				"INSERT INTO "
					+ schemaPrefix
					+ "\"PRGNAME\" ("
					
					+ "                   \"CONFIGNAME\","
					+ "                   \"EXTENSION\","
					+ "                   \"DIRECTORYNAME\","
					+ "                   \"FILENAME\","
					+ "                   \"NICON\" )"

					+ "           VALUES (?,"
					+ "                   ?,"
					+ "                   ?,"
					+ "                   ?,"
					+ "                   ?) "
				);
				int cnt = 0;
				
				if (dataId.getConfigName() == null) {
					throw new DAException("COLUMN_NOT_NULLABLE", "configname");
				} else {
					if (dataId.getConfigName().length() > 20) {
						throw new DAException("INVALID_LENGTH", "configname");
					}
					_stmt.setObject(++cnt, dataId.getConfigName(), java.sql.Types.CHAR);
				}

				if (dataId.getExtension() == null) {
					throw new DAException("COLUMN_NOT_NULLABLE", "extension");
				} else {
					if (dataId.getExtension().length() > 10) {
						throw new DAException("INVALID_LENGTH", "extension");
					}
					_stmt.setObject(++cnt, dataId.getExtension(), java.sql.Types.CHAR);
				}

				if (directoryName == null) {
					_stmt.setNull(++cnt, java.sql.Types.VARCHAR);
				} else {
					if (directoryName.length() > 255) {
						throw new DAException("INVALID_LENGTH", "directoryname");
					}
					_stmt.setObject(++cnt, directoryName, java.sql.Types.VARCHAR);
				}
				
				if (fileName == null) {
					throw new DAException("COLUMN_NOT_NULLABLE", "filename");
				} else {
					if (fileName.length() > 255) {
						throw new DAException("INVALID_LENGTH", "filename");
					}
					_stmt.setObject(++cnt, fileName, java.sql.Types.VARCHAR);
				}

				_stmt.setLong(++cnt, new Integer(nicon).longValue());
							
			int retcode = _stmt.executeUpdate();
			if (retcode == 0) {
				_stmt.close();
				throw new DAException("METHOD_AFFCTD_NOROWS");
			} else if (retcode > 1) {
				_stmt.close();
				throw new DAException("METHOD_AFFCTD_MULTROWS");
			}
			
			_stmt.close();
		} catch (SQLException se) {
			throw new DAException("ERROR_IN_METHOD", "add() ", se);
		} finally {
			try {
				if (_stmt != null) {
					_stmt.close();
				}
			} catch (SQLException se) {
				throw new DAException("ERROR_IN_METHOD", "add() ", se);
			}
			_stmt = null;
			_setBusy(false);
		}

		setModified(false);
		_poSupport.fireUpdateComplete("add()", null);
	}
}
/**
 * clone method comment.
 */
@Override
public final Object clone() {
	// The key is cloned, so changing the copy's key does not affect this object. The copy shares
	// the datastore, but it starts with fresh, all-false modified flags.
	JdbcDataAccess cl =
		new JdbcDataAccess((ConfigFileId) dataId.clone(),
		getObjectsDatastore());

	cl.directoryName = directoryName;
	cl.fileName = fileName;
	cl.nicon = nicon;
	return cl;
}
/**
 * Deletes the row identified by this instance's ConfigFileId.
 */
public final void delete41() {
    // If this method is running on the background thread or this object is flagged
    // as synch, we run the code below. Otherwise, we put this call on the
    // background thread.

    if (!_onBackground() && isAsynchronous()) {
        _putOnBackgroundThread("delete()", new Object[0]);
    } else {
        try {
            if (getCurrentDatastore() == null) {
                throw new DAException("NO_CONNECT_EXIST");
            }
            _stmt =
                getCurrentDatastore().getConnection().prepareStatement(
                    "DELETE FROM "
                        + schemaPrefix
                        + "\"PRGNAME\" WHERE "
                        + "             \"CONFIGNAME\" = ? AND "
                        + "             \"EXTENSION\" = ? ");
            int cnt = 0;

            if (dataId.getConfigName() == null) {
                throw new DAException(
                    "COLUMN_NOT_NULLABLE",
                    "configname");
            } else {
                if (dataId.getConfigName().length() > 20) {
                    throw new DAException("INVALID_LENGTH", "configname");
                }
                _stmt.setObject(
                    ++cnt,
                    dataId.getConfigName(),
                    java.sql.Types.CHAR);
            }

            if (dataId.getExtension() == null) {
                throw new DAException("COLUMN_NOT_NULLABLE", "extension");
            } else {
                if (dataId.getExtension().length() > 10) {
                    throw new DAException("INVALID_LENGTH", "extension");
                }
                _stmt.setObject(
                    ++cnt,
                    dataId.getExtension(),
                    java.sql.Types.CHAR);
            }

            int retcode = _stmt.executeUpdate();
            if (retcode == 0) {
                _stmt.close();
                throw new DAException("METHOD_AFFCTD_NOROWS");
            } else if (retcode > 1) {
                _stmt.close();
                throw new DAException("METHOD_AFFCTD_MULTROWS");
            }

            _stmt.close();

        } catch (SQLException se) {
            throw new DAException("ERROR_IN_METHOD", "delete() ", se);
        } finally {
            try {
                if (_stmt != null) {
                    _stmt.close();
                }
            } catch (SQLException se) {
                throw new DAException("ERROR_IN_METHOD", "delete() ", se);
            }
            _stmt = null;
            _setBusy(false);
        }
        setModified(false);
        _poSupport.fireUpdateComplete("delete()", null);
    }
}

/**
 * Equal method comment.
 */
@Override
public final boolean equals(Object obj) {
    /* Do we have a matching class? */
    if (!(obj instanceof JdbcDataAccess))
        return false;

    JdbcDataAccess jda = (JdbcDataAccess) obj;

    // Compares the key and every column value. Null strings are equal only to null.
    if (!dataId.equals(jda.dataId)) {
        return false;
    }
    if (directoryName != jda.directoryName) {
        if (directoryName == null || jda.directoryName == null)
            return false;
        if (!directoryName.equals(jda.directoryName))
            return false;
    }
    if (fileName != jda.fileName) {
        if (fileName == null || jda.fileName == null)
            return false;
        if (!fileName.equals(jda.fileName))
            return false;
    }
    if (nicon != jda.nicon)
        return false;
    return true;
}
/**
 * Returns the column values of this instance, NICON as a Short.
 * 
 * @return Object[]
 */
public final Object[] getAttributes() {
	// Same column order as the INSERT statement: CONFIGNAME, EXTENSION, DIRECTORYNAME, FILENAME,
	// NICON.
	Object[] attributes = new Object[5];
	attributes[0] = dataId.getConfigName();
	attributes[1] = dataId.getExtension();
	attributes[2] = directoryName;
	attributes[3] = fileName;
	attributes[4] = new Short(nicon);
	return attributes;
}
/**
 * Returns the column values of this instance as Strings.
 * 
 * @return String[]
 */
public final String[] getAttributeStrings() {
	String[] attributes = new String[5];
	attributes[0] = dataId.getConfigName();
	attributes[1] = dataId.getExtension();
	attributes[2] = directoryName;
	attributes[3] = fileName;
	attributes[4] = String.valueOf(nicon);
	return attributes;
}
/**
 * Get the SQL datatype CHAR property of the CONFIGNAME column.
 * 
 * 
 * @return java.lang.String
 */
public final java.lang.String getConfigName() {
	return dataId.getConfigName();
}
/**
 * Returns the override datastore if set, else the object's datastore, else the application datastore.
 */
public final DatastoreJDBC getCurrentDatastore() {
    // Lookup order: the class-wide override, then this object's datastore, then the application
    // datastore. A null result makes every database method throw NO_CONNECT_EXIST.
    if(datastoreOverride != null) {
        return datastoreOverride;
    }
    if (getObjectsDatastore() != null)
        return getObjectsDatastore();
    else
        return DatastoreJDBC.getApplicationDatastore();
}
/**
 * Get the value of the ConfigFileId selector for data access.<p>
 * 
 * Returns the value of the ConfigFileId selector for data access.
 * 
 * @return ConfigFileId
 */
public final ConfigFileId getDataId() {
	return dataId;
}
/**
 * Get the datastoreOverride property.
 * 
 * @return com.ibm.ivj.eab.dab.DatastoreJDBC
 */
public static DatastoreJDBC getDatastoreOverride() {
	return datastoreOverride;
}
/**
 * Get the SQL datatype CHAR property of the DIRECTORYNAME column.
 * 
 * 
 * @return java.lang.String
 */
public final java.lang.String getDirectoryName() {
	return directoryName;
}
/**
 * Get the SQL datatype CHAR property of the EXTENSION column.
 * 
 * 
 * @return java.lang.String
 */
public final java.lang.String getExtension() {
	return dataId.getExtension();
}
/**
 * Get the SQL datatype CHAR property of the FILENAME column.
 * 
 * 
 * @return java.lang.String
 */
public final java.lang.String getFileName() {
	return fileName;
}
/**
 * Get the SQL datatype SMALLINT property of the NICON column.
 * 
 * @return short
 */
public final short getNicon() {
	return nicon;
}
/**
 * Get the ConfigFileId for this object.
 * 
 * This method returns the ConfigFileId for this object, this object is a private instance of PODataId.
 * 
 * @return PODataId
 */
public final PODataId getObjectDataId() {
	return dataId;
}
/**
 * Get the schema prefix used in the generated SQL.
 * 
 * @return String
 */
public static String getSchemaPrefix() {
	return schemaPrefix;
}
/**
 * This method returns true.
 * 
 * @return boolean
 */
public final boolean hasDataId() {
	return true;
}
/**
 * Queries whether the current instance has been changed since the last retrieve or update. This method checks
 * the modify flag on the instance.
 * 
 * @return Indicates whether the instance has changed.
 */
@Override
public final boolean isModified() {
	// True if either this object or its key has changed.
	if (!super.isModified() && !dataId.isModified()) {
		return false;
	} else {
		return true;
	}
}
/**
 * This method unconditionally returns false.
 * 
 * Returns false.
 * 
 * @return boolean
 */
public final boolean isReadOnly() {
	return false;

}
/**
 * Reads the row identified by this instance's ConfigFileId.
 */
public final void retrieve50() {
	/*
	 * If this method is running on the background thread or this object is flagged
	 * as synch, we run the code below. Otherwise, we put this call on the
	 * background thread.
	 */

	if (!_onBackground() && isAsynchronous()) {
		_putOnBackgroundThread("retrieve()", new Object[0]);
	} else {
		try {
			if (getCurrentDatastore() == null) {
				throw new DAException("NO_CONNECT_EXIST");
			}

			_stmt =
				getCurrentDatastore().getConnection().prepareStatement(
					"SELECT              \"DIRECTORYNAME\",             \"FILENAME\",             \"NICON\"         FROM "
						+ schemaPrefix
						+ "\"PRGNAME\" WHERE "
						+ "             \"CONFIGNAME\" = ? AND "
						+ "             \"EXTENSION\" = ? "
					);

			int cnt = 0;

			if (dataId.getConfigName() == null) {
				throw new DAException("COLUMN_NOT_NULLABLE", "configname");
			} else {
				if (dataId.getConfigName().length() > 20) {
					throw new DAException("INVALID_LENGTH", "configname");
				}
				_stmt.setObject(++cnt, dataId.getConfigName(), java.sql.Types.CHAR);
			}

			if (dataId.getExtension() == null) {
				throw new DAException("COLUMN_NOT_NULLABLE", "extension");
			} else {
				if (dataId.getExtension().length() > 10) {
					throw new DAException("INVALID_LENGTH", "extension");
				}
				_stmt.setObject(++cnt, dataId.getExtension(), java.sql.Types.CHAR);
			}

			ResultSet res = _stmt.executeQuery();
			if (res.next()) {
				applyDirectoryName(res.getString(1));
				// A NULL column is always stored as null. NICON has no such check, and JDBC
				// getShort returns 0 for NULL, so a NULL NICON reads as 0.
				if (res.wasNull()) {
					applyDirectoryName(null);
				}
				applyFileName(res.getString(2));
				if (res.wasNull()) {
					applyFileName(null);
				}
				applyNicon(res.getShort(3));
				_stmt.close();
			} else {
				_stmt.close();
				// When no row matches, the fields keep their previous values and the modified
				// state is left unchanged.
				throw new DAException("METHOD_NO_RESULTS");
			}
		} catch (SQLException se) {
			throw new DAException("ERROR_IN_METHOD", "retrieve() ", se);
		} finally {
			try {
				if (_stmt != null) {
					_stmt.close();
				}
			} catch (SQLException se) {
				throw new DAException("ERROR_IN_METHOD", "retrieve() ", se);
			}
			_stmt =
				null;
			_setBusy(false);
		}

		// After a successful read the fields match the row, so all change flags are cleared.
		this.setModified(false);
		_poSupport.fireRetrieveComplete("retrieve()", null);
	}
}
/**
 * Marks every column as modified.
 */
private final void markAllModified() {
    for (int i = 0; i < modified.length; i++) {
        modified[i] = true;
    }
}
/**
 * Set the SQL datatype CHAR property of the CONFIGNAME column.
 * 
 * Set to the String referenced by the parameter.
 * 
 * @param x java.lang.String
 */
public final void setDataIdConfigName(String x) {
	dataId.setConfigName(x);
}
/**
 * Sets the value of the ConfigFileId object, which is used to identify and select the object.
 * 
 * @param x The value of the ConfigFileId identifier object.
 */
private void setDataId(ConfigFileId x) {
    // A null key is rejected before anything changes.
    if (x == null)
        throw new DAException("CANT_SET_DATAID_NULL");

    ConfigFileId old = dataId;
    dataId = x;
    // Events from the new key object must reach this object. The old key is no longer listened to.
    dataIdAdapter.setSource(dataId);
    setModified(true);
    // Every key field is marked changed, so a following write treats the whole key as new.
    for (int i = 0; i < dataId.modified.length; i++) {
        dataId.modified[i] = true;
    }

    firePropertyChange("dataId", old, dataId);
    // old is never null, because the constructor always sets a key.
    firePropertyChange(
        "configname",
        old.getConfigName(),
        x.getConfigName());
    
    firePropertyChange(
        "extension",
        old.getExtension(),
        x.getExtension());
}
/**
 * Set the datastoreOverride property.
 * 
 * @param x com.ibm.ivj.eab.dab.DatastoreJDBC
 */
public static void setDatastoreOverride(DatastoreJDBC x) {
	datastoreOverride = x;
}
/**
 * Set the SQL datatype CHAR property of the DIRECTORYNAME column.
 * 
 * @param x java.lang.String
 */
public final void setDirectoryName(java.lang.String x) {
	java.lang.String oldX = directoryName;
	// Flags DIRECTORYNAME so that update() includes it in the SET clause.
	modified[0] = true;
	directoryName = x;
	setModified(true);
	_changes.firePropertyChange("directoryname", oldX, x);
}
/**
 * Set the SQL datatype CHAR property of the EXTENSION column.
 * 
 * Set to the String referenced by the parameter.
 * 
 * @param x java.lang.String
 */
public final void setDataIdExtension(String x) {
	dataId.setExtension(x);
}
/**
 * Set the SQL datatype CHAR property of the FILENAME column.
 * 
 * @param x java.lang.String
 */
public final void setFileName(java.lang.String x) {
	java.lang.String oldX = fileName;
	modified[1] = true;
	fileName = x;
	setModified(true);
	_changes.firePropertyChange("filename", oldX, x);
}
/**
 * Sets the modify flag on the instance. If the flag is set to false, we'll iterate over the values and mark them
 * as not changed, too.
 * 
 * @param newValue The new value.
 */
@Override
public final void setModified(boolean newValue) {
	// Clearing also resets the key's state and every column flag. Setting true leaves the column
	// flags as they are.
	if (!newValue) {
		dataId.setModified(false);
		for (int i = 0; i < modified.length; i++) {
			modified[i] = false;
		}
	} 
	super.setModified(newValue);
}
/**
 * Set the SQL datatype SMALLINT property of the NICON column.
 * 
 * @param x short
 */
public final void setNicon(short x) {
	short oldX = nicon;
	modified[2] = true;
	nicon = x;
	setModified(true);
	_changes.firePropertyChange("nicon", new Short(oldX), new Short(x));
}
/**
 * Sets the object's proprietary PODataId class.<p>
 * 
 * The value must be a ConfigFileId; a null value throws a DAException.
 * 
 * @param x the Object's proprietary PODataId class
 */
public final void setObjectDataId(PODataId x) {
	setDataId((ConfigFileId) x);
}
/**
 * Set the schema prefix used in the generated SQL; a trailing "." is appended when missing.
 * 
 * @param newSchemaPrefix String
 */
public static void setSchemaPrefix(String newSchemaPrefix) {
    // Examples: null or "" gives "", "APP" gives "APP.", and "APP." stays "APP.".
    if (newSchemaPrefix == null)
        schemaPrefix = "";
    else if(!newSchemaPrefix.equals("") && !newSchemaPrefix.endsWith(".")) {
        schemaPrefix = newSchemaPrefix + ".";
    } else {
        schemaPrefix = newSchemaPrefix;
    }
}
/**
 * This method prints the entire contents of the instance to a String with fields separated by ".". For a serialized
 * format consider <i>toString(String)</i> or the <i>getAttributeStrings()</i> method instead.
 * 
 * @return Instance information.
 * @see #getAttributes
 * @see #getAttributeStrings
 * @see #toString(String)
 */
@Override
public final String toString() {
	return toString(".");

}
/**
 * This method converts the entire contents of the instance to a String. This would involve valueOf(int) for short and numeric fields.
 * 
 * @return Instance information.
 * @param delimiter Delimiter used to separate fields.
 * @see #getAttributes
 * @see #getAttributeStrings
 */
public final String toString(String delimiter) {
    // Null values print as "null". For example, "A", "txt", null, "f", 3 with "." gives
    // "A.txt.null.f.3".
    return 
        dataId.getConfigName() + delimiter 
            + dataId.getExtension() + delimiter
            + directoryName + delimiter
            + fileName + delimiter
            + String.valueOf(nicon);
}
/**
 * 
 * Updates the modified columns of the row identified by this instance's ConfigFileId.
 * 
 */
public final void update41() {
    /*
     * If this method is running on the background thread or this object is flagged
     * as synch, we run the code below. Otherwise, we put this call on the
     * background thread.
     */
    if (!_onBackground() && isAsynchronous()) {
        // Passes null rather than an empty array; the "update()" branch of _executeAction ignores
        // parameters.
        _putOnBackgroundThread("update()", null);
    } else {
        try {
            if (getCurrentDatastore() == null) {
                throw new DAException("NO_CONNECT_EXIST");
            }
            // Nothing to write throws NO_CHANGES_MADE. The finally block still runs, but the flags
            // are not cleared and no event fires.
            if (isModified()) {
                if (dataId.isModified()) {
                    // A changed key forces all data columns into the SET clause.
                    markAllModified();
                }

                // genUpdate builds SET entries only for the flagged columns. The bindings below
                // follow the same flag order, then add the two key columns.
                _stmt =
                    getCurrentDatastore().getConnection().prepareStatement(
                        sqlGenerator.genUpdate(schemaPrefix, modified));
                int cnt = 0;

                if (modified[0]) {
                    if (directoryName == null) {
                        _stmt.setNull(++cnt, java.sql.Types.VARCHAR);
                    } else {
                        if (directoryName.length() > 255) {
                            throw new DAException(
                                "INVALID_LENGTH",
                                "directoryname");
                        }
                        _stmt.setObject(
                            ++cnt,
                            directoryName,
                            java.sql.Types.VARCHAR);
                    }
                }

                if (modified[1]) {
                    if (fileName == null) {
                        throw new DAException(
                            "COLUMN_NOT_NULLABLE",
                            "filename");
                    } else {
                        if (fileName.length() > 255) {
                            throw new DAException(
                                "INVALID_LENGTH",
                                "filename");
                        }
                        _stmt.setObject(
                            ++cnt,
                            fileName,
                            java.sql.Types.VARCHAR);
                    }
                }

                if (modified[2]) {
                    _stmt.setLong(++cnt, new Integer(nicon).longValue());
                }

                // The WHERE clause uses the object's current key.
                if (dataId.getConfigName() == null) {
                    throw new DAException(
                        "COLUMN_NOT_NULLABLE",
                        "configname");
                } else {
                    if (dataId.getConfigName().length() > 20) {
                        throw new DAException("INVALID_LENGTH", "configname");
                    }
                    _stmt.setObject(
                        ++cnt,
                        dataId.getConfigName(),
                        java.sql.Types.CHAR);
                }

                if (dataId.getExtension() == null) {
                    throw new DAException(
                        "COLUMN_NOT_NULLABLE",
                        "extension");
                } else {
                    if (dataId.getExtension().length() > 10) {
                        throw new DAException("INVALID_LENGTH", "extension");
                    }
                    _stmt.setObject(
                        ++cnt,
                        dataId.getExtension(),
                        java.sql.Types.CHAR);
                }

                int retcode = _stmt.executeUpdate();
                if (retcode == 0) {
                    throw new DAException("METHOD_AFFCTD_NOROWS");
                } else if (retcode > 1) {
                    throw new DAException("METHOD_AFFCTD_MULTROWS");
                }
            } else {
                throw new DAException("NO_CHANGES_MADE");
            }
        } catch (SQLException se) {
            throw new DAException("ERROR_IN_METHOD", "update() ", se);
        } finally {
            try {
                if (_stmt != null) {
                    _stmt.close();
                }
            } catch (SQLException se) {
                throw new DAException("ERROR_IN_METHOD", "update() ", se);
            }
            _stmt = null;
            _setBusy(false);
        }

        setModified(false);
        _poSupport.fireUpdateComplete("update()", null);

    }
}

}
