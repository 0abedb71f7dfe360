/*
 * Lays out a calendar, a navigation strip and a ViewPager in one vertical column and, as a nested
 * scrolling parent, scrolls itself between 0 and mTopViewHeight so the calendar area moves away
 * above the pager. Child drags arrive in onNestedPreScroll, which gives the calendar the first
 * chance while the layout sits at scrollY 0 and otherwise scrolls the layout itself. Flings run
 * through an OverScroller that computeScroll steps each frame, and the end of a gesture snaps to a
 * rest point through one shared ValueAnimator. Drags inside the calendar move the nav and pager by
 * translation instead. Reaching the bounds updates mCurState and notifies the
 * OnPagerStateListener; onFinishInflate must find the child views before any measuring or
 * scrolling.
 */
package com.velbevo.readerCalendar.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.OverScroller;

import androidx.core.view.NestedScrollingParent;
import androidx.viewpager.widget.ViewPager;

import com.velbevo.readerCalendar.R;
import com.velbevo.readerCalendar.calendar.EmuiCalendar;
import com.velbevo.readerCalendar.enumeration.CalendarState;
import com.velbevo.readerCalendar.listener.OnCalendarScrollingListener;
import com.velbevo.readerCalendar.listener.OnCalendarStateChangedListener;
import com.velbevo.readerCalendar.listener.OnEndAnimatorListener;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * The scroll range comes from the calendar and week bar heights, not from the children's
 * positions, and onMeasure treats child index 1 specially, so child order in the layout matters.
 */
public class StickyNavLayout extends LinearLayout implements NestedScrollingParent {
    /**
     * Each callback fires only when mCurState actually changes value.
     */
    public interface OnPagerStateListener {
        void onPagerOpened();

        void onPagerClosed();
    }

    /**
     * Closed means scrollY equals mTopViewHeight; any other position counts as opened, although
     * the opened callback from checkTranslationStatus fires only at scrollY 0.
     */
    public static final int STATE_OPENED = 0;
    public static final int STATE_CLOSED = 1;

    private View mNav;

    private ViewPager mViewPager;

    private OnPagerStateListener mPagerStateListener;
    private OverScroller mScroller;
    private VelocityTracker mVelocityTracker;
    private int mTouchSlop;
    private int mMaximumVelocity;
    private int mMinimumVelocity;
    /**
     * Upper bound that scrollTo enforces on scrollY; it is the calendar fix height plus the week
     * bar height, refreshed on size changes and on every calendar state change.
     */
    private int mTopViewHeight;
    /**
     * Quintic ease-out: t=0 gives 0, t=0.5 gives 1 - 0.03125 = 0.96875, and t=1 gives 1, so motion
     * is fast at first and settles slowly; the OverScroller and the offset animator both use it.
     */
    private Interpolator mInterpolator = new Interpolator() {
        @Override
        public float getInterpolation(float t) {
            t -= 1.0f;
            return t * t * t * t * t + 1.0f;
        }
    };
    private WeekBar weekBar;
    private int navHeight = 0;
    //Viewpager被拖出的距离
    private int rang = 0;

    public static final int DURATION_LONG = 600;
    public static final int DURATION_SHORT = 300;
    private static final String TAG = "StickyNavLayout";
    private EmuiCalendar calendar;
    /**
     * True while the calendar consumed the current drag; onStopNestedScroll resets it.
     */
    private boolean bCalendarScoll = false;
    private boolean bFling = false;
    private int mCurState = STATE_OPENED;
    /**
     * Sum of the dy the layout itself consumed during the current nested drag; reset to 0 when the
     * drag stops.
     */
    private int recode_move = 0;
    /**
     * Direction of the latest pre-scroll, where dy > 0 means content moving up; checkNeedHide
     * still reads it after the drag has ended.
     */
    boolean isUp = false;
    /**
     * End position the scroller settled on for the current fling; computeScroll compares scrollY
     * with it to detect the fling's end.
     */
    private int finalFling = 0;
    boolean bInit = false;
    private int TOP_CHILD_FLING_THRESHOLD = 1;
    private int weekBarHeight;
    /**
     * 10dp in pixels, added to the week-row threshold in checkNeedHide and autoHideWeek.
     */
    private int spaceHeight;
    private FrameLayout show_banner;
    private int bannerHeight;

    public StickyNavLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        spaceHeight = UIUtil.dip2px(context, 10f);
        // The fling physics run through the ease-out interpolator above.
        mScroller = new OverScroller(context, mInterpolator);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mMaximumVelocity = ViewConfiguration.get(context).getScaledMaximumFlingVelocity();
        mMinimumVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
    }

    public void setPagerStateListener(OnPagerStateListener pagerStateListener) {
        mPagerStateListener = pagerStateListener;
    }

    private void initVelocityTrackerIfNotExists() {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
    }

    private void recycleVelocityTracker() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children are found by id; initCalendar needs calendar to be present, and later methods
        // use these fields without null checks.
        weekBar = findViewById(R.id.weekbar);
        calendar = findViewById(R.id.emuiCalendar);
        mNav = findViewById(R.id.indicator_container);
        mViewPager = findViewById(R.id.adContent);
        show_banner = findViewById(R.id.show_banner);
        initCalendar();
    }

    private void initCalendar() {
        calendar.setOnCalendarStateChangedListener(new OnCalendarStateChangedListener() {
            @Override
            public void onCalendarStateChange(CalendarState calendarState) {
                // A calendar state change can change its fix height, so the scroll bound is
                // recomputed right away; weekBarHeight is only set in onSizeChanged and is 0
                // before the first size change.
                mTopViewHeight = calendar.getFixHeight() + weekBarHeight;
            }
        });
        calendar.setOnCalendarScrollingListener(new OnCalendarScrollingListener() {
            @Override
            public void onCalendarScrolling(float dy) {
                //仅作为日历相关控件移动滑动冲突的处理！！！
                rang -= dy;
                if (rang > 0)
                    rang = 0;
                else if (Math.abs(rang) > calendar.getUpMaxDis()) {
                    rang = -calendar.getUpMaxDis();
                }

                // Nav and pager move by translation rather than by scrolling this layout, so
                // scrollY stays put while the calendar handles the drag.
                mNav.setTranslationY(rang);
                mViewPager.setTranslationY(rang);
                invalidate();

            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The normal measure pass runs first, and the custom sizes below are built from its
        // results.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //不对第二个子控件的高度作出限制；
        getChildAt(1).measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0,
                MeasureSpec.UNSPECIFIED));

        //ViewPager测量
        ViewGroup.LayoutParams lp = mViewPager.getLayoutParams();
        // Makes the nav plus the pager equal this layout's measured height; the pager was already
        // measured above, so the new height applies when it is next measured.
        lp.height = getMeasuredHeight() - mNav.getMeasuredHeight();
        // The reported height is the sum of the three views, so it can exceed the space offered by
        // the parent; that extra height is what scrolling by up to mTopViewHeight moves through.
        int totalHeight = calendar.getMeasuredHeight() + mNav.getMeasuredHeight() + mViewPager.getMeasuredHeight();
        //指定测量宽高
        setMeasuredDimension(getMeasuredWidth(), totalHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Children are measured by now, so the heights are read here; bannerHeight feeds the
        // collapse threshold in checkNeedHide.
        weekBarHeight = weekBar.getMeasuredHeight();
        mTopViewHeight = calendar.getFixHeight() + weekBarHeight;
        bannerHeight = show_banner.getMeasuredHeight();
        Log.e(TAG, "onSizeChanged calendar :" + mTopViewHeight);
        Log.e(TAG, "onSizeChanged ad :" + bannerHeight);
        // Applies any pending scroller step so scrollY is current before the state check.
        computeScroll();
        // Resyncs state with the new bound: any position short of mTopViewHeight becomes opened,
        // and an exact match becomes closed unless the scrollY is 0.
        if (getScrollY() != mTopViewHeight) {
            if (mCurState == STATE_CLOSED) {
                mCurState = STATE_OPENED;
                if (mPagerStateListener != null) {
                    mPagerStateListener.onPagerOpened();
                }
            }
        } else {
            if (getScrollY() != 0 && mCurState == STATE_OPENED) {
                mCurState = STATE_CLOSED;
                if (mPagerStateListener != null) {
                    mPagerStateListener.onPagerClosed();
                }
            }
        }
    }

    /**
     * Halts only the OverScroller; a running offset animator keeps going.
     */
    public void stopScroll() {
        mScroller.abortAnimation();
    }

    /**
     * 主要重写了fling方法，改变Scroller的maxY为日历view可以滑动的最大值.
     * 这样日历的处理就仅限于计算fling速度。
     */
    public void fling(int velocityY) {
        Log.e(TAG, "fling:" + velocityY + "   getScrollY:" + getScrollY());
        Log.e(TAG, "fling  computeScrollOffset");
        // computeScroll clears this flag once scrollY reaches finalFling.
        bFling = true;
        if (!mScroller.isFinished()) {
            mScroller.abortAnimation();
        }
        // Positive velocity flings toward the collapsed end with maxY at fix height plus week bar;
        // negative velocity uses the current scrollY as maxY, so it can only move back toward 0,
        // e.g. at scrollY 120 with velocity -2000 the fling stays within [0, 120].
        if (velocityY > 0) {
            mScroller.fling(0, getScrollY(), 0, velocityY, 0, 0, 0, calendar.getFixHeight() + weekBarHeight);
        } else {
            mScroller.fling(0, getScrollY(), 0, velocityY, 0, 0, 0, getScrollY());
        }
        finalFling = mScroller.getFinalY();
        // The redraw calls computeScroll, which starts the per-frame loop.
        invalidate();
    }


    @Override
    public void scrollTo(int x, int y) {
        // Every scroll path (scrollBy, the scroller and the animators) passes through this clamp
        // to [0, mTopViewHeight]; with a bound of 400, a request for 450 lands at 400 and one for
        // -20 lands at 0. Equal values are skipped, so no redundant scroll happens.
        if (y < 0) {
            y = 0;
        }

        if (y > mTopViewHeight) {
            y = mTopViewHeight;
        }

        if (y != getScrollY()) {
            super.scrollTo(x, y);
        }
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // Each frame advances the scroller and applies its position through the clamping scrollTo.
        if (mScroller.computeScrollOffset()) {
            scrollTo(0, mScroller.getCurrY());
            // Only the closed transition happens here; the opened one comes from
            // checkTranslationStatus when an offset animation ends.
            if (getScrollY() == mTopViewHeight) {
                if (mCurState != STATE_CLOSED) {
                    mCurState = STATE_CLOSED;
                    if (mPagerStateListener != null) {
                        mPagerStateListener.onPagerClosed();
                    }
                }
            }
            // At the recorded end the flag clears and checkNeedHide may start a snap; until then
            // postInvalidate asks for the next frame.
            if (bFling && finalFling == getScrollY()) {
                bFling = false;
                stopScroll();
                checkNeedHide();
            } else
                postInvalidate();
        }
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        Log.e(TAG, "onStartNestedScroll");
        // Accepts any child and axis, so every child drag is routed through onNestedPreScroll.
        return true;
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes) {
        Log.e(TAG, "onNestedScrollAccepted");
    }

    @Override
    public void onStopNestedScroll(View target) {
        //一次嵌套滑动结束
        Log.e(TAG, "onStopNestedScroll:" + recode_move);
        // The calendar hears the end of the drag only when it handled that drag.
        if (bCalendarScoll) {
            calendar.onStopNestedScroll(target);
        }
        // autoShowNews is started even when scrollY already equals the bound, because its end
        // listener runs checkTranslationStatus, which marks the layout closed; any other position
        // lets checkNeedHide choose a snap point.
        if (mCurState == STATE_OPENED) {
            if (getScrollY() == mTopViewHeight)
                autoShowNews();
            else checkNeedHide();
        }
        // Per-gesture values reset so the next drag starts from zero.
        bCalendarScoll = false;
        recode_move = 0;
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        Log.e(TAG, "onNestedScroll");
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {

        Log.e(TAG, "onNestedPreScroll:" + dy);
        isUp = dy > 0;
        // At the top of the range the calendar gets the drag first; if it consumes any vertical
        // distance, the layout does nothing more in this step.
        if (getScrollY() == 0) {
            calendar.onNestedPreScroll(target, dx, dy, consumed);
            if (consumed[1] != 0) {
                bCalendarScoll = true;
                return;
            }
        }
        // A new drag stops a running fling so the finger takes over at once.
        if (!mScroller.isFinished()) {
            mScroller.abortAnimation();
        }
//        consumed是个int类型数组，数组的0位就是x值第1位就是y值，
//        给consumed赋值即表示StickyNavLayout本身消费了这段滑动距离。这里消费全部dy。
        bCalendarScoll = false;
        // Both directions are consumed only while scrollY is below mTopViewHeight; once fully
        // collapsed nothing is consumed, so the child scrolls its own content, including on
        // downward drags.
        boolean bTop = dy > 0 && getScrollY() < mTopViewHeight;
        boolean hiddenTop = dy < 0 && getScrollY() < mTopViewHeight;
        if (bTop || hiddenTop) {
            // scrollBy is clamped by scrollTo, while consumed[1] reports the full dy; at scrollY
            // 390 with a bound of 400 and dy 25, the layout moves 10 but reports 25.
            scrollBy(0, dy);
            //保存滑动距离
            recode_move += dy;
            consumed[1] = dy;
        }
    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        // While the calendar drove the drag, flings from other children are claimed with no
        // movement.
        if (bCalendarScoll && target != calendar) {
            return true;
        }
        // Fully collapsed: the fling is claimed and the layout stays put.
        if (getScrollY() == mTopViewHeight) {
            return true;

        }
        fling((int) velocityY);
        return true;
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        //主要负责fling归位
        Log.e(TAG, "onNestedPreFling: " + velocityY);
        // Only in the opened state, and when the calendar did not handle the drag, is the
        // pre-fling taken over; returning false lets the child fling its own content and passes
        // the fling to onNestedFling, which keeps this layout still after a calendar drag.
        if (mCurState == STATE_OPENED && !bCalendarScoll) {
            if (getScrollY() == mTopViewHeight) {
                autoShowNews();
            } else
                fling((int) velocityY);
            return true;
        }
        return false;
    }

    @Override
    public int getNestedScrollAxes() {
        Log.e(TAG, "getNestedScrollAxes");

        // Returns 0, so no current nested axes are reported, even though onStartNestedScroll
        // accepts all of them.
        return 0;
    }

    /**
     * Projects a target scrollY from velocity and this drag's consumed distance: scrollHeight =
     * |v| / fixHeight * recode_move and target = start + 2 * scrollHeight, held at the collapsed
     * bound when moving up or at 0 when moving down; v 1000, fixHeight 500, recode_move 20 and
     * start 100 give 40, then 180.
     */
    private float computeFixDistance(float velocity) {
        int start = getScrollY();
        float scrollHeight = (Math.abs(velocity) / calendar.getFixHeight()) * recode_move;
        float y = 2 * scrollHeight + start;
        if (isUp) {
            if (y > calendar.getFixHeight() + weekBarHeight)
                y = calendar.getFixHeight() + weekBarHeight;
        } else {
            if (y < 0)
                y = 0;
        }
        return y;
    }

    /**
     * One animator is shared by every snap method; whichever runs first creates it and attaches
     * the scroll updater and the end listener, and later calls cancel it and retarget it, so at
     * most one snap runs at a time.
     */
    private ValueAnimator mOffsetAnimator;

    /**
     * Animates to computeFixDistance's target over (|target / velocity| + 1) * 1000 ms, capped at
     * 1000; target 180 at velocity 1000 gives 1180 ms, which is capped to 1000.
     */
    private void animateFixScroll(float velocityY, boolean isOffset) {
        if (mOffsetAnimator == null) {
            mOffsetAnimator = new ValueAnimator();
            mOffsetAnimator.setInterpolator(mInterpolator);

            mOffsetAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    if (animation.getAnimatedValue() instanceof Integer) {
                        scrollTo(0, (Integer) animation.getAnimatedValue());
                    }
                }
            });
            OnEndAnimatorListener endAnimatorListener = new OnEndAnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    super.onAnimationEnd(animator);
                    checkTranslationStatus();
                }
            };
            mOffsetAnimator.addListener(endAnimatorListener);
        } else {
            // Cancelling a running Android animator also delivers onAnimationEnd, so
            // checkTranslationStatus runs for the interrupted snap before the new one starts.
            mOffsetAnimator.cancel();
        }

        float pick_y = computeFixDistance(velocityY);
        float duration_y = pick_y / velocityY;
        duration_y = Math.abs(duration_y) + 1;
        int duration = (int) (duration_y * 1000);
        float y = getScrollY();
        mOffsetAnimator.setDuration(Math.min(duration, 1000));
        mOffsetAnimator.setIntValues((int) y, (int) pick_y);
        mOffsetAnimator.start();
    }


    /**
     * For positive velocity the distance is to the collapsed bound; for negative velocity the
     * expression reduces to |scrollY|, the distance back to 0. The duration is 3 * round(1000 *
     * distance / |v|), so 300 px at 1500 px/s gives 3 * 200 = 600 ms; zero velocity falls back to
     * (distance / height + 1) * 150 ms.
     */
    private int computeDuration(float velocityY) {
        int distance;
        if (velocityY > 0) {
            distance = Math.abs(calendar.getFixHeight() + weekBarHeight - getScrollY());
        } else {
            distance = Math.abs(calendar.getFixHeight() + weekBarHeight - (calendar.getFixHeight() + weekBarHeight - getScrollY()));
        }

        final int duration;
        velocityY = Math.abs(velocityY);
        if (velocityY > 0) {
            duration = 3 * Math.round(1000 * (distance / velocityY));
        } else {
            final float distanceRatio = (float) distance / getHeight();
            duration = (int) ((distanceRatio + 1) * 150);
        }
        return duration;
    }

    /**
     * Snaps to the collapsed bound for non-negative velocity and to 0 otherwise, with the duration
     * capped at DURATION_LONG.
     */
    private void animateScroll(float velocityY, final int duration, final boolean offsetRang) {
        float y = getScrollY();

        if (mOffsetAnimator == null) {
            mOffsetAnimator = new ValueAnimator();
            mOffsetAnimator.setInterpolator(mInterpolator);

            mOffsetAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    if (animation.getAnimatedValue() instanceof Integer) {
                        scrollTo(0, (Integer) animation.getAnimatedValue());
                    }
                }
            });
            OnEndAnimatorListener endAnimatorListener = new OnEndAnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    super.onAnimationEnd(animator);
                    checkTranslationStatus();
                }
            };
            mOffsetAnimator.addListener(endAnimatorListener);
        } else {
            mOffsetAnimator.cancel();
        }


        mOffsetAnimator.setDuration(Math.min(duration, DURATION_LONG));
        if (velocityY >= 0) {
            mOffsetAnimator.setIntValues((int) y, calendar.getFixHeight() + weekBarHeight);
            mOffsetAnimator.start();
        } else {
            mOffsetAnimator.setIntValues((int) y, 0);
            mOffsetAnimator.start();
        }
    }

    /**
     * Runs at the end of each offset animation. It sets closed at mTopViewHeight and opened at 0,
     * notifying only on change; any position in between goes to checkNeedHide, which may start
     * another snap.
     */
    private void checkTranslationStatus() {
        if (getScrollY() == mTopViewHeight) {
            if (mCurState != STATE_CLOSED) {
                mCurState = STATE_CLOSED;
                if (mPagerStateListener != null) {
                    mPagerStateListener.onPagerClosed();
                }
            }
        } else if (getScrollY() == 0) {
            if (mCurState != STATE_OPENED) {
                mCurState = STATE_OPENED;
                if (mPagerStateListener != null) {
                    mPagerStateListener.onPagerOpened();
                }
            }
        } else {
            checkNeedHide();
        }
    }

    /**
     * With fix height 600, banner 100, week height 80, week bar 40 and space 30, the week
     * threshold is 150. Moving up, scrollY 520 (at least 500) snaps to fully collapsed, 100 snaps
     * to 150, and 300 stays. Moving down, 100 snaps back to 0 and 300 stays.
     */
    private void checkNeedHide() {
        int y = getScrollY();
        if (isUp) {
            if (y >= calendar.getFixHeight() - bannerHeight)
                autoShowNews();
            else if (y > 0 && getScrollY() < calendar.getWeekHeight() + weekBarHeight + spaceHeight)
                autoHideWeek();
        } else {
            if (y > 0 && y < calendar.getWeekHeight() + weekBarHeight + spaceHeight) {
                autoShowWeek();
            }
        }
    }

    public int getTranslationStatus() {
        return mCurState;
    }

    /**
     * Scrolls to the week threshold checkNeedHide uses. In all four auto methods the duration is
     * 300 ms when the calendar is in WEEK state and 600 ms otherwise.
     */
    public void autoHideWeek() {
        Log.e(TAG, "autoHideWeek");
        float y = getScrollY();
        int will_scroll_y = calendar.getWeekHeight() + weekBarHeight + spaceHeight;
        if (mOffsetAnimator == null) {
            mOffsetAnimator = new ValueAnimator();
            mOffsetAnimator.setInterpolator(mInterpolator);

            mOffsetAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    if (animation.getAnimatedValue() instanceof Integer) {
                        scrollTo(0, (Integer) animation.getAnimatedValue());
                    }
                }
            });
            OnEndAnimatorListener endAnimatorListener = new OnEndAnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    super.onAnimationEnd(animator);
                    checkTranslationStatus();
                }
            };
            mOffsetAnimator.addListener(endAnimatorListener);
        } else {
            mOffsetAnimator.cancel();
        }

        int max_duration;
        if (calendar.getCalendarState() == CalendarState.WEEK)
            max_duration = DURATION_SHORT;
        else
            max_duration = DURATION_LONG;
        mOffsetAnimator.setDuration(max_duration);
        mOffsetAnimator.setIntValues((int) y, will_scroll_y);
        mOffsetAnimator.start();
    }

    /**
     * Scrolls back to 0, where checkTranslationStatus reports opened once the animation ends.
     */
    public void autoShowWeek() {
        Log.e(TAG, "autoShowWeek");
        float y = getScrollY();
        int will_scroll_y = 0;
        int scroll_range = calendar.getFixHeight();
        if (mOffsetAnimator == null) {
            mOffsetAnimator = new ValueAnimator();
            mOffsetAnimator.setInterpolator(mInterpolator);

            mOffsetAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    if (animation.getAnimatedValue() instanceof Integer) {
                        scrollTo(0, (Integer) animation.getAnimatedValue());
                    }
                }
            });
            OnEndAnimatorListener endAnimatorListener = new OnEndAnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    super.onAnimationEnd(animator);
                    checkTranslationStatus();
                }
            };
            mOffsetAnimator.addListener(endAnimatorListener);
        } else {
            mOffsetAnimator.cancel();
        }
        int max_duration;
        if (calendar.getCalendarState() == CalendarState.WEEK)
            max_duration = DURATION_SHORT;
        else
            max_duration = DURATION_LONG;
        mOffsetAnimator.setDuration(max_duration);
        mOffsetAnimator.setIntValues((int) y, will_scroll_y);
        mOffsetAnimator.start();
    }

    /**
     * Targets fix height plus week bar, the same value scrollTo uses as its bound, so the end
     * listener marks the layout closed.
     */
    public void autoShowNews() {
        float y = getScrollY();
        int will_scroll_y = calendar.getFixHeight() + weekBarHeight;
        if (mOffsetAnimator == null) {
            mOffsetAnimator = new ValueAnimator();
            mOffsetAnimator.setInterpolator(mInterpolator);

            mOffsetAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    if (animation.getAnimatedValue() instanceof Integer) {
                        scrollTo(0, (Integer) animation.getAnimatedValue());
                    }
                }
            });
            OnEndAnimatorListener endAnimatorListener = new OnEndAnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    super.onAnimationEnd(animator);
                    checkTranslationStatus();
                }
            };
            mOffsetAnimator.addListener(endAnimatorListener);
        } else {
            mOffsetAnimator.cancel();
        }
        int max_duration;
        if (calendar.getCalendarState() == CalendarState.WEEK)
            max_duration = DURATION_SHORT;
        else
            max_duration = DURATION_LONG;
        mOffsetAnimator.setDuration(max_duration);
        mOffsetAnimator.setIntValues((int) y, will_scroll_y);
        mOffsetAnimator.start();
    }

    /**
     * Same target and timing as autoShowWeek: back to scrollY 0.
     */
    public void autoShowCalendar() {
        float y = getScrollY();
        int will_scroll_y = 0;
        int scroll_range = calendar.getFixHeight();
        if (mOffsetAnimator == null) {
            mOffsetAnimator = new ValueAnimator();
            mOffsetAnimator.setInterpolator(mInterpolator);

            mOffsetAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    if (animation.getAnimatedValue() instanceof Integer) {
                        scrollTo(0, (Integer) animation.getAnimatedValue());
                    }
                }
            });
            OnEndAnimatorListener endAnimatorListener = new OnEndAnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    super.onAnimationEnd(animator);
                    checkTranslationStatus();
                }
            };
            mOffsetAnimator.addListener(endAnimatorListener);
        } else {
            mOffsetAnimator.cancel();
        }
        int max_duration;
        if (calendar.getCalendarState() == CalendarState.WEEK)
            max_duration = DURATION_SHORT;
        else
            max_duration = DURATION_LONG;
        mOffsetAnimator.setDuration(max_duration);
        mOffsetAnimator.setIntValues((int) y, will_scroll_y);
        mOffsetAnimator.start();
    }
}
