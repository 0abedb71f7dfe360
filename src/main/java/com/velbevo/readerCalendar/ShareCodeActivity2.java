package com.velbevo.readerCalendar;

/** The same invite-code share, opened from another task. */
public class ShareCodeActivity2 extends ShareCodeActivity {
}
