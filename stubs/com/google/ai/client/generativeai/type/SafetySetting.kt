// Stand-in for the Gemini SDK's safety settings (com.google.ai.client.generativeai is not served
// here): which harm category is blocked from which probability on. The stand-in model keeps them.
package com.google.ai.client.generativeai.type

class SafetySetting(private val harmCategory: HarmCategory, private val threshold: BlockThreshold)

enum class HarmCategory { HARASSMENT, HATE_SPEECH, SEXUALLY_EXPLICIT, DANGEROUS_CONTENT }

enum class BlockThreshold { ONLY_HIGH }
