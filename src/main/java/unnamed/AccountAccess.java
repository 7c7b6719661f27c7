package unnamed;

/**
 * The text columns of an ITEM row as the wrappers of ElementWrapper hand them out.
 */
public interface AccountAccess {

    String getAuthorName();

    String getContentType();

    String getItemName();

    String getItemNumber();

    String getItemState();

    String getItemType();

    String getReference1();

    String getReference2();

    String getReference3();
}
