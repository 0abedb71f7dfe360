/*
 * An empty public class: it holds no state and defines no behavior.
 */
package com.velbevo.readerCalendar;

public class NewsPager2Adapter {

}
