package unnamed;

import com.ibm.ivj.eab.dab.DAMap;
import com.ibm.ivj.eab.dab.DataAccessObject;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Fills an AuditRecord by column position 1 to 17. The query that produced rs must list its
 * columns in exactly this order, or values land in the wrong fields.
 */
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
		final AuditRecord aAuditRecord = (AuditRecord) dao;
		final int colNoForName = 1;
		// wasNull reports on the most recent getter only, so each check must directly follow the
		// get for its own column. Inserting another read between them would test the wrong column.
		aAuditRecord.setItemnumber(rs.getString(colNoForName));
		if (rs.wasNull())
			aAuditRecord.setItemnumber(null);
		final int colNoForFirstname = 2;
		aAuditRecord.setRoomnumber(rs.getString(colNoForFirstname));
		if (rs.wasNull())
			aAuditRecord.setRoomnumber(null);
		final int colNoForPersonName = 3;
		aAuditRecord.setCabnumber(rs.getString(colNoForPersonName));
		if (rs.wasNull())
			aAuditRecord.setCabnumber(null);
		final int colNoForPersonFirstname = 4;
		aAuditRecord.setBstacknumber(rs.getString(colNoForPersonFirstname));
		if (rs.wasNull())
			aAuditRecord.setBstacknumber(null);
		final int colNoForTypeCode = 5;
		aAuditRecord.setBindernumber(rs.getString(colNoForTypeCode));
		if (rs.wasNull())
			aAuditRecord.setBindernumber(null);
		final int colNoForTaskKey = 6;
		aAuditRecord.setFoldernumber(rs.getString(colNoForTaskKey));
		if (rs.wasNull())
			aAuditRecord.setFoldernumber(null);
		final int colNoForCreatedAt = 7;
		// Columns 7 and 8 are read as timestamps; all other columns are read as strings.
		aAuditRecord.setCreationdate(rs.getTimestamp(colNoForCreatedAt));
		if (rs.wasNull())
			aAuditRecord.setCreationdate(null);
		final int colNoForChangedAt = 8;
		aAuditRecord.setModifdata(rs.getTimestamp(colNoForChangedAt));
		if (rs.wasNull())
			aAuditRecord.setModifdata(null);
		final int colNoForState = 9;
		aAuditRecord.setItemstate(rs.getString(colNoForState));
		if (rs.wasNull())
			aAuditRecord.setItemstate(null);
		final int colNoForUserId = 10;
		aAuditRecord.setItemtype(rs.getString(colNoForUserId));
		if (rs.wasNull())
			aAuditRecord.setItemtype(null);
		final int colNoForOperation = 11;
		aAuditRecord.setItemname(rs.getString(colNoForOperation));
		if (rs.wasNull())
			aAuditRecord.setItemname(null);
		final int colNoForReasonCode = 12;
		aAuditRecord.setContenttype(rs.getString(colNoForReasonCode));
		if (rs.wasNull())
			aAuditRecord.setContenttype(null);
		final int colNoForProgram = 13;
		aAuditRecord.setReference1(rs.getString(colNoForProgram));
		if (rs.wasNull())
			aAuditRecord.setReference1(null);
		final int colNoForTransactionName = 14;
		aAuditRecord.setReference2(rs.getString(colNoForTransactionName));
		if (rs.wasNull())
			aAuditRecord.setReference2(null);
		final int colNoForCounter = 15;
		aAuditRecord.setReference3(rs.getString(colNoForCounter));
		if (rs.wasNull())
			aAuditRecord.setReference3(null);
		final int colNoForSelectedModeAlias = 16;
		aAuditRecord.setAuthorname(rs.getString(colNoForSelectedModeAlias));
		if (rs.wasNull())
			aAuditRecord.setAuthorname((java.lang.String) null);
		final int colNoForNameAlias = 17;
		aAuditRecord.setAuthorfirstname(rs.getString(colNoForNameAlias));
		if (rs.wasNull())
			aAuditRecord.setAuthorfirstname((java.lang.String) null);
	}
}
