/*
 * Pairs a class with the RecommendTarget value registered for it; both fields are fixed at
 * construction.
 */
package unnamed;

public final class ClassBinding {
    public final RecommendTarget factory;
    public final Class type;

    public ClassBinding(Class cls, RecommendTarget factory) {
        this.type    = cls;
        this.factory = factory;
    }
}
