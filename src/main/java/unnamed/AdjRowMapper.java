package unnamed;

import com.ibm.ivj.eab.dab.DAMap;
import com.ibm.ivj.eab.dab.DataAccessObject;

import java.sql.ResultSet;

final class AdjRowMapper implements DAMap {

    @Override
    public final void putResultSetInto(DataAccessObject dataAccessObject, ResultSet resultset, boolean flag) {
        try {
            Author textStyle;
            (textStyle = (Author) dataAccessObject).setElemkey(resultset.getString(1));
            if (resultset.wasNull()) {
                textStyle.setElemkey(null);
            }
            textStyle.setName(resultset.getString(2));
            if (resultset.wasNull()) {
                textStyle.setName(null);
            }
            textStyle.setFirstname(resultset.getString(3));
            if (resultset.wasNull()) {
                textStyle.setFirstname(null);
            }
            textStyle.setTyp(resultset.getString(4));
            if (resultset.wasNull()) {
                textStyle.setTyp(null);
            }
            textStyle.setTitleValue(resultset.getString(5));
            if (resultset.wasNull()) {
                textStyle.setTitleValue(null);
            }
            textStyle.setEmailValue(resultset.getString(6));
            if (resultset.wasNull()) {
                textStyle.setEmailValue(null);
            }
            textStyle.setMailDateValue(resultset.getDate(7));
            if (resultset.wasNull()) {
                textStyle.setMailDateValue(null);
            }
            textStyle.setMailKeyValue(resultset.getString(8));
            if (resultset.wasNull()) {
                textStyle.setMailKeyValue(null);
            }
            return;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
