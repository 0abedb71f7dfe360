/*
 * Container that moves the decor view's first child inside itself and lets a left-edge
 * ViewDragHelper drag that content horizontally. While swipeBack is on, touches reach the helper
 * through onInterceptTouchEvent and onTouchEvent. On release the content settles at 0 or at the
 * full width; computeScroll advances the settling, and reaching the full width finishes the
 * activity. swipeFraction is updated on every position change, and drawChild uses it to shade the
 * strip to the left of the content.
 */
package com.velbevo.readerCalendar.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * Wraps an activity's content: a drag from the left edge slides the content to the right and,
 * let go past a third of the width (or flung), closes the activity. Behind the content a shade
 * fades as it slides.
 */
public class SwipeBackLayout extends FrameLayout {
    private final ViewDragHelper dragHelper;
    private Activity activity;
    private View contentView;
    private boolean swipeBack = true;
    /**
     * Alpha of the shade (0 to 255) when the content is at rest; it falls linearly to 0 as the
     * content reaches the right edge.
     */
    private int backgroundAlphaRange = 180;
    /**
     * The content's left position divided by the layout width: 0 at rest and 1 when fully swiped.
     */
    private float swipeFraction;

    public SwipeBackLayout(Context context) {
        super(context);
        // Only a touch that starts at the left edge can begin a capture.
        dragHelper = ViewDragHelper.create(this, new DragCallback());
        dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
    }

    /**
     * Moves the activity's content into this layout, in the decor view.
     */
    public void attachToActivity(Activity activity) {
        this.activity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The decor's first child holds the window content; it must be removed before addView,
        // because a view can have only one parent.
        View decorChild = decor.getChildAt(0);
        decor.removeView(decorChild);
        addView(decorChild);
        contentView = decorChild;
        decor.addView(this);
    }

    public void setSwipeBack(boolean enable) {
        swipeBack = enable;
    }

    public void setBackgroundAlphaRange(int alpha) {
        backgroundAlphaRange = alpha;
    }

    /**
     * @param swipe whether the content draws under the status bar
     */
    public void swipeStatusBar(boolean swipe) {
        setFitsSystemWindows(!swipe);
        if (contentView != null) {
            contentView.setFitsSystemWindows(!swipe);
        }
        // Insets are requested again so the new fitsSystemWindows setting takes effect.
        requestApplyInsets();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With swipeBack off nothing is intercepted, and touches go to the children.
        return swipeBack && dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!swipeBack) {
            return super.onTouchEvent(event);
        }
        dragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming to the helper.
        return true;
    }

    @Override
    public void computeScroll() {
        // Each frame advances the settle that settleCapturedViewAt started, until the view reaches
        // its target.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        if (child == contentView && swipeFraction > 0) {
            // For example, with a range of 180 and the content dragged a quarter of the width,
            // alpha is 180 * 0.75 = 135; at the full width it is 0.
            int alpha = (int) (backgroundAlphaRange * (1 - swipeFraction));
            canvas.save();
            // Clipped to the strip the content has uncovered on its left; the shade is drawn
            // before the child.
            canvas.clipRect(0, 0, child.getLeft(), getHeight());
            canvas.drawColor(Color.argb(alpha, 0, 0, 0));
            canvas.restore();
        }
        return super.drawChild(canvas, child, drawingTime);
    }

    private class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            // Only the content view is captured, and only when the touch began at the left edge.
            return child == contentView && dragHelper.isEdgeTouched(ViewDragHelper.EDGE_LEFT, pointerId);
        }

        @Override
        public int getViewHorizontalDragRange(@NonNull View child) {
            // A positive range lets the helper treat horizontal moves over clickable content as
            // drags.
            return getWidth();
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            // Keeps the content between 0 and the full width, so it cannot be dragged past the
            // left edge.
            return Math.max(0, Math.min(left, getWidth()));
        }

        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            swipeFraction = getWidth() == 0 ? 0 : (float) left / getWidth();
            invalidate();
            // The isFinishing check stops later position callbacks from finishing the activity
            // twice, and the empty transition skips the closing animation after the slide.
            if (left >= getWidth() && activity != null && !activity.isFinishing()) {
                activity.finish();
                activity.overridePendingTransition(0, 0);
            }
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            // Any rightward fling closes, and so does a release past a third: with a width of 900,
            // a release at left 301 settles at 900, while 300 returns to 0.
            int left = (xvel > 0 || releasedChild.getLeft() > getWidth() / 3) ? getWidth() : 0;
            dragHelper.settleCapturedViewAt(left, 0);
            invalidate();
        }
    }
}
