/*
 * Callback contract with two methods: switching a loading state on or off, and a preparation hook.
 * Neither has a default.
 */
package unnamed;

public interface LoadingCallback {
   void setLoading(boolean loading);

   void onPrepare();
}
