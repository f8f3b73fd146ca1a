/*
 * Filters and sorts a list of bus trips inside a bottom sheet. The caller provides the trips
 * through setTickets and the result listener through setCallback. setupDialog binds the views and
 * attaches listeners: each sort radio button stores a comparator in sortComparator, and each
 * departure-slot checkbox adds or removes a predicate in priceFilters under keys 1 to 4. Apply
 * runs filterAndSort, sends the result to the callback and dismisses; Default resets every control
 * and state field first, then does the same. The sheet opens fully expanded.
 */
package com.gallaren.sekeh.activities.ticket.bus.filter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.ticket.bus.list.BusListPresenter;
import com.gallaren.sekeh.activities.ticket.bus.models.BusTrip;
import com.gallaren.sekeh.utils.CollectionUtils;
import com.gallaren.sekeh.utils.Predicate;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FilterBottomSheetDialog extends BottomSheetDialogFragment {
    private List<BusTrip> tickets;
    /**
     * Maps slot number 1 to 4 to the departure-time predicate of each checked slot box; an empty
     * map means no time filtering.
     */
    private Map<Integer, Predicate<BusTrip>> priceFilters = new HashMap<>();
    /**
     * Null means the filtered list keeps its original order.
     */
    private Comparator<BusTrip> sortComparator;
    private Predicate<BusTrip> discountFilter = trip -> hasDiscount(trip);
    private BusListPresenter.ChangeListener<List<BusTrip>> callback;

    @BindView(R.id.rbFirstTime)
    AppCompatRadioButton rbFirstTime;
    @BindView(R.id.rbLastTime)
    AppCompatRadioButton rbLastTime;
    @BindView(R.id.rbPriceHighToLow)
    AppCompatRadioButton rbPriceHighToLow;
    @BindView(R.id.rbPriceLowToHigh)
    AppCompatRadioButton rbPriceLowToHigh;
    @BindView(R.id.cbBetween0And6)
    AppCompatCheckBox cbBetween0And6;
    @BindView(R.id.cbBetween6And12)
    AppCompatCheckBox cbBetween6And12;
    @BindView(R.id.cbBetween12And18)
    AppCompatCheckBox cbBetween12And18;
    @BindView(R.id.cbBetween18And24)
    AppCompatCheckBox cbBetween18And24;
    @BindView(R.id.switchDiscount)
    SwitchCompat switchDiscount;

    /**
     * Builds the union of the trips matching any checked slot. Trips already taken are removed
     * from each new batch of matches, so a trip in two slots appears once. For example, a
     * departure value of 600 matches slot 1 (<= 600) and slot 2 (>= 600), but is added only once.
     * The discount filter and the sort then run on that union.
     */
    private List<BusTrip> filterAndSort(List<BusTrip> busTrips, Map<Integer, Predicate<BusTrip>> priceFilters, Comparator<BusTrip> sortComparator) {
        List<BusTrip> filteredList = new ArrayList<>();

        // With no slot checked, every trip passes the time stage.
        if (priceFilters.values().size() != 0) {
            for (Predicate<BusTrip> predicate : priceFilters.values()) {
                List<BusTrip> matches = new ArrayList<>(CollectionUtils.filter(busTrips, predicate));
                matches.removeAll(filteredList);
                filteredList.addAll(matches);
            }
        } else {
            filteredList.addAll(busTrips);
        }
        if (switchDiscount.isChecked()) {
            // Relies on CollectionUtils.filter returning an ArrayList for this cast to succeed.
            filteredList = (ArrayList<BusTrip>) CollectionUtils.filter(filteredList, discountFilter);
        }
        if (sortComparator != null) {
            // Sorts the new list in place, so the caller's tickets list keeps its order.
            Collections.sort(filteredList, sortComparator);
        }

        return filteredList;
    }

    private static boolean hasDiscount(BusTrip trip) {
        // Any non-zero maxDiscountPercentage counts as a discount, negative values included.
        return trip.maxDiscountPercentage != 0;
    }

    private static void expandSheet(DialogInterface dialogInterface) {
        BottomSheetDialog dialog = (BottomSheetDialog) dialogInterface;
        // design_bottom_sheet is the Material container that holds the sheet's content; the null
        // check covers a dialog without it.
        FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            // Opens the sheet at full height instead of its default partly-shown state.
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    /**
     * Requires the views to be bound. Unchecking the boxes already fires their listeners, which
     * remove the slot entries, and clear() empties the map regardless. The radio listeners ignore
     * unchecking, so sortComparator has to be set to null here directly.
     */
    public void resetFilters() {
        rbFirstTime.setChecked(false);
        rbLastTime.setChecked(false);
        rbPriceHighToLow.setChecked(false);
        rbPriceLowToHigh.setChecked(false);

        cbBetween0And6.setChecked(false);
        cbBetween6And12.setChecked(false);
        cbBetween12And18.setChecked(false);
        cbBetween18And24.setChecked(false);
        switchDiscount.setChecked(false);

        priceFilters.clear();
        sortComparator = null;
    }

    public void setTickets(List<BusTrip> ticket) {
        // Stores the caller's list itself, which filterAndSort reads when Apply is pressed; it
        // must be set before then.
        this.tickets = ticket;
    }

    public void setCallback(BusListPresenter.ChangeListener callback) {
        // Accepts a raw ChangeListener and stores it in the typed field without a check; it must
        // be set before either button is pressed.
        this.callback = callback;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // The expansion waits for the show event, once the sheet's container exists.
        dialog.setOnShowListener(shownDialog -> expandSheet(shownDialog));
        return dialog;
    }

    @OnClick({R.id.btnDefault, R.id.btnApply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnDefault:
                resetFilters();
                // falls through: the cleared filters are applied right away
            case R.id.btnApply:
                // Filters tickets with the state as it is at this moment, so any checkbox or radio
                // change made before the tap is included.
                callback.onChanged(filterAndSort(tickets, priceFilters, sortComparator));
                dismiss();
                break;
        }
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View view = View.inflate(getContext(), R.layout.dialog_list_filter_bus, null);
        dialog.setContentView(view);
        View parent = (View) view.getParent();
        // Makes the sheet's container transparent so only the inflated layout's background shows.
        parent.setBackgroundColor(ContextCompat.getColor(requireContext(), android.R.color.transparent));
        ButterKnife.bind(this, view);

        // Each sort listener acts only when its button becomes checked, so the most recently
        // checked sort button sets the comparator.
        rbFirstTime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // Earlier departure first: with values 830 and 1415, 830 - 1415 is negative, so 830
            // sorts ahead.
            Comparator<BusTrip> comparator = (busTrip, busTrip2) -> busTrip.getDepartureTimeValue() - busTrip2.getDepartureTimeValue();

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    sortComparator = comparator;
                }
            }
        });
        rbLastTime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // Arguments are reversed compared with the earliest-first comparator, giving the
            // latest departure first.
            Comparator<BusTrip> comparator = (busTrip, busTrip2) -> busTrip2.getDepartureTimeValue() - busTrip.getDepartureTimeValue();

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    sortComparator = comparator;
                }
            }
        });
        rbPriceLowToHigh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // Sorts by discounted price, cheapest first, using the difference of the two prices.
            Comparator<BusTrip> comparator = (busTrip, busTrip2) -> busTrip.getDiscountedPrice() - busTrip2.getDiscountedPrice();

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    sortComparator = comparator;
                }
            }
        });
        rbPriceHighToLow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // Sorts by discounted price, most expensive first.
            Comparator<BusTrip> comparator = (busTrip, busTrip2) -> busTrip2.getDiscountedPrice() - busTrip.getDiscountedPrice();

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    sortComparator = comparator;
                }
            }
        });
        cbBetween0And6.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            Predicate<BusTrip> predicate = trip -> isInSlot0To6(trip);

            private boolean isInSlot0To6(BusTrip trip) {
                // Has no lower bound, so any value up to and including 600 matches.
                return trip.getDepartureTimeValue() <= 600;
            }

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                if (b) {
                    // Checking the box again replaces key 1 with the same predicate, so the map
                    // never holds duplicates.
                    priceFilters.put(1, predicate);
                } else {
                    priceFilters.remove(1);
                }
            }
        });
        cbBetween6And12.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            Predicate<BusTrip> predicate = trip -> isInSlot6To12(trip);

            private boolean isInSlot6To12(BusTrip trip) {
                // Both bounds are inclusive, so 600 falls in slots 1 and 2 and 1200 falls in slots
                // 2 and 3; filterAndSort removes the resulting duplicates.
                return trip.getDepartureTimeValue() >= 600 && trip.getDepartureTimeValue() <= 1200;
            }

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    priceFilters.put(2, predicate);
                } else {
                    priceFilters.remove(2);
                }
            }
        });
        cbBetween12And18.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            Predicate<BusTrip> predicate = trip -> isInSlot12To18(trip);

            private boolean isInSlot12To18(BusTrip trip) {
                // Inclusive again: 1800 also matches slot 4.
                return trip.getDepartureTimeValue() >= 1200 && trip.getDepartureTimeValue() <= 1800;
            }

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    priceFilters.put(3, predicate);
                } else {
                    priceFilters.remove(3);
                }
            }
        });
        cbBetween18And24.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            Predicate<BusTrip> predicate = trip -> isInSlot18To24(trip);

            private boolean isInSlot18To24(BusTrip trip) {
                // Accepts up to and including 2400; anything above it matches no slot.
                return trip.getDepartureTimeValue() >= 1800 && trip.getDepartureTimeValue() <= 2400;
            }

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    priceFilters.put(4, predicate);
                } else {
                    priceFilters.remove(4);
                }
            }
        });

    }
}
