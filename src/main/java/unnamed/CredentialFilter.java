/*
 * Adapts a Kotlin function into a java.util.function.Predicate. Its test passes the object and the
 * stored function to one of four helpers on the BeginCreate and BeginGet credential utility
 * companions, chosen by mode.
 */
package unnamed;

import androidx.credentials.provider.utils.BeginCreateCredentialUtil;
import androidx.credentials.provider.utils.BeginGetCredentialUtil;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

public final class CredentialFilter implements Predicate {
    public final int mode;
    public final Function1 function;

    public CredentialFilter(Function1 function, int mode) {
        this.mode = mode;
        this.function = function;
    }

    @Override
    public final boolean test(Object obj) {
        switch (mode) {
            case 0:
                return BeginCreateCredentialUtil.Companion.b(obj, function);
            case 1:
                return BeginGetCredentialUtil.Companion.a(obj, function);
            case 2:
                return BeginGetCredentialUtil.Companion.b(obj, function);
            default:
                // Any mode other than 0, 1 or 2, negatives included, lands here.
                return BeginGetCredentialUtil.Companion.j(obj, function);
        }
    }
}
