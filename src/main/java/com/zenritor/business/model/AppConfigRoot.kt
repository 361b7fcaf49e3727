package com.zenritor.business.model

/**
 * Gson maps the businessIdeas JSON field into this AppConfig.
 */
data class AppConfigRoot(val businessIdeas : AppConfig)
