/*
 * Extracts the first run of "at" frame lines from a throwable's printed stack trace.
 */
package unnamed;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.StringTokenizer;

public abstract class StackTraceUtils {
    public static final String LINE_SEPARATOR = System.getProperty("line.separator");

    /**
     * Keeps lines whose text before the first "at" is only whitespace and stops at the first other
     * line after a match. For "Error: x", "  at A", "  at B", "Caused by: y" it returns the two
     * "at" lines. A trace with no frames gives an empty list.
     */
    public static ArrayList getStackTraceLines(Throwable th) {
        StringWriter stringWriter = new StringWriter();
        th.printStackTrace(new PrintWriter(stringWriter, true));
        // StringTokenizer treats LINE_SEPARATOR as a set of delimiter characters, so empty lines
        // never appear as tokens.
        StringTokenizer stringTokenizer = new StringTokenizer(stringWriter.toString(), LINE_SEPARATOR);
        ArrayList arrayList = new ArrayList();
        boolean z = false;
        while (stringTokenizer.hasMoreTokens()) {
            String nextToken = stringTokenizer.nextToken();
            int indexOf = nextToken.indexOf("at");
            if (indexOf != -1 && nextToken.substring(0, indexOf).trim().isEmpty()) {
                arrayList.add(nextToken);
                z = true;
            } else if (z) {
                return arrayList;
            }
        }
        return arrayList;
    }
}
