package com.bralator.common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.PlusMinusCounterViewBinding
import com.bralator.melmeno.R
import tracking.WalkDataType
import ui.calendar.CalendarCommands

/**
 * A count that the plus and minus icons raise and lower (never below zero), for one kind of walk
 * event: once [bind], each change is reported to the commands with its kind; [setInitValue] shows
 * a count without reporting it.
 */
class PlusMinusCounterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    private val binding = PlusMinusCounterViewBinding.inflate(LayoutInflater.from(context), this, true)
    private var count = 0
    private var commands: CalendarCommands? = null
    private var dataType: WalkDataType? = null

    init {
        binding.plusIcon.setImageResource(R.drawable.ic_counter_plus)
        binding.plusIcon.setOnClickListener { change(count + 1) }
        binding.minusIcon.setOnClickListener { if (count > 0) change(count - 1) }
        show()
    }

    fun bind(commands: CalendarCommands, dataType: WalkDataType) {
        this.commands = commands
        this.dataType = dataType
        binding.title.setText(if (dataType == WalkDataType.PEE) R.string.WALK_SUMMARY_PEE_COUNTER else R.string.WALK_SUMMARY_POO_COUNTER)
    }

    fun setInitValue(value: Int) {
        count = value
        show()
    }

    private fun change(value: Int) {
        count = value
        show()
        dataType?.let { commands?.onActivityCountChanged(count, it) }
    }

    private fun show() {
        binding.counterValue.text = count.toString()
        binding.minusIcon.setImageResource(if (count > 0) R.drawable.ic_counter_minus_active else R.drawable.ic_counter_minus_inactive)
    }
}
