/*
 * Holds a Lottie trim-path content together with a list of trim items that is empty at
 * construction.
 */
package unnamed;

import com.airbnb.lottie.animation.content.TrimPathContent;

import java.util.ArrayList;

public final class TrimPathModifier {
  public final TrimPathContent trimContent;

  public final ArrayList trimItems = new ArrayList();

  public TrimPathModifier(TrimPathContent trimPath) {
    this.trimContent = trimPath;
  }

}
