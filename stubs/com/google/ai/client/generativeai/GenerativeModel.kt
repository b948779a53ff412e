// Stand-in for the Gemini model client (com.google.ai.client.generativeai is not served here and no
// language model can be run): it answers each prompt with the text it was sent, and fails, as the
// service does, when the API key is blank.
package com.google.ai.client.generativeai

import com.google.ai.client.generativeai.type.Content
import com.google.ai.client.generativeai.type.GenerateContentResponse
import com.google.ai.client.generativeai.type.GenerationConfig
import com.google.ai.client.generativeai.type.SafetySetting
import com.google.ai.client.generativeai.type.TextPart
import com.google.ai.client.generativeai.type.content

class GenerativeModel(
    private val modelName: String,
    private val apiKey: String,
    private val generationConfig: GenerationConfig? = null,
    private val safetySettings: List<SafetySetting>? = null
) {
    fun startChat(history: List<Content> = emptyList()): Chat = Chat(this, history.toMutableList())

    /** The reply to a conversation: the text of its last turn, sent back by the model. */
    internal fun generateContent(contents: List<Content>): GenerateContentResponse {
        if (apiKey.isBlank()) {
            throw IllegalStateException("API key not valid. Please pass a valid API key.")
        }
        val prompt = contents.last().parts.filterIsInstance<TextPart>().joinToString("") { it.text }
        return GenerateContentResponse(content("model") { text(prompt) })
    }
}
