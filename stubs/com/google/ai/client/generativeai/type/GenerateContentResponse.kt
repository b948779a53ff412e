// Stand-in for the Gemini SDK's response (com.google.ai.client.generativeai is not served here):
// the model's reply content, whose text parts make up [text].
package com.google.ai.client.generativeai.type

class GenerateContentResponse internal constructor(internal val content: Content) {
    val text: String?
        get() = content.parts.filterIsInstance<TextPart>().takeIf { it.isNotEmpty() }?.joinToString("") { it.text }
}
