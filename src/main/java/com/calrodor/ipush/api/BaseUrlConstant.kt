/*
 * Lists two named default base URLs, each held in baseUrl.
 */
package com.calrodor.ipush.api

// 默认的Base地址
enum class BaseUrlConstant(val baseUrl: String) {
    BINANCE_SPOT("https://api-gcp.binance.com"),
    BINANCE_FUTURE("https://fapi.binance.com");
}
