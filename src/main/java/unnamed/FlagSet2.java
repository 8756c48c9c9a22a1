/*
 * Builds a fixed set of five instances once, in the static initializer, each pairing an integer
 * code with two booleans. VALUES lists them in code order, 0 to 4.
 */
package unnamed;

public final class FlagSet2 {
   public static final FlagSet2 LOCKED;
   public static final FlagSet2 NARROW;
   public static final FlagSet2 NONE;
   public static final FlagSet2 WIDE;
   public static final FlagSet2[] VALUES;
   public final int code;
   public final boolean enabled;
   public final boolean ready;

   static {
      NONE = new FlagSet2(0, true, false);
      // Code 1 has no named constant and is reachable only as VALUES[1]. It is the only instance
      // with ready true, and LOCKED is the only one with enabled false.
      FlagSet2 enabledReady = new FlagSet2(1, true, true);
      LOCKED = new FlagSet2(2, false, false);
      WIDE = new FlagSet2(3, true, false);
      NARROW = new FlagSet2(4, true, false);
      VALUES = new FlagSet2[]{NONE, enabledReady, LOCKED, WIDE, NARROW};
   }

   public FlagSet2(final int code, final boolean enabled, final boolean ready) {
      this.code = code;
      this.enabled = enabled;
      this.ready = ready;
   }
}
