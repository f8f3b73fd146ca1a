/*
 * Supplies a fixed reason label, the picker's first listed entry.
 */
package com.gallaren.sekeh.premium.ui.view

import com.gallaren.sekeh.model.generals.SimpleData

class StolenReasonTwo : SimpleData<String>() {
    override fun getData(): String {
        return "سرقت"
    }

}
