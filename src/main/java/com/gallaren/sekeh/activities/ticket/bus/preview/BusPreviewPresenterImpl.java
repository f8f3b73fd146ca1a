/*
 * Drives the seat-selection screen: it fills the view from a BusTripDetail once, reports
 * seat-count changes, and checks the final selection before sending the user to the passenger
 * screen. It talks to the screen only through the BusTicketView interface.
 */
package com.gallaren.sekeh.activities.ticket.bus.preview;

import static app.charity.extras.RequestParams.ParamKey.BUS_SEATS;
import static app.charity.extras.RequestParams.ParamKey.DETAIL_BUS_RESULT;

import android.os.Bundle;

import com.gallaren.sekeh.activities.ticket.bus.models.BusTripDetail;
import com.gallaren.sekeh.activities.ticket.bus.passengers.select.PassengersActivity;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;

import app.validation.TrueValidator;
import app.validation.ValidationException;

import java.util.ArrayList;
import java.util.List;

import ticket.bus.BusSeatListener;
import ticket.bus.BusTicketView;

public class BusPreviewPresenterImpl implements BusSeatListener {
    private BusTicketView view;

    /**
     * Every view call happens inside the constructor, so the view's widgets must be ready before
     * construction, and tripDetail must not be null.
     */
    BusPreviewPresenterImpl(BusTicketView view, BusTripDetail tripDetail) {
        this.view = view;
        view.setTitle("انتخاب صندلی");
        view.showCompany(tripDetail.company);
        view.showDepartureDate(tripDetail.getDepartureDate());
        view.showDestinationTerminal(tripDetail.destinationTerminal);
        view.showOriginTerminal(tripDetail.originTerminal);
        view.showSeatMap(tripDetail.seatModels, tripDetail.getMaxColumn(), tripDetail.getMaxRow());
    }

    @Override
    public void onPassengerCountChanged(int selectedCount) {
        // Zero gets its own message; any other count is formatted into the text, so 3 produces the
        // sentence with 3 in place of %s.
        if (selectedCount == 0)
            view.showToast("هیچ صندلی انتخاب نشده است");
        else

            view.showToast(String.format("شما %s صندلی انتخاب کرده اید", String.valueOf(selectedCount)));
    }

    @Override
    public void onSeatsSelected(BusTripDetail ticketInfo, List<Integer> selectedSeats) {

        try {
            // requireTrue throws a ValidationException carrying this message when the condition is
            // false; a null list and an empty list both fail, and the user sees a warning and
            // stays on this screen.
            new TrueValidator("هیچ صندلی انتخاب نشده است")
                    .requireTrue(selectedSeats != null && selectedSeats.size() != 0);
        } catch (ValidationException e) {
            view.showMsg(e.getMessage(), SnackMessageType.WARN);
            return;
        }
        Bundle b = new Bundle();
        // The seats are copied into an ArrayList because putSerializable needs a Serializable
        // value and the List interface is not one.
        b.putSerializable(BUS_SEATS.name(), new ArrayList<>(selectedSeats));
        b.putSerializable(DETAIL_BUS_RESULT.name(), ticketInfo);
        // The passenger screen receives both the seat numbers and the trip under the keys used
        // above.
        view.startActivity(PassengersActivity.class, b);
    }

}
