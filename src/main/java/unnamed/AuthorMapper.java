/*
 * Copies result-set columns 1 to 5 by position into a TaskPersistent2. name, firstname and taskkey
 * go through their setters, while typ and etat go through their update methods. When a column is
 * SQL NULL, its field is explicitly set to null again. The modifiedFlag argument is not read, and
 * any Throwable is rethrown unchanged.
 */
package unnamed;

import java.sql.ResultSet;

final class AuthorMapper implements com.ibm.ivj.eab.dab.DAMap {

  public AuthorMapper() {
  }

  public final void putResultSetInto(com.ibm.ivj.eab.dab.DataAccessObject dao,
                                     ResultSet rs, boolean modifiedFlag) throws java.sql.SQLException {
    TaskPersistent2 object = (TaskPersistent2)dao; // cast to object type
    try {
      object.setName(rs.getString(1)); // name
      if (rs.wasNull()) {
        object.setName(null); // name
      }
      object.setFirstname(rs.getString(2)); // firstname
      if (rs.wasNull()) {
        object.setFirstname(null); // firstname
      }
      object.updateTyp(rs.getString(3)); // typ
      if (rs.wasNull()) {
        object.updateTyp(null); // typ
      }
      object.setTaskkey(rs.getString(4)); // taskkey
      if (rs.wasNull()) {
        object.setTaskkey(null); // taskkey
      }
      object.updateEtat(rs.getString(5)); // etat
      if (rs.wasNull()) {
        object.updateEtat(null); // etat
      }
    } catch (Throwable t) {
      throw t;
    }
  }
}
