/*
 * Checks the group list and the add/edit group form of MainActivity through their views and the
 * list fragment's repository. openList sets the activity and list fields that every helper reads.
 * type and click each idle after acting, so the next read sees the settled screen. The tests rely
 * on three seeded groups with member counts 1, 2 and 1. They compare row texts from shown with
 * entities from stored.
 */
package com.telmedex.app

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.telmedex.app.activities.MainActivity
import com.telmedex.app.databinding.ItemGroupBinding
import com.telmedex.app.entities.GroupEntity
import com.telmedex.app.fragments.AddEditGroupFragment
import com.telmedex.app.fragments.GroupListFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp-mdpi")
class GroupsTest {
    private lateinit var activity: MainActivity
    /**
     * Kept from openList so stored can still reach the repository after the screen has moved on to
     * the form.
     */
    private lateinit var list: GroupListFragment

    private fun openList() {
        activity = launchMain()
        list = activity.open(R.id.groupListFragment) as GroupListFragment
    }

    private fun view(id: Int): View = activity.currentFragment().requireView().findViewById<View>(id)!!

    private fun rows(): List<ItemGroupBinding> =
        (view(R.id.rvGroups) as RecyclerView).children.map { ItemGroupBinding.bind(it) }.toList()

    /**
     * Group name to member-count text, e.g. "Engineering Alpha" to "2 Members".
     */
    private fun shown() = rows().associate { it.tvGroupName.text.toString() to it.tvGroupMembersCount.text.toString() }

    private fun row(name: String) = rows().first { it.tvGroupName.text.toString() == name }

    private fun stored(): List<GroupEntity> = runBlocking { list.repository.getAllGroups() }

    private fun type(id: Int, text: String) {
        (view(id) as TextView).text = text
        idle()
    }

    private fun click(id: Int) {
        view(id).performClick()
        idle()
    }

    /**
     * The search ignores case: "staff" keeps only Staff Members, and text with no match shows the
     * empty message.
     */
    @Test
    fun listShowsGroupsWithMemberCountsAndSearchFilters() {
        openList()
        assertEquals(
            mapOf("Business Admin" to "1 Members", "Engineering Alpha" to "2 Members", "Staff Members" to "1 Members"),
            shown()
        )
        type(R.id.etSearchGroups, "staff")
        assertEquals(listOf("Staff Members"), shown().keys.toList())
        assertEquals(View.GONE, view(R.id.tvEmptyGroups).visibility)
        type(R.id.etSearchGroups, "nothing like this")
        assertEquals(View.VISIBLE, view(R.id.tvEmptyGroups).visibility)
    }

    /**
     * Green is saved as #4CAF50 and the business icon as ic_business. A new group shows 0 Members,
     * and delete is hidden while adding.
     */
    @Test
    fun addGroupWithColourAndIcon() {
        openList()
        click(R.id.fabAddGroup)
        assertTrue(activity.currentFragment() is AddEditGroupFragment)
        assertEquals(View.GONE, view(R.id.btnDeleteGroup).visibility)
        type(R.id.etGroupName, "Evening Batch")
        click(R.id.colorGreen)
        click(R.id.rbIconBusiness)
        click(R.id.btnSaveGroup)
        assertTrue(activity.currentFragment() is GroupListFragment)
        assertEquals("0 Members", shown()["Evening Batch"])
        val added = stored().single { it.name == "Evening Batch" }
        assertEquals("#4CAF50" to "ic_business", added.colorHex to added.iconName)
    }

    /**
     * A name of spaces only is refused: the field gets an error, the form stays open and the count
     * stays at three.
     */
    @Test
    fun emptyNameIsRefused() {
        openList()
        click(R.id.fabAddGroup)
        type(R.id.etGroupName, "  ")
        click(R.id.btnSaveGroup)
        assertNotNull((view(R.id.etGroupName) as EditText).error)
        assertTrue(activity.currentFragment() is AddEditGroupFragment)
        assertEquals(3, stored().size)
    }

    /**
     * The form opens with the row's saved name and icon. After only the description changes, the
     * colour and icon are saved as they were.
     */
    @Test
    fun editGroupKeepsItsFieldsAndSavesTheChange() {
        openList()
        row("Staff Members").root.performClick()
        idle()
        assertEquals("Staff Members", (view(R.id.etGroupName) as EditText).text.toString())
        assertTrue((view(R.id.rbIconStaff) as RadioButton).isChecked)
        type(R.id.etGroupDesc, "Night shift staff")
        click(R.id.btnSaveGroup)
        assertEquals("Night shift staff", row("Staff Members").tvGroupDesc.text.toString())
        val edited = stored().single { it.name == "Staff Members" }
        assertEquals(Triple("Night shift staff", "#66BB6A", "ic_staff"), Triple(edited.description, edited.colorHex, edited.iconName))
    }

    @Test
    fun deleteGroupReturnsToTheList() {
        openList()
        val id = stored().single { it.name == "Business Admin" }.id
        // Opening the form with a groupId argument puts it in edit mode, where delete shows.
        activity.open(R.id.addEditGroupFragment, Bundle().apply { putLong("groupId", id) })
        click(R.id.btnDeleteGroup)
        assertTrue(activity.currentFragment() is GroupListFragment)
        assertEquals(listOf("Engineering Alpha", "Staff Members"), shown().keys.toList())
        assertEquals(2, stored().size)
    }
}
