/*
 * Exposes a PersonObject2 bean through ReferenceInterface; each field getter and setter delegates
 * to the bean. save, reload, refresh and close run the bean operations of the same names and
 * rethrow any failure as DaoException, wrapping a DAException directly. PersonObject2 keeps its
 * datastore and start key in static state, so the constructors and setDatastoreHandle that set
 * them act on all PersonObject2 users, not just this wrapper.
 */
package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DatastoreJDBC;

public final class ReferenceRecord extends AddressLookup implements ReferenceInterface {
  /**
   * Backing bean; set once by whichever constructor runs.
   */
  private PersonObject2 data;

  /**
   * Adopts an existing bean, leaving the class-wide datastore and start key as they are.
   */
  public ReferenceRecord(PersonObject2 inputBean) {
    data = inputBean;
  }


  /**
   * Builds a bean without a datastore argument and resets the class-wide start key to the default,
   * but leaves the class-wide datastore untouched.
   */
  public ReferenceRecord() {
    data = new PersonObject2();
    PersonObject2.setStartKey(AppSettings.settings.getDefaultKey());
  }

  public ReferenceRecord(DatastoreJDBC ds, String startKey) {
    data = new PersonObject2(ds);
    PersonObject2.setDatastore(ds);
    // A null startKey falls back to the application default key.
    if (startKey == null) {
      PersonObject2.setStartKey(AppSettings.settings.getDefaultKey());
    } else {
      PersonObject2.setStartKey(startKey);
    }
  }

  @Override
  public final void save() {
    try {
      data.save();
    } catch (Exception e) {
      String eName;
      // The match is on the exact class name, so DAException subclasses take the EXCEPTIONFND
      // branch with all other exceptions, which keep only their class name.
      if ((eName = e.getClass().getName()).equals("com.ibm.ivj.eab.dab.DAException")) {
        throw new DaoException((DAException)e);
      }
      throw new DaoException("EXCEPTIONFND", eName);
    }
  }

  @Override
  public final void reload() {
    try {
      data.reload();
    } catch (Exception e) {
      String eName;
      if ((eName = e.getClass().getName()).equals("com.ibm.ivj.eab.dab.DAException")) {
        throw new DaoException((DAException)e);
      }
      throw new DaoException("EXCEPTIONFND", eName);
    }
  }

  @Override
  public final void refresh() {
    try {
      // A separate bean operation from reload, with the same translation of failures into
      // DaoException.
      data.refresh();
    } catch (Exception e) {
      String eName;
      if ((eName = e.getClass().getName()).equals("com.ibm.ivj.eab.dab.DAException")) {
        throw new DaoException((DAException)e);
      }
      throw new DaoException("EXCEPTIONFND", eName);
    }
  }

  @Override
  public final void close() {
    try {
      // Closing the bean is the wrapper's whole cleanup; a failure here still comes back as
      // DaoException.
      data.close();
    } catch (Exception e) {
      String eName;
      if ((eName = e.getClass().getName()).equals("com.ibm.ivj.eab.dab.DAException")) {
        throw new DaoException((DAException)e);
      }
      throw new DaoException("EXCEPTIONFND", eName);
    }
  }

  /**
   * Each call returns a new DatastoreConnection around the bean's current datastore.
   */
  @Override
  public final DatastoreConnection getDatastoreHandle() {
    return new DatastoreConnection(
        data.getCurrentDatastore());
  }

  @Override
  public final void setDatastoreHandle(DatastoreConnection h) {
    // Sets the datastore class-wide on PersonObject2; nothing else from h is used.
    PersonObject2.setDatastore(h.getDatastore());
  }

  @Override
  public final String getName12() {
    // Reads the bean's name field; setName is the matching write.
    return data.getName();
  }

  @Override
  public final String getDescription() {
    return data.getDescription();
  }

  @Override
  public final String getOwner() {
    return data.getOwner();
  }

  @Override
  public final String getGroup() {
    return data.getGroup();
  }

  @Override
  public final String getStatus() {
    return data.getStatus();
  }

  @Override
  public final String getPriority() {
    // Priority is a String here and passes through without parsing.
    return data.getPriority();
  }

  @Override
  public final String getSource() {
    return data.getSource();
  }

  @Override
  public final String getTarget() {
    return data.getTarget();
  }

  @Override
  public final String getNotes() {
    return data.getNotes();
  }

  @Override
  public final String getContact() {
    return data.getContact();
  }

  @Override
  public final String getPhone() {
    return data.getPhone();
  }

  @Override
  public final String getEmail() {
    return data.getEmail();
  }

  @Override
  public final String getAddress() {
    return data.getAddress();
  }

  @Override
  public final String getCity() {
    return data.getCity();
  }

  @Override
  public final String getRegion() {
    return data.getRegion();
  }


  @Override
  public final void setName(String value) {
    data.setName(value);
  }

  @Override
  public final void setDescription(String value) {
    data.setDescription(value);
  }

  @Override
  public final void setOwner(String value) {
    data.setOwner(value);
  }

  @Override
  public final void setGroup(String value) {
    data.setGroup(value);
  }

  @Override
  public final void setStatus(String value) {
    data.setStatus(value);
  }

  @Override
  public final void setPriority(String value) {
    data.setPriority(value);
  }

  @Override
  public final void setSource(String value) {
    data.setSource(value);
  }

  @Override
  public final void setTarget(String value) {
    data.setTarget(value);
  }

  @Override
  public final void setNotes(String value) {
    data.setNotes(value);
  }

  @Override
  public final void setContact(String value) {
    data.setContact(value);
  }

  @Override
  public final void setPhone(String value) {
    data.setPhone(value);
  }

  @Override
  public final void setEmail(String value) {
    data.setEmail(value);
  }

  @Override
  public final void setAddress(String value) {
    data.setAddress(value);
  }

  @Override
  public final void setCity(String value) {
    data.setCity(value);
  }

  @Override
  public final void setRegion(String value) {
    data.setRegion(value);
  }

  @Override
  public final boolean isChanged() {
    // Modified state comes only from the bean; the wrapper tracks nothing itself.
    return data.isModified();
  }

}
