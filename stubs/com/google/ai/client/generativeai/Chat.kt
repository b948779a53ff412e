// Stand-in for a Gemini chat session (com.google.ai.client.generativeai is not served here): each
// successful turn adds the user's content and then the model's reply to the history.
package com.google.ai.client.generativeai

import com.google.ai.client.generativeai.type.Content
import com.google.ai.client.generativeai.type.GenerateContentResponse

class Chat(private val model: GenerativeModel, val history: MutableList<Content> = ArrayList()) {

    suspend fun sendMessage(userContent: Content): GenerateContentResponse {
        val response = model.generateContent(history + userContent)
        history.add(userContent)
        history.add(response.content)
        return response
    }
}
