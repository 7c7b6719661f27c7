package unnamed;

/**
 * A TELEM row as SqlDatabaseQueries fills it, by column position: primkey PRIMKEY, cod TYPE,
 * position NICON, name NAME, typelem DIRNAME, ref1 to ref4 TYPELEM, REF1, REF2 and REF3, modest
 * NBCONT, firstname POSTIT, edition OBJET, state MODEST and folder COD. retrieveAll reads the row
 * of the primkey.
 */
public interface Wrapper {

	public void setPrimkey(String primkey);

	public void setCod(String cod);

	public void setPosition(short position);

	public void setName(String name);

	public void setTypelem(String typelem);

	public void setRef1(String ref1);

	public void setRef2(String ref2);

	public void setRef3(String ref3);

	public void setRef4(String ref4);

	public void setModest(int modest);

	public void setFirstname(String firstname);

	public void setEdition(String edition);

	public void setState(String state);

	public void setFolder(String folder);

	public String getTypelem();

	public String getState();

	public void retrieveAll();
}
