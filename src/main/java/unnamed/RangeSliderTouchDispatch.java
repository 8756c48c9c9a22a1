/*
 * Static helpers cast an untyped slider to RangeSlider and forward the start or stop tracking
 * touch event to the listener. Any other object throws ClassCastException.
 */
package unnamed;

import com.google.android.material.slider.RangeSlider;

public abstract class RangeSliderTouchDispatch {
  public static void dispatchStartTrackingTouch(
      RangeSlider.OnSliderTouchListener onSliderTouchListener,
      Object slider) {
    onSliderTouchListener.onStartTrackingTouch((RangeSlider) slider);
  }

  public static void dispatchStopTrackingTouch(
      RangeSlider.OnSliderTouchListener onSliderTouchListener,
      Object slider) {
    onSliderTouchListener.onStopTrackingTouch((RangeSlider) slider);
  }
}
