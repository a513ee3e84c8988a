/*
 * Runs the app under Robolectric as a scripted session rather than a check: start opens the
 * launcher activity, then runs perform, follow and show for each step, in that order. The activity
 * and controller fields are the shared state. open replaces both, and follow swaps them when the
 * current screen starts another in-package activity. Every lookup reads activity afterwards. find
 * turns a step argument into a view through withId and byText, looking at a showing dialog before
 * the activity window. show drains the main looper, prints the visible texts through texts and
 * saves a numbered PNG.
 */
package com.telmedex.app

import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.CalendarView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import java.io.File
import java.util.GregorianCalendar
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The start command's host (README): Robolectric stands in for the device. It creates the Application the
 * manifest names, starts the manifest's launcher activity and follows the activities it starts, then plays the
 * user's steps (-Dsteps="click:btnX;type:etY=text;..."), printing the texts each screen shows and writing a PNG
 * of it under target/screens/. It holds no app logic and asserts nothing.
 *
 * Steps: click:<view id or text> | type:<view id>=<text> | select:<spinner id>=<position> | menu:<item id> |
 * option:<toolbar item id or title> | date:<yyyy-MM-dd> (answers the open date picker) | dialog:<button text> |
 * result:<file path> (answers the last started activity with that file's Uri) |
 * result-extra:<key>=<value> | calendar:<calendar view id>=<yyyy-MM-dd> (taps that day) | back |
 * restart (starts the launcher activity again, with the data as it is) | show (prints the screen).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-mdpi")
class AppStart {
    /**
     * Replaced by open and follow, so each step reads whatever screen is current from here.
     */
    private lateinit var activity: Activity
    /**
     * Belongs to the activity last built by open; follow uses it to destroy that activity when it
     * is finishing.
     */
    private lateinit var controller: ActivityController<Activity>
    /**
     * Screenshot counter used as the two-digit file prefix, so the PNGs sort in step order, e.g.
     * 00-start.png, then 01-click_btnSave.png.
     */
    private var shot = 0

    @Test
    fun start() {
        val context = RuntimeEnvironment.getApplication()
        // The !! stops the run at once if the package has no launch intent.
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        activity = open(launch)
        follow()
        show("start")
        // Steps are split on semicolons and blanks are dropped, so "click:a; ;type:b=c" gives two
        // steps, and an unset property shows only the start screen.
        for (step in System.getProperty("steps", "").split(";").map { it.trim() }.filter { it.isNotEmpty() }) {
            println("== step: $step")
            perform(step)
            follow()
            show(step)
        }
    }

    private fun open(intent: Intent): Activity {
        // The activity class is loaded by the intent's component name, so only explicit intents
        // can be opened; the cast is unchecked because forName returns Class<*>.
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        // setup() takes the activity through create, start, resume and visible before the first
        // step touches it.
        controller = Robolectric.buildActivity(type, intent).setup()
        return controller.get()
    }

    private fun idle() {
        // Thirty idle passes with short sleeps let work that posts back to the main looper from
        // other threads arrive; a single pass would not wait for it.
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(15)
        }
    }

    private fun follow() {
        idle()
        activity = controller.get()
        // Follows started activities one hop at a time, stopping at one with no component or one
        // outside the app's package.
        while (true) {
            val next = shadowOf(activity).peekNextStartedActivity() ?: break
            if (next.component == null || next.component!!.packageName != activity.packageName) break
            // An activity started for a result is left to a result step, which answers for it.
            if (shadowOf(activity).peekNextStartedActivityForResult()?.let { it.intent === next && it.requestCode >= 0 } == true) break
            // Consumes the peeked intent, so the next pass looks at the one after it.
            shadowOf(activity).nextStartedActivity
            // A finishing activity is torn down before the switch; one that stays open is left
            // alive under the new one.
            if (activity.isFinishing) controller.pause().stop().destroy()
            activity = open(next)
            idle()
        }
    }

    /**
     * Only a dialog that is still showing counts, so after a dismissal root falls back to the
     * activity window.
     */
    private fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    private fun root(): View = dialog()?.window?.decorView ?: activity.window.decorView

    /** A view by id or by its text; "name#n" is the n-th view with that id (e.g. a button of the n-th row). */
    private fun find(target: String): View {
        // For "btnDelete#2", name is btnDelete and nth is 2; without '#', nth defaults to 1.
        val name = target.substringBefore("#")
        val nth = target.substringAfter("#", "1").toInt()
        // getIdentifier returns 0 for an unknown name, which sends the lookup straight to text
        // matching.
        val id = activity.resources.getIdentifier(name, "id", activity.packageName)
        // Order: id under root(), id in the activity window, then text in each; too few id matches
        // for the n-th falls through to text rather than failing.
        return (if (id != 0) withId(root(), id).getOrNull(nth - 1) ?: withId(activity.window.decorView, id).getOrNull(nth - 1) else null)
            ?: byText(root(), name) ?: byText(activity.window.decorView, name)
            ?: error("no view '$target' on screen")
    }

    /**
     * Collects matches depth-first in preorder, so '#n' counts from the top of the view tree.
     */
    private fun withId(view: View, id: Int): List<View> =
        (if (view.id == id) listOf(view) else emptyList()) +
            (if (view is ViewGroup) (0 until view.childCount).flatMap { withId(view.getChildAt(it), id) } else emptyList())

    private fun byText(view: View, text: String): View? {
        // Matching ignores case and skips hidden views; the first match in preorder wins.
        if (view is TextView && view.isShown && view.text.toString().equals(text, true)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) byText(view.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun perform(step: String) {
        val verb = step.substringBefore(":")
        // For "type:etName=abc", verb is type and arg is "etName=abc"; a step without ':' gets an
        // empty arg.
        val arg = step.substringAfter(":", "")
        // click climbs from the found view to the first clickable ancestor, or the topmost view,
        // so a label inside a clickable row clicks the row; type and select cast and throw on
        // other view kinds.
        when (verb) {
            "click" -> generateSequence(find(arg)) { it.parent as? View }.first { it.isClickable || it.parent !is View }.performClick()
            "type" -> (find(arg.substringBefore("=")) as TextView).text = arg.substringAfter("=")
            "select" -> (find(arg.substringBefore("=")) as Spinner).setSelection(arg.substringAfter("=").toInt())
            "menu" -> {
                val id = activity.resources.getIdentifier(arg, "id", activity.packageName)
                val bottom = activity.findViewById<BottomNavigationView>(R.id.bottomNav)!!
                // An id in the bottom navigation selects that tab; any other id is run through the
                // drawer's menu.
                if (bottom.menu.findItem(id) != null) bottom.selectedItemId = id
                else activity.findViewById<NavigationView>(R.id.navigationView)!!.menu.performIdentifierAction(id, 0)
            }
            "option" -> {
                val menu = activity.findViewById<Toolbar>(R.id.toolbar)!!.menu
                // Matches a toolbar item by title, ignoring case, or by id name; first throws when
                // nothing matches.
                val item = (0 until menu.size()).map { menu.getItem(it) }.first {
                    it.title.toString().equals(arg, true) || it.itemId == activity.resources.getIdentifier(arg, "id", activity.packageName)
                }
                activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item)
            }
            "date" -> {
                val picker = dialog() as DatePickerDialog
                val (y, m, d) = arg.split("-").map { it.toInt() }
                // The step's month is 1-based and updateDate's is 0-based, hence m - 1.
                picker.updateDate(y, m - 1, d)
                picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick()
            }
            "dialog" -> find(arg).performClick()
            "result", "result-extra" -> {
                // Takes the newest start-for-result; it throws if none is queued.
                val started = shadowOf(activity).nextStartedActivityForResult
                // The same start also sits in the plain started queue; removing it keeps follow
                // from opening it later.
                if (shadowOf(activity).peekNextStartedActivity() === started.intent) shadowOf(activity).nextStartedActivity
                val data = Intent()
                // result sends the file's absolute path as a file Uri; result-extra puts one
                // string extra, split at the first '='.
                if (verb == "result") data.data = Uri.fromFile(File(arg).absoluteFile)
                else data.putExtra(arg.substringBefore("="), arg.substringAfter("="))
                shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, data)
            }
            "calendar" -> {
                val view = find(arg.substringBefore("=")) as CalendarView
                val (y, m, d) = arg.substringAfter("=").split("-").map { it.toInt() }
                // Setting date moves the calendar without calling its listener, so the listener is
                // read by reflection from the private delegate and called directly.
                view.date = GregorianCalendar(y, m - 1, d).timeInMillis
                val delegate = CalendarView::class.java.getDeclaredField("mDelegate").apply { isAccessible = true }.get(view)
                // The listener field may be declared on a superclass of the delegate, so each
                // class up the chain is searched.
                val listener = generateSequence<Class<*>>(delegate.javaClass) { it.superclass }
                    .firstNotNullOf { type -> type.declaredFields.firstOrNull { it.name == "mOnDateChangeListener" } }
                    .apply { isAccessible = true }.get(delegate) as CalendarView.OnDateChangeListener
                listener.onSelectedDayChange(view, y, m - 1, d)
            }
            "back" -> activity.onBackPressed()
            "restart" -> activity = open(activity.packageManager.getLaunchIntentForPackage(activity.packageName)!!)
            "show" -> {}
            else -> error("unknown step $step")
        }
    }

    private fun show(label: String) {
        idle()
        println("== screen: ${activity.javaClass.simpleName} ${activity.title}")
        // Prints the activity tree, then the dialog tree under its own heading, so both show while
        // a dialog is open.
        texts(activity.window.decorView, "")
        dialog()?.let { println("== dialog:"); texts(it.window!!.decorView, "") }
        val view = root()
        // coerceAtLeast(1) keeps createBitmap from rejecting a root that has not been laid out,
        // e.g. width 0 becomes 1.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // "type:etY=text" becomes type_etY_text; runs of other characters turn into one '_' and
        // the name is cut to 40 characters.
        val file = File("target/screens/%02d-%s.png".format(shot++, label.replace(Regex("[^A-Za-z0-9]+"), "_").take(40)))
        file.parentFile!!.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== png: ${file.absolutePath}")
    }

    private fun texts(view: View, indent: String) {
        // A hidden view skips its whole subtree.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotEmpty()) {
            // Ids without a resource entry make getResourceEntryName throw; runCatching turns that
            // into the class name.
            val name = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
            println("$indent${name ?: view.javaClass.simpleName}: ${view.text}")
        }
        // Each level of depth adds two spaces of indent.
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), "$indent  ")
    }
}
