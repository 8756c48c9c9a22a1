/*
 * Static position helpers for a DownloadCursor, built only on getCount, getPosition and
 * moveToPosition. -1 is the before-first position and count is the after-last one.
 */
package unnamed;

import androidx.media3.exoplayer.offline.DownloadCursor;

public abstract class CursorPositionChecks {
   public static boolean isBeforeFirst(DownloadCursor cursor) {
      // An empty cursor counts as both before-first and after-last, but neither first nor last.
      if (cursor.getCount() == 0) {
         return true;
      } else {
         return cursor.getPosition() == -1;
      }
   }

   public static boolean isAfterLast(DownloadCursor cursor) {
      if (cursor.getCount() == 0) {
         return true;
      } else {
         return cursor.getPosition() == cursor.getCount();
      }
   }

   public static boolean isFirst(DownloadCursor cursor) {
      return cursor.getPosition() == 0 && cursor.getCount() != 0;
   }

   public static boolean isLast(DownloadCursor cursor) {
      int cnt = cursor.getCount();
      return cursor.getPosition() == cnt - 1 && cnt != 0;
   }

   public static boolean moveToPreviousPosition(DownloadCursor cursor) {
      // Relative moves pass position-1 or position+1 to moveToPosition, which decides whether the
      // target is valid. From position 0, for example, this asks for -1.
      return cursor.moveToPosition(cursor.getPosition() - 1);
   }

   public static boolean moveToNextPosition(DownloadCursor cursor) {
      return cursor.moveToPosition(cursor.getPosition() + 1);
   }

   public static boolean moveToLast(DownloadCursor cursor) {
      // On an empty cursor this asks for position -1.
      return cursor.moveToPosition(cursor.getCount() - 1);
   }

   public static boolean moveToFirst(DownloadCursor cursor) {
      return cursor.moveToPosition(0);
   }
}
