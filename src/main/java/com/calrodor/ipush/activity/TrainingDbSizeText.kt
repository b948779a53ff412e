package com.calrodor.ipush.activity

import android.content.Context
import com.calrodor.ipush.R
import com.calrodor.ipush.Util.DatabaseHelper

suspend fun MainActivity.TabInfo.Companion.getTrainingButtonTextId(context: Context, tabInfo: MainActivity.TabInfo): Int {
    val dataSize = DatabaseHelper.getInstance(context).getLoveTrainingTableSize()
    val tabText: Int
    // With stored records the tab offers to return to the training instead of its own label
    if (dataSize == 0) {
        tabText = tabInfo.buttonTextId
    } else {
        tabText = R.string.text_return_training
    }
    return tabText
}
