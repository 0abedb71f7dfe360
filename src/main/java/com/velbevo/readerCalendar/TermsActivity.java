/*
 * Activity screen whose getLayoutId returns 0.
 */
package com.velbevo.readerCalendar;

public class TermsActivity extends SwipeActivity {
    @Override
    protected int getLayoutId() {
        return 0;
    }
}
