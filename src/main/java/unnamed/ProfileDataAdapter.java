/*
 * Presents a UserConfigRecord2 through FileLocationInterface by passing each getter and setter to
 * one wrapped record; only the file path is changed, and only on read. Constructors either wrap a
 * given record or create one. The creating ones set the record class's start key, and the
 * datastore constructor also sets its datastore; both calls are made on the class, so they affect
 * every record, not just this one. New records are then seeded with email AppSupport.nullId() and
 * target name AppSettings.currentUserId(). save, saveAs, close and reload pass on to the record
 * and rethrow any exception as a DaoException.
 */
package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DatastoreJDBC;

/**
 * Pass-through adapter exposing a user configuration record.
 */
public final class ProfileDataAdapter 
extends FileLocationBase implements FileLocationInterface
{
	private UserConfigRecord2 adaptedObject = null; 

	/**
	 * Creates a new record for the current owner and user.
	 */
	public ProfileDataAdapter()
	{
		this.adaptedObject = new UserConfigRecord2();
		// setStartKey is called on the class, so the owner name becomes a value shared by all
		// records.
		UserConfigRecord2.setStartKey(AppSettings.instance.getOwnerName());
		adaptedObject.setEmail(AppSupport.nullId());
		adaptedObject.setTargetName(AppSettings.currentUserId());
	}

	/**
	 * Wraps the given record.
	 */
	public ProfileDataAdapter(UserConfigRecord2 adaptedObject)
	{
		this.adaptedObject = adaptedObject;
	}

	/**
	 * The record is built with the datastore, and the class-wide datastore is set too. A null
	 * owner name falls back to the owner name from AppSettings, as in the no-argument constructor.
	 */
	public ProfileDataAdapter(final DatastoreJDBC datastoreJDBC, final String ownerName) 
	{
		this.adaptedObject = new UserConfigRecord2(datastoreJDBC);
		UserConfigRecord2.setDatastore(datastoreJDBC);
		if (ownerName == null) {
			UserConfigRecord2.setStartKey(AppSettings.instance.getOwnerName());
		} else {
			UserConfigRecord2.setStartKey(ownerName);
		}
		adaptedObject.setEmail(AppSupport.nullId());
		adaptedObject.setTargetName(AppSettings.currentUserId());
	}

	/**
	 * Returns the stored path converted to the separators of the current platform.
	 */
	@Override
	public final String getFilePath() 
	{
		// A null stored path is returned as null without conversion.
		String c = adaptedObject.getStoredPath();
		if (c != null) {
			if (Platform.isUnix()) {
				// On Unix, a path that starts with localFilesDir gets that prefix swapped for
				// userFilesDir, and replaceChars is then called with the backslash string and the
				// slash character. Paths without the prefix are returned as stored.
				if (c.startsWith(AppSupport.localFilesDir)) {
					c = AppSupport.userFilesDir + c.substring(AppSupport.localFilesDir.length());
					c = com.vellator.dialog.StartupUtil.replaceChars(c, "\\", 
			    	"/".charAt(0));
				}
			} else {
				// Elsewhere, only paths starting with "/" and containing "localfiles" change: the
				// part after the first "localfiles" is put behind localFilesDir. Example:
				// "/home/u/localfiles/a/b.txt" becomes localFilesDir + "/a/b.txt", and
				// replaceChars is then called with "/" and the backslash character.
				if (c.startsWith("/")) {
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
	public final String getSiteName()
	{ return adaptedObject.getSiteName(); }

	@Override
	public final String getOwnerName()
	{ return adaptedObject.getOwnerName(); }

	@Override
	public final String getContactName()
	{ return adaptedObject.getContactName();	}

	@Override
	public final String getPhone()
	{ return adaptedObject.getPhone(); }

	@Override
	public final String getFax()
	{ return adaptedObject.getFax();	}

	@Override
	public final String getEmail()
	{ return adaptedObject.getEmail();	}

	@Override
	public final String getWebsite()
	{ return adaptedObject.getWebsite();	}

	@Override
	public final String getStreet()
	{ return adaptedObject.getStreet();	}

	@Override
	public final String getSuite()
	{ return adaptedObject.getSuite();	}

	@Override
	public final String getCity()
	{ return adaptedObject.getCity();	}

	@Override
	public final String getState()
	{ return adaptedObject.getState();	}

	@Override
	public final String getPostalCode()
	{ return adaptedObject.getPostalCode();	}

	@Override
	public final String getCountry()
	{ return adaptedObject.getCountry();	}

	@Override
	public final String getRegion()
	{ return adaptedObject.getRegion();	}

	@Override
	public final String getNotes()
	{ return adaptedObject.getNotes();	}

	@Override
	public final String getCreatedBy()
	{ return adaptedObject.getCreatedBy();	}

	@Override
	public final String getCreatedOn()
	{ return adaptedObject.getCreatedOn();	}

	@Override
	public final String getModifiedBy()
	{ return adaptedObject.getModifiedBy();	}

	@Override
	public final String getLanguage()
	{ return adaptedObject.getLanguage();	}

	@Override
	public final String getCode()
	{ return adaptedObject.getCode();	}

	@Override
	public final String getVersion()
	{ return adaptedObject.getVersion();	}

	@Override
	public final String getStatus()
	{ return adaptedObject.getStatus();	}

	@Override
	public final String getKind()
	{ return adaptedObject.getKind();	}

	@Override
	public final String getLabel()
	{ return adaptedObject.getLabel();	}

	@Override
	public final String getSummary()
	{ return adaptedObject.getSummary(); }

	@Override
	public final String getSourceName()
	{ return adaptedObject.getSourceName(); }

	@Override
	public final String getTargetName()
	{ return adaptedObject.getTargetName(); }

	@Override
	public final String getBackupPath()
	{ return adaptedObject.getBackupPath(); }

	@Override
	public final String getArchiveName()
	{ return adaptedObject.getArchiveName(); }

	@Override
	public final String getSignature()
	{ return adaptedObject.getSignature();	}

	@Override
	public final String getRevision()
	{ return adaptedObject.getRevision(); }

	@Override
	public final int getPriority()
	{ return adaptedObject.getPriority(); }

	@Override
	public final void setFilePath(String pathName)
	{ adaptedObject.setStoredPath(pathName); }
	
	@Override
	public final void setSiteName(String folderName)
	{ adaptedObject.setSiteName(folderName); }

	@Override
	public final void setOwnerName(String folderName)
	{ adaptedObject.setOwnerName(folderName); }

	@Override
	public final void setContactName(String subdirName)
	{ adaptedObject.setContactName(subdirName); }

	@Override
	public final void setPhone(String ghost)
	{ adaptedObject.setPhone(ghost); }

	@Override
	public final void setFax(String projectName)
	{ adaptedObject.setFax(projectName); }

	@Override
	public final void setEmail(String recordCode)
	{ adaptedObject.setEmail(recordCode); }

	@Override
	public final void setWebsite(String attribute)
	{ adaptedObject.setWebsite(attribute); }

	@Override
	public final void setStreet(String scope)
	{ adaptedObject.setStreet(scope); }

	@Override
	public final void setSuite(String attribute)
	{ adaptedObject.setSuite(attribute); }

	@Override
	public final void setCity(String inputValue)
	{ adaptedObject.setCity(inputValue); }

	@Override
	public final void setState(String currentDirectory)
	{ adaptedObject.setState(currentDirectory);}

	@Override
	public final void setPostalCode(String patternKey)
	{ adaptedObject.setPostalCode(patternKey); }

	@Override
	public final void setCountry(String hostName)
	{ adaptedObject.setCountry(hostName); }

	@Override
	public final void setRegion(String ioName)
	{ adaptedObject.setRegion(ioName); }

	@Override
	public final void setNotes(String scriptPath)
	{ adaptedObject.setNotes(scriptPath); }

	@Override
	public final void setCreatedBy(String scriptPath)
	{ adaptedObject.setCreatedBy(scriptPath); }

	@Override
	public final void setCreatedOn(String logDbId)
	{ adaptedObject.setCreatedOn(logDbId); }

	@Override
	public final void setModifiedBy(String logDbPassword)
	{ adaptedObject.setModifiedBy(logDbPassword); }

	@Override
	public final void setLanguage(String logLayoutKey)
	{ adaptedObject.setLanguage(logLayoutKey); }

	@Override
	public final void setCode(String language)
	{ adaptedObject.setCode(language); }

	@Override
	public final void setVersion(String logViewKey)
	{ adaptedObject.setVersion(logViewKey); }

	@Override
	public final void setStatus(String variableName)
	{ adaptedObject.setStatus(variableName); }

	@Override
	public final void setKind(String variableValue)
	{ adaptedObject.setKind(variableValue); }

	@Override
	public final void setLabel(String variablePrefix)
	{ adaptedObject.setLabel(variablePrefix); }

	@Override
	public final void setSummary(String variableSuffix)
	{ adaptedObject.setSummary(variableSuffix); }

	@Override
	public final void setSourceName(String variableScope)
	{ adaptedObject.setSourceName(variableScope); }

	@Override
	public final void setTargetName(String userId)
	{ adaptedObject.setTargetName(userId); }

	@Override
	public final void setBackupPath(String variableType)
	{ adaptedObject.setBackupPath(variableType); }

	@Override
	public final void setArchiveName(String passCount)
	{ adaptedObject.setArchiveName(passCount); }

	@Override
	public final void setSignature(String protocol)
	{ adaptedObject.setSignature(protocol); }

	@Override
	public final void setPriority(int theValue)
	{ adaptedObject.setPriority(theValue); }

	@Override
	public final void setRevision(String recordInfo)
	{ adaptedObject.setRevision(recordInfo); }

	@Override
	public final boolean isChanged()
	{ return adaptedObject.isModified(); }


	@Override
	public final void save() {
    	try {
			adaptedObject.save();
    	} catch (Exception e) {
    		String exceptionClassName = e.getClass().getName();
    		DaoException de = null;
    		// The test is on the exact runtime class name, so only a plain DAException is wrapped
    		// with its details; any other exception, including a subclass, becomes EXCEPTIONFND
    		// carrying the class name. save declares no checked exception, so DaoException is
    		// unchecked.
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
	public final void saveAs() {
    	// Same exception mapping as save.
    	try {
			adaptedObject.saveAs();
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
	public final void close() {
    	try {
			// close and reload below map failures just as save does.
			adaptedObject.close();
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
	public final void reload() {
    	try {
			adaptedObject.reload();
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
    public final DatastoreConnection getDatastoreHandle(){ 
    	// Wraps the datastore that this record is using now.
    	return new DatastoreConnection(adaptedObject.getCurrentDatastore());
	}
   	
	/**
	 * Makes the record class use the datastore of the given handle.
	 */
	@Override
	public final void setDatastoreHandle(DatastoreConnection datastoreConnection)
	{
		// Sets the datastore on the record class rather than on the wrapped record, so it affects
		// every record.
		UserConfigRecord2.setDatastore(datastoreConnection.getDatastore());
	}
}
