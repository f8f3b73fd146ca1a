/*
 * Connects each @BindView field of MellatCardActivity to its view in an inflated layout, and
 * clears them again on unbind. The constructor looks up every id in source and casts the view to
 * the field's type. unbind sets the same fields back to null and can succeed only once per
 * binding.
 */
package com.gallaren.sekeh.activities.repaymentmellatfacility;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import butterknife.internal.Utils;

public class MellatCardActivity_ViewBinding implements Unbinder {
    private MellatCardActivity target;

    /**
     * findRequiredViewAsType throws when an id is missing from source or the view has another
     * type, naming the field in the message. A layout lacking any of these nine views therefore
     * stops binding here.
     */
    public MellatCardActivity_ViewBinding(MellatCardActivity target, View source) {
        this.target = target;

        target.imageViewBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'imageViewBack'", ImageButton.class);
        target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'textViewTitle'", TextView.class);
        target.recyclerViewCardList = Utils.findRequiredViewAsType(source, R.id.cardList, "field 'recyclerViewCardList'", RecyclerView.class);
        target.imageViewAdd = Utils.findRequiredViewAsType(source, R.id.imageViewAdd, "field 'imageViewAdd'", ImageView.class);
        target.fabAdd = Utils.findRequiredViewAsType(source, R.id.fabAdd, "field 'fabAdd'", FloatingActionButton.class);
        target.layer_btn_select_card = Utils.findRequiredViewAsType(source, R.id.layer_btn_select_card, "field 'layer_btn_select_card'", LinearLayout.class);
        target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeContainer'", SwipeRefreshLayout.class);
        target.destCards = Utils.findRequiredViewAsType(source, R.id.dest_cards, "field 'destCards'", Button.class);
        target.myCards = Utils.findRequiredViewAsType(source, R.id.my_cards, "field 'myCards'", Button.class);
    }

    @Override
    public void unbind() {
        // Copying target to a local and then nulling the field makes a second unbind throw instead
        // of repeating silently.
        MellatCardActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the view fields drops the activity's references to the layout's views.
        target.imageViewBack = null;
        target.textViewTitle = null;
        target.recyclerViewCardList = null;
        target.imageViewAdd = null;
        target.fabAdd = null;
        target.layer_btn_select_card = null;
        target.swipeContainer = null;
        target.destCards = null;
        target.myCards = null;
    }
}
