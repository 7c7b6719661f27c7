/*
 * Swaps one exact, case-sensitive value for its replacement and passes every other string through
 * unchanged; a null input returns null.
 */
package unnamed;

public final class ReplacementMapper extends StringLookup {

  private String from;
  private String to;
  
  public ReplacementMapper(String from, String to) {
    super();
    this.from = from;
    this.to = to;
  }
  
  @Override
  public final String lookup(String s) {
    if (s == null) {
      return null;
    }
    
    if (s.equals(from)) {
      return to;
    } else {
      return s;
    }
  }

}
