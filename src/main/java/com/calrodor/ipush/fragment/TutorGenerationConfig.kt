/*
 * Applies the tutor model's shared sampling and length settings to a GenerationConfig builder.
 */
package com.calrodor.ipush.fragment

import com.google.ai.client.generativeai.type.GenerationConfig

 object TutorGenerationConfig : (GenerationConfig.Builder) -> Unit {
    override fun invoke(builder: GenerationConfig.Builder) {
        builder.apply {
            this.temperature = 0.9f
            // With topK 2 and topP 0.8, sampling at temperature 0.9 picks among at most the two
            // likeliest tokens.
            this.topK = 2
            this.topP = 0.8f
            this.maxOutputTokens = 1000
            this.stopSequences = listOf()
        }
    }
}
