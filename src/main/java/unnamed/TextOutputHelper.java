/*
 * Static entry point that takes a text output and a list of cues.
 */
package unnamed;

import androidx.media3.exoplayer.text.TextOutput;

import java.util.List;

public abstract class TextOutputHelper {
    public static void emitCues(TextOutput textOutput, List list) {
    }
}
