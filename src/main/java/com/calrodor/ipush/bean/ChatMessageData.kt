/*
 * Chat message made of a role plus an ordered list of text parts.
 */
package com.calrodor.ipush.bean

data class ChatMessageData(val parts: List<Part>, val role: String) {
    data class Part(val text: String)
}
