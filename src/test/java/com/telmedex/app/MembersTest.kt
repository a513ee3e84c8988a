/*
 * Tests the member screens of MainActivity under Robolectric: the member list with its search,
 * group filter, sort chips and CSV import, the add and edit form with its validation and camera
 * photo, the profile with its attendance summary, and deletion. Each test launches MainActivity,
 * moves to a screen with open, and then acts on views of the current fragment through small
 * helpers. Each helper clicks, types or selects and then calls idle, so the next assertion sees
 * the screen after the action has been handled. Results are checked both on screen and in the
 * database, through repository. Activities that a screen starts for a result, such as the document
 * picker and CameraActivity, are answered by hand through answer.
 */
package com.telmedex.app

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.telmedex.app.activities.CameraActivity
import com.telmedex.app.activities.MainActivity
import com.telmedex.app.databinding.ItemMemberBinding
import com.telmedex.app.di.AppModule
import com.telmedex.app.entities.AttendanceEntity
import com.telmedex.app.entities.MemberEntity
import com.telmedex.app.fragments.AddEditMemberFragment
import com.telmedex.app.fragments.MemberListFragment
import com.telmedex.app.fragments.MemberProfileFragment
import com.telmedex.app.models.AttendanceStatus
import com.telmedex.app.settings.PreferenceManager
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp-mdpi")
class MembersTest {
    /**
     * Set by openList or directly by each test; every view helper below reads through it, so a
     * helper called before launchMain would fail on the uninitialised property.
     */
    private lateinit var activity: MainActivity

    /** The app's database file, opened beside the app's own Room instance. */
    private val repository by lazy {
        // Built lazily, so the first database access happens inside a test, after Robolectric has
        // created the application.
        val context = RuntimeEnvironment.getApplication()
        val db = AppModule.provideDatabase(context)
        AppModule.provideRepository(
            AppModule.provideGroupDao(db), AppModule.provideMemberDao(db), AppModule.provideAttendanceDao(db),
            AppModule.provideHolidayDao(db), PreferenceManager(context)
        )
    }

    /**
     * Runs the suspend call on the test thread and returns the rows now stored, independent of
     * what the list shows.
     */
    private fun members(): List<MemberEntity> = runBlocking { repository.getAllMembers() }
    /**
     * single throws unless exactly one member has this name, so a duplicate or a missing member
     * fails the test at once.
     */
    private fun member(name: String) = members().single { it.fullName == name }
    /**
     * Group ids are looked up by name rather than hard-coded, because they are whatever ids the
     * database assigned.
     */
    private fun groupId(name: String) = runBlocking { repository.getAllGroups() }.single { it.name == name }.id

    private fun openList() {
        activity = launchMain()
        activity.open(R.id.memberListFragment)
    }

    /**
     * Searches only the current fragment's view tree, and the !! fails the test when the id is not
     * on that screen.
     */
    private fun view(id: Int): View = activity.currentFragment().requireView().findViewById<View>(id)!!
    private fun text(id: Int) = (view(id) as TextView).text.toString()

    /** Every row of the list, bound as the adapter binds it (the screen holds only the rows that fit). */
    private fun rows(): List<ItemMemberBinding> {
        val list = view(R.id.rvMembers) as RecyclerView
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // A fresh holder is created and bound for every position, with view type 0 each time, so
        // rows scrolled out of the 720dp screen are still returned.
        return (0 until adapter.itemCount).map { i ->
            ItemMemberBinding.bind(adapter.createViewHolder(list, 0).also { adapter.bindViewHolder(it, i) }.itemView)
        }
    }

    /**
     * Names in adapter order, which is the order that the sort and filter assertions compare
     * against.
     */
    private fun shown() = rows().map { it.tvMemberItemName.text.toString() }

    /**
     * Setting the text fires the field's text watchers just as typing would, so the search filter
     * reacts to it.
     */
    private fun type(id: Int, text: String) {
        (view(id) as TextView).text = text
        idle()
    }

    private fun click(id: Int) {
        view(id).performClick()
        idle()
    }

    private fun select(id: Int, item: String) {
        val spinner = view(id) as Spinner
        // Finds the position whose adapter item equals the label; first throws if no such item
        // exists.
        spinner.setSelection((0 until spinner.count).first { spinner.getItemAtPosition(it) == item })
        idle()
    }

    private fun clickImport() {
        val menu = activity.findViewById<Toolbar>(R.id.toolbar)!!.menu
        // The Import action is found by its title, and single fails if none or more than one item
        // has that title.
        val item = (0 until menu.size()).map { menu.getItem(it) }.single { it.title == "Import" }
        shadowOf(activity).clickMenuItem(item.itemId)
        idle()
    }

    /** Answers the activity the screen started for a result, as the picker or the camera would. */
    private fun answer(data: Intent): Intent {
        // Takes the most recent request made for a result, so this must run after the click that
        // starts the picker or the camera.
        val started = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, data)
        idle()
        // Returning the request lets the caller check what was launched, such as its action or its
        // target component.
        return started.intent
    }

    @Test
    fun listSearchesFiltersAndSorts() {
        // The activity is launched before the insert and the list is opened after it, so the
        // list's first load already includes Zoe Ash.
        activity = launchMain()
        runBlocking {
            repository.insertMember(
                MemberEntity(
                    fullName = "Zoe Ash", memberIdText = "ADM-001", mobileNumber = "", email = "", address = "",
                    notes = "", joinDate = 0L, groupId = groupId("Business Admin")
                )
            )
        }
        activity.open(R.id.memberListFragment)
        assertEquals(listOf("Avery Stone", "Blake Rivers", "Casey Moor", "Drew Lark", "Zoe Ash"), shown())
        // Row index 2 is Casey Moor in name order, so this checks the format of the info line for
        // a seeded member.
        assertEquals("ID: MKT-101 | Group: Business Admin", rows()[2].tvMemberItemInfo.text.toString())

        type(R.id.etSearchMembers, "ENG")
        // ENG matches no name here, so this shows that search also matches the ID text, whatever
        // its case.
        assertEquals(listOf("Avery Stone", "Blake Rivers"), shown())
        type(R.id.etSearchMembers, "")
        select(R.id.spGroupFilter, "Staff Members")
        assertEquals(listOf("Drew Lark"), shown())
        type(R.id.etSearchMembers, "a")
        // Drew Lark contains "a", and so do the other names, so only Drew staying shows that the
        // search and the group filter apply together.
        assertEquals(listOf("Drew Lark"), shown())
        type(R.id.etSearchMembers, "")

        select(R.id.spGroupFilter, "All Groups")
        click(R.id.chipSortId)
        // ID order traced: ADM-001, ENG-001, ENG-002, MKT-101, STF-990.
        assertEquals(listOf("Zoe Ash", "Avery Stone", "Blake Rivers", "Casey Moor", "Drew Lark"), shown())
        click(R.id.chipSortDate)
        // Zoe Ash, inserted with join date 0, comes last in this order.
        assertEquals(listOf("Casey Moor", "Blake Rivers", "Avery Stone", "Drew Lark", "Zoe Ash"), shown())
        type(R.id.etSearchMembers, "nobody")
        assertEquals(View.VISIBLE, view(R.id.tvEmptyMembers).visibility)
        type(R.id.etSearchMembers, "")

        // The row comes from rows(), which binds it with the adapter, so its click listener is the
        // one that opens the profile.
        rows().first { it.tvMemberItemName.text.toString() == "Casey Moor" }.root.performClick()
        idle()
        assertTrue(activity.currentFragment() is MemberProfileFragment)
        assertEquals("Casey Moor", text(R.id.tvProfileName))
    }

    @Test
    fun importsCsvRowsIntoTheFilteredGroup() {
        val csv = File(RuntimeEnvironment.getApplication().cacheDir, "members.csv")
        // The first line is a header, the quoted name contains a comma, and the last two rows have
        // only a name and an ID.
        csv.writeText("Full Name,Member ID,Mobile,Email\nKim Vale,MKT-201,+1555,kim@school.example\n\"Park, Lee\",MKT-202\nMo Reyes,MKT-203\n")
        openList()

        clickImport()
        // With "All Groups" selected no picker opens, so importing needs a single group to put the
        // members in.
        assertNull(shadowOf(activity).peekNextStartedActivityForResult())

        select(R.id.spGroupFilter, "Business Admin")
        clickImport()
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, answer(Intent().setData(Uri.fromFile(csv))).action)
        // No "Full Name" row appears, so the header line is not imported, and the quoted name
        // keeps its comma.
        assertEquals(listOf("Casey Moor", "Kim Vale", "Mo Reyes", "Park, Lee"), shown())
        val businessAdmin = groupId("Business Admin")
        // Every imported member goes to the group chosen in the filter, since the file has no
        // group column.
        assertEquals(listOf(businessAdmin, businessAdmin, businessAdmin), listOf("Kim Vale", "Park, Lee", "Mo Reyes").map { member(it).groupId })
        assertEquals("+1555", member("Kim Vale").mobileNumber)
        // Rows without mobile or email columns are still imported.
        assertEquals("MKT-202", member("Park, Lee").memberIdText)
    }

    @Test
    fun addsMemberWithGroupAndCameraPhoto() {
        openList()
        click(R.id.fabAddMember)
        assertTrue(activity.currentFragment() is AddEditMemberFragment)
        assertEquals("Add Member", text(R.id.tvTitleMember))
        // The delete button is hidden while adding and shown while editing, as in
        // deletesMemberFromEditAndReturnsToList.
        assertEquals(View.GONE, view(R.id.btnDeleteMember).visibility)

        click(R.id.btnSaveMember)
        // An empty name is refused first, and the error is set on the name field.
        assertNotNull((view(R.id.etFullName) as TextView).error)
        type(R.id.etFullName, "Jordan Pike")
        click(R.id.btnSaveMember)
        // With a name but no group, the error is set on the spinner's selected view, the form
        // stays open and the count stays at the four seeded members.
        assertNotNull(((view(R.id.spMemberGroup) as Spinner).selectedView as TextView).error)
        assertTrue(activity.currentFragment() is AddEditMemberFragment)
        assertEquals(4, members().size)

        select(R.id.spMemberGroup, "Engineering Alpha")
        type(R.id.etMemberId, "ENG-003")
        click(R.id.fabCamera)
        val photo = File(RuntimeEnvironment.getApplication().filesDir, "test_photo.png")
        // A real 8 by 8 PNG is written, so the path returned by the camera points to a readable
        // image file.
        photo.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val cameraIntent = answer(Intent().putExtra(CameraActivity.EXTRA_PHOTO_PATH, photo.absolutePath))
        assertEquals(CameraActivity::class.java.name, cameraIntent.component!!.className)
        // Taken before the save, so joinDate must be set when the member is saved and not earlier.
        val before = System.currentTimeMillis()
        click(R.id.btnSaveMember)

        assertTrue(activity.currentFragment() is MemberListFragment)
        assertTrue("Jordan Pike" in shown())
        val added = member("Jordan Pike")
        // The photo path is stored exactly as CameraActivity returned it in EXTRA_PHOTO_PATH.
        assertEquals(groupId("Engineering Alpha") to photo.absolutePath, added.groupId to added.photoPath)
        assertEquals("ENG-003", added.memberIdText)
        assertTrue(added.joinDate >= before)
    }

    @Test
    fun editChangesMobileAndKeepsJoinDate() {
        activity = launchMain()
        val avery = member("Avery Stone")
        // The memberId argument puts the form into edit mode for that member.
        activity.open(R.id.addEditMemberFragment, Bundle().apply { putLong("memberId", avery.id) })
        assertEquals("Edit Member", text(R.id.tvTitleMember))
        assertEquals("Avery Stone", text(R.id.etFullName))
        assertEquals("Engineering Alpha", (view(R.id.spMemberGroup) as Spinner).selectedItem)
        type(R.id.etMobile, "+15550199999")
        click(R.id.btnSaveMember)
        // Comparing with a copy of the loaded entity shows that the id, the join date and every
        // other field survive the save, and only the mobile number changes.
        assertEquals(avery.copy(mobileNumber = "+15550199999"), member("Avery Stone"))
        // The count stays at 4, so the edit updated the existing row rather than adding one.
        assertEquals(4, members().size)
    }

    @Test
    fun profileShowsRateCountsHistoryAndOpensEdit() {
        activity = launchMain()
        val blake = member("Blake Rivers")
        val day = 86_400_000L
        runBlocking {
            // One record per day at 0, 1, 2 and 3 days, so no two records share a date.
            listOf(AttendanceStatus.PRESENT, AttendanceStatus.ABSENT, AttendanceStatus.LATE, AttendanceStatus.HALF_DAY)
                .forEachIndexed { i, status -> repository.saveAttendance(AttendanceEntity(memberId = blake.id, date = i * day, status = status)) }
        }
        activity.open(R.id.memberProfileFragment, Bundle().apply { putLong("memberId", blake.id) })
        assertEquals("Blake Rivers" to "Engineering Alpha", text(R.id.tvProfileName) to text(R.id.tvProfileGroup))
        // Trace: PRESENT and HALF_DAY both count as Present (2), LATE is counted apart, and 2 of 4
        // records gives 50%.
        assertEquals("50%", text(R.id.tvProfilePercentage))
        assertEquals(
            listOf("Present\n2", "Absent\n1", "Late\n1", "Leave\n0"),
            listOf(R.id.tvProfilePresentCount, R.id.tvProfileAbsentCount, R.id.tvProfileLateCount, R.id.tvProfileLeaveCount).map { text(it) }
        )
        assertEquals(4, (view(R.id.rvProfileHistory) as RecyclerView).adapter!!.itemCount)
        assertEquals(View.GONE, view(R.id.tvEmptyProfileHistory).visibility)

        activity.open(R.id.memberProfileFragment, Bundle().apply { putLong("memberId", member("Avery Stone").id) })
        // Avery has no records here, and the rate shows 100% with the empty history message.
        assertEquals("100%", text(R.id.tvProfilePercentage))
        assertEquals(View.VISIBLE, view(R.id.tvEmptyProfileHistory).visibility)
        // The profile's edit button opens the form for the same member, already filled in.
        click(R.id.btnEditProfile)
        assertTrue(activity.currentFragment() is AddEditMemberFragment)
        assertEquals("Avery Stone", text(R.id.etFullName))
    }

    @Test
    fun deletesMemberFromEditAndReturnsToList() {
        openList()
        rows().first { it.tvMemberItemName.text.toString() == "Drew Lark" }.root.performClick()
        idle()
        click(R.id.btnEditProfile)
        assertEquals(View.VISIBLE, view(R.id.btnDeleteMember).visibility)
        click(R.id.btnDeleteMember)
        assertTrue(activity.currentFragment() is MemberListFragment)
        // Back on the list, the deleted member is gone from the name order and from the database.
        assertEquals(listOf("Avery Stone", "Blake Rivers", "Casey Moor"), shown())
        assertEquals(3, members().size)
    }
}
