// Stand-in for the Gemini SDK's content types (com.google.ai.client.generativeai is not served
// here): a turn of a chat, its role ("user" or "model") and its parts. Gson writes it as
// {"role":..,"parts":[{"text":..}]}.
package com.google.ai.client.generativeai.type

class Content(val role: String? = "user", val parts: List<Part>) {

    class Builder {
        var role: String? = "user"
        private val parts = mutableListOf<Part>()

        fun text(text: String): Builder = apply { parts.add(TextPart(text)) }

        fun build(): Content = Content(role, parts.toList())
    }
}

interface Part

class TextPart(val text: String) : Part

fun content(role: String? = "user", init: Content.Builder.() -> Unit): Content =
    Content.Builder().apply { this.role = role }.apply(init).build()
