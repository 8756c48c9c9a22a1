package unnamed;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;

/**
 * Static holder for the shared consent state:
 * • ConsentInformation — the user's consent status
 * • ConsentForm — the consent form to show when needed
 */
public abstract class ConsentHolder {
    /**
     * Both fields start as null, and readers must check them before use.
     */
    public static ConsentInformation consentInformation;
    public static ConsentForm consentForm;

}
