package com.velbevo.readerCalendar.calendar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.velbevo.readerCalendar.enumeration.CalendarState;
import com.velbevo.readerCalendar.enumeration.CalendarType;
import com.velbevo.readerCalendar.enumeration.CheckModel;
import com.velbevo.readerCalendar.enumeration.DateChangeBehavior;
import com.velbevo.readerCalendar.listener.OnCalendarChangedListener;
import com.velbevo.readerCalendar.listener.OnCalendarScrollingListener;
import com.velbevo.readerCalendar.listener.OnCalendarStateChangedListener;
import com.velbevo.readerCalendar.painter.InnerPainter;

import org.joda.time.Days;
import org.joda.time.LocalDate;

/**
 * A month pager with a week pager over it and the view given in XML (its only child) under it.
 * Folding moves the child up by up to five rows and the month with it until the checked row is at
 * the top; fully folded, the week pager of the checked week shows (WEEK state). Folding is driven
 * by vertical drags on the calendar (sent to the nested-scroll parent first) and by the parent's
 * onNestedPreScroll / onStopNestedScroll calls; toWeek / toMonth animate it.
 */
public class EmuiCalendar extends ViewGroup {

    private final BaseCalendar mMonthCalendar;
    private final BaseCalendar mWeekCalendar;
    private View mChildView;
    private final InnerPainter mCalendarPainter;
    private final int mRowHeight;
    private final int mTouchSlop;
    private final ValueAnimator mFoldAnimator;

    private LocalDate mCheckedDate = new LocalDate();
    private CheckModel mCheckModel = CheckModel.SINGLE_DEFAULT_CHECKED;
    private boolean mDefaultCheckedFirstDate;
    private CalendarState mCalendarState = CalendarState.MONTH;
    private float mFoldY;

    private OnCalendarChangedListener mOnCalendarChangedListener;
    private OnCalendarStateChangedListener mOnCalendarStateChangedListener;
    private OnCalendarScrollingListener mOnCalendarScrollingListener;

    private float mDownX;
    private float mDownY;
    private float mLastY;
    private boolean mDragging;

    public EmuiCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRowHeight = (int) (52 * context.getResources().getDisplayMetrics().density);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mCalendarPainter = new InnerPainter(context, this);
        mMonthCalendar = new BaseCalendar(context, this, CalendarType.MONTH);
        mWeekCalendar = new BaseCalendar(context, this, CalendarType.WEEK);
        mWeekCalendar.setVisibility(INVISIBLE);
        addView(mMonthCalendar);
        mFoldAnimator = new ValueAnimator();
        mFoldAnimator.setDuration(240);
        mFoldAnimator.addUpdateListener(animation -> fold((Float) animation.getAnimatedValue()));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 1) {
            mChildView = getChildAt(1);
        }
        // drawn last, over the child sliding up under it
        addView(mWeekCalendar);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int exactWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        mMonthCalendar.measure(exactWidth, MeasureSpec.makeMeasureSpec(getMonthHeight(), MeasureSpec.EXACTLY));
        mWeekCalendar.measure(exactWidth, MeasureSpec.makeMeasureSpec(mRowHeight, MeasureSpec.EXACTLY));
        int childHeight = 0;
        if (mChildView != null) {
            mChildView.measure(exactWidth, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            childHeight = mChildView.getMeasuredHeight();
        }
        setMeasuredDimension(width, getMonthHeight() + childHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        mMonthCalendar.layout(0, 0, width, getMonthHeight());
        mWeekCalendar.layout(0, 0, width, mRowHeight);
        if (mChildView != null) {
            mChildView.layout(0, getMonthHeight(), width, getMonthHeight() + mChildView.getMeasuredHeight());
        }
    }

    private int getMonthHeight() {
        return mRowHeight * 6;
    }

    /**
     * Height the calendar takes in its current state: the month folded to a week leaves five rows
     * empty at the bottom.
     */
    public int getFixHeight() {
        return mCalendarState == CalendarState.WEEK ? getMeasuredHeight() - getUpMaxDis() : getMeasuredHeight();
    }

    public int getWeekHeight() {
        return mRowHeight;
    }

    /**
     * How far the child moves up when the month folds to a week.
     */
    public int getUpMaxDis() {
        return getMonthHeight() - mRowHeight;
    }

    private int getCheckedRowTop() {
        LocalDate first = BaseCalendar.getWeekStart(mMonthCalendar.getCurrentPageDate().withDayOfMonth(1));
        int days = Days.daysBetween(first, mCheckedDate).getDays();
        return days >= 0 && days < 42 ? days / 7 * mRowHeight : 0;
    }

    /**
     * Moves the child to foldY (0 open .. -getUpMaxDis() folded) and the month with it until the
     * checked row reaches the top; tells the scrolling and state listeners.
     */
    private void fold(float foldY) {
        foldY = Math.max(-getUpMaxDis(), Math.min(0, foldY));
        float dy = mFoldY - foldY;
        mFoldY = foldY;
        if (mChildView != null) {
            mChildView.setTranslationY(foldY);
        }
        mMonthCalendar.setTranslationY(Math.max(foldY, -getCheckedRowTop()));
        CalendarState state = foldY <= -getUpMaxDis() ? CalendarState.WEEK : CalendarState.MONTH;
        mWeekCalendar.setVisibility(state == CalendarState.WEEK ? VISIBLE : INVISIBLE);
        mMonthCalendar.setVisibility(state == CalendarState.WEEK ? INVISIBLE : VISIBLE);
        if (dy != 0 && mOnCalendarScrollingListener != null) {
            mOnCalendarScrollingListener.onCalendarScrolling(dy);
        }
        if (state != mCalendarState) {
            mCalendarState = state;
            if (mOnCalendarStateChangedListener != null) {
                mOnCalendarStateChangedListener.onCalendarStateChange(state);
            }
        }
    }

    private void animateFold(float foldY) {
        mFoldAnimator.cancel();
        mFoldAnimator.setFloatValues(mFoldY, foldY);
        mFoldAnimator.start();
    }

    public void toWeek() {
        animateFold(-getUpMaxDis());
    }

    public void toMonth() {
        animateFold(0);
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        if ((dy > 0 && mFoldY > -getUpMaxDis()) || (dy < 0 && mFoldY < 0)) {
            mFoldAnimator.cancel();
            fold(mFoldY - dy);
            consumed[1] = dy;
        }
    }

    @Override
    public void onStopNestedScroll(View target) {
        if (mFoldY < 0 && mFoldY > -getUpMaxDis()) {
            if (mFoldY < -getUpMaxDis() / 2f) {
                toWeek();
            } else {
                toMonth();
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return onDrag(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        onDrag(event);
        return true;
    }

    /**
     * A vertical drag beyond the touch slop is offered to the nested-scroll parent first, which
     * hands it back through onNestedPreScroll; without such a parent the calendar folds itself.
     */
    private boolean onDrag(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mLastY = mDownY;
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.abs(ev.getY() - mDownY) > mTouchSlop
                        && Math.abs(ev.getY() - mDownY) > Math.abs(ev.getX() - mDownX)) {
                    mDragging = true;
                    mLastY = ev.getY();
                    startNestedScroll(SCROLL_AXIS_VERTICAL);
                } else if (mDragging) {
                    int dy = (int) (mLastY - ev.getY());
                    mLastY = ev.getY();
                    int[] consumed = new int[2];
                    if (!dispatchNestedPreScroll(0, dy, consumed, null)) {
                        onNestedPreScroll(this, 0, dy, consumed);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    if (hasNestedScrollingParent()) {
                        stopNestedScroll();
                    } else {
                        onStopNestedScroll(this);
                    }
                }
                break;
        }
        return mDragging;
    }

    void onClickDate(LocalDate date) {
        setCheckedDate(date, DateChangeBehavior.CLICK);
    }

    /**
     * A page turned by the user checks the first day of the new month or week, or with
     * setDefaultCheckedFirstDate(false) the same day of the month or week.
     */
    void onPageChanged(BaseCalendar calendar, LocalDate pageDate) {
        LocalDate date;
        if (calendar.getCalendarType() == CalendarType.MONTH) {
            date = mDefaultCheckedFirstDate ? pageDate.withDayOfMonth(1)
                    : pageDate.withDayOfMonth(Math.min(mCheckedDate.getDayOfMonth(), pageDate.dayOfMonth().getMaximumValue()));
        } else {
            date = mDefaultCheckedFirstDate ? BaseCalendar.getWeekStart(pageDate)
                    : BaseCalendar.getWeekStart(pageDate).plusDays(mCheckedDate.getDayOfWeek() % 7);
        }
        setCheckedDate(date, DateChangeBehavior.PAGE);
    }

    private void setCheckedDate(LocalDate date, DateChangeBehavior behavior) {
        mCheckedDate = date;
        mMonthCalendar.jumpTo(date);
        mWeekCalendar.jumpTo(date);
        fold(mFoldY);
        notifyCalendar();
        notifyChanged(behavior);
    }

    private void notifyChanged(DateChangeBehavior behavior) {
        if (mOnCalendarChangedListener != null) {
            BaseCalendar calendar = mCalendarState == CalendarState.WEEK ? mWeekCalendar : mMonthCalendar;
            mOnCalendarChangedListener.onCalendarChange(calendar, mCheckedDate.getYear(), mCheckedDate.getMonthOfYear(), mCheckedDate, behavior);
        }
    }

    public void notifyCalendar() {
        mMonthCalendar.notifyPages();
        mWeekCalendar.notifyPages();
    }

    public void jumpDate(String formatDate) {
        setCheckedDate(new LocalDate(formatDate), DateChangeBehavior.API);
    }

    public void toToday() {
        setCheckedDate(new LocalDate(), DateChangeBehavior.API);
    }

    public void toLastPager() {
        BaseCalendar calendar = mCalendarState == CalendarState.WEEK ? mWeekCalendar : mMonthCalendar;
        calendar.setCurrentItem(calendar.getCurrentItem() - 1, true);
    }

    public void toNextPager() {
        BaseCalendar calendar = mCalendarState == CalendarState.WEEK ? mWeekCalendar : mMonthCalendar;
        calendar.setCurrentItem(calendar.getCurrentItem() + 1, true);
    }

    public LocalDate getCheckedDate() {
        return mCheckedDate;
    }

    public CalendarState getCalendarState() {
        return mCalendarState;
    }

    public InnerPainter getCalendarPainter() {
        return mCalendarPainter;
    }

    public void setCheckMode(CheckModel checkModel) {
        mCheckModel = checkModel;
    }

    public void setDefaultCheckedFirstDate(boolean defaultCheckedFirstDate) {
        mDefaultCheckedFirstDate = defaultCheckedFirstDate;
    }

    /**
     * The listener is told the checked day at once (INITIALIZE) and at every change after.
     */
    public void setOnCalendarChangedListener(OnCalendarChangedListener listener) {
        mOnCalendarChangedListener = listener;
        notifyChanged(DateChangeBehavior.INITIALIZE);
    }

    public void setOnCalendarStateChangedListener(OnCalendarStateChangedListener listener) {
        mOnCalendarStateChangedListener = listener;
    }

    public void setOnCalendarScrollingListener(OnCalendarScrollingListener listener) {
        mOnCalendarScrollingListener = listener;
    }
}
