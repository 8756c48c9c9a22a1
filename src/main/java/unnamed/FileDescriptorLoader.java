/*
 * Opens a content Uri for reading through a ContentResolver, as a file descriptor whose type
 * depends on the kind chosen at construction. Kind 0 yields the AssetFileDescriptor itself, and
 * any other value yields the ParcelFileDescriptor inside one. getDataClass, openResource and
 * closeResource all switch on the same kind, so the class reported, the object opened and the cast
 * used when closing agree.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;
import java.io.IOException;

public final class FileDescriptorLoader extends ContentUriLoader {
    public final int kind;

    public FileDescriptorLoader(ContentResolver contentResolver, Uri uri, int i) {
        super(1, uri, contentResolver);
        this.kind = i;
    }

    @Override
    public final Class getDataClass() {
        switch (this.kind) {
            case 0:
                return AssetFileDescriptor.class;
            default:
                return ParcelFileDescriptor.class;
        }
    }

    @Override
    public final void closeResource(Object obj) throws IOException {
        switch (this.kind) {
            case 0:
                ((AssetFileDescriptor) obj).close();
                return;
            default:
                ((ParcelFileDescriptor) obj).close();
                return;
        }
    }

    @Override
    public final Object openResource(ContentResolver contentResolver, Uri uri) throws FileNotFoundException {
        switch (this.kind) {
            case 0:
                AssetFileDescriptor openAssetFileDescriptor = contentResolver.openAssetFileDescriptor(uri, "r");
                // A null from the resolver becomes a FileNotFoundException naming the Uri, so
                // callers never receive null.
                if (openAssetFileDescriptor != null) {
                    return openAssetFileDescriptor;
                }
                throw new FileNotFoundException(StringHelper.concat("FileDescriptor is null for: ", uri));
            default:
                // The other kinds also open in read mode through openAssetFileDescriptor and then
                // take out its ParcelFileDescriptor.
                AssetFileDescriptor openAssetFileDescriptor2 = contentResolver.openAssetFileDescriptor(uri, "r");
                if (openAssetFileDescriptor2 == null) {
                    throw new FileNotFoundException(StringHelper.concat("FileDescriptor is null for: ", uri));
                }
                return openAssetFileDescriptor2.getParcelFileDescriptor();
        }
    }
}
