/*
 * Shows one row per member with a photo, name, ID and five status buttons, and highlights the
 * button for the member's current status. The caller passes the member list and a map of member id
 * to status together through submitList, which replaces both and redraws every row. The adapter
 * never edits the map: a button click only reports the member id and chosen status through
 * onStatusChanged, so the highlight moves only after the caller submits an updated map. A member
 * with no entry in the map is shown as PRESENT.
 */
package com.telmedex.app.adapters

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.telmedex.app.R
import com.telmedex.app.databinding.ItemAttendanceMarkBinding
import com.telmedex.app.entities.MemberEntity
import com.telmedex.app.models.AttendanceStatus

class AttendanceMarkAdapter(
    private val context: Context,
    private val onStatusChanged: (Long, AttendanceStatus) -> Unit
) : RecyclerView.Adapter<AttendanceMarkAdapter.MarkViewHolder>() {

    private var members: List<MemberEntity> = listOf()
    /**
     * Holds the caller's status map as given and only reads it during bind, keyed by member id, so
     * the order of entries does not matter.
     */
    private var statusMap: Map<Long, AttendanceStatus> = mapOf()

    /**
     * Both references are swapped and every visible row is rebound, because there is no diffing.
     * Pass the list and map together so a row never pairs a new member with an old status.
     */
    fun submitList(memberList: List<MemberEntity>, currentStatusMap: Map<Long, AttendanceStatus>) {
        members = memberList
        statusMap = currentStatusMap
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MarkViewHolder {
        val binding = ItemAttendanceMarkBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MarkViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MarkViewHolder, position: Int) {
        // The position indexes members only, and the status is then found by member.id inside
        // bind.
        holder.bind(members[position])
    }

    override fun getItemCount(): Int = members.size

    inner class MarkViewHolder(private val binding: ItemAttendanceMarkBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Sets every view and listener on each call, because holders are recycled across members.
         * The click lambdas capture this member's id, so a reused row reports the member it now
         * shows.
         */
        fun bind(member: MemberEntity) {
            binding.tvMarkName.text = member.fullName
            binding.tvMarkId.text = "ID: ${member.memberIdText}"

            // Photo
            if (!member.photoPath.isNullOrEmpty()) {
                // decodeFile returns null for a missing or unreadable file, and the catch handles
                // a thrown exception. Both paths fall back to the gallery placeholder.
                try {
                    val bitmap = BitmapFactory.decodeFile(member.photoPath)
                    if (bitmap != null) {
                        binding.ivMarkPhoto.setImageBitmap(bitmap)
                    } else {
                        binding.ivMarkPhoto.setImageResource(android.R.drawable.ic_menu_gallery)
                    }
                } catch (e: Exception) {
                    binding.ivMarkPhoto.setImageResource(android.R.drawable.ic_menu_gallery)
                }
            } else {
                // The placeholder is set here as well, so a recycled row never keeps the previous
                // member's photo when this member has no photo path.
                binding.ivMarkPhoto.setImageResource(android.R.drawable.ic_menu_gallery)
            }

            // Reset and highlight
            val currentStatus = statusMap[member.id] ?: AttendanceStatus.PRESENT
            // Must run before the highlight: without it a reused row whose last member was ABSENT
            // could show both Absent and, say, Late filled in.
            resetButtons()

            // The chosen button is filled with its status colour and given white text, the inverse
            // of the outlined style set by resetButtons.
            when (currentStatus) {
                AttendanceStatus.PRESENT -> {
                    binding.btnPresent.setBackgroundColor(ContextCompat.getColor(context, R.color.present))
                    binding.btnPresent.setTextColor(ContextCompat.getColor(context, R.color.white))
                }
                AttendanceStatus.ABSENT -> {
                    binding.btnAbsent.setBackgroundColor(ContextCompat.getColor(context, R.color.absent))
                    binding.btnAbsent.setTextColor(ContextCompat.getColor(context, R.color.white))
                }
                AttendanceStatus.LATE -> {
                    binding.btnLate.setBackgroundColor(ContextCompat.getColor(context, R.color.late))
                    binding.btnLate.setTextColor(ContextCompat.getColor(context, R.color.white))
                }
                AttendanceStatus.LEAVE -> {
                    binding.btnLeave.setBackgroundColor(ContextCompat.getColor(context, R.color.leave))
                    binding.btnLeave.setTextColor(ContextCompat.getColor(context, R.color.white))
                }
                AttendanceStatus.HALF_DAY -> {
                    binding.btnHalfDay.setBackgroundColor(ContextCompat.getColor(context, R.color.half_day))
                    binding.btnHalfDay.setTextColor(ContextCompat.getColor(context, R.color.white))
                }
            }

            // Clicks
            binding.btnPresent.setOnClickListener { onStatusChanged(member.id, AttendanceStatus.PRESENT) }
            binding.btnAbsent.setOnClickListener { onStatusChanged(member.id, AttendanceStatus.ABSENT) }
            binding.btnLate.setOnClickListener { onStatusChanged(member.id, AttendanceStatus.LATE) }
            binding.btnLeave.setOnClickListener { onStatusChanged(member.id, AttendanceStatus.LEAVE) }
            binding.btnHalfDay.setOnClickListener { onStatusChanged(member.id, AttendanceStatus.HALF_DAY) }
        }

        /**
         * Puts all five buttons in the unselected style, with a transparent background and text in
         * the button's own status colour. It uses the adapter's context, not the view's context,
         * to resolve colours.
         */
        private fun resetButtons() {
            binding.btnPresent.setBackgroundColor(Color.TRANSPARENT)
            binding.btnPresent.setTextColor(ContextCompat.getColor(context, R.color.present))

            binding.btnAbsent.setBackgroundColor(Color.TRANSPARENT)
            binding.btnAbsent.setTextColor(ContextCompat.getColor(context, R.color.absent))

            binding.btnLate.setBackgroundColor(Color.TRANSPARENT)
            binding.btnLate.setTextColor(ContextCompat.getColor(context, R.color.late))

            binding.btnLeave.setBackgroundColor(Color.TRANSPARENT)
            binding.btnLeave.setTextColor(ContextCompat.getColor(context, R.color.leave))

            binding.btnHalfDay.setBackgroundColor(Color.TRANSPARENT)
            binding.btnHalfDay.setTextColor(ContextCompat.getColor(context, R.color.half_day))
        }
    }
}
