/*
 * Hosts the navigation graph under a toolbar, a drawer and a bottom bar, and applies two settings
 * while the activity is started. The five top-level destinations in appBarConfiguration show the
 * drawer icon instead of an Up arrow. onSupportNavigateUp uses the same configuration, so Up
 * either opens the drawer or pops back. The settings view model's date format feeds
 * DateHelper.defaultPattern, and its theme mode picks the night mode.
 */
package com.telmedex.app.activities

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.telmedex.app.R
import com.telmedex.app.databinding.ActivityMainBinding
import com.telmedex.app.utils.DateHelper
import com.telmedex.app.viewmodels.SettingsViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(AppCompatActivity::class)
class MainActivity : Hilt_MainActivity() {

    private lateinit var binding: ActivityMainBinding
    /**
     * Kept as a field because onSupportNavigateUp needs the same top-level set and drawer.
     */
    private lateinit var appBarConfiguration: AppBarConfiguration
    private val settingsViewModel: SettingsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        // The cast throws ClassCastException if navHostFragment in the layout is not a
        // NavHostFragment.
        val navController = (supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
        appBarConfiguration = AppBarConfiguration(
            setOf(R.id.dashboardFragment, R.id.groupListFragment, R.id.attendanceFragment, R.id.memberListFragment, R.id.settingsFragment),
            binding.drawerLayout
        )
        setupActionBarWithNavController(navController, appBarConfiguration)
        binding.navigationView.setupWithNavController(navController)
        binding.bottomNav.setupWithNavController(navController)

        lifecycleScope.launch {
            // repeatOnLifecycle cancels both collectors at STOPPED and restarts them at STARTED,
            // so settings are not applied while the activity is in the background.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A child launch lets the date-format collector run beside the theme collector,
                // since collect suspends until its flow ends.
                launch { settingsViewModel.dateFormat.collect { DateHelper.defaultPattern = it } }
                // Only "light" and "dark" force a mode; any other string follows the device
                // setting.
                settingsViewModel.themeMode.collect { mode ->
                    AppCompatDelegate.setDefaultNightMode(
                        when (mode) {
                            "light" -> AppCompatDelegate.MODE_NIGHT_NO
                            "dark" -> AppCompatDelegate.MODE_NIGHT_YES
                            else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                        }
                    )
                }
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = (supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
        // Falls back to the activity's default Up handling when the controller has nothing to
        // navigate up to.
        return navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()
    }
}
