/*
 * Shows one row per passenger with the passenger's name, a price and the outbound and return food
 * choices. The caller supplies the food map, the reserve amounts and an AmountHandler to the
 * adapter before rows are bound. PassengerHolder is an inner class, so each bind reads that shared
 * adapter state: foods decides which food sections are visible, and adultCount or childCount gives
 * the price shown. Tapping a row reports its item and position to the handler.
 */
package com.gallaren.sekeh.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.raja.TrainPassengerListActivity;
import com.gallaren.sekeh.activities.raja.models.ReserveInfo;
import com.gallaren.sekeh.model.generals.Food;
import com.gallaren.sekeh.model.raja.ExtendedPassenger;
import com.gallaren.sekeh.utils.SekehUtils;

import java.util.List;
import java.util.Map;

import listeners.AmountHandler;
import listener.ItemPayload;

public class PassengerAdapter <T> extends BaseListAdapter<T> {


    public PassengerAdapter(int layoutResId, List items) {
        super(layoutResId, items);
    }


    @Override
    public void setItemListener(ItemPayload listener) {
        // The cast means the listener passed in must be an AmountHandler, or this throws
        // ClassCastException.
        this.listener = (AmountHandler) listener;
    }

    AmountHandler listener;

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        return new PassengerHolder(view);
    }
    Map<String, List<Food>> foods ;
    public void setFoods(Map<String, List<Food>> foods) {
        this.foods = foods;
    }
    Integer adultCount ;
    Integer childCount ;

    // A second reservation (return trip) adds its amounts to the first one
    public void setReserveInfo(ReserveInfo... reserveInfo) {
        // At least one ReserveInfo is required, and calling with none throws
        // ArrayIndexOutOfBoundsException.
        ReserveInfo r = reserveInfo[0] ;
        adultCount = r.adultAmount ;
        childCount = r.childAmount ;
        // Only the first two arguments are used. For example, adult amounts 500000 and 450000 give
        // adultCount 950000.
        if (reserveInfo.length>1){
            ReserveInfo rr = reserveInfo[1] ;
            adultCount +=    rr.adultAmount  ;
            childCount +=   rr.childAmount ;
        }




    }

    /**
     * This is a non-static inner class, so it can read the enclosing adapter's foods, counts and
     * listener.
     */
    public class PassengerHolder<T> extends BaseViewHolder<T> {
        @BindView(R.id.txtPassengerName)
        TextView passengerName;
        @BindView(R.id.layoutTurn)
        View layoutTurn;
        @BindView(R.id.txtTurnFood)
        TextView txtTurnFood;
        @BindView(R.id.txtTurnFoodAmount)
        TextView txtTurnFoodAmount;
        @BindView(R.id.layoutReturn)
        View layoutReturn;
        @BindView(R.id.txtReturnFood)
        TextView txtReturnFood;
        @BindView(R.id.txtReturnFoodAmount)
        TextView txtReturnFoodAmount;
        @BindView(R.id.txtTicketPrice)
        TextView txtTicketPrice;

        public PassengerHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        @Override
        public void bindItem(T data) {
            ExtendedPassenger passenger = (ExtendedPassenger) data;
            passengerName.setText(passenger.getName()+" "+passenger.getLast());

            // An adult passenger shows adultCount and any other passenger shows childCount,
            // formatted with thousands commas and followed by the rial label.
            txtTicketPrice.setText(
                    String.format("%s ريال",SekehUtils.formatWithCommas(
                    passenger.isAdult()?String.valueOf(adultCount):String.valueOf(childCount)
            )));
            // When foods is null, the visibility of both sections is left as the layout or the
            // previous bind set it.
            if (foods!=null){
                // The keys are the enum constant names, so the map must use "TURN" and "RETURN" as
                // keys.
                layoutTurn.setVisibility(foods.containsKey(TrainPassengerListActivity.ServiceDirection.TURN.name()) ? View.VISIBLE : View.GONE);
                layoutReturn.setVisibility(foods.containsKey(TrainPassengerListActivity.ServiceDirection.RETURN.name()) ? View.VISIBLE : View.GONE);
            }

            // With no outbound service chosen, a prompt text is shown and the amount below is
            // emptied and hidden.
            txtTurnFood.setText(
                    passenger.getDepartService() != null
                            ? (passenger.getDepartService().getTitle())
                            : "غذای رفت دارد، انتخاب غذای رفت");

            txtTurnFoodAmount.setText(
                    passenger.getDepartService() != null
                            ? String.format("%s ريال", SekehUtils.formatWithCommas(String.valueOf(passenger.getDepartService().getAmount())))
                            : "");

            txtTurnFoodAmount.setVisibility(
                    passenger.getDepartService() != null
                            ? View.VISIBLE : View.GONE);

            // Return food follows the same rule, using the returning service.
            txtReturnFood.setText(
                    passenger.getReturningService() != null
                            ? (passenger.getReturningService().getTitle())
                            : "غذای برگشت دارد، انتخاب غذای برگشت");

            txtReturnFoodAmount.setText(
                    passenger.getReturningService() != null
                            ? String.format("%s ريال", SekehUtils.formatWithCommas(String.valueOf(passenger.getReturningService().getAmount())))
                            : "");
            txtReturnFoodAmount.setVisibility(
                    passenger.getReturningService() != null
                            ? View.VISIBLE : View.GONE);


        }

        /**
         * Left empty because the click handler is attached in bindPosition, which also receives
         * the position.
         */
        @Override
        public void bindListener(T data, ItemPayload itemListener) {
        }
        private void notifyItemClick(T data,int position, View itemView) {
            // The listener is read at click time, so one set after binding still receives clicks.
            if(listener!=null){
                listener.onItemSelected(data,position);
            }
        }
        @Override
        public void bindPosition(T data, int position) {
            // The lambda captures the data and position from this bind, and rebinding replaces it.
            itemView.setOnClickListener(v -> notifyItemClick(data,position,v));
        }

    }
}
