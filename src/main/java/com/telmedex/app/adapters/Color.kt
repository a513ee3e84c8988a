package com.telmedex.app.adapters

// Color constants shared by the adapters
object Color {
    /**
     * Zero as an ARGB int has alpha 0, so the colour is fully transparent.
     */
    const val TRANSPARENT = 0
}
