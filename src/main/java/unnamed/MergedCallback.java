package unnamed;

/**
 * Combines ComboCallback and CallbackListener into one type with no members of its own.
 */
public interface MergedCallback extends ComboCallback, CallbackListener {}
