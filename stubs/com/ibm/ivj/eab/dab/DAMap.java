// Stands in for IBM's data access library com.ibm.ivj.eab.dab (written from its callers in this
// project; not IBM's code).
package com.ibm.ivj.eab.dab;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Copies the current row of a result set into a data object. DAManager positions the cursor
 * (calls next()) before each call; implementations only read the columns.
 */
public interface DAMap {
    void putResultSetInto(DataAccessObject target, ResultSet rs, boolean alreadyNext) throws SQLException;
}
