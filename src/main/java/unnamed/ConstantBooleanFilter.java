/*
 * Action filter that answers every action and every readiness check with the one boolean fixed at
 * construction.
 */
package unnamed;

public final class ConstantBooleanFilter extends ActionFilter {
    public final boolean value;

    public ConstantBooleanFilter(boolean z) {
        this.value = z;
    }

    @Override
    public final boolean handleAction(FilterAction filterAction) {
        return this.value;
    }

    @Override
    public final boolean isReady() {
        return this.value;
    }
}
