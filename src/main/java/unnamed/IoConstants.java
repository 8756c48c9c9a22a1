/*
 * Provides shared US-ASCII and UTF-8 charsets and a helper that empties a directory tree. The
 * helper deletes every file and subdirectory beneath the given directory but not the directory
 * itself.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;

public abstract class IoConstants {
    public static final Charset US_ASCII = Charset.forName("US-ASCII");
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    public static void deleteRecursively(File file) {
        try {
            File[] files = file.listFiles();
            // listFiles returns null for a path that is not a directory or cannot be read, and
            // that becomes an IOException.
            if (files == null) {
                throw new IOException(PathMessages.prefixed(file, "not a readable directory: "));
            }
            for (File child : files) {
                if (child.isDirectory()) {
                    deleteRecursively(child);
                }
                // A subdirectory is emptied first because File.delete fails on a non-empty
                // directory. The first failed delete stops the walk and leaves later entries in
                // place.
                if (!child.delete()) {
                    throw new IOException(PathMessages.prefixed(child, "failed to delete file: "));
                }
            }
        } catch (Throwable thrown) {
            // Any failure, including the checked IOException, leaves this method undeclared, so
            // callers need no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
