package com.telmedex.app.activities

import androidx.appcompat.app.AppCompatActivity
import com.telmedex.app.settings.PreferenceManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

// PLACEHOLDER (compile only)
@AndroidEntryPoint(AppCompatActivity::class)
class AppLockActivity : Hilt_AppLockActivity() {
    @Inject
    lateinit var preferenceManager: PreferenceManager
}
