/*
 * Lists members with a photo, name, ID and group name, and passes a tapped member to
 * onMemberClick. Group names are not stored on the member: the caller passes a group-id-to-name
 * map with each list, and bind looks each member's groupId up in it. Both the list and the map are
 * replaced together on every submit.
 */
package com.telmedex.app.adapters

import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telmedex.app.databinding.ItemMemberBinding
import com.telmedex.app.entities.MemberEntity

class MemberAdapter(
    private val onMemberClick: (MemberEntity) -> Unit
) : RecyclerView.Adapter<MemberAdapter.MemberViewHolder>() {

    private var items: List<MemberEntity> = listOf()
    /**
     * Replaced on every submitList, so names from an earlier call do not carry over when the
     * caller passes a new or empty map.
     */
    private var groupNamesMap: Map<Long, String> = mapOf()

    /**
     * groupsMap defaults to empty, so a call with only a list labels every member "Unknown Group".
     */
    fun submitList(list: List<MemberEntity>, groupsMap: Map<Long, String> = mapOf()) {
        items = list
        groupNamesMap = groupsMap
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberViewHolder {
        val binding = ItemMemberBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MemberViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MemberViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    inner class MemberViewHolder(private val binding: ItemMemberBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(member: MemberEntity) {
            binding.tvMemberItemName.text = member.fullName
            // Any groupId that is missing from the map, or the whole map being empty, gives this
            // fallback label.
            val groupName = groupNamesMap[member.groupId] ?: "Unknown Group"
            binding.tvMemberItemInfo.text = "ID: ${member.memberIdText} | Group: $groupName"

            // A null or empty path goes straight to the placeholder. A path that fails to decode,
            // by returning null or throwing, also ends at the placeholder, so each branch sets an
            // image and a recycled row never keeps the previous member's photo.
            if (!member.photoPath.isNullOrEmpty()) {
                try {
                    val bitmap = BitmapFactory.decodeFile(member.photoPath)
                    if (bitmap != null) {
                        binding.ivMemberItemPhoto.setImageBitmap(bitmap)
                    } else {
                        binding.ivMemberItemPhoto.setImageResource(android.R.drawable.ic_menu_gallery)
                    }
                } catch (e: Exception) {
                    binding.ivMemberItemPhoto.setImageResource(android.R.drawable.ic_menu_gallery)
                }
            } else {
                binding.ivMemberItemPhoto.setImageResource(android.R.drawable.ic_menu_gallery)
            }

            // Set on each bind so the lambda captures the member currently shown by this recycled
            // row.
            itemView.setOnClickListener { onMemberClick(member) }
        }
    }
}
