/*
 * Holds shared constants: request codes for permission requests and a key name for the
 * notification switch.
 */
package com.yy.baselibrary.util

/**
 * App通用常量类
 */
class BaseAppConstant {
    /**
     * Each code is distinct, so a permission result can be matched to its request.
     */
    object RequestCode {
        const val PERMISSION_ALL = 3
        const val PERMISSION_WRITE_EXTERNAL_STORAGE = 4
        const val PERMISSION_READ_EXTERNAL_STORAGE = 5
        const val PERMISSION_CAMERA = 6
        const val PERMISSION_RECORD_AUDIO = 7
        const val PERMISSION_ACCESS_FINE_LOCATION = 8
        const val PERMISSION_READ_MEDIA_IMAGES = 9
        const val PERMISSION_POST_NOTIFICATION = 10
    }

    /**
     * 各种类型的常量Key
     */
    object Key {
        /**
         * 通知权限开关
         */
        const val POST_NOTIFICATION_ENABLE = "post_notification_enable"
    }
}
