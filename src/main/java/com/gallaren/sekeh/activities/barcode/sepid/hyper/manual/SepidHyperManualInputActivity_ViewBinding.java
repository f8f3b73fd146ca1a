/*
 * Binds the title, terminal id and amount views of SepidHyperManualInputActivity by id, using
 * ButterKnife's required lookups, which throw when a view is absent or of the wrong type. unbind
 * nulls those fields and may run only once.
 */
package com.gallaren.sekeh.activities.barcode.sepid.hyper.manual;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallaren.eskeef.R;

public class SepidHyperManualInputActivity_ViewBinding implements Unbinder {
    private SepidHyperManualInputActivity target;

    public SepidHyperManualInputActivity_ViewBinding(SepidHyperManualInputActivity target, View source) {
        this.target = target;

        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'txtTitle'", TextView.class);
        target.edtTerminalId = Utils.findRequiredViewAsType(source, R.id.edtTerminalId, "field 'edtTerminalId'", EditText.class);
        target.edtAmount = Utils.findRequiredViewAsType(source, R.id.edtAmount, "field 'edtAmount'", EditText.class);
    }

    @Override
    public void unbind() {
        SepidHyperManualInputActivity target = this.target;
        // A second unbind finds target already cleared and throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtTitle = null;
        target.edtTerminalId = null;
        target.edtAmount = null;
    }
}
