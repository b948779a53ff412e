package com.yy.baselibrary.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 日期格式工具类. Times are shown in the device's time zone.
 */
object DateFormatManager {
    private const val PATTERN_DASH_DATE = "yyyy-MM-dd"
    private const val PATTERN_SLASH_DATE = "yyyy/MM/dd"
    private const val PATTERN_HOUR_MINUTE = "HH:mm"
    private const val PATTERN_MONTH_DAY = "MM/dd"

    // SimpleDateFormat is not thread safe, so each call makes its own.
    private fun format(pattern: String, timestamp: Long): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(timestamp))

    /**
     * True when the date falls on the current calendar day.
     */
    fun isToday(date: Date): Boolean {
        val today = Calendar.getInstance()
        val day = Calendar.getInstance().apply { time = date }
        return today[Calendar.YEAR] == day[Calendar.YEAR] &&
                today[Calendar.DAY_OF_YEAR] == day[Calendar.DAY_OF_YEAR]
    }

    /**
     * e.g. 2024-03-05
     */
    fun getDashDateWithoutTimeText(timestamp: Long): String = format(PATTERN_DASH_DATE, timestamp)

    /**
     * e.g. 2024/03/05
     */
    fun getSlashDateWithoutTimeText(timestamp: Long): String = format(PATTERN_SLASH_DATE, timestamp)

    /**
     * e.g. 14:07
     */
    fun getHourAndMinuteTime(timestamp: Long): String = format(PATTERN_HOUR_MINUTE, timestamp)

    /**
     * e.g. 03/05
     */
    fun getMonthAndDay(timestamp: Long): String = format(PATTERN_MONTH_DAY, timestamp)
}
