/*
 * Application class; all of its injection setup comes from Hilt_MyAttendanceApp.
 */
package com.telmedex.app

import android.app.Application
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
class MyAttendanceApp : Hilt_MyAttendanceApp()
