package com.velbevo.WheelPick.bean;

/**
 * Which wheels a picker shows: year, month, day, week label, hour and minute.
 */
public enum DateType {
    TYPE_ALL,
    TYPE_YMDHM,
    TYPE_YMDH,
    TYPE_YMDW,
    TYPE_YMD,
    TYPE_HM
}
