/*
 * Holds a list of filter chips and marks the chip passed to selectChip as selected and checked. A
 * new selection is reported through selectCallback with the chip's ScanFilterProgressData tag and
 * whether the user made it.
 */
package com.tordevio.larkplayer.module.base.widget

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.chip.Chip
import app.core.Callback2
import app.core.ScanFilterProgressData

class LPFilterProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    val attrs = attrs
    @JvmField
    val chips = mutableListOf<Chip>()
    var selectCallback: Callback2? = null
    private var selectedChip: Chip? = null

    fun selectChip(chip: Chip?, fromUser: Boolean) {
        chip?.isSelected = true
        chips.forEach {
            // Chips are matched by id: a null chip clears every mark, and chips sharing an id are
            // marked together.
            it.isSelected = chip?.id == it.id
            it.isChecked = chip?.id == it.id
        }
        // Reselecting the current chip refreshes state but does not notify. A chip whose tag isn't
        // a ScanFilterProgressData never becomes selectedChip.
        if (chip == null || chip == selectedChip) return
        val filterOption = chip.tag as? ScanFilterProgressData ?: return
        selectedChip = chip
        selectCallback?.invoke(filterOption, fromUser)
    }

    companion object {
        const val defaultFlag = 0
    }
}
