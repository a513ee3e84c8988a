/*
 * Screen for adding, editing or deleting a member, chosen by the memberId argument, where absent
 * or -1 means adding. The camera button starts CameraActivity, and the file path it returns
 * becomes photoPath, which showPhoto draws. On the first view of an edit, the member is fetched
 * once and copied into the fields. After that, the group list is collected while the view is
 * started and shown in a spinner whose first entry is a placeholder, so spinner position p maps to
 * groups[p - 1]. saveMember checks the name and group, builds a MemberEntity that keeps the loaded
 * member's id and join date, and navigates up.
 */
package com.telmedex.app.fragments

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.telmedex.app.R
import com.telmedex.app.activities.CameraActivity
import com.telmedex.app.databinding.FragmentAddEditMemberBinding
import com.telmedex.app.entities.GroupEntity
import com.telmedex.app.entities.MemberEntity
import com.telmedex.app.viewmodels.MemberViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class AddEditMemberFragment : Hilt_AddEditMemberFragment() {

    private var _binding: FragmentAddEditMemberBinding? = null
    private val binding get() = _binding!!

    private val viewModel: MemberViewModel by viewModels()

    private var member: MemberEntity? = null
    /**
     * Path of the photo file to store. It starts from the loaded member and is replaced by each
     * successful capture.
     */
    private var photoPath: String? = null
    /**
     * The groups the spinner is currently built from, or null before the first build; spinner
     * positions are offset by one because of the placeholder.
     */
    private var groups: List<GroupEntity>? = null

    /**
     * A cancelled capture, or a result without the path extra, leaves the current photo unchanged.
     */
    private val takePhoto = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val path = result.data?.getStringExtra(CameraActivity.EXTRA_PHOTO_PATH)
        if (result.resultCode == Activity.RESULT_OK && path != null) {
            photoPath = path
            showPhoto()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAddEditMemberBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val memberId = arguments?.getLong("memberId", -1L) ?: -1L
        // Reset for every new view, so the first emission always builds an adapter for the new
        // spinner even when the list has not changed.
        groups = null
        binding.tvTitleMember.text = if (memberId == -1L) "Add Member" else "Edit Member"
        binding.btnDeleteMember.visibility = if (memberId == -1L) View.GONE else View.VISIBLE

        binding.fabCamera.setOnClickListener {
            takePhoto.launch(Intent(requireContext(), CameraActivity::class.java))
        }
        binding.btnSaveMember.setOnClickListener { saveMember() }
        binding.btnDeleteMember.setOnClickListener {
            viewModel.deleteMember(member!!)
            val navController = findNavController()
            // Also removes the member's profile screen when it is on the back stack, since that
            // screen would show a deleted member; otherwise it goes up one level.
            if (!navController.popBackStack(R.id.memberProfileFragment, true)) navController.navigateUp()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // member survives on the fragment instance, so the fields are filled from the database
            // only the first time an edit view is built.
            if (memberId != -1L && member == null) {
                member = viewModel.getMemberById(memberId)
                member?.let { m ->
                    binding.etFullName.setText(m.fullName)
                    binding.etMemberId.setText(m.memberIdText)
                    binding.etMobile.setText(m.mobileNumber)
                    binding.etEmail.setText(m.email)
                    binding.etAddress.setText(m.address)
                    binding.etNotes.setText(m.notes)
                    photoPath = m.photoPath
                }
            }
            // Runs for both adding and editing, showing either the stored photo or the gallery
            // placeholder.
            showPhoto()
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.groups.collect { list ->
                        if (list != groups) {
                            // Keeps the current choice across a rebuild: position 2 means
                            // groups[1].id. On the first build groups is null, so the member's own
                            // groupId is used.
                            val selectedId = groups?.getOrNull(binding.spMemberGroup.selectedItemPosition - 1)?.id
                                ?: member?.groupId
                            groups = list
                            binding.spMemberGroup.adapter = ArrayAdapter(
                                requireContext(),
                                android.R.layout.simple_spinner_dropdown_item,
                                listOf("Select group") + list.map { it.name }
                            )
                            // indexOfFirst gives -1 when the id is absent, so adding 1 lands on
                            // the placeholder at position 0; a match at index 1 selects position
                            // 2.
                            binding.spMemberGroup.setSelection(list.indexOfFirst { it.id == selectedId } + 1)
                        }
                    }
                }
            }
        }
    }

    private fun showPhoto() {
        // decodeFile yields null for a missing or unreadable file, and the screen then falls back
        // to the gallery icon.
        val bitmap = photoPath?.let { BitmapFactory.decodeFile(it) }
        if (bitmap != null) {
            binding.ivMemberPhoto.setImageBitmap(bitmap)
        } else {
            binding.ivMemberPhoto.setImageResource(android.R.drawable.ic_menu_gallery)
        }
    }

    private fun saveMember() {
        val fullName = binding.etFullName.text.toString().trim()
        // The placeholder at position 0 maps to index -1, and getOrNull returns null for it, as it
        // does before the groups have loaded.
        val group = groups?.getOrNull(binding.spMemberGroup.selectedItemPosition - 1)
        if (fullName.isEmpty()) {
            binding.etFullName.error = "Name is required"
            return
        }
        if (group == null) {
            (binding.spMemberGroup.selectedView as? TextView)?.error = "Choose a group"
            return
        }
        // A new member gets the current time as its join date; an edited member keeps its original
        // date.
        viewModel.saveMember(
            MemberEntity(
                id = member?.id ?: 0L,
                photoPath = photoPath,
                fullName = fullName,
                memberIdText = binding.etMemberId.text.toString().trim(),
                mobileNumber = binding.etMobile.text.toString().trim(),
                email = binding.etEmail.text.toString().trim(),
                address = binding.etAddress.text.toString().trim(),
                notes = binding.etNotes.text.toString().trim(),
                joinDate = member?.joinDate ?: System.currentTimeMillis(),
                groupId = group.id
            )
        )
        // Goes back once the save has been requested.
        findNavController().navigateUp()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
