package unnamed;

/**
 * An ITEM row of the MySQL database, read through an ItemRecord.
 */
public final class IndexWrapper extends ElementWrapper implements AccountAccess {
    private ItemRecord source;

    public IndexWrapper(ItemRecord source) {
        this.source = source;
    }

    @Override
    public final String getAuthorName() {
        return source.getAuthorName();
    }

    @Override
    public final String getContentType() {
        return source.getContentType();
    }

    @Override
    public final String getItemName() {
        return source.getItemName();
    }

    @Override
    public final String getItemNumber() {
        return source.getItemNumber();
    }

    @Override
    public final String getItemState() {
        return source.getItemState();
    }

    @Override
    public final String getItemType() {
        return source.getItemType();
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
