// Stand-in for InfiniteIndicator's InfiniteIndicatorLayout (library not served by any registry):
// a plain container view that a layout can hold.
package cn.lightsky.infiniteindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class InfiniteIndicatorLayout extends RelativeLayout {

    public InfiniteIndicatorLayout(Context context) {
        super(context);
    }

    public InfiniteIndicatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
