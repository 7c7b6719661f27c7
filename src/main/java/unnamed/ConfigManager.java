/*
 * Manages ProgramRecord rows of the PRGNAME table through the DAManager cursor API. open and
 * select build their query as a fixed five-column SELECT followed by the caller's SQL suffix. open
 * leaves a cursor open, while select loads every row and then closes it. deleteFetched and
 * updateFetched act on the row currently fetched from the cursor that open created. When the
 * manager is asynchronous and the call is not already on the background thread, each of these four
 * methods queues itself under its signature string and returns at once.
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

public final class ConfigManager extends DAManager{
	public ConfigManager(){
	}
	public ConfigManager(DatastoreJDBC datastore){
		super(datastore);
	}
	/**
	 * The strings compared here must match exactly the ones deleteFetched and updateFetched queue.
	 * The open and select signatures are passed to the superclass.
	 */
	public final void _executeAction(String signature, Object[] args){
		if(signature.equals("deleteFetched()")){
			deleteFetched();
		}
		else if(signature.equals("updateFetched()")){
			updateFetched();
		}
		else{
			super._executeAction(signature,args);}
	}
	/**
	 * New elements inherit this manager's datastore, so their own operations use the same
	 * connection.
	 */
	protected final DataAccessObject _newElement(){
		ProgramRecord element=(ProgramRecord)newElement();
		element.setObjectsDatastore(getObjectsDatastore());
		return element;
	}
	protected final void _setBusy(boolean flag){
		super._setBusy(flag);
	}
	/**
	 * Needs an open cursor and a fetched row, checked in that order.
	 */
	public final void deleteFetched(){
		if(!_onBackground()&&isAsynchronous()){
			_putOnBackgroundThread("deleteFetched()",null);
		}
		else{
			try{
				if(!isOpen()){
					throw new DAException("CURSOR_NOT_OPEN");
				}
				else if(!isFetched()){
					throw new DAException("ROW_NOT_FETCHED");
				}
				else{
					// Positioned delete through the cursor name of the result set that open
					// created.
					String deleteSql="DELETE FROM "+ProgramRecord.getSchemaPrefix()+"PRGNAME WHERE CURRENT OF "+_rs.getCursorName();
					PreparedStatement stmt=getCurrentDatastore().getConnection().prepareStatement(deleteSql);
					try{
						stmt.executeUpdate();
					}finally{
						// Closes the statement even when the delete fails.
						stmt.close();
					}
				}
			}catch(SQLException e){
				throw new DAException("ERROR_IN_METHOD","deleteFetched() ",e);
			}
			finally{
				_setBusy(false);}
			// Runs only when no exception escaped. A failed delete leaves the row marked as
			// fetched.
			_setFetched(false);
			((ProgramRecord)_cachedObject).setModified(false);
			_managerSupport.fireDeleteFetchedComplete();
		}
	}
	protected final void firePropertyChange(String propertyName, Object oldValue, Object newValue){
		super.firePropertyChange(propertyName,oldValue,newValue);
	}
	/**
	 * Resolution order: the manager's own datastore, then the class-wide ProgramRecord datastore,
	 * then the application datastore.
	 */
	public final DatastoreJDBC getCurrentDatastore(){
		if(getObjectsDatastore()!=null){
			return getObjectsDatastore();
		}
		else if(ProgramRecord.getDatastore()!=null){
			return ProgramRecord.getDatastore();
		}
		else{
			return DatastoreJDBC.getApplicationDatastore();
		}
	}
	private static String buildBaseQuery(){
			// The caller's SQL is appended directly after the T1 alias, so it should begin with a
			// clause such as WHERE T1.CONFIGNAME = ? or ORDER BY.
			String baseQuery=
				"SELECT T1.CONFIGNAME,                    T1.EXTENSION,                    T1.DIRECTORYNAME,                    T1.FILENAME,                    T1.NICON         FROM "+ProgramRecord.getSchemaPrefix()+"PRGNAME T1 ";
			return baseQuery;
	}
	protected final DataAccessObject newElement(){
			return new ProgramRecord();
	}
	public final void open(String sql){
		if(!_onBackground()&&isAsynchronous()){
			_putOnBackgroundThread("open(String)",new Object[]{ sql });
		}
		else{
			// A null sql leaves the suffix empty, so the base query selects every row.
			String fullSql="";
			try{
				if(getCurrentDatastore()==null){
					throw new DAException("NO_CONNECT_EXIST");
				}
				// Closes any existing cursor before opening a new one.
				if(isOpen()){
					close();}
				if(sql!=null){
					fullSql+=sql;}
				_stmt=getCurrentDatastore().getConnection().prepareStatement(buildBaseQuery()+fullSql);
				_setStmtOptions();
				_rs=_stmt.executeQuery();
				_map=new ResultMap4();
				_setOpen(true);
			}catch(SQLException e){
				throw new DAException("OPEN_FAILED",e);
			}
			finally{
				_setBusy(false);}
			// Skipped if an exception escaped, so listeners are told only about successful opens.
			_managerSupport.fireOpenComplete("open(String)");
		}
	}
	public final void select(String sql){
		if(!_onBackground()&&isAsynchronous()){
			_putOnBackgroundThread("select(String)",new Object[]{ sql });
		}
		else{
			String fullSql="";
			try{
				if(getCurrentDatastore()==null){
					throw new DAException("NO_CONNECT_EXIST");
				}
				if(isOpen()){
					close();}
				if(sql!=null){
					fullSql+=sql;}
				_stmt=getCurrentDatastore().getConnection().prepareStatement(buildBaseQuery()+fullSql);
				_setStmtOptions();
				_rs=_stmt.executeQuery();
				_map=new ResultMap4();
				// Reads every row at once. Because select never calls _setOpen(true), it leaves no
				// cursor for deleteFetched or updateFetched.
				_fillInternalSequence();
			}catch(SQLException e){
				throw new DAException("SELECT_FAILED",e);
			}
			finally{
				_dbclose();
				_setBusy(false);}
			_managerSupport.fireSelectComplete("select(String)");
		}
	}
	/**
	 * Keeps the cached record on the same datastore as the manager.
	 */
	public final void setObjectsDatastore(DatastoreJDBC datastore){
		super.setObjectsDatastore(datastore);
		((ProgramRecord)_cachedObject).setObjectsDatastore(datastore);
	}
	/**
	 * Beyond an open cursor and a fetched row, the cached record must have changes, or
	 * NO_CHANGES_MADE is thrown.
	 */
	public final void updateFetched(){
		if(!_onBackground()&&isAsynchronous()){
			_putOnBackgroundThread("updateFetched()",null);
		}
		else{
			ProgramRecord record = (ProgramRecord)_cachedObject;
			try{
				if(!isOpen()){
					throw new DAException("CURSOR_NOT_OPEN");
				}
				else if(!isFetched()){
					throw new DAException("ROW_NOT_FETCHED");
				}
				else if(!record.isModified()){
					throw new DAException("NO_CHANGES_MADE");
				}
				else{
					// Writes the quote character into a static generator field, so it applies to
					// every later SQL generation.
					if(getCurrentDatastore().haveQuoteChar){
						DASQLGenerator.QuoteChar=getCurrentDatastore().quoteChar;}
					// Columns appear in the generated SET list only if their flag is set, so the
					// bind order below must follow the same flag order: key flags changed[0..1],
					// then modifiedFlags[0..2].
					PreparedStatement stmt=getCurrentDatastore().getConnection().prepareStatement(ProgramRecord.sqlGenerator.genUpdateFetched(ProgramRecord.getSchemaPrefix(),record.getDataId().changed,record.modifiedFlags)+_rs.getCursorName());
					try{
					// Parameters are numbered by changed column only. If only extension and
					// filename changed, extension binds to 1 and filename to 2.
					int index=1;
					// Key columns may not be null, and configname is limited to 20 characters.
					if(record.getDataId().changed[0]){
						if(record.getConfigName()==null){
							throw new DAException("COLUMN_NOT_NULLABLE", "configname");
						}
						else if(record.getConfigName().length()>20){
							throw new DAException("INVALID_LENGTH", "configname");
						}
						stmt.setObject(index++,record.getConfigName(),Types.CHAR);
					}
					if(record.getDataId().changed[1]){
						if(record.getExtension()==null){
							throw new DAException("COLUMN_NOT_NULLABLE", "extension");
						}
						else if(record.getExtension().length()>10){
							throw new DAException("INVALID_LENGTH", "extension");
						}
						stmt.setObject(index++,record.getExtension(),Types.CHAR);
					}
					// directoryname is the only nullable column here and binds as a typed VARCHAR
					// null.
					if(record.modifiedFlags[0]){
						if(record.getDirectoryName()==null){
							stmt.setNull(index++,Types.VARCHAR);}
						else{
							if(record.getDirectoryName().length()>255){
								throw new DAException("INVALID_LENGTH", "directoryname");
							}
							stmt.setObject(index++,record.getDirectoryName(),Types.VARCHAR);
						}
					}
					if(record.modifiedFlags[1]){
						if(record.getFileName()==null){
							throw new DAException("COLUMN_NOT_NULLABLE", "filename");
						}
						else if(record.getFileName().length()>255){
							throw new DAException("INVALID_LENGTH", "filename");
						}
						stmt.setObject(index++,record.getFileName(),Types.VARCHAR);
					}
					if(record.modifiedFlags[2]){
						// Binds last, so the index is not advanced. The int value is widened to
						// long.
						stmt.setLong(index,new Integer(record.getNicon()).longValue());
					}
					stmt.executeUpdate();
					}finally{
						stmt.close();
					}
				}
			}catch(SQLException e){
				throw new DAException("ERROR_IN_METHOD","updateFetched() ",e);
			}
			finally{
				_setBusy(false);}
			// Reached only after a successful update, so a failed update keeps the record's
			// changes pending.
			record.setModified(false);
			_managerSupport.fireUpdateFetchedComplete();
		}
	}
}
