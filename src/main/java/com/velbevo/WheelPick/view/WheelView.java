/*
 * Draws a column of adapter texts with the current item centred, turns vertical drags into
 * one-step changes of the current item, and reports changes and the start and end of a drag to
 * registered listeners. The adapter's observer redraws the view when its texts are replaced. The
 * current index is not reset then, so callers that change the data set the index again. Drag
 * distance collects in offset, which is drawn as a shift and turned into steps once it passes half
 * a row.
 */
package com.velbevo.WheelPick.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.velbevo.WheelPick.genview.WheelGeneralAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of text items with a current item in the middle row. Dragging moves the
 * current item one step for every item height moved; a cyclic wheel wraps at both ends.
 */
public class WheelView extends View {

    /** Told of every change of the current item and of the start and end of a drag. */
    public interface OnWheelListener {
        void onChanged(WheelView wheel, int oldValue, int newValue);

        void onScrollingStarted(WheelView wheel);

        void onScrollingFinished(WheelView wheel);
    }

    /**
     * Rows shown at once; onMeasure makes the view this many item heights tall.
     */
    private static final int VISIBLE_ITEMS = 5;

    private WheelGeneralAdapter viewAdapter;
    private final List<OnWheelListener> listeners = new ArrayList<>();
    private int currentItem;
    private boolean cyclic;
    private final int itemHeight;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastY;
    /**
     * Drag distance in pixels not yet turned into item steps; positive means the finger moved
     * down.
     */
    private float offset;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        itemHeight = (int) (40 * density);
        paint.setTextSize(16 * density);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setViewAdapter(WheelGeneralAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        // The adapter holds a single observer, so attaching it here replaces any earlier wheel's
        // redraw hook on that adapter.
        viewAdapter.setObserver(new Runnable() {
            @Override
            public void run() {
                invalidate();
            }
        });
        invalidate();
    }

    public WheelGeneralAdapter getViewAdapter() {
        return viewAdapter;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void addWheelListener(OnWheelListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public int getItemHeight() {
        return itemHeight;
    }

    /**
     * An index outside the items wraps on a cyclic wheel and is ignored otherwise. A new index
     * is reported to the listeners with the old one.
     */
    public void setCurrentItem(int index) {
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return;
        }
        int count = viewAdapter.getItemsCount();
        if (index < 0 || index >= count) {
            if (!cyclic) {
                return;
            }
            // Wraps into range: with 12 items, -1 gives ((-1 % 12) + 12) % 12 = 11, and 12 gives
            // 0.
            index = ((index % count) + count) % count;
        }
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            // currentItem is already updated when listeners run, and the loop walks a copy, so a
            // listener may add another without breaking it.
            for (OnWheelListener listener : new ArrayList<>(listeners)) {
                listener.onChanged(this, old, currentItem);
            }
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), itemHeight * VISIBLE_ITEMS);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return;
        }
        int count = viewAdapter.getItemsCount();
        float centerY = getHeight() / 2f;
        // Runs i from -3 to 3, one row past each visible edge, so a row sliding in during a drag
        // is drawn before it is fully in view.
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            int index = currentItem + i;
            if (index < 0 || index >= count) {
                if (!cyclic) {
                    continue;
                }
                index = ((index % count) + count) % count;
            }
            paint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
            // ascent is negative, so subtracting half of descent plus ascent centres the text on
            // its row, shifted by the pending offset.
            float y = centerY + i * itemHeight + offset - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(viewAdapter.getItem(index), getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                for (OnWheelListener listener : new ArrayList<>(listeners)) {
                    listener.onScrollingStarted(this);
                }
                // Returning true on down keeps the following move and up events coming to this
                // view.
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                // Each pass takes one step while the offset is past half a row: with 120 px rows,
                // a 70 px drag down steps back one item and leaves offset at 70 - 120 = -50.
                while (Math.abs(offset) > itemHeight / 2f) {
                    int step = offset > 0 ? -1 : 1;
                    int before = currentItem;
                    setCurrentItem(currentItem + step);
                    // At the end of a non-cyclic wheel the index does not change; clearing offset
                    // and breaking ends a loop whose offset would otherwise never shrink.
                    if (before == currentItem) {
                        offset = 0;
                        break;
                    }
                    offset += step * itemHeight;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Dropping the offset snaps the wheel onto the current item; there is no fling.
                offset = 0;
                invalidate();
                for (OnWheelListener listener : new ArrayList<>(listeners)) {
                    listener.onScrollingFinished(this);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
