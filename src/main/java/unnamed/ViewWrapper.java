package unnamed;

/**
 * An ITEM row of the SQL Server database, read through an AuditRecord.
 */
public final class ViewWrapper extends ElementWrapper implements AccountAccess {
    private AuditRecord source;

    public ViewWrapper(AuditRecord source) {
        this.source = source;
    }

    @Override
    public final String getAuthorName() {
        return source.getAuthorname();
    }

    @Override
    public final String getContentType() {
        return source.getContenttype();
    }

    @Override
    public final String getItemName() {
        return source.getItemname();
    }

    @Override
    public final String getItemNumber() {
        return source.getItemnumber();
    }

    @Override
    public final String getItemState() {
        return source.getItemstate();
    }

    @Override
    public final String getItemType() {
        return source.getItemtype();
    }

    @Override
    public final String getReference1() {
        return source.getReference1();
    }

    @Override
    public final String getReference2() {
        return source.getReference2();
    }

    @Override
    public final String getReference3() {
        return source.getReference3();
    }
}
