package com.velbevo.readerCalendar;

/**
 * 现金明细: the red-packet cash the user gained and withdrew, listed like the withdrawal records.
 */
public class CashDetailActivity extends WithdrawRecodeActivity {

    @Override
    protected String getTittle() {
        return "现金明细";
    }

    @Override
    protected String getUrl() {
        return "https://api.example/user/cashdetail";
    }
}
