package unnamed;

import java.sql.Date;

/**
 * A TASK row as the program sees it, whatever the database product: title is PRIMKEY, subject
 * ETAT, category INTITULE, author DESCRIPTION, keywords RESULTAT, created date DEBUT and modified
 * date FIN. saveCopy inserts the row, save updates it, reload reads it back and close deletes it.
 */
public interface AuthorInterface {

	public boolean isChanged();

	public String getTitle();

	public String getSubject();

	public String getCategory();

	public String getAuthor();

	public String getKeywords();

	public void setTitle(String title);

	public void setSubject(String subject);

	public void setCategory(String category);

	public void setAuthor(String author);

	public void setKeywords(String keywords);

	public void save();

	public void saveCopy();

	public void reload();

	public void close();

	public DatastoreConnection getDatastoreHandle();

	public void setDatastoreHandle(DatastoreConnection handle);

	public Date getCreatedDate();

	public Date getModifiedDate();

	public void setCreatedDate(Date date);

	public void setModifiedDate(Date date);
}
