package com.calrodor.ipush.fragment

import com.google.ai.client.generativeai.type.Content

/**
 * Same as TempChatText1: each call appends one text part.
 */
class TempChatText2(private val text : String) : (Content.Builder) -> Unit{
    override fun invoke(builder: Content.Builder) {
        builder.text(text)
    }

}
