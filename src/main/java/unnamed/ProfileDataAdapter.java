package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DatastoreJDBC;

/**
 * Pass-through adapter exposing a user configuration record.
 */
public final class ProfileDataAdapter 
extends FileLocationBase implements FileLocationInterface
{
	/**
	 * Every accessor and persistence call delegates to this record.
	 */
	private UserConfigRecord2 adaptedObject = null; 

	/**
	 * Creates a new record for the current owner and user.
	 */
	public ProfileDataAdapter()
	{
		this.adaptedObject = new UserConfigRecord2();
		// The owner name is set on the record class, so it applies to every UserConfigRecord2, not
		// just this one.
		UserConfigRecord2.setOwnerName(AppSettings.instance.getOwnerName());
		// A new record starts with the null id as its code and the current user id.
		adaptedObject.setRecordCode(AppSupport.nullId());
		adaptedObject.setUserId(AppSettings.currentUserId());
	}

	/**
	 * Wraps the given record.
	 */
	public ProfileDataAdapter(UserConfigRecord2 adaptedObject)
	{
		// No owner or datastore is set here. A null record makes every later call throw
		// NullPointerException.
		this.adaptedObject = adaptedObject;
	}

	/**
	 * Binds the record class to the given datastore and owner.
	 */
	public ProfileDataAdapter(final DatastoreJDBC datastoreJDBC, final String ownerName) 
	{
		this.adaptedObject = new UserConfigRecord2(datastoreJDBC);
		// The datastore is also set class-wide, beyond the instance passed to the constructor.
		UserConfigRecord2.setDatastore(datastoreJDBC);
		// A null owner falls back to the application's owner name.
		if (ownerName == null) {
			UserConfigRecord2.setOwnerName(AppSettings.instance.getOwnerName());
		} else {
			UserConfigRecord2.setOwnerName(ownerName);
		}
		adaptedObject.setRecordCode(AppSupport.nullId());
		adaptedObject.setUserId(AppSettings.currentUserId());
	}

	/**
	 * Returns the stored path converted to the separators of the current platform.
	 */
	@Override
	public final String getFilePath() 
	{
		// The stored path is converted only on read. On Unix, a path under localFilesDir is moved
		// to userFilesDir with backslashes turned into slashes. On other platforms, a path
		// starting with "/" that contains "localfiles" is moved onto localFilesDir with slashes
		// turned into backslashes. Any other path, and null, is returned unchanged.
		String c = adaptedObject.getFilePath();
		if (c != null) {
			if (Platform.isUnix()) {
				if (c.startsWith(AppSupport.localFilesDir)) {
					c = AppSupport.userFilesDir + c.substring(AppSupport.localFilesDir.length());
					c = com.vellator.dialog.StartupUtil.replaceChars(c, "\\", 
			    	"/".charAt(0));
				}
			} else {
				if (c.startsWith("/")) {
					// The first occurrence is used, so "/x/localfiles/a/b" becomes localFilesDir +
					// "\a\b".
					int index = c.indexOf("localfiles");
					if (index >= 0) {
						c = AppSupport.localFilesDir + c.substring(index + "localfiles".length());
						c = com.vellator.dialog.StartupUtil.replaceChars(c, "/", 
				    	"\\".charAt(0)); 
					}
				}
			}
		}
		return c;
	}

	@Override
	public final String getFolderName()
	{ return adaptedObject.getFolderName(); }

	@Override
	public final String getTargetFolder()
	{ return adaptedObject.getTargetFolder(); }

	@Override
	public final String getSubdirName()
	{ return adaptedObject.getSubdirName();	}

	@Override
	public final String getGhost()
	{ return adaptedObject.getGhost(); }

	@Override
	public final String getProjectName()
	{ return adaptedObject.getProjectName();	}

	@Override
	public final String getRecordCode()
	{ return adaptedObject.getRecordCode();	}

	@Override
	public final String getAttribute()
	{ return adaptedObject.getAttribute();	}

	@Override
	public final String getScope()
	{ return adaptedObject.getScope();	}

	@Override
	public final String getExtraAttribute()
	{ return adaptedObject.getExtraAttribute();	}

	@Override
	public final String getInputValue()
	{ return adaptedObject.getInputValue();	}

	@Override
	public final String getCurrentDirectory()
	{ return adaptedObject.getCurrentDirectory();	}

	@Override
	public final String getPatternKey()
	{ return adaptedObject.getPatternKey();	}

	@Override
	public final String getHostName()
	{ return adaptedObject.getHostName();	}

	@Override
	public final String getIoName()
	{ return adaptedObject.getIoName();	}

	@Override
	public final String getScriptPath()
	{ return adaptedObject.getScriptPath();	}

	@Override
	public final String getAltScriptPath()
	{ return adaptedObject.getAltScriptPath();	}

	@Override
	public final String getLogDbId()
	{ return adaptedObject.getLogDbId();	}

	@Override
	public final String getLogDbPassword()
	{ return adaptedObject.getLogDbPassword();	}

	@Override
	public final String getLogLayoutKey()
	{ return adaptedObject.getLogLayoutKey();	}

	@Override
	public final String getLanguage()
	{ return adaptedObject.getLanguage();	}

	@Override
	public final String getLogViewKey()
	{ return adaptedObject.getLogViewKey();	}

	@Override
	public final String getVariableName()
	{ return adaptedObject.getVariableName();	}

	@Override
	public final String getVariableValue()
	{ return adaptedObject.getVariableValue();	}

	@Override
	public final String getVariablePrefix()
	{ return adaptedObject.getVariablePrefix();	}

	@Override
	public final String getVariableSuffix()
	{ return adaptedObject.getVariableSuffix(); }

	@Override
	public final String getVariableScope()
	{ return adaptedObject.getVariableScope(); }

	@Override
	public final String getUserId()
	{ return adaptedObject.getUserId(); }

	@Override
	public final String getVariableType()
	{ return adaptedObject.getVariableType(); }

	@Override
	public final String getPassCount()
	{ return adaptedObject.getPassCount(); }

	@Override
	public final String getProtocol()
	{ return adaptedObject.getProtocol();	}

	@Override
	public final String getRecordInfo()
	{ return adaptedObject.getRecordInfo(); }

	@Override
	public final int getCount()
	{ return adaptedObject.getCount(); }

	/**
	 * Stored as given. Separator conversion happens only in getFilePath.
	 */
	@Override
	public final void setFilePath(String pathName)
	{ adaptedObject.setFilePath(pathName); }
	
	@Override
	public final void setFolderName(String folderName)
	{ adaptedObject.setFolderName(folderName); }

	@Override
	public final void setTargetFolder(String folderName)
	{ adaptedObject.setTargetFolder(folderName); }

	@Override
	public final void setSubdirName(String subdirName)
	{ adaptedObject.setSubdirName(subdirName); }

	@Override
	public final void setGhost(String ghost)
	{ adaptedObject.setGhost(ghost); }

	@Override
	public final void setProjectName(String projectName)
	{ adaptedObject.setProjectName(projectName); }

	@Override
	public final void setRecordCode(String recordCode)
	{ adaptedObject.setRecordCode(recordCode); }

	@Override
	public final void setAttribute(String attribute)
	{ adaptedObject.setAttribute(attribute); }

	@Override
	public final void setScope(String scope)
	{ adaptedObject.setScope(scope); }

	@Override
	public final void setExtraAttribute(String attribute)
	{ adaptedObject.setExtraAttribute(attribute); }

	@Override
	public final void setInputValue(String inputValue)
	{ adaptedObject.setInputValue(inputValue); }

	@Override
	public final void setCurrentDirectory(String currentDirectory)
	{ adaptedObject.setCurrentDirectory(currentDirectory);}

	@Override
	public final void setPatternKey(String patternKey)
	{ adaptedObject.setPatternKey(patternKey); }

	@Override
	public final void setHostName(String hostName)
	{ adaptedObject.setHostName(hostName); }

	@Override
	public final void setIoName(String ioName)
	{ adaptedObject.setIoName(ioName); }

	@Override
	public final void setScriptPath(String scriptPath)
	{ adaptedObject.setScriptPath(scriptPath); }

	@Override
	public final void setAltScriptPath(String scriptPath)
	{ adaptedObject.setAltScriptPath(scriptPath); }

	@Override
	public final void setLogDbId(String logDbId)
	{ adaptedObject.setLogDbId(logDbId); }

	@Override
	public final void setLogDbPassword(String logDbPassword)
	{ adaptedObject.setLogDbPassword(logDbPassword); }

	@Override
	public final void setLogLayoutKey(String logLayoutKey)
	{ adaptedObject.setLogLayoutKey(logLayoutKey); }

	@Override
	public final void setLanguage(String language)
	{ adaptedObject.setLanguage(language); }

	@Override
	public final void setLogViewKey(String logViewKey)
	{ adaptedObject.setLogViewKey(logViewKey); }

	@Override
	public final void setVariableName(String variableName)
	{ adaptedObject.setVariableName(variableName); }

	@Override
	public final void setVariableValue(String variableValue)
	{ adaptedObject.setVariableValue(variableValue); }

	@Override
	public final void setVariablePrefix(String variablePrefix)
	{ adaptedObject.setVariablePrefix(variablePrefix); }

	@Override
	public final void setVariableSuffix(String variableSuffix)
	{ adaptedObject.setVariableSuffix(variableSuffix); }

	@Override
	public final void setVariableScope(String variableScope)
	{ adaptedObject.setVariableScope(variableScope); }

	@Override
	public final void setUserId(String userId)
	{ adaptedObject.setUserId(userId); }

	@Override
	public final void setVariableType(String variableType)
	{ adaptedObject.setVariableType(variableType); }

	@Override
	public final void setPassCount(String passCount)
	{ adaptedObject.setPassCount(passCount); }

	@Override
	public final void setProtocol(String protocol)
	{ adaptedObject.setProtocol(protocol); }

	@Override
	public final void setCount(int theValue)
	{ adaptedObject.setCount(theValue); }

	@Override
	public final void setRecordInfo(String recordInfo)
	{ adaptedObject.setRecordInfo(recordInfo); }

	@Override
	public final boolean isModified()
	{ return adaptedObject.isModified(); }


	@Override
	public final void saveRecord() {
    	try {
			adaptedObject.saveRecord();
    	} catch (Exception e) {
    		// The type is matched by exact class name, so DAException subclasses and all other
    		// exceptions are reported only by class name under EXCEPTIONFND.
    		String exceptionClassName = e.getClass().getName();
    		DaoException de = null;
    		if (exceptionClassName.equals("com.ibm.ivj.eab.dab.DAException")) {
    			DAException de2 = (DAException)e;
    			de = new DaoException(de2);
    		} else {
    			de = new DaoException("EXCEPTIONFND", exceptionClassName);
    		}
    		throw de;
    	}
	}

	@Override
	public final void insertRecord() {
    	// Same exception mapping as saveRecord.
    	try {
			adaptedObject.insertRecord();
    	} catch (Exception e) {
    		String exceptionClassName = e.getClass().getName();
    		DaoException de = null;
    		if (exceptionClassName.equals("com.ibm.ivj.eab.dab.DAException")) {
    			DAException de2 = (DAException)e;
    			de = new DaoException(de2);
    		} else {
    			de = new DaoException("EXCEPTIONFND", exceptionClassName);
    		}
    		throw de;
    	}
	}

	@Override
	public final void deleteRecord() {
    	try {
			adaptedObject.deleteRecord();
    	} catch (Exception e) {
    		String exceptionClassName = e.getClass().getName();
    		DaoException de = null;
    		if (exceptionClassName.equals("com.ibm.ivj.eab.dab.DAException")) {
    			DAException de2 = (DAException)e;
    			de = new DaoException(de2);
    		} else {
    			de = new DaoException("EXCEPTIONFND", exceptionClassName);
    		}
    		throw de;
    	}
	}

	@Override
	public final void refreshRecord() {
    	try {
			adaptedObject.refreshRecord();
    	} catch (Exception e) {
    		String exceptionClassName = e.getClass().getName();
    		DaoException de = null;
    		if (exceptionClassName.equals("com.ibm.ivj.eab.dab.DAException")) {
    			DAException de2 = (DAException)e;
    			de = new DaoException(de2);
    		} else {
    			de = new DaoException("EXCEPTIONFND", exceptionClassName);
    		}
    		throw de;
    	}
	}


	/**
     * Returns a handle for the datastore currently used by the record.
     */
    @Override
    public final DatastoreConnection createDatastoreHandle(){ 
    	// The handle wraps the record's datastore as resolved at the time of this call.
    	DatastoreConnection dc = new DatastoreConnection(adaptedObject.getCurrentDatastore());
		return dc;
	}
   	
	/**
	 * Makes the record class use the datastore of the given handle.
	 */
	@Override
	public final void setDatastore(DatastoreConnection datastoreConnection)
	{
		// This changes the datastore for the whole record class, not just this record.
		UserConfigRecord2.setDatastore(datastoreConnection.getDatastore());
	}
}
