/*
 * Adds one text part to a Content builder, for use as a content-building lambda.
 */
package com.calrodor.ipush.fragment

import com.google.ai.client.generativeai.type.Content

class TextPartAppender(private val text : String) : (Content.Builder) -> Unit {
    override fun invoke(builder: Content.Builder) {
        builder.text(text)
    }
}
