package unnamed;

import com.ibm.ivj.eab.dab.PersistentObject;

import java.io.Serializable;

/**
 * A row of the ITEM table of the PostgreSQL database, as the nine text values its wrapper hands
 * out, in the order of AccountAccess: author name, content type, item name, item number, item
 * state, item type and the three references. The tree holds no manager or mapper that fills it.
 */
public final class HierarSource extends PersistentObject implements Serializable {
    private String authorName = null;
    private String contentType = null;
    private String itemName = null;
    private String itemNumber = null;
    private String itemState = null;
    private String itemType = null;
    private String reference1 = null;
    private String reference2 = null;
    private String reference3 = null;

    public HierarSource() {
        super(null);
    }

    public final String firstValue() {
        return authorName;
    }

    public final String secondValue() {
        return contentType;
    }

    public final String thirdValue() {
        return itemName;
    }

    public final String fourthValue() {
        return itemNumber;
    }

    public final String fifthValue() {
        return itemState;
    }

    public final String sixthValue() {
        return itemType;
    }

    public final String seventhValue() {
        return reference1;
    }

    public final String eighthValue() {
        return reference2;
    }

    public final String ninthValue() {
        return reference3;
    }
}
