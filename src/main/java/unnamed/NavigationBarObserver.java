/*
 * Reacts to changes of a system setting that marks the navigation bar as minimized. For each bar
 * object in the list whose window holds the navigation-bar view, it hides or shows that view,
 * sizes it from a fresh NavigationBarConfig, and passes the resulting right and bottom padding
 * back to the object.
 */
package unnamed;

import android.app.Application;
import android.database.ContentObserver;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;

import com.teltavik.estory.free.reader.dreame.gp.us.R;

import java.util.ArrayList;

/**
 * 监听导航栏显示与隐藏的观察者类。
 * <p>
 * 继承自 ContentObserver，用于监听 Android 设备上导航栏的显示状态变化。
 * 当导航栏状态发生变化时，会更新所有注册的 ImmersionBar 的布局参数，以适应新的导航栏状态。
 */
public final class NavigationBarObserver extends ContentObserver {
  public static final int MODE_DEFAULT = 0x0;
  public Application application;
  public ArrayList immersionBars;
  public Boolean cachedState;

  @Override
  public final void onChange(boolean selfChange) {
    super.onChange(selfChange);
    // Nothing happens until an application is set and the bar list holds at least one entry.
    if (this.application != null && this.application.getContentResolver() != null && this.immersionBars != null && !this.immersionBars.isEmpty()) {
      // A missing setting reads as 0, so the bar then counts as shown.
      var isMin = Settings.System.getInt(this.application.getContentResolver(), "navigationbar_is_min", 0) != 0;

      for (com.gyf.immersionbar.a bar : (ArrayList<com.gyf.immersionbar.a>) this.immersionBars) {
        var view = bar.c.findViewById(R.id.immersion_navigation_bar_view);
        if (view != null) {
          // A new NavigationBarConfig is built on every change rather than reusing the previous
          // one.
          bar.i = new NavigationBarConfig(bar.a);
          var paddingBottom = bar.d.getPaddingBottom();
          var paddingRight = bar.d.getPaddingRight();
          if (isMin) {
            view.setVisibility(View.GONE);
            paddingBottom = 0x0;
            paddingRight = 0x0;
          } else {
            view.setVisibility(View.VISIBLE);
            if (!com.gyf.immersionbar.a.a(bar.c.findViewById(android.R.id.content))) {
              // j and k are taken from the config only while they are zero, so a value already set
              // is kept across changes.
              if (bar.j == 0x0) {
                bar.j = bar.i.navigationBarHeight;
              }

              if (bar.k == 0x0) {
                bar.k = bar.i.navigationBarWidth;
              }

              if (!bar.h.d) {
                var layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
                // A bottom bar gives a bottom padding of j and no right padding. Otherwise the bar
                // sits at the side and gives a right padding of k and no bottom padding.
                if (bar.i.isNavigationAtBottom()) {
                  layoutParams.gravity = 0x50;
                  layoutParams.height = bar.j;
                  bar.h.getClass();
                  paddingBottom = bar.j;
                  paddingRight = 0x0;
                } else {
                  layoutParams.gravity = 0x800005;
                  layoutParams.width = bar.k;
                  bar.h.getClass();
                  paddingRight = bar.k;
                  paddingBottom = 0x0;
                }

                view.setLayoutParams(layoutParams);
              }
            } else {
              paddingBottom = 0x0;
              paddingRight = 0x0;
            }
          }

          // The top padding is passed through unchanged; only the right and bottom paddings are
          // recomputed.
          bar.i(bar.d.getPaddingTop(), paddingRight, paddingBottom);
        }
      }
    }
  }

  public NavigationBarObserver(Handler handler) {
    super(handler);
  }
}
