/*
 * Turns the device's current language tag into a localized resource string that names the language
 * to use in Gemini requests.
 */
package com.calrodor.ipush.Util

import android.content.Context
import com.calrodor.ipush.R
import com.yy.baselibrary.util.FunctionUtil

class LanguageUtil {
    companion object {

        private const val LANGUAGE_ZH_CN = "zh-CN"
        private const val LANGUAGE_ZH_TW = "zh-TW"
        private const val LANGUAGE_ZH_HK = "zh-HK"

        // 取得給 Gemini 服務用的語言
        fun getLanguageForGeminiUse(context: Context): String {
            val language = FunctionUtil.getCurrentLanguage()
            when (language) {
                LANGUAGE_ZH_CN -> {
                    return context.getString(R.string.text_simplefied_chinese)
                }

                // Taiwan and Hong Kong tags both map to traditional Chinese; any tag that is not
                // an exact match, such as a bare "zh", falls through to English.
                LANGUAGE_ZH_TW, LANGUAGE_ZH_HK -> {
                    return context.getString(R.string.text_traditional_chinese)
                }

                else -> {
                    return context.getString(R.string.text_english)
                }
            }
        }


    }
}
