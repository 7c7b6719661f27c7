package unnamed;

/**
 * Base of the TASKELEM wrappers, one per database product; PersonBean is the HSQL one. The
 * factory method that picks them by product is not in the tree.
 */
public abstract class AbstractConfigBean implements ConfigAccess {
}
