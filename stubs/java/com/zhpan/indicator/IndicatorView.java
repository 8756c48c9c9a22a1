// Stand-in for ViewPagerIndicator's IndicatorView (com.zhpan.indicator, not served): the dot row of BaseIndicatorView.
package com.zhpan.indicator;

import android.content.Context;
import android.util.AttributeSet;
import com.zhpan.indicator.base.BaseIndicatorView;

public class IndicatorView extends BaseIndicatorView {
    public IndicatorView(Context context) {
        super(context);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
