/*
 * Two shared BaseComponent instances, created once at class load and told apart only by identity.
 */
package unnamed;

public final class ModeConstants extends BaseComponent {

    public static final ModeConstants SHARED_FIRST = new ModeConstants();
    public static final ModeConstants SHARED_SECOND = new ModeConstants();

}
