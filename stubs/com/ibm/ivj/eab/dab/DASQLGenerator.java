// Stands in for IBM's data access library com.ibm.ivj.eab.dab (written from its callers in this
// project; not IBM's code).
package com.ibm.ivj.eab.dab;

/**
 * Builds the UPDATE statements of one table from its key columns, its other columns and the
 * modified flags of a row. The flags are indexed like the column arrays; the caller binds the
 * parameters in the order the columns appear in the statement.
 */
public class DASQLGenerator {
    /**
     * Quote character put around table and column names; empty for none. Managers set it from
     * their datastore before genUpdateFetched, and it holds for that next statement only, so a
     * class that sets none generates unquoted SQL. A name that already starts with a quote
     * character is used as given.
     */
    public static String QuoteChar = "";

    private String quoteChar = "";

    private final String table;

    private final String[] keyColumns;

    private final String[] columns;

    private final String[] whereKeyColumns;

    /**
     * @param table the table name, without schema prefix
     * @param keyColumns the key columns, or null when the table has none
     * @param columns the other columns, in the order of the modified flags
     * @param whereKeyColumns the key columns of the WHERE clause (null: the key columns)
     * @param unused not used
     */
    public DASQLGenerator(String table, String[] keyColumns, String[] columns, String[] whereKeyColumns,
            String[] unused) {
        this.table = table;
        this.keyColumns = keyColumns == null ? new String[0] : keyColumns;
        this.columns = columns == null ? new String[0] : columns;
        this.whereKeyColumns = whereKeyColumns == null ? this.keyColumns : whereKeyColumns;
    }

    /**
     * {@code UPDATE <prefix><table> SET <flagged columns> = ? WHERE <keys> = ?}: the flagged
     * columns are bound first, then the current key.
     */
    public String genUpdate(String prefix, boolean[] columnFlags) {
        StringBuilder sql = start(prefix);
        requireSet(appendSet(sql, columns, columnFlags, false));
        appendWhere(sql, "genUpdate");
        return sql.toString();
    }

    /**
     * {@code UPDATE <prefix><table> SET <all keys> = ?, <flagged columns> = ? WHERE <keys> = ?}:
     * the new key is bound first, then the flagged columns, then the old key.
     */
    public String genUpdateDataId(String prefix, boolean[] columnFlags) {
        StringBuilder sql = start(prefix);
        boolean any = appendSet(sql, keyColumns, null, false);
        requireSet(appendSet(sql, columns, columnFlags, any));
        appendWhere(sql, "genUpdateDataId");
        return sql.toString();
    }

    /**
     * {@code UPDATE <prefix><table> SET <flagged keys> = ?, <flagged columns> = ? WHERE CURRENT OF }:
     * the caller appends the cursor name. Flagged keys are bound before flagged columns; null key
     * flags mean no key column.
     */
    public String genUpdateFetched(String prefix, boolean[] keyFlags, boolean[] columnFlags) {
        StringBuilder sql = start(prefix);
        boolean any = keyFlags != null && appendSet(sql, keyColumns, keyFlags, false);
        requireSet(appendSet(sql, columns, columnFlags, any));
        sql.append(" WHERE CURRENT OF ");
        return sql.toString();
    }

    private StringBuilder start(String prefix) {
        quoteChar = QuoteChar == null ? "" : QuoteChar.trim();
        QuoteChar = "";
        StringBuilder sql = new StringBuilder("UPDATE ");
        if (prefix != null) {
            sql.append(prefix);
        }
        return sql.append(quote(table)).append(" SET ");
    }

    /** Appends "name = ?" for every flagged name (every name when flags is null). */
    private boolean appendSet(StringBuilder sql, String[] names, boolean[] flags, boolean any) {
        for (int i = 0; i < names.length; i++) {
            if (flags == null || (i < flags.length && flags[i])) {
                if (any) {
                    sql.append(", ");
                }
                sql.append(quote(names[i])).append(" = ?");
                any = true;
            }
        }
        return any;
    }

    /** An UPDATE needs at least one column to set. */
    private static void requireSet(boolean any) {
        if (!any) {
            throw new DAException("NO_CHANGES_MADE");
        }
    }

    private void appendWhere(StringBuilder sql, String method) {
        if (whereKeyColumns.length == 0) {
            // Without a key the statement would change every row of the table.
            throw new DAException("ERROR_IN_METHOD", method + "() ");
        }
        sql.append(" WHERE ");
        for (int i = 0; i < whereKeyColumns.length; i++) {
            if (i > 0) {
                sql.append(" AND ");
            }
            sql.append(quote(whereKeyColumns[i])).append(" = ?");
        }
    }

    private String quote(String name) {
        if (quoteChar.length() == 0 || name.startsWith("\"") || name.startsWith("`") || name.startsWith("[")) {
            return name;
        }
        return quoteChar + name + quoteChar;
    }
}
