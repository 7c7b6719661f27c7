/*
 * Declares a row cursor over DatastoreConnection entries: an implementer keeps a current entry and
 * a position, moves with moveNext and movePrevious, reaches rows by index, first or last, and
 * reads or writes key, name, first name, type and code values. Range, limit, refresh and commit
 * operations are part of the same contract.
 */
package unnamed;

import java.sql.Date;

public interface RowAccessor {

    DatastoreConnection getCurrent();

    void setCurrent(final DatastoreConnection c);

    boolean isAtEnd();

    void setKeyValue(String s);

    String getKeyValue();

    void setNameValue(String n);

    String getNameValue();

    void setFirstnameValue(String s);

    String getFirstnameValue();

    void setTypeValue(String s);

    String getTypeValue();

    void setCodeValue(String s);

    String getCodeValue();

    void clearRow();

    boolean isModified();

    boolean containsRow(final DatastoreConnection cur);

    String formatDate(final Date d);

    void setRowValue(final DatastoreConnection cur, final String v);

    void appendRowValue(final DatastoreConnection cur, final String v);

    void removeRow(final DatastoreConnection cur);

    void setRange(final int pa, final int pb);

    DatastoreConnection getFirstRow();

    void addRow(final DatastoreConnection cur);

    DatastoreConnection getLastRow();

    void moveNext();

    DatastoreConnection getRowAt(final int pos);

    void setPair(String k, String v);

    int getRowCount();

    public void setPosition(int p);

    void movePrevious();

    void setLimit(int l);

    public boolean isEmpty();

    void refresh();

    void commit();

    int getIndex();

    boolean isValid();

    void setIndex(int i);

    int getSize();
}
