/*
 * Lazily yields either the whole type list (kind 0) or the classifier of its first KType (any
 * other kind).
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KType;

public final class TypeArgumentSupplier implements Function0 {
    public final int kind;
    public final List types;

    public TypeArgumentSupplier(List types, int kind) {
        this.kind = kind;
        this.types = types;
    }

    @Override
    public final Object invoke() {
        switch (kind){
            case 0:
                return this.types;
            case 1:
                // Needs at least one element, because List.get(0) on an empty list throws
                // IndexOutOfBoundsException.
                return ((KType) this.types.get(0)).getClassifier();
            default:
                return ((KType) this.types.get(0)).getClassifier();
        }

    }
}
