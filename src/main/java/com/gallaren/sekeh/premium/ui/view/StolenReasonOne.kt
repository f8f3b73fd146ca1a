/*
 * Supplies one fixed reason label as a SimpleData item.
 */
package com.gallaren.sekeh.premium.ui.view

import com.gallaren.sekeh.model.generals.SimpleData

class StolenReasonOne : SimpleData<String>() {
    override fun getData(): String {
        return "سرقت"
    }

}
