/*
 * Sampling settings for the training chat model: high temperature, narrow top-K, replies capped at
 * 200 tokens.
 */
package com.calrodor.ipush.fragment

import com.google.ai.client.generativeai.type.GenerationConfig

internal val trainingGenerationConfig: GenerationConfig.Builder.() -> Unit = {
    temperature = 0.9f
    topK = 2
    topP = 0.8f
    maxOutputTokens = 200
    stopSequences = emptyList()
}
