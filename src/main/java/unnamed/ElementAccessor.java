/*
 * Contract for a cursor-backed element browser. Implementors read and change the keys that place
 * an element among its related records, hold a DatastoreConnection, and move through or narrow the
 * rows they read.
 */
package unnamed;

public interface ElementAccessor {
	String getElemKey();
	String getRootKey();
	String getParentKey();	
	String getSalleKey();
	String getArmKey();
	String getDosKey();
	String getClasKey();
	void   setElemKey(String aKey);
	void   setParentKey(String aKey);		 
	void   setSalleKey(String aKey);
	void   setArmKey(String aKey);
	void   setDosKey(String aKey);
	void   setClasKey(String aKey);
	void   setInterKey(String aKey);
	boolean isFolded();
	DatastoreConnection getCursor();
	void setCursor(DatastoreConnection cursor);
	void first();
	void previous();
	void next();
	void last();
	void setRange(String rangeKey,String rangeId);
	void refreshAll();
	void setPosition(int controlPosition); 
}
