package com.telmedex.app

import android.os.Bundle
import android.os.Looper
import androidx.datastore.preferences.core.edit
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.telmedex.app.activities.MainActivity
import com.telmedex.app.fragments.GroupListFragment
import com.telmedex.app.fragments.GroupListFragment_GeneratedInjector
import com.telmedex.app.repositories.AttendanceRepository
import com.telmedex.app.settings.dataStore
import dagger.hilt.android.internal.managers.FragmentComponentManager
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until the background work (Room, DataStore) has answered. */
fun idle() {
    // Background threads run in real time, so idling alone can return before they answer: 30
    // rounds of 15 ms give them about 450 ms.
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

/**
 * The destination fragment shown in the nav host; throws if there is none.
 */
fun MainActivity.currentFragment(): Fragment = navHost().childFragmentManager.primaryNavigationFragment!!

/** The app's own repository singleton, injected as Hilt injects the group list's. */
fun MainActivity.repository(): AttendanceRepository {
    // Never attached: the fragment only receives the injection, so its repository is the one Hilt
    // hands the app.
    val fragment = GroupListFragment()
    val component = (generatedComponent() as FragmentComponentManager.FragmentComponentBuilderEntryPoint)
        .fragmentComponentBuilder().fragment(fragment).build()
    (component as GroupListFragment_GeneratedInjector).injectGroupListFragment(fragment)
    return fragment.repository
}

/** DataStore keeps one instance a process, so each test starts by clearing what an earlier test stored. */
class FreshPreferences : ExternalResource() {
    override fun before() {
        // runBlocking makes the clear finish before the test body starts.
        runBlocking { RuntimeEnvironment.getApplication().dataStore.edit { it.clear() } }
    }
}
