/*
 * Fragment showing fragment_tool with an ImmersionBar-styled status bar.
 */
package com.velbevo.readerCalendar;

import com.gyf.immersionbar.ImmersionBar;

public class ToolFragment extends BaseImmersionFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tool;
    }

    @Override
    public void initImmersionBar() {
        // The title view tittle gets a top margin so it sits below the status bar.
        ImmersionBar.with(this).titleBarMarginTop(R.id.tittle).statusBarColor(R.color.home_tittle).keyboardEnable(false).init();
    }

}
