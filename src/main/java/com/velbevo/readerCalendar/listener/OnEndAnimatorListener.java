package com.velbevo.readerCalendar.listener;

import android.animation.Animator;

/**
 * An AnimatorListener whose callbacks do nothing, so users override only onAnimationEnd.
 */
public class OnEndAnimatorListener implements Animator.AnimatorListener {
    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
