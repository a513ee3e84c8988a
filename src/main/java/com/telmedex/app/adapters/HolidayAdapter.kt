/*
 * Lists holidays, showing each one's name, its formatted date and a delete button. A delete tap
 * only reports the holiday through onDeleteClick, so the row disappears only when the caller
 * submits a new list.
 */
package com.telmedex.app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telmedex.app.databinding.ItemHolidayBinding
import com.telmedex.app.entities.HolidayEntity
import com.telmedex.app.utils.DateHelper

class HolidayAdapter(
    private val onDeleteClick: (HolidayEntity) -> Unit
) : RecyclerView.Adapter<HolidayAdapter.HolidayViewHolder>() {

    private var items: List<HolidayEntity> = listOf()

    /**
     * Replaces the held reference and rebinds every row, with no diffing.
     */
    fun submitList(list: List<HolidayEntity>) {
        items = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HolidayViewHolder {
        val binding = ItemHolidayBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HolidayViewHolder(binding)
    }

    override fun onBindViewHolder(holder: HolidayViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    inner class HolidayViewHolder(private val binding: ItemHolidayBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(holiday: HolidayEntity) {
            binding.tvHolidayName.text = holiday.name
            // The pattern asks DateHelper for a two-digit day, a short month name and a four-digit
            // year, joined by hyphens.
            binding.tvHolidayDate.text = DateHelper.formatDate(holiday.date, "dd-MMM-yyyy")

            // Reassigned on every bind so the lambda captures the holiday this recycled row now
            // shows.
            binding.btnDeleteHoliday.setOnClickListener { onDeleteClick(holiday) }
        }
    }
}
