/*
 * Lets the user create a group, or edit or delete an existing one. The groupId argument picks the
 * mode: absent or -1 means adding, with the delete button hidden, and any other value loads that
 * group through the view model and shows it via showGroup. Colour swatches are paired with hex
 * strings built from colour resources, and selectColor records the chosen hex in selectedColor
 * while highlighting its swatch. Saving checks the name, builds a GroupEntity from the fields and
 * pops the back stack once the view model call returns. Deleting pops the back stack after the
 * removal in the same way.
 */
package com.telmedex.app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.telmedex.app.R
import com.telmedex.app.databinding.FragmentAddEditGroupBinding
import com.telmedex.app.entities.GroupEntity
import com.telmedex.app.viewmodels.GroupViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class AddEditGroupFragment : Hilt_AddEditGroupFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; binding throws if it is read outside that
     * span.
     */
    private var _binding: FragmentAddEditGroupBinding? = null
    private val binding get() = _binding!!

    private val viewModel: GroupViewModel by viewModels()

    /** The stored group in edit mode; null while adding. */
    private var group: GroupEntity? = null

    /**
     * Hex string that saveGroup stores; it is changed only through selectColor.
     */
    private var selectedColor = ""

    /**
     * Each swatch view paired with its colour as a "#RRGGBB" string. It is built in onViewCreated,
     * so selectColor cannot run before that.
     */
    private lateinit var swatches: Map<View, String>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAddEditGroupBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getColor returns an ARGB int. Masking with 0xFFFFFF drops the alpha byte, and %06X
        // prints the rest as six upper-case hex digits, so 0xFF12AB34 becomes "#12AB34".
        swatches = mapOf(
            binding.colorRed to R.color.group_red,
            binding.colorYellow to R.color.group_yellow,
            binding.colorPurple to R.color.group_purple,
            binding.colorIndigo to R.color.group_indigo,
            binding.colorBlue to R.color.group_blue,
            binding.colorGreen to R.color.group_green,
            binding.colorOrange to R.color.group_orange,
            binding.colorTeal to R.color.group_teal
        ).mapValues { String.format("#%06X", 0xFFFFFF and ContextCompat.getColor(requireContext(), it.value)) }
        swatches.forEach { (swatch, hex) -> swatch.setOnClickListener { selectColor(hex) } }
        // Red is preselected so a new group always has a colour; in edit mode showGroup later
        // replaces it with the stored one.
        selectColor(swatches.getValue(binding.colorRed))

        // No arguments and a missing groupId key both give -1, which is the add mode.
        val groupId = arguments?.getLong("groupId", -1L) ?: -1L
        if (groupId == -1L) {
            binding.tvTitleGroup.text = "Add Group"
            binding.btnDeleteGroup.visibility = View.GONE
        } else {
            binding.tvTitleGroup.text = "Edit Group"
            // The lookup runs in the view's scope. If it finds nothing, the fields keep their
            // defaults and group stays null.
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.getGroupById(groupId)?.let { showGroup(it) }
            }
        }

        binding.btnSaveGroup.setOnClickListener { saveGroup() }
        binding.btnDeleteGroup.setOnClickListener {
            // Acts only once a group has been loaded, and the screen closes after the view model
            // call completes.
            group?.let {
                viewLifecycleOwner.lifecycleScope.launch {
                    viewModel.deleteGroup(it)
                    findNavController().popBackStack()
                }
            }
        }
    }

    private fun showGroup(loaded: GroupEntity) {
        group = loaded
        binding.etGroupName.setText(loaded.name)
        binding.etGroupDesc.setText(loaded.description)
        selectColor(loaded.colorHex)
        // Icon names map to radio buttons. Any unknown name checks the group icon, which saveGroup
        // then writes back as ic_group.
        binding.rgIcons.check(
            when (loaded.iconName) {
                "ic_business" -> R.id.rbIconBusiness
                "ic_staff" -> R.id.rbIconStaff
                else -> R.id.rbIconGroup
            }
        )
    }

    /** A colour that matches no swatch (the sample groups' own shades) is kept, with no swatch marked. */
    private fun selectColor(hex: String) {
        selectedColor = hex
        swatches.forEach { (swatch, swatchHex) ->
            val selected = swatchHex.equals(hex, ignoreCase = true)
            // Matching ignores case, so a stored "#12ab34" still marks the "#12AB34" swatch. That
            // swatch is drawn opaque at 1.25 times its size, and the rest at 0.4 alpha and normal
            // size.
            swatch.alpha = if (selected) 1f else 0.4f
            swatch.scaleX = if (selected) 1.25f else 1f
            swatch.scaleY = swatch.scaleX
        }
    }

    private fun saveGroup() {
        val name = binding.etGroupName.text.toString().trim()
        // A name made only of spaces trims to empty and is rejected with an error on the field.
        if (name.isEmpty()) {
            binding.etGroupName.error = "Enter a group name"
            return
        }
        val iconName = when (binding.rgIcons.checkedRadioButtonId) {
            R.id.rbIconBusiness -> "ic_business"
            R.id.rbIconStaff -> "ic_staff"
            else -> "ic_group"
        }
        val toSave = GroupEntity(
            id = group?.id ?: 0L,
            name = name,
            description = binding.etGroupDesc.text.toString().trim(),
            colorHex = selectedColor,
            iconName = iconName
        )
        // The screen closes only after saveGroup returns; both steps are cancelled if the view is
        // destroyed first.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.saveGroup(toSave)
            findNavController().popBackStack()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so destroyed views are not held while the fragment itself lives on.
        _binding = null
    }
}
