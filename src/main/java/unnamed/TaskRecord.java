/*
 * Describes a task row in which every field is read and written as a String. It also carries a
 * modified flag, a DatastoreConnection status, save, update, reset and clear operations, and an
 * index setter for positioning the record.
 */
package unnamed;

public interface TaskRecord {
    // Get Operation
    public String getPrimkey();

    public String getEtat();

    public String getDebut();

    public String getFin();

    public String getIntitule();

    public String getDescription();

    public String getResultat();

    public String getCode();

    public String getLabel();

    // Set Operation
    public void setPrimkey(String primkey);

    public void setEtat(String etat);

    public void setDebut(String debut);

    public void setFin(String fin);

    public void setIntitule(String intitule);

    public void setDescription(String description);

    public void setResultat(String resultat);

    public void setCode(String code);

    public void setLabel(String label);

    public boolean isModified();

    public DatastoreConnection getStatus();

    public void setStatus(DatastoreConnection status);

    public void save();

    public void update();

    public void reset();

    public void clear();

    public void setIndex(int index);
}
