/*
 * Lists the groups with a search box and opens the add/edit screen. Typed text becomes the view
 * model's search query. Each filtered list the view model emits is submitted to the adapter, and
 * then each group's member count is read from the repository and passed to the adapter. Tapping a
 * group passes its id as groupId to open it for editing. The add button passes no arguments, which
 * the add/edit screen reads as adding.
 */
package com.telmedex.app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.telmedex.app.R
import com.telmedex.app.adapters.GroupAdapter
import com.telmedex.app.databinding.FragmentGroupListBinding
import com.telmedex.app.repositories.AttendanceRepository
import com.telmedex.app.viewmodels.GroupViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class GroupListFragment : Hilt_GroupListFragment() {

    /**
     * Filled by Hilt field injection when the fragment attaches, so it is ready before
     * onViewCreated uses it.
     */
    @Inject
    lateinit var repository: AttendanceRepository

    private var _binding: FragmentGroupListBinding? = null
    private val binding get() = _binding!!

    private val viewModel: GroupViewModel by viewModels()

    private lateinit var adapter: GroupAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentGroupListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        // Every text change, including clearing the box, updates the query.
        binding.etSearchGroups.doAfterTextChanged { viewModel.setSearchQuery(it.toString()) }
        binding.fabAddGroup.setOnClickListener {
            // No bundle is passed, so the add/edit screen reads groupId as -1 and opens in add
            // mode.
            findNavController().navigate(R.id.addEditGroupFragment)
        }
        observeViewModel()
    }

    private fun setupRecyclerView() {
        // The first callback opens the tapped group for editing; the second answers a group's
        // member count from the repository.
        adapter = GroupAdapter(
            { group ->
                val bundle = Bundle().apply {
                    putLong("groupId", group.id)
                }
                findNavController().navigate(R.id.addEditGroupFragment, bundle)
            },
            { groupId -> repository.getMembersByGroup(groupId).size }
        )
        binding.rvGroups.layoutManager = LinearLayoutManager(requireContext())
        binding.rvGroups.adapter = adapter
    }

    private fun observeViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // collectLatest restarts the block for each new list and drops the previous
                    // pass.
                    viewModel.groups.collectLatest { list ->
                        if (list.isEmpty()) {
                            binding.tvEmptyGroups.visibility = View.VISIBLE
                            binding.rvGroups.visibility = View.GONE
                        } else {
                            binding.tvEmptyGroups.visibility = View.GONE
                            binding.rvGroups.visibility = View.VISIBLE
                        }
                        // The list is submitted before the counts are filled in. An empty list
                        // shows the empty text instead of the list.
                        adapter.submitList(list)
                        // The adapter never calls its getMemberCount, so the counts are fetched here.
                        list.forEach { group ->
                            adapter.updateMemberCount(group.id, repository.getMembersByGroup(group.id).size)
                        }
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
