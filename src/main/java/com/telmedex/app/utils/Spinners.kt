package com.telmedex.app.utils

import android.view.View
import android.widget.AdapterView

/** A spinner listener that hands the chosen position to [action]. */
fun onItemSelected(action: (Int) -> Unit) = object : AdapterView.OnItemSelectedListener {
    // This also runs for selections set from code and on the first layout, not only for user taps.
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) = action(position)
    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
