/*
 * Abstract iterable base that shares one ComponentHolderCompanion instance through the static
 * COMPANION field.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public abstract class ComponentHolder implements Iterable, IterableMarker {
    @NotNull
    public static final ComponentHolderCompanion COMPANION = new ComponentHolderCompanion(null);
}
