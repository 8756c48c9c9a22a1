/*
 * Abstract ComponentHolder that also implements ClosedCharRange and shares one static
 * CompanionObject, built with a null argument.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public abstract class AbstractCompanionHost extends ComponentHolder implements ClosedCharRange {
    @NotNull
    public static final CompanionObject companion = new CompanionObject(null);
}
