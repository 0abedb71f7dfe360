/*
 * Activity on SwipeActivity whose only member reports layout id 0.
 */
package com.velbevo.readerCalendar;

/**
 * desc   : 隐私政策
 */
public class PrivacyPolicyActivity extends SwipeActivity {

    @Override
    protected int getLayoutId()
    {
        return 0;
    }
}
