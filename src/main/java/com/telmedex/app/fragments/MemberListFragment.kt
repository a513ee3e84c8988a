/*
 * Lists members from MemberViewModel with search, a group filter and sort chips, and imports
 * members from a CSV document into the filtered group. Filter widgets push their values into the
 * view model; tapping a member opens its profile with its id, and the add button opens the member
 * editor. An Import menu item, present while the view is resumed, opens the document picker only
 * once a group is chosen, and each imported row is saved through the view model. Two collectors
 * keep the group spinner and the member list in step, the list receiving a map from group id to
 * name.
 */
package com.telmedex.app.fragments

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.MenuProvider
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.telmedex.app.R
import com.telmedex.app.adapters.MemberAdapter
import com.telmedex.app.databinding.FragmentMemberListBinding
import com.telmedex.app.entities.GroupEntity
import com.telmedex.app.exports.CsvExporter
import com.telmedex.app.utils.onItemSelected
import com.telmedex.app.viewmodels.MemberViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class MemberListFragment : Hilt_MemberListFragment() {

    private var _binding: FragmentMemberListBinding? = null
    private val binding get() = _binding!!

    private val viewModel: MemberViewModel by viewModels()

    private lateinit var adapter: MemberAdapter
    /**
     * Null until the first group list arrives for the current view; the spinner listener reads it
     * with !!, and the group collector compares against it to skip rebuilding for an unchanged
     * list.
     */
    private var groups: List<GroupEntity>? = null

    // The imported rows join the group chosen in the group filter.
    private val importCsv = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri: Uri? ->
        if (uri != null) {
            // Rows are tagged with the current filter group id, which the menu handler has already
            // checked is not -1; the toast counts the parsed list.
            val members = CsvExporter.importMembersFromCsv(requireContext(), uri, viewModel.filterGroupId.value)
            members.forEach { viewModel.saveMember(it) }
            Toast.makeText(requireContext(), "Imported ${members.size} members", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMemberListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset for each new view so the first group emission rebuilds the spinner, whose adapter
        // is new and empty, even when the list equals the cached one.
        groups = null
        adapter = MemberAdapter { member ->
            val bundle = Bundle().apply {
                putLong("memberId", member.id)
            }
            findNavController().navigate(R.id.memberProfileFragment, bundle)
        }
        binding.rvMembers.layoutManager = LinearLayoutManager(requireContext())
        binding.rvMembers.adapter = adapter

        binding.etSearchMembers.doAfterTextChanged { viewModel.setSearchQuery(it.toString().trim()) }
        // Position 0 is All Groups and maps to -1, the no-group value; other positions index
        // groups shifted by one.
        binding.spGroupFilter.onItemSelectedListener = onItemSelected { position ->
            viewModel.setFilterGroup(if (position == 0) -1L else groups!![position - 1].id)
        }
        // Only the first checked chip counts; no checked chip, or any chip other than ID or Date,
        // sorts by Name.
        binding.cgSorting.setOnCheckedStateChangeListener { _, checkedIds ->
            viewModel.setSortBy(
                when (checkedIds.firstOrNull()) {
                    R.id.chipSortId -> "ID"
                    R.id.chipSortDate -> "Date"
                    else -> "Name"
                }
            )
        }
        binding.fabAddMember.setOnClickListener {
            findNavController().navigate(R.id.addEditMemberFragment)
        }

        // Bound to viewLifecycleOwner at RESUMED, so the Import item is added on resume and
        // removed when the view pauses or is destroyed, leaving no extra provider per view.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menu.add("Import").setIcon(R.drawable.ic_action_import)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // The Import item is added without an id, so it carries Menu.NONE; items with a
                // real id are left to other handlers by returning false.
                if (menuItem.itemId != Menu.NONE) return false
                // -1 stands for All Groups; import needs a concrete group because every imported
                // row is assigned to it.
                if (viewModel.filterGroupId.value == -1L) {
                    Toast.makeText(requireContext(), "Choose the group in the filter first", Toast.LENGTH_SHORT).show()
                } else {
                    importCsv.launch(arrayOf("text/*"))
                }
                return true
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)

        observeViewModel()
    }

    private fun observeViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.groups.collect { list ->
                        if (list != groups) {
                            groups = list
                            binding.spGroupFilter.adapter = ArrayAdapter(
                                requireContext(),
                                android.R.layout.simple_spinner_dropdown_item,
                                listOf("All Groups") + list.map { it.name }
                            )
                            // indexOfFirst returns -1 when the filtered group is absent, so +1
                            // falls back to position 0, All Groups.
                            binding.spGroupFilter.setSelection(list.indexOfFirst { it.id == viewModel.filterGroupId.value } + 1)
                        }
                    }
                }
                launch {
                    // combine waits until both flows have emitted, then re-emits when either
                    // changes; associate keeps the last name if two groups share an id.
                    combine(viewModel.members, viewModel.groups) { members, groups ->
                        members to groups.associate { it.id to it.name }
                    }.collect { (members, names) ->
                        binding.tvEmptyMembers.visibility = if (members.isEmpty()) View.VISIBLE else View.GONE
                        binding.rvMembers.visibility = if (members.isEmpty()) View.GONE else View.VISIBLE
                        adapter.submitList(members, names)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view on the back stack, so the binding is dropped to let
        // the old view hierarchy go.
        _binding = null
    }
}
