/*
 * Wires the reservation activity's view fields and click handlers to an inflated layout. The
 * constructor looks up each required view by id and writes it into the matching field of the
 * target. For place, back, next, inc and dec it also installs a debouncing click listener that
 * forwards to onViewClicked. The clickable views are kept in their own fields so that unbind can
 * detach their listeners after it has nulled the target's fields. unbind may run only once.
 */
package com.gallaren.sekeh.activities.ticket.stadium.gameticketreserve;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GameReserveActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind. The null check in unbind treats null as
     * already unbound.
     */
    private GameReserveActivity target;

    /**
     * Kept only so that unbind can remove the back button's listener.
     */
    private View backView;

    private View nextView;

    private View incView;

    private View decView;

    /**
     * The place view is both a bound field and a click source, so a reference to it is held here
     * for unbind.
     */
    private View placeClickView;


    public GameReserveActivity_ViewBinding(GameReserveActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException if the id is missing from the
        // layout. The quoted description is used in that message.
        target.mainTitle = Utils.findRequiredViewAsType(source,
                R.id.main_title, "field 'mainTitle'", TextView.class);

        target.match = Utils.findRequiredViewAsType(source,
                R.id.match, "field 'match'", TextView.class);

        target.matchDate = Utils.findRequiredViewAsType(source,
                R.id.matchDate, "field 'matchDate'", TextView.class);

        target.amount = Utils.findRequiredViewAsType(source,
                R.id.amount, "field 'amount'", TextView.class);

        target.edtSeatCount = Utils.findRequiredViewAsType(source,
                R.id.edtSeatCount, "field 'edtSeatCount'", EditText.class);

        target.edtName = Utils.findRequiredViewAsType(source,
                R.id.edtName, "field 'edtName'", EditText.class);

        target.edtLastName = Utils.findRequiredViewAsType(source,
                R.id.edtLastName, "field 'edtLastName'", EditText.class);

        // Looked up once as a plain View and then cast, because the same view serves both the
        // place field and the click binding.
        view = Utils.findRequiredView(source,
                R.id.place, "field 'place' and method 'onViewClicked'");
        target.place = Utils.castView(view,
                R.id.place, "field 'place'", EditText.class);
        placeClickView = view;
        // Debouncing drops a tap that arrives while an earlier debounced click is still pending,
        // so rapid taps do not reach onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        target.edtPhone = Utils.findRequiredViewAsType(source,
                R.id.edtPhone, "field 'edtPhone'", EditText.class);

        // The back, next, inc and dec views all route to the same onViewClicked, which tells them
        // apart by view id.
        view = Utils.findRequiredView(source,
                R.id.btn_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        view = Utils.findRequiredView(source,
                R.id.buttonNext, "method 'onViewClicked'");
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        view = Utils.findRequiredView(source,
                R.id.inc, "method 'onViewClicked'");
        incView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        view = Utils.findRequiredView(source,
                R.id.dec, "method 'onViewClicked'");
        decView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

    }

    @Override
    public void unbind() {
        GameReserveActivity target = this.target;
        // A second unbind fails fast here instead of touching views that are already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the object reads as unbound from this point on.
        this.target = null;

        target.mainTitle = null;
        target.match = null;
        target.matchDate = null;
        target.amount = null;
        target.edtSeatCount = null;
        target.edtName = null;
        target.edtLastName = null;
        target.place = null;
        target.edtPhone = null;

        // Removing the listeners drops the anonymous classes' hold on the activity, and the held
        // views are then released as well.
        placeClickView.setOnClickListener(null);
        placeClickView = null;

        backView.setOnClickListener(null);
        backView = null;

        nextView.setOnClickListener(null);
        nextView = null;

        incView.setOnClickListener(null);
        incView = null;

        decView.setOnClickListener(null);
        decView = null;


    }
}
