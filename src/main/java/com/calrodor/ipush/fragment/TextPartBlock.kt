package com.calrodor.ipush.fragment

import com.google.ai.client.generativeai.type.Content

/**
 * Returns a content-builder block that adds the given text as a part.
 */
fun textPartBlock(text: String): Content.Builder.() -> Unit = {
    text(text)
}
