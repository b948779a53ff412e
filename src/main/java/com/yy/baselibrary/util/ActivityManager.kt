/*
 * Tracks activities in a list held in the companion, so every ActivityManager object shares it.
 * Callers add and remove activities, and finish closes each tracked activity that is still alive
 * and then empties the list.
 */
package com.yy.baselibrary.util

import android.app.Activity
import androidx.annotation.RequiresApi

/**
 * Activity管理工具类
 */
class ActivityManager private constructor() {
    companion object {
        private val sActivityList: MutableList<Activity> = ArrayList()
        private val sActivityManager: ActivityManager? = null

        val instance: ActivityManager
            get() = sActivityManager ?: ActivityManager()
    }

    /**
     * 添加Activity到容器中
     */
    fun addActivity(activity: Activity) {
        sActivityList.add(activity)
    }

    /**
     * 遍历所有Activity后清空容器
     */
    @RequiresApi(api = 17)
    fun finish() {
        for (activity: Activity in sActivityList) {
            // isDestroyed needs API 17, hence the annotation on finish.
            if (!activity.isDestroyed) activity.finish()
        }
        sActivityList.clear()
    }

    fun removeActivity(activity: Activity) {
        sActivityList.remove(activity)
    }
}
