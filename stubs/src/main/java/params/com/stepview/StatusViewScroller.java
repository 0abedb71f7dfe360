// Small replacement of the StepView library (params.com.stepview): a horizontal scroller around a
// StatusView that scrolls to a given step.
package params.com.stepview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class StatusViewScroller extends HorizontalScrollView {

    private final StatusView statusView;

    public StatusViewScroller(Context context) {
        this(context, null);
    }

    public StatusViewScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        statusView = new StatusView(context);
        addView(statusView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public StatusView getStatusView() {
        return statusView;
    }

    public void scrollToStep(int step) {
        scrollTo(statusView.getStepLeft(step), 0);
    }

    public void smoothScrollToStep(int step) {
        smoothScrollTo(statusView.getStepLeft(step), 0);
    }
}
