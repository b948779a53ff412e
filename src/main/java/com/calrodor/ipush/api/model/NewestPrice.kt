/*
 * Gson model of a symbol's latest price; missing keys fall back to an empty symbol and 0.0.
 */
package com.calrodor.ipush.api.model

import com.google.gson.annotations.SerializedName

data class NewestPrice (@SerializedName("symbol")
                        val symbol: String = "",
                        @SerializedName("price")
                        val price: Double = 0.0,) {
    override fun toString(): String {
        return "NewestPrice(symbol='$symbol', price=$price)"
    }
}
