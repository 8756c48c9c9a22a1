/*
 * Thin static wrappers over platform calls. They register PropertyMapper entries for title,
 * subtitle, title bottom margin, navigation icon, navigation content description and popup theme,
 * each returning the id the mapper assigns. Others create a WindowInsets.Builder and set its
 * system, gesture, tappable, stable and cutout insets. One builds a Binder with a rear-display
 * descriptor, and one saves a ViewPager2's attribute data.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Insets;
import android.os.Binder;
import android.util.AttributeSet;
import android.view.DisplayCutout;
import android.view.WindowInsets;
import android.view.inspector.PropertyMapper;

import androidx.viewpager2.widget.ViewPager2;

public abstract class WindowInsetsHelper {

    public static int mapTitle(PropertyMapper propertyMapper, int i) {
        // mapObject registers an object-valued property under this name and attribute id, and
        // returns the id later used to write its value to a PropertyReader.
        int id = propertyMapper.mapObject("title", i);
        return id;
    }

    public static int mapSubtitle(PropertyMapper propertyMapper, int i) {
        int id = propertyMapper.mapObject("subtitle", i);
        return id;
    }

    public static int mapTitleMarginBottom(PropertyMapper propertyMapper, int i) {
        // mapInt registers the property as an int value rather than an object.
        int mToolbarTitleMarginBottomId = propertyMapper.mapInt("titleMarginBottom", i);
        return mToolbarTitleMarginBottomId;
    }

    public static int mapNavigationIcon(PropertyMapper propertyMapper, int i) {
        int id = propertyMapper.mapObject("navigationIcon", i);
        return id;
    }

    public static int mapNavigationContentDescription(PropertyMapper propertyMapper, int i) {
        int id = propertyMapper.mapObject("navigationContentDescription", i);
        return id;
    }

    public static int mapPopupTheme(PropertyMapper propertyMapper, int i) {
        // mapResourceId marks the value as a resource id, so the inspector can show it as a
        // reference.
        int id = propertyMapper.mapResourceId("popupTheme", i);
        return id;
    }

    public static WindowInsets.Builder newBuilder() {
        // WindowInsets.Builder is available from API 29.
        return new WindowInsets.Builder();
    }

    public static WindowInsets.Builder newBuilderFrom(WindowInsets windowInsets) {
        return new WindowInsets.Builder(windowInsets);
    }

    public static void setSystemWindowInsets(WindowInsets.Builder builder, Insets insets) {
        // The builder is changed in place, and the builder these setters return is dropped.
        builder.setSystemWindowInsets(insets);
    }

    public static void setSystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemGestureInsets(insets);
    }

    public static void setMandatorySystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setMandatorySystemGestureInsets(insets);
    }

    public static void setTappableElementInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setTappableElementInsets(insets);
    }

    public static void setDisplayCutout(WindowInsets.Builder builder, DisplayCutout displayCutout) {
        builder.setDisplayCutout(displayCutout);
    }

    public static void setStableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }

    public static Binder createRearDisplayBinder() {
        // The Binder constructor that takes a descriptor string is available from API 29.
        Binder binder = new Binder("WINDOW_AREA_REAR_DISPLAY");
        return binder;
    }

    public static void saveAttributeData(ViewPager2 viewPager2, Context context, int[] iArr, AttributeSet attributeSet, TypedArray typedArray) {
        // The two zeros are the default style attribute and the default style resource, meaning
        // none of either; View.saveAttributeDataForStyleable is available from API 29.
        viewPager2.saveAttributeDataForStyleable(context, iArr, attributeSet, typedArray, 0, 0);
    }
}
