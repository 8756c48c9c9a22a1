/*
 * File-name filter whose accept forwards to one of six static predicates, chosen by kind at
 * construction.
 */
package unnamed;

import com.facebook.internal.instrument.InstrumentUtility;
import com.facebook.internal.instrument.errorreport.ErrorReportHandler;
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.io.FilenameFilter;

public final class ReportFileFilter implements FilenameFilter {
    public final int kind;

    public ReportFileFilter(int kind) {
        this.kind = kind;
    }

    @Override
   public final boolean accept(File file, String name) {
        // Kinds 0 and 1 use the two CrashlyticsReportPersistence checks, 2 uses the
        // ErrorReportHandler one, 3 and 4 use InstrumentUtility, and any other value uses
        // InstrumentUtility.c.
        switch (kind){
            case 0:
                return CrashlyticsReportPersistence.a(file, name);
            case 1:
                return CrashlyticsReportPersistence.b(file, name);
            case 2:
                return ErrorReportHandler.b(file, name);
            case 3:
                return InstrumentUtility.b(file, name);
            case 4:
                return InstrumentUtility.a(file, name);

            default:
                return InstrumentUtility.c(file, name);
        }

    }
}
