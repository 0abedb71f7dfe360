/*
 * Keeps reminders in SQLite. One table holds the reminder fields and a second holds the weekday
 * flags of weekly-by-day repeats, linked by the same id. Every caller shares one helper and pairs
 * each getInstance with a close. A counter makes only the last close shut the database, so a
 * receiver closing its handle does not close the one an open screen is using. Writes replace the
 * row of the same id, so one method serves both creating and editing a reminder.
 */
package com.velbevo.readerCalendar.alerts;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The reminders and their weekdays in SQLite. One instance is shared by every screen and receiver:
 * each getInstance is paired with a close, and the database is only closed by the last close.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "reminders.db";
    private static final int DATABASE_VERSION = 1;

    private static final String NOTIFICATION_TABLE = "notifications";
    private static final String COL_ID = "id";
    private static final String COL_TITLE = "title";
    private static final String COL_CONTENT = "content";
    private static final String COL_DATE_AND_TIME = "date_and_time";
    private static final String COL_TYPE = "type";
    private static final String COL_REMIND_TYPE = "remind_type";
    private static final String COL_BEFORE_MIND = "before_mind";
    private static final String COL_REPEAT_TYPE = "repeat_type";
    private static final String COL_FOREVER = "forever";
    private static final String COL_NUMBER_TO_SHOW = "number_to_show";
    private static final String COL_NUMBER_SHOWN = "number_shown";

    private static final String DAYS_OF_WEEK_TABLE = "days_of_week";
    // Monday first, the order of the weekday labels of RemindRepeatDialog
    private static final String[] DAY_COLUMNS = {"monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday"};

    private static DatabaseHelper instance;
    /**
     * Counts the getInstance calls not yet matched by a close.
     */
    private int openCount;

    /**
     * Holding the application context keeps no activity alive through the static instance.
     */
    public static synchronized DatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseHelper(context.getApplicationContext());
        }
        // The count goes up on every call, the first one included, so each caller owns one close.
        instance.openCount++;
        return instance;
    }

    private DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + NOTIFICATION_TABLE + " (" + COL_ID + " INTEGER PRIMARY KEY, "
                + COL_TITLE + " TEXT, " + COL_CONTENT + " TEXT, " + COL_DATE_AND_TIME + " TEXT, "
                + COL_TYPE + " INTEGER, " + COL_REMIND_TYPE + " INTEGER, " + COL_BEFORE_MIND + " TEXT, "
                + COL_REPEAT_TYPE + " INTEGER, " + COL_FOREVER + " TEXT, "
                + COL_NUMBER_TO_SHOW + " INTEGER, " + COL_NUMBER_SHOWN + " INTEGER)");
        // Builds one INTEGER column per weekday in DAY_COLUMNS order, each holding 1 for a checked
        // day and 0 otherwise.
        StringBuilder days = new StringBuilder("CREATE TABLE " + DAYS_OF_WEEK_TABLE + " (" + COL_ID + " INTEGER PRIMARY KEY");
        for (String day : DAY_COLUMNS) {
            days.append(", ").append(day).append(" INTEGER");
        }
        db.execSQL(days.append(")").toString());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Closes the database when the last user of the shared instance closes it. */
    @Override
    public void close() {
        // Locks the class object, the same lock the static synchronized getInstance takes, so
        // counting up and counting down cannot interleave.
        synchronized (DatabaseHelper.class) {
            // Extra closes at zero are ignored. With two open handles the count goes 2 → 1 → 0 and
            // the database closes only on the second close. The instance stays set afterwards and
            // is reused by the next getInstance.
            if (openCount > 0 && --openCount == 0) {
                super.close();
            }
        }
    }

    /** Inserts the reminder, or replaces the row of the same id. */
    public void addNotification(Reminder reminder) {
        ContentValues values = new ContentValues();
        values.put(COL_ID, reminder.getId());
        values.put(COL_TITLE, reminder.getTitle());
        values.put(COL_CONTENT, reminder.getContent());
        values.put(COL_DATE_AND_TIME, reminder.getDateAndTime());
        values.put(COL_TYPE, reminder.getType());
        values.put(COL_REMIND_TYPE, reminder.getRemindType());
        // Offsets are joined by commas: {-300000, 0} becomes "-300000,0". A null or empty list
        // becomes an empty string, which readReminder turns back into a null list.
        StringBuilder before = new StringBuilder();
        if (reminder.getBeforeMindList() != null) {
            for (long offset : reminder.getBeforeMindList()) {
                before.append(before.length() > 0 ? "," : "").append(offset);
            }
        }
        values.put(COL_BEFORE_MIND, before.toString());
        values.put(COL_REPEAT_TYPE, reminder.getRepeatType());
        values.put(COL_FOREVER, reminder.getForeverState());
        values.put(COL_NUMBER_TO_SHOW, reminder.getNumberToShow());
        values.put(COL_NUMBER_SHOWN, reminder.getNumberShown());
        // CONFLICT_REPLACE deletes any row with this id and inserts the new one, so every column
        // must be supplied each time.
        getWritableDatabase().insertWithOnConflict(NOTIFICATION_TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void addDaysOfWeek(Reminder reminder) {
        ContentValues values = new ContentValues();
        values.put(COL_ID, reminder.getId());
        boolean[] days = reminder.getDaysOfWeek();
        for (int i = 0; i < DAY_COLUMNS.length; i++) {
            // A null or short array stores 0 for the days it lacks.
            values.put(DAY_COLUMNS[i], days != null && i < days.length && days[i] ? 1 : 0);
        }
        getWritableDatabase().insertWithOnConflict(DAYS_OF_WEEK_TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public int getLastNotificationId() {
        // An aggregate query returns one row even on an empty table; in that case its value is
        // NULL.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT MAX(" + COL_ID + ") FROM " + NOTIFICATION_TABLE, null);
        int id = cursor.moveToFirst() ? cursor.getInt(0) : 0;
        cursor.close();
        return id;
    }

    public boolean isNotificationPresent(int id) {
        Cursor cursor = getReadableDatabase().query(NOTIFICATION_TABLE, new String[]{COL_ID},
                COL_ID + " = ?", new String[]{String.valueOf(id)}, null, null, null);
        // The id is the primary key, so the count is 0 or 1.
        boolean present = cursor.getCount() > 0;
        cursor.close();
        return present;
    }

    public Reminder getNotification(int id) {
        Cursor cursor = getReadableDatabase().query(NOTIFICATION_TABLE, null,
                COL_ID + " = ?", new String[]{String.valueOf(id)}, null, null, null);
        // Stays null when no row has this id; callers such as ViewReminderActivity check
        // isNotificationPresent first.
        Reminder reminder = null;
        if (cursor.moveToFirst()) {
            reminder = readReminder(cursor);
        }
        cursor.close();
        return reminder;
    }

    /**
     * remindersType 1: the reminders still to show (repeating, or shown fewer times than they are to
     * be shown); any other value: the ones done.
     */
    public List<Reminder> getNotificationList(int remindersType) {
        // For example, a reminder with repeat type 0, numberShown 1 and numberToShow 1 fails this
        // test and is listed as done. Any repeating reminder is always active.
        String active = COL_REPEAT_TYPE + " != 0 OR " + COL_NUMBER_SHOWN + " < " + COL_NUMBER_TO_SHOW;
        Cursor cursor = getReadableDatabase().query(NOTIFICATION_TABLE, null,
                remindersType == 1 ? active : "NOT (" + active + ")", null, null, null, null);
        List<Reminder> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            list.add(readReminder(cursor));
        }
        cursor.close();
        return list;
    }

    /** Deletes the reminder and its weekdays. */
    public void deleteNotification(int id) {
        SQLiteDatabase db = getWritableDatabase();
        String[] args = {String.valueOf(id)};
        // Both tables are cleared by id. Deleting an id that is not there removes nothing and
        // raises no error.
        db.delete(NOTIFICATION_TABLE, COL_ID + " = ?", args);
        db.delete(DAYS_OF_WEEK_TABLE, COL_ID + " = ?", args);
    }

    private Reminder readReminder(Cursor cursor) {
        Reminder reminder = new Reminder();
        // Columns are found by name, so the column order of the SELECT does not matter here.
        reminder.setId(cursor.getInt(cursor.getColumnIndexOrThrow(COL_ID)));
        reminder.setTitle(cursor.getString(cursor.getColumnIndexOrThrow(COL_TITLE)));
        reminder.setContent(cursor.getString(cursor.getColumnIndexOrThrow(COL_CONTENT)));
        reminder.setDateAndTime(cursor.getString(cursor.getColumnIndexOrThrow(COL_DATE_AND_TIME)));
        reminder.setType(cursor.getInt(cursor.getColumnIndexOrThrow(COL_TYPE)));
        reminder.setRemindType(cursor.getInt(cursor.getColumnIndexOrThrow(COL_REMIND_TYPE)));
        String before = cursor.getString(cursor.getColumnIndexOrThrow(COL_BEFORE_MIND));
        // An empty string leaves beforeMindList null rather than setting an empty array.
        if (before != null && !before.isEmpty()) {
            String[] parts = before.split(",");
            long[] offsets = new long[parts.length];
            for (int i = 0; i < parts.length; i++) {
                offsets[i] = Long.parseLong(parts[i]);
            }
            reminder.setBeforeMindList(offsets);
        }
        reminder.setRepeatType(cursor.getInt(cursor.getColumnIndexOrThrow(COL_REPEAT_TYPE)));
        reminder.setForeverState(cursor.getString(cursor.getColumnIndexOrThrow(COL_FOREVER)));
        reminder.setNumberToShow(cursor.getInt(cursor.getColumnIndexOrThrow(COL_NUMBER_TO_SHOW)));
        reminder.setNumberShown(cursor.getInt(cursor.getColumnIndexOrThrow(COL_NUMBER_SHOWN)));
        // The weekday table is read only for repeat type 6, so other reminders keep a null
        // daysOfWeek.
        if (reminder.getRepeatType() == 6) {
            Cursor days = getReadableDatabase().query(DAYS_OF_WEEK_TABLE, DAY_COLUMNS,
                    COL_ID + " = ?", new String[]{String.valueOf(reminder.getId())}, null, null, null);
            // With no weekday row the array stays null, and AlarmUtil.nextTime then finds no next
            // day.
            if (days.moveToFirst()) {
                boolean[] daysOfWeek = new boolean[DAY_COLUMNS.length];
                for (int i = 0; i < DAY_COLUMNS.length; i++) {
                    // Index i matches DAY_COLUMNS because those columns are the projection, so
                    // index 0 is Monday.
                    daysOfWeek[i] = days.getInt(i) == 1;
                }
                reminder.setDaysOfWeek(daysOfWeek);
            }
            days.close();
        }
        return reminder;
    }
}
