// Plain stand-in for the Firebase analytics service, which the registry doesn't serve: it records each logged event.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle

class FirebaseAnalytics private constructor() {
    fun logEvent(name: String, params: Bundle?) {
        events.add(name to params)
    }

    companion object {
        val events = ArrayList<Pair<String, Bundle?>>()
        private val instance = FirebaseAnalytics()

        fun getInstance(context: Context) = instance
    }
}
