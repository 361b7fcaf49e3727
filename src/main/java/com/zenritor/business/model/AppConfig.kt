package com.zenritor.business.model

/**
 * Ad frequency, defaulting to 2 so every second check shows.
 */
data class AppConfig(val frequency : Int = 2)
