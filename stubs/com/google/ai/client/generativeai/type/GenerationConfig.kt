// Stand-in for the Gemini SDK's generation settings (com.google.ai.client.generativeai is not
// served here). The stand-in model keeps them but its echo reply does not depend on them.
package com.google.ai.client.generativeai.type

class GenerationConfig private constructor(
    private val temperature: Float?,
    private val topK: Int?,
    private val topP: Float?,
    private val maxOutputTokens: Int?,
    private val stopSequences: List<String>?
) {
    class Builder {
        var temperature: Float? = null
        var topK: Int? = null
        var topP: Float? = null
        var maxOutputTokens: Int? = null
        var stopSequences: List<String>? = null

        fun build(): GenerationConfig = GenerationConfig(temperature, topK, topP, maxOutputTokens, stopSequences)
    }
}

fun generationConfig(init: GenerationConfig.Builder.() -> Unit): GenerationConfig =
    GenerationConfig.Builder().apply(init).build()
