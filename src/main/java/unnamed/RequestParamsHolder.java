/*
 * Declares no members beyond those it inherits from Values.
 */
package unnamed;

public interface RequestParamsHolder extends Values {
}
