package com.calrodor.ipush.fragment

import com.google.ai.client.generativeai.type.Content

/**
 * Same as SetTempChatDataBlock1: one text part per block.
 */
fun SetTempChatDataBlock2(text: String): Content.Builder.() -> Unit = {
    text(text)
}
