/*
 * Routes startup to AppLockActivity or MainActivity after reading the lock settings once from
 * PreferenceManager, then finishes.
 */
package com.telmedex.app.activities

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.telmedex.app.R
import com.telmedex.app.settings.PreferenceManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@AndroidEntryPoint(AppCompatActivity::class)
class SplashActivity : Hilt_SplashActivity() {

    @Inject
    lateinit var preferenceManager: PreferenceManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The splash layout shows while the preference reads complete.
        setContentView(R.layout.activity_splash)
        lifecycleScope.launch {
            // The lock screen comes first only when the lock is on and a PIN is stored.
            val locked = preferenceManager.pinLockEnabledFlow.first() && preferenceManager.pinCodeFlow.first() != null
            val next = if (locked) AppLockActivity::class.java else MainActivity::class.java
            startActivity(Intent(this@SplashActivity, next))
            // Finishing removes the splash from the back stack, so Back from the next screen does
            // not return here.
            finish()
        }
    }
}
