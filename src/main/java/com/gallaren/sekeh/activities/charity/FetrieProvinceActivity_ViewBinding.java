/*
 * Assigns the activity's annotated view fields from the inflated layout and clears them on unbind;
 * ButterKnife.bind(this) in onCreate finds this class by its name.
 */
package com.gallaren.sekeh.activities.charity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallaren.eskeef.R;

public class FetrieProvinceActivity_ViewBinding implements Unbinder {
    private FetrieProvinceActivity target;

    public FetrieProvinceActivity_ViewBinding(FetrieProvinceActivity target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of another type fails, and the quoted
        // field name appears in the error message.
        target.buttonClose = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'buttonClose'", ImageButton.class);
        target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'textViewTitle'", TextView.class);
        target.buttonFaq = Utils.findRequiredViewAsType(source, R.id.btn_faq, "field 'buttonFaq'", ImageButton.class);
        target.l1_charity = Utils.findRequiredViewAsType(source, R.id.l1_charity, "field 'l1_charity'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.lstItems, "field 'recyclerView'",RecyclerView.class);
    }

    @Override
    public void unbind() {
        FetrieProvinceActivity target = this.target;
        // A second unbind call fails instead of passing silently, because target is cleared before
        // the fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.buttonClose = null;
        target.textViewTitle = null;
        target.buttonFaq = null;
        target.l1_charity = null;
        target.recyclerView = null;
    }
}
