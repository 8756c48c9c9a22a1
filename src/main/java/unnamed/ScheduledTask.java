/*
 * Orders runnables by time and breaks ties by sequence, so equal-time tasks in a sorted queue come
 * out in sequence order.
 */
package unnamed;

public final class ScheduledTask implements Comparable {
   public final Runnable task;
   public final long time;
   public final int sequence;
   /**
    * volatile, so a removal flagged on one thread is seen by others without locking.
    */
   public volatile boolean removed;

   /**
    * The Long time is unboxed, so a null time throws NullPointerException.
    */
   public ScheduledTask(Runnable task, Long time, int sequence) {
      this.task = task;
      this.time = time;
      this.sequence = sequence;
   }

   @Override
   public final int compareTo(Object o) {
      ScheduledTask o1 = (ScheduledTask)o;
      long t1 = this.time;
      long t2 = o1.time;
      // Explicit comparisons avoid overflow from subtracting longs. Time 5 against 7 gives -1, and
      // equal times fall through to sequence, so sequence 3 sorts before 4.
      int result = t1 < t2 ? -1 : (t1 > t2 ? 1 : 0);
      if (result == 0) {
         int sequence1 = this.sequence;
         int sequence2 = o1.sequence;
         return sequence1 < sequence2 ? -1 : (sequence1 > sequence2 ? 1 : 0);
      } else {
         return result;
      }
   }
}
