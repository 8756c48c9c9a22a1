package unnamed;

import com.tradplus.ads.base.common.TPError;

/** Builds the TradPlus error the TaurusX adapters report: its title and message. */
public final class ComposeNodeUpdater {
    private ComposeNodeUpdater() {
    }

    public static TPError createError(String title, String message) {
        TPError error = new TPError(title);
        error.setErrorMessage(message);
        return error;
    }
}
