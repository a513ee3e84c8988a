/*
 * Shows one member's profile: it reads the member id from the fragment arguments, loads the member
 * once, fills the fixed fields, then keeps the group name, attendance counts and history list in
 * step with two view model flows. The member is fetched a single time per view. The combined group
 * and stats flow is collected only while the view is at least STARTED, and collection restarts
 * each time the view returns to that state. Both edit controls open the add/edit screen with the
 * same id bundle, and the binding is valid only between onCreateView and onDestroyView.
 */
package com.telmedex.app.fragments

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.telmedex.app.R
import com.telmedex.app.adapters.RecentActivityAdapter
import com.telmedex.app.databinding.FragmentMemberProfileBinding
import com.telmedex.app.entities.MemberEntity
import com.telmedex.app.utils.DateHelper
import com.telmedex.app.viewmodels.MemberViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class MemberProfileFragment : Hilt_MemberProfileFragment() {

    private var _binding: FragmentMemberProfileBinding? = null
    /**
     * Throws if used outside the view's lifetime, since _binding is null before onCreateView and
     * after onDestroyView.
     */
    private val binding get() = _binding!!

    private val viewModel: MemberViewModel by viewModels()

    private lateinit var adapter: RecentActivityAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMemberProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // -1 stands for no id, and it is passed unchanged to getMemberById and to the edit screen.
        val memberId = arguments?.getLong("memberId", -1L) ?: -1L
        adapter = RecentActivityAdapter(requireContext())
        binding.rvProfileHistory.layoutManager = LinearLayoutManager(requireContext())
        binding.rvProfileHistory.adapter = adapter

        val openEdit = View.OnClickListener {
            val bundle = Bundle().apply {
                putLong("memberId", memberId)
            }
            findNavController().navigate(R.id.addEditMemberFragment, bundle)
        }
        binding.btnEditProfile.setOnClickListener(openEdit)
        binding.cvProfilePhotoEdit.setOnClickListener(openEdit)

        viewLifecycleOwner.lifecycleScope.launch {
            // With no member found the coroutine ends here: the screen keeps its layout text and
            // no flows are collected.
            val member = viewModel.getMemberById(memberId) ?: return@launch
            showMember(member)
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // A groupId that matches no group gives a blank group name rather than
                    // failing.
                    combine(viewModel.groups, viewModel.getMemberAttendanceStats(member.id)) { groups, stats ->
                        (groups.find { it.id == member.groupId }?.name ?: "") to stats
                    }.collect { (groupName, stats) ->
                        binding.tvProfileGroup.text = groupName
                        binding.tvProfilePercentage.text = "${stats.rate}%"
                        binding.tvProfilePresentCount.text = "Present\n${stats.presentCount}"
                        binding.tvProfileAbsentCount.text = "Absent\n${stats.absentCount}"
                        binding.tvProfileLateCount.text = "Late\n${stats.lateCount}"
                        binding.tvProfileLeaveCount.text = "Leave\n${stats.leaveCount}"
                        binding.tvEmptyProfileHistory.visibility = if (stats.history.isEmpty()) View.VISIBLE else View.GONE
                        // Each history entry is wrapped together with the member and the resolved
                        // group name, so every row carries both.
                        adapter.submitList(stats.history.map { RecentActivityAdapter.LogItem(it, member, groupName) })
                    }
                }
            }
        }
    }

    private fun showMember(member: MemberEntity) {
        binding.tvProfileName.text = member.fullName
        binding.tvProfileId.text = "ID: ${member.memberIdText}"
        binding.tvProfileEmail.text = member.email
        binding.tvProfileMobile.text = member.mobileNumber
        binding.tvProfileAddress.text = member.address
        binding.tvProfileNotes.text = member.notes
        binding.tvProfileJoinDate.text = "Joined ${DateHelper.formatDate(member.joinDate)}"
        // decodeFile yields null for a missing or unreadable file, so the layout's default image
        // stays in that case.
        val bitmap = member.photoPath?.let { BitmapFactory.decodeFile(it) }
        if (bitmap != null) binding.ivProfilePhoto.setImageBitmap(bitmap)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
