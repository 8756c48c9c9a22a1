/*
 * Holds a Function1 handler per instance, plus two shared static objects, one of them labelled
 * "DefaultRequest".
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class RequestConfig {
   public static final ai sharedInstance = new ai(1);
   public static final pb defaultRequest = new pb("DefaultRequest");
   public final Function1 handler;

   public RequestConfig(final Function1 handler) {
      super();
      this.handler = handler;
   }
}
