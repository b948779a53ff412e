package com.calrodor.ipush.fragment

import com.calrodor.ipush.bean.ChatMessageData
import com.google.ai.client.generativeai.type.Content

/**
 * Only the first part's text is used. The cast throws if parts is empty or holds another type.
 */
private fun chatDataContent(chatMessageData: ChatMessageData): Content.Builder.() -> Unit = {
    kotlin.run { text((chatMessageData.parts[0] as ChatMessageData.Part).text) }
}

/**
 * Only the first part's text is sent. An empty parts list throws.
 */
internal fun tempChatContent(data: ChatMessageData): Content.Builder.() -> Unit {
    return {
        text(data.parts[0].text)
    }
}
