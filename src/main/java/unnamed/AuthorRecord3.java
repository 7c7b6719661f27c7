/*
 * Declares name and key setters, a datastore handle, and cursor open, close and row-update
 * operations for an author record.
 */
package unnamed;

public interface AuthorRecord3 {
	
public String getName();

public void setName(String newValue);
 
public void setElemkey(String newValue);
 
public void setFirstname(String newValue);
 
public void setMailkey(String newValue);
 
public DatastoreConnection getDatastoreHandle();


public void openCursor();

public void closeCursor();


public void updateRow();
}
