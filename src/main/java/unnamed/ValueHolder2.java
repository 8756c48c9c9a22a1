/*
 * Holds one OaidInfo, set once in the constructor, which may be null.
 */
package unnamed;

public final class ValueHolder2 {
  public final OaidInfo value;

  public ValueHolder2(OaidInfo paramOaidInfo) {
    this.value = paramOaidInfo;
  }
}
