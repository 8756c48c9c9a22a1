/*
 * Resource wrapper with two modes, chosen by constructor and recorded in kind. Mode 0 holds a
 * Bitmap and the BitmapPool it goes back to on recycle, and sizes itself from the bitmap. Mode 1
 * holds Resources and an inner Resource of a Bitmap; it builds a BitmapDrawable on each get and
 * delegates size, recycle and initialize to the inner resource. value and delegate change type
 * with kind, so every method casts through the same switch.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

public final class BitmapResourceWrapper implements Resource, Initializable {
   // 0: wraps a Bitmap with its pool, 1: wraps a Bitmap resource as a BitmapDrawable
   public final int kind;
   public final Object value;
   public final Object delegate;

   /**
    * A null bitmap gives null here and never reaches the constructor's checks.
    */
   public static BitmapResourceWrapper obtain(BitmapPool bitmapPool, Bitmap bitmap) {
      return bitmap == null ? null : new BitmapResourceWrapper(bitmapPool, bitmap);
   }

   public BitmapResourceWrapper(BitmapPool bitmapPool, Bitmap bitmap) {
      this.kind = 0;
      Logger.checkNotNull(bitmap, "Bitmap must not be null");
      this.value = bitmap;
      Logger.checkNotNull(bitmapPool, "BitmapPool must not be null");
      this.delegate = bitmapPool;
   }

   @Override
   public Class getResourceClass() {
      switch(this.kind) {
         case 0:
            return Bitmap.class;
         default:
            return BitmapDrawable.class;
      }
   }

   @Override
   public Object get() {
      switch(this.kind) {
         case 0:
            return (Bitmap)this.value;
         default:
            // A new BitmapDrawable is created on each call, around whatever bitmap the inner
            // resource returns.
            return new BitmapDrawable((Resources)this.value, (Bitmap)((Resource)this.delegate).get());
      }
   }

   @Override
   public int getSize() {
      switch(this.kind) {
         case 0:
            return Constants.getBitmapByteSize((Bitmap)this.value);
         default:
            return ((Resource)this.delegate).getSize();
      }
   }

   @Override
   public void recycle() {
      switch(this.kind) {
         case 0:
            ((BitmapPool)this.delegate).put((Bitmap)this.value);
            break;
         default:
            ((Resource)this.delegate).recycle();
      }
   }

   @Override
   public void initialize() {
      switch(this.kind) {
         case 0:
            ((Bitmap)this.value).prepareToDraw();
            break;
         default:
            // Only inner resources that also implement Initializable are initialised; others are
            // left as they are.
            if (((Resource)this.delegate) instanceof Initializable) {
               ((Initializable)((Resource)this.delegate)).initialize();
            }
      }
   }

   public BitmapResourceWrapper(Resources resources, Resource resource) {
      this.kind = 1;
      Logger.checkNotNull(resources, "Argument must not be null");
      this.value = resources;
      Logger.checkNotNull(resource, "Argument must not be null");
      this.delegate = resource;
   }
}
