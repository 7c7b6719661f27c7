package unnamed;

import java.sql.Date;

/**
 * One row of the AUTHOR table behind a database-specific proxy: the key ELEMKEY, NAME, FIRSTNAME,
 * TYP and the values TITRE, E_MAIL, MAILDATE, MAILKEY.
 */
public interface AuthorView {
	public String getElemkey();

	public String getName();

	public String getFirstname();

	public String getTyp();

	public String getTitre();

	public String getEmail();

	public String getMailkey();

	public Date getMaildate();

	public void setElemkey(String value);

	public void setName(String value);

	public void setFirstname(String value);

	public void setTyp(String value);

	public void setTitre(String value);

	public void setEmail(String value);

	public void setMailkey(String value);

	public void setMaildate(Date value);

	public void insert();

	public void update();

	public void delete();

	public void fetch();

	public DatastoreConnection getDatastore();

	public void setDatastore(DatastoreConnection value);
}
