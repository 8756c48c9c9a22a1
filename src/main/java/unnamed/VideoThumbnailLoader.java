/*
 * Resolves a video content Uri to its MediaStore thumbnail. queryThumbnail reads the _data column
 * of kind-1 thumbnails whose video_id is the Uri's last path segment. resolve wraps the Uri in a
 * UriDataFetcher, and createSource returns a ThumbnailModelLoader built on this object.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public final class VideoThumbnailLoader implements ThumbnailFetcher, Headers3, UriResolver {
   public static final String[] PROJECTION = new String[]{"_data"};
   public final ContentResolver resolver;

   public VideoThumbnailLoader(ContentResolver resolver) {
      this.resolver = resolver;
   }

   @Override
   public DataFetcher resolve(Uri uri) {
      return new UriDataFetcher(this.resolver, uri, 1);
   }

   @Override
   public Cursor queryThumbnail(Uri uri) {
      // The last path segment is taken as the video id, so a Uri ending in /42 gives 42. It is
      // bound as a selection argument rather than joined into the query text.
      String videoId = uri.getLastPathSegment();
      String[] selectionArgs = new String[]{videoId};
      // ContentResolver.query can return null, so callers must handle a null cursor.
      return this.resolver
         .query(
            MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI,
            PROJECTION,
            "kind = " + 1 + " AND video_id = ?",
            selectionArgs,
            null
         );
   }

   @Override
   public ModelLoader createSource(ModelLoaderFactory multiFactory) {
      return new ThumbnailModelLoader(this);
   }
}
