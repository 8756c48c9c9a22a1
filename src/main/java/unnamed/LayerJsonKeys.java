/*
 * Layer keys a JsonReader matches by index: nm is 0, ind 1, ks 2, hd 3.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

public abstract class LayerJsonKeys {

    public static final JsonReader.Options keyOptions = JsonReader.Options.of("nm", "ind", "ks", "hd");
}
