/*
 * Shows attendance log rows in a RecyclerView, each with the member's name, group, a short date
 * and a status label colored by status. Callers pass fully resolved LogItem rows to submitList,
 * which swaps in the whole list. Each bind then fills one recycled row, and a tap hands that row's
 * log to the optional onLogClick callback.
 */
package com.telmedex.app.adapters

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.telmedex.app.R
import com.telmedex.app.databinding.ItemRecentActivityBinding
import com.telmedex.app.entities.AttendanceEntity
import com.telmedex.app.entities.MemberEntity
import com.telmedex.app.models.AttendanceStatus
import com.telmedex.app.utils.DateHelper

class RecentActivityAdapter(
    private val context: Context,
    private val onLogClick: ((AttendanceEntity) -> Unit)? = null
) : RecyclerView.Adapter<RecentActivityAdapter.ActivityViewHolder>() {

    /**
     * Bundles a log with its member and group name, resolved before submitList, so bind does no
     * lookups.
     */
    data class LogItem(
        val log: AttendanceEntity,
        val member: MemberEntity,
        val groupName: String
    )

    private var items = listOf<LogItem>()

    fun submitList(list: List<LogItem>) {
        items = list
        /**
         * Every row is rebound on each call, even when the new list equals the old one, since no
         * diffing is done.
         */
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActivityViewHolder {
        val binding = ItemRecentActivityBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ActivityViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ActivityViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount() = items.size

    inner class ActivityViewHolder(private val binding: ItemRecentActivityBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: LogItem) {
            binding.tvRecentName.text = item.member.fullName
            binding.tvRecentGroup.text = item.groupName
            binding.tvRecentDate.text = DateHelper.formatDate(item.log.date, "dd MMM")

            binding.tvRecentStatusText.text = item.log.status.displayName
            // This when is exhaustive over the statuses, so adding an AttendanceStatus value fails
            // compilation here until it gets a color pair.
            val (textColorRes, bgColorRes) = when (item.log.status) {
                AttendanceStatus.PRESENT -> Pair(R.color.present, R.color.present_light)
                AttendanceStatus.ABSENT -> Pair(R.color.absent, R.color.absent_light)
                AttendanceStatus.LATE -> Pair(R.color.late, R.color.late_light)
                AttendanceStatus.LEAVE -> Pair(R.color.leave, R.color.leave_light)
                AttendanceStatus.HALF_DAY -> Pair(R.color.half_day, R.color.half_day_light)
            }
            binding.tvRecentStatusText.setTextColor(ContextCompat.getColor(context, textColorRes))
            // The indicator takes the same strong color as the status text.
            binding.vStatusIndicator.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(context, textColorRes))

            // The listener is set again on each bind because holders are recycled, so a tap
            // reports the log now shown. With a null callback a tap does nothing.
            itemView.setOnClickListener {
                onLogClick?.invoke(item.log)
            }
        }
    }
}
