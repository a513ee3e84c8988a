package com.telmedex.app

import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.telmedex.app.activities.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until the background work (Room, DataStore) has answered. */
fun idle() {
    repeat(30) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(15)
    }
}

/** The main screen as the app opens it, with the seed of the dashboard in place. */
fun launchMain(): MainActivity {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    idle()
    return activity
}

fun MainActivity.navHost() = supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment

fun MainActivity.open(destination: Int, args: Bundle? = null): Fragment {
    navHost().navController.navigate(destination, args)
    idle()
    return currentFragment()
}

fun MainActivity.currentFragment(): Fragment = navHost().childFragmentManager.primaryNavigationFragment!!
