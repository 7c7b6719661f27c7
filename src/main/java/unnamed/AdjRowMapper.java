package unnamed;

import com.ibm.ivj.eab.dab.DAMap;
import com.ibm.ivj.eab.dab.DataAccessObject;

import java.sql.Date;
import java.sql.ResultSet;

final class AdjRowMapper implements DAMap {

    @Override
    public final void putResultSetInto(DataAccessObject dataAccessObject, ResultSet resultset, boolean flag) {
        try {
            AuthorElement textStyle;
            (textStyle = (AuthorElement) dataAccessObject).setColumn1(resultset.getString(1));
            if (resultset.wasNull()) {
                textStyle.setColumn1((String) null);
            }
            textStyle.setColumn2(resultset.getString(2));
            if (resultset.wasNull()) {
                textStyle.setColumn2((String) null);
            }
            textStyle.setColumn3(resultset.getString(3));
            if (resultset.wasNull()) {
                textStyle.setColumn3((String) null);
            }
            textStyle.setColumn4(resultset.getString(4));
            if (resultset.wasNull()) {
                textStyle.setColumn4((String) null);
            }
            textStyle.setColumn5(resultset.getString(5));
            if (resultset.wasNull()) {
                textStyle.setColumn5((String) null);
            }
            textStyle.setColumn6(resultset.getString(6));
            if (resultset.wasNull()) {
                textStyle.setColumn6((String) null);
            }
            textStyle.setColumn7(resultset.getDate(7));
            if (resultset.wasNull()) {
                textStyle.setColumn7((Date) null);
            }
            textStyle.setColumn8(resultset.getString(8));
            if (resultset.wasNull()) {
                textStyle.setColumn8((String) null);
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
