/*
 * Holds a shared day-level date formatter for the default locale, created once when the class
 * loads.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Locale;

public abstract class DateFormats4 {
  /** 日期格式 */
  public static final SimpleDateFormat DATE_FORMAT;

  static {
    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    new SimpleDateFormat("MM月dd日 HH:mm:ss", Locale.getDefault());
    // Pattern yyyy-MM-dd gives a four-digit year, two-digit month and two-digit day joined by
    // hyphens; the locale is the default read at class load, so later locale changes do not reach
    // this formatter.
    DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
    new SimpleDateFormat("HH", Locale.getDefault());
    new SimpleDateFormat("mm", Locale.getDefault());
    new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
    new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
    new SimpleDateFormat("MM.dd", Locale.getDefault());
    new SimpleDateFormat("MM/dd", Locale.getDefault());
    new SimpleDateFormat("MM月dd日", Locale.getDefault());
    new SimpleDateFormat("MM.dd HH:mm", Locale.getDefault());
    new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
    new SimpleDateFormat("HH:mm", Locale.getDefault());
    new SimpleDateFormat("HH.mm", Locale.getDefault());
    new SimpleDateFormat("HHmm", Locale.getDefault());
    new SimpleDateFormat("yyyy", Locale.getDefault());
    new SimpleDateFormat("MM-dd", Locale.getDefault());
    new SimpleDateFormat("MMM.d", Locale.getDefault());
  }
}
