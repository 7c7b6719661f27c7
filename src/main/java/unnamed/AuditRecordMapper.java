package unnamed;

import com.ibm.ivj.eab.dab.DAMap;
import com.ibm.ivj.eab.dab.DataAccessObject;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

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
		aAuditRecord.setName(rs.getString(colNoForName));
		if (rs.wasNull())
			aAuditRecord.setName(null);
		final int colNoForFirstname = 2;
		aAuditRecord.setFirstname(rs.getString(colNoForFirstname));
		if (rs.wasNull())
			aAuditRecord.setFirstname(null);
		final int colNoForPersonName = 3;
		aAuditRecord.setPersonName(rs.getString(colNoForPersonName));
		if (rs.wasNull())
			aAuditRecord.setPersonName(null);
		final int colNoForPersonFirstname = 4;
		aAuditRecord.setPersonFirstname(rs.getString(colNoForPersonFirstname));
		if (rs.wasNull())
			aAuditRecord.setPersonFirstname(null);
		final int colNoForTypeCode = 5;
		aAuditRecord.setTypeCode(rs.getString(colNoForTypeCode));
		if (rs.wasNull())
			aAuditRecord.setTypeCode(null);
		final int colNoForTaskKey = 6;
		aAuditRecord.setTaskKey(rs.getString(colNoForTaskKey));
		if (rs.wasNull())
			aAuditRecord.setTaskKey(null);
		final int colNoForCreatedAt = 7;
		// Columns 7 and 8 are read as timestamps; all other columns are read as strings.
		aAuditRecord.setCreatedAt(rs.getTimestamp(colNoForCreatedAt));
		if (rs.wasNull())
			aAuditRecord.setCreatedAt((Timestamp) null);
		final int colNoForChangedAt = 8;
		aAuditRecord.setChangedAt(rs.getTimestamp(colNoForChangedAt));
		if (rs.wasNull())
			aAuditRecord.setChangedAt((Timestamp) null);
		final int colNoForState = 9;
		aAuditRecord.setState(rs.getString(colNoForState));
		if (rs.wasNull())
			aAuditRecord.setState(null);
		final int colNoForUserId = 10;
		aAuditRecord.setUserId(rs.getString(colNoForUserId));
		if (rs.wasNull())
			aAuditRecord.setUserId(null);
		final int colNoForOperation = 11;
		aAuditRecord.setOperation(rs.getString(colNoForOperation));
		if (rs.wasNull())
			aAuditRecord.setOperation(null);
		final int colNoForReasonCode = 12;
		aAuditRecord.setReasonCode(rs.getString(colNoForReasonCode));
		if (rs.wasNull())
			aAuditRecord.setReasonCode(null);
		final int colNoForProgram = 13;
		aAuditRecord.setProgram(rs.getString(colNoForProgram));
		if (rs.wasNull())
			aAuditRecord.setProgram(null);
		final int colNoForTransactionName = 14;
		aAuditRecord.setTransactionName(rs.getString(colNoForTransactionName));
		if (rs.wasNull())
			aAuditRecord.setTransactionName(null);
		final int colNoForCounter = 15;
		aAuditRecord.setCounter(rs.getString(colNoForCounter));
		if (rs.wasNull())
			aAuditRecord.setCounter(null);
		final int colNoForSelectedModeAlias = 16;
		aAuditRecord.setSelectedModeAlias(rs.getString(colNoForSelectedModeAlias));
		if (rs.wasNull())
			aAuditRecord.setSelectedModeAlias((java.lang.String) null);
		final int colNoForNameAlias = 17;
		aAuditRecord.setNameAlias(rs.getString(colNoForNameAlias));
		if (rs.wasNull())
			aAuditRecord.setNameAlias((java.lang.String) null);
	}
}
