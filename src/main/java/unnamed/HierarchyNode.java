package unnamed;

/**
 * An element of the HIERAR tree as the queries hand it out: its key, its child number, and the
 * update that writes a changed child number back.
 */
public interface HierarchyNode {

    Integer getChilnb();

    void setChilnb(Integer chilnb);

    /** Whether the element holds a change not yet updated. */
    boolean isChild();

    void update();

    int getConnectionIndex();

    /** The element's ELEMKEY. */
    String getHierarchyKey();
}
