/*
 * Default nested-scroll callbacks that consume nothing: both scroll hooks return a zero offset and
 * both fling hooks return a boxed zero velocity, whatever the connection or deltas. Each Delegate
 * method calls its default method, and the two fling defaults call a Zero method, so
 * postFlingDelegate reaches postFlingZero in three calls.
 */
package unnamed;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;
import androidx.compose.ui.unit.Velocity;

public abstract class NestedScrollDefaults {
   /**
    * Fling hooks take a continuation and return Object, in the form of a suspending call; this one
    * returns its result at once without suspending.
    */
   public static Object defaultPostFling(NestedScrollConnection nestedScrollConnection, long j, long j2, CoroutineContinuation coroutineContinuation) {
      return postFlingZero(nestedScrollConnection, j, j2, coroutineContinuation);
   }

   /**
    * A zero offset tells the caller none of the scroll was consumed; the source int is ignored.
    */
   public static long defaultPostScroll(NestedScrollConnection nestedScrollConnection, long j, long j2, int i) {
      return Offset.Companion.getZero_F1C5BW0();
   }

   public static Object defaultPreFling(NestedScrollConnection nestedScrollConnection, long j, CoroutineContinuation coroutineContinuation) {
      return preFlingZero(nestedScrollConnection, j, coroutineContinuation);
   }

   public static long defaultPreScroll(NestedScrollConnection nestedScrollConnection, long j, int i) {
      return Offset.Companion.getZero_F1C5BW0();
   }

   public static Object postFlingDelegate(NestedScrollConnection nestedScrollConnection, long j, long j2, CoroutineContinuation coroutineContinuation) {
      return defaultPostFling(nestedScrollConnection, j, j2, coroutineContinuation);
   }

   public static long postScrollDelegate(NestedScrollConnection nestedScrollConnection, long j, long j2, int i) {
      return defaultPostScroll(nestedScrollConnection, j, j2, i);
   }

   public static Object preFlingDelegate(NestedScrollConnection nestedScrollConnection, long j, CoroutineContinuation coroutineContinuation) {
      return defaultPreFling(nestedScrollConnection, j, coroutineContinuation);
   }

   public static long preScrollDelegate(NestedScrollConnection nestedScrollConnection, long j, int i) {
      return defaultPreScroll(nestedScrollConnection, j, i);
   }

   /**
    * Boxing is needed because the Object return cannot carry the packed long Velocity directly.
    */
   public static Object postFlingZero(NestedScrollConnection nestedScrollConnection, long j, long j2, CoroutineContinuation coroutineContinuation) {
      return Velocity.box_impl(Velocity.Companion.getZero_9UxMQ8M());
   }

   public static Object preFlingZero(NestedScrollConnection nestedScrollConnection, long j, CoroutineContinuation coroutineContinuation) {
      return Velocity.box_impl(Velocity.Companion.getZero_9UxMQ8M());
   }
}
