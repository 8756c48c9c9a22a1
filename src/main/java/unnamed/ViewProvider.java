/*
 * Declares a single abstract accessor for an ImageRequest2.
 */
package unnamed;

public abstract class ViewProvider {

    public abstract ImageRequest2 getProvider();
}
