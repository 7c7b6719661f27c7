/*
 * Copies the current row of a JDBC result set into an AuditRecord by reading columns 1 to 17 by
 * position. Columns 7 and 8 are read as timestamps and all the others as strings. Each read is
 * followed at once by a wasNull check that stores an explicit null. The caller must already have
 * moved the cursor onto a row, and the target must be an AuditRecord.
 */
package unnamed;

import com.ibm.ivj.eab.dab.DAMap;
import com.ibm.ivj.eab.dab.DataAccessObject;

import java.sql.ResultSet;
import java.sql.SQLException;

final class AuditRecordMapper
		implements DAMap {
	/**
	 * Unpack the current row of the resultset into this AuditRecord
	 * @param dao the target DataAccessObject
	 * @param rs the source JDBC ResultSet
	 * @param isReadOnly not used
	 */
	public final void putResultSetInto(DataAccessObject dao, ResultSet rs, boolean isReadOnly)
			throws SQLException {
		// The cast throws ClassCastException if the caller passes any other DataAccessObject type.
		final AuditRecord aAuditRecord = (AuditRecord) dao;
		// Columns are read by fixed position, so the SELECT that produced the result set must list
		// its columns in exactly this order.
		final int colNoForItemnumber = 1;
		aAuditRecord.setItemnumber(rs.getString(colNoForItemnumber));
		// wasNull only reports on the most recent get call, so each check has to come directly
		// after its own read; moving a read would make the check test the wrong column.
		if (rs.wasNull())
			aAuditRecord.setItemnumber(null);
		final int colNoForRoomnumber = 2;
		aAuditRecord.setRoomnumber(rs.getString(colNoForRoomnumber));
		if (rs.wasNull())
			aAuditRecord.setRoomnumber(null);
		final int colNoForCabnumber = 3;
		aAuditRecord.setCabnumber(rs.getString(colNoForCabnumber));
		if (rs.wasNull())
			aAuditRecord.setCabnumber(null);
		final int colNoForBstacknumber = 4;
		aAuditRecord.setBstacknumber(rs.getString(colNoForBstacknumber));
		if (rs.wasNull())
			aAuditRecord.setBstacknumber(null);
		final int colNoForBindernumber = 5;
		aAuditRecord.setBindernumber(rs.getString(colNoForBindernumber));
		if (rs.wasNull())
			aAuditRecord.setBindernumber(null);
		final int colNoForFoldernumber = 6;
		aAuditRecord.setFoldernumber(rs.getString(colNoForFoldernumber));
		if (rs.wasNull())
			aAuditRecord.setFoldernumber(null);
		final int colNoForCreationdate = 7;
		// Columns 7 and 8 are timestamps; a SQL NULL here leaves the field null rather than
		// holding a default time.
		aAuditRecord.setCreationdate(rs.getTimestamp(colNoForCreationdate));
		if (rs.wasNull())
			aAuditRecord.setCreationdate(null);
		final int colNoForModifdata = 8;
		aAuditRecord.setModifdata(rs.getTimestamp(colNoForModifdata));
		if (rs.wasNull())
			aAuditRecord.setModifdata(null);
		final int colNoForItemstate = 9;
		aAuditRecord.setItemstate(rs.getString(colNoForItemstate));
		if (rs.wasNull())
			aAuditRecord.setItemstate(null);
		final int colNoForItemtype = 10;
		aAuditRecord.setItemtype(rs.getString(colNoForItemtype));
		if (rs.wasNull())
			aAuditRecord.setItemtype(null);
		final int colNoForItemname = 11;
		aAuditRecord.setItemname(rs.getString(colNoForItemname));
		if (rs.wasNull())
			aAuditRecord.setItemname(null);
		final int colNoForContenttype = 12;
		aAuditRecord.setContenttype(rs.getString(colNoForContenttype));
		if (rs.wasNull())
			aAuditRecord.setContenttype(null);
		final int colNoForReference1 = 13;
		aAuditRecord.setReference1(rs.getString(colNoForReference1));
		if (rs.wasNull())
			aAuditRecord.setReference1(null);
		final int colNoForReference2 = 14;
		aAuditRecord.setReference2(rs.getString(colNoForReference2));
		if (rs.wasNull())
			aAuditRecord.setReference2(null);
		final int colNoForReference3 = 15;
		aAuditRecord.setReference3(rs.getString(colNoForReference3));
		if (rs.wasNull())
			aAuditRecord.setReference3(null);
		final int colNoForAuthorname = 16;
		aAuditRecord.setAuthorname(rs.getString(colNoForAuthorname));
		if (rs.wasNull())
			aAuditRecord.setAuthorname(null);
		final int colNoForAuthorfirstname = 17;
		aAuditRecord.setAuthorfirstname(rs.getString(colNoForAuthorfirstname));
		// Column 17 is the last one read; any extra columns in the result set are ignored.
		if (rs.wasNull())
			aAuditRecord.setAuthorfirstname(null);
	}
}
