package com.calrodor.ipush.fragment

import com.calrodor.ipush.bean.ChatMessageData
import com.google.ai.client.generativeai.type.Content

/**
 * Only the first part's text is used. An empty parts list throws.
 */
private fun chatDataContent(chatMessageData: ChatMessageData): Content.Builder.() -> Unit = {
    text(chatMessageData.parts[0].text)
}

/**
 * Only the first part's text is sent. An empty parts list throws.
 */
internal fun tempChatContent(data: ChatMessageData): Content.Builder.() -> Unit {
    return {
        text(data.parts[0].text)
    }
}
