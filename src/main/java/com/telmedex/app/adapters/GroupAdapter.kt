/*
 * Shows groups as cards with a name, description, coloured badge, icon and member count. Groups
 * come in through submitList, and counts arrive separately, one group at a time, through
 * updateMemberCount into a map keyed by group id. The two calls can come in any order: counts stay
 * in the map across new lists, and a group with no stored count shows 0 until its count arrives. A
 * tap on a card passes the group to onGroupClick.
 */
package com.telmedex.app.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telmedex.app.R
import com.telmedex.app.databinding.ItemGroupBinding
import com.telmedex.app.entities.GroupEntity

class GroupAdapter(
    private val onGroupClick: (GroupEntity) -> Unit,
    private val getMemberCount: suspend (Long) -> Int
) : RecyclerView.Adapter<GroupAdapter.GroupViewHolder>() {

    private var items: List<GroupEntity> = listOf()
    /**
     * Never cleared, so counts from earlier calls still apply after submitList if the group ids
     * match.
     */
    private val memberCounts: MutableMap<Long, Int> = mutableMapOf()

    fun submitList(list: List<GroupEntity>) {
        items = list
        notifyDataSetChanged()
    }

    /**
     * Each call rebinds every row, so reporting counts for ten groups one by one causes ten full
     * redraws.
     */
    fun updateMemberCount(groupId: Long, count: Int) {
        memberCounts[groupId] = count
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder {
        val binding = ItemGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GroupViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GroupViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    inner class GroupViewHolder(private val binding: ItemGroupBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(group: GroupEntity) {
            binding.tvGroupName.text = group.name
            binding.tvGroupDesc.text = group.description
            
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such
            // as one without a leading '#'. The badge then falls back to blue.
            try {
                binding.cvGroupBadge.setCardBackgroundColor(Color.parseColor(group.colorHex))
            } catch (e: Exception) {
                binding.cvGroupBadge.setCardBackgroundColor(Color.BLUE)
            }

            // Any iconName other than the two listed, including an empty one, gets the class icon.
            val iconRes = when (group.iconName) {
                "ic_business" -> R.drawable.ic_group_business
                "ic_staff" -> R.drawable.ic_group_staff
                else -> R.drawable.ic_group_class
            }
            binding.ivGroupIcon.setImageResource(iconRes)

            // A group whose count has not been reported yet shows "0 Members".
            val count = memberCounts[group.id] ?: 0
            binding.tvGroupMembersCount.text = "$count Members"

            itemView.setOnClickListener { onGroupClick(group) }
        }
    }
}
