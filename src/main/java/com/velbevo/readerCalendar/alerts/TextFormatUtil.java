/*
 * Builds localized repeat descriptions from string and plural resources. One method lists the
 * selected weekdays after a "repeats on" prefix. The other pairs a repeat count with a unit word
 * chosen by repeat type.
 */
package com.velbevo.readerCalendar.alerts;

import android.content.Context;

import com.velbevo.readerCalendar.R;

public class TextFormatUtil {
    /**
     * Appends the short name of each day whose flag is set, each followed by a space, so the
     * result always ends with a space. Index i reads weekDays[i], so selectedDays must be no
     * longer than that array.
     */
    public static String formatDaysOfWeekText(Context context, boolean[] selectedDays) {
        String[] weekDays = DateAndTimeUtil.getShortWeekDays();

        StringBuilder daysText = new StringBuilder();
        daysText.append(context.getString(R.string.repeats_on));
        daysText.append(" ");

        for (int i = 0; i < selectedDays.length; i++) {
            if (selectedDays[i]) {
                daysText.append(weekDays[i]);
                daysText.append(" ");
            }
        }

        return daysText.toString();
    }

    public static String formatAdvancedRepeatText(Context context, int repeatType,
                                                  int repeatNumber) {
        String repeatsEvery = "";


        // Types 2 to 5 pick day, week, month and year. Every other value, including 0 and 1, falls
        // to the hour plural.
        switch (repeatType) {
            default:
                repeatsEvery = context.getResources().getQuantityString(R.plurals.hour, repeatNumber);
                break;
            case 2:
                repeatsEvery = context.getResources().getQuantityString(R.plurals.day, repeatNumber);
                break;
            case 3:
                repeatsEvery = context.getResources().getQuantityString(R.plurals.week, repeatNumber);
                break;
            case 4:
                repeatsEvery = context.getResources().getQuantityString(R.plurals.month, repeatNumber);
                break;
            case 5:
                repeatsEvery = context.getResources().getQuantityString(R.plurals.year, repeatNumber);
                break;
        }

        // The count is used twice: once to choose the plural form and once as a format argument.
        // For example, type 3 with count 2 passes 2 and the plural week word to repeats_every.
        return context.getString(R.string.repeats_every, repeatNumber, repeatsEvery);
    }
}
