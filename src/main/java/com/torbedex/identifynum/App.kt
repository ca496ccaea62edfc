/*
 * Calls Aegis.init with the application context once the base Application.onCreate has run.
 */
package com.torbedex.identifynum

import android.app.Application

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        Aegis.init(applicationContext)
    }
}
