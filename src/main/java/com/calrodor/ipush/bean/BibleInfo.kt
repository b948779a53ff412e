/*
 * Records a current index, URL and update timestamp, each defaulting to zero or empty.
 */
package com.calrodor.ipush.bean

data class BibleInfo(val currentIndex: Int = 0, val currentUrl: String = "", val updateTime: Long = 0)
