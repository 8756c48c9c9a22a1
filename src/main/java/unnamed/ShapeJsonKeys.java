/*
 * Lottie JSON name options for a shape; the order of keys fixes the index each name reports when
 * matched.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

public abstract class ShapeJsonKeys {

  public static final JsonReader.Options NAMES = JsonReader.Options.of("nm", "p", "s", "r", "hd");
}
