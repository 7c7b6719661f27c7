package unnamed;

/**
 * Abstract base of the AUTHOR cursor proxies (AuthorRecord3).
 */
public abstract class CursorBase implements AuthorRecord3 {
}
