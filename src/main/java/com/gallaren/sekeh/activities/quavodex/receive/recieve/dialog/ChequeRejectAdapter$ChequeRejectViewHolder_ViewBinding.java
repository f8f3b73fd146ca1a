/*
 * Fills the row holder's label and checkbox fields from a row view, failing if either id is
 * missing, and clears them again in unbind. unbind may run once; a second call throws because the
 * target is already null.
 */
package com.gallaren.sekeh.activities.quavodex.receive.recieve.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallaren.eskeef.R;

public class ChequeRejectAdapter$ChequeRejectViewHolder_ViewBinding implements Unbinder {
    private ChequeRejectAdapter.ChequeRejectViewHolder target;

    public ChequeRejectAdapter$ChequeRejectViewHolder_ViewBinding(ChequeRejectAdapter.ChequeRejectViewHolder target, View source) {
        this.target = target;

        target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
        target.checkBox = Utils.findRequiredViewAsType(source,R.id.checkBox, "field 'checkBox'", CheckBox.class);
    }

    @Override
    public void unbind() {
        ChequeRejectAdapter.ChequeRejectViewHolder target = this.target;
        // Guards against a repeated unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textView = null;
        target.checkBox = null;
    }
}
