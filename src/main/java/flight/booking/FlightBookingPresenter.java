/*
 * Presenter for a flight booking confirmation screen. The constructor fills the view at once: a
 * title naming the departure or return leg, a one-row price list with the adult base fare, the
 * flight's legs and the flight itself. Confirming requests the flight's rules and shows them, with
 * a wait state around the call. Going back finishes the screen with RESULT_OK.
 */
package flight.booking;

import android.app.Activity;

import com.gallaren.sekeh.activities.ticket.airplane.models.FlightDetailParams;
import com.gallaren.sekeh.activities.ticket.airplane.models.FlightInfo;
import com.gallaren.sekeh.activities.ticket.airplane.models.TripType;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.generals.GenericRequestModel;
import com.gallaren.sekeh.model.generals.ResponseModel;
import com.gallaren.sekeh.utils.FormatUtils;
import com.gallaren.sekeh.utils.SekehUtils;

import app.keyvalue.KeyValueListBuilder;

import app.callback3.ApiCallback;

import network.ApiCaller;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FlightBookingPresenter implements FlightBookingActions {

	FlightBookingView view;
	private FlightInfo flight;
	private String contact;

	public FlightBookingPresenter(FlightBookingView view, FlightInfo flight,
								  TripType tripType, boolean isDeparture, String contact) {

		this.view = view;
		this.flight = flight;
		this.contact = contact;

		// isDeparture picks which of two fixed words fills the title's %s placeholder.
		view.setTitle(String.format(
				"خرید بلیت %s",
				(isDeparture) ? "رفت" : "برگشت"));

		KeyValueListBuilder prices = new KeyValueListBuilder();
		// Only one row is added: wagedTotalSingleAdultFare, formatted as a Rial amount.
		prices.addEntry("قیمت پایه بلیت", FormatUtils.formatRialAmountLong(flight.wagedTotalSingleAdultFare));

		view.showPriceDetails(flight.legModels, prices.getEntriesArray());

		view.showFlight(flight);

		// The notice appears only on the departure leg of a two-way trip. A null tripType counts
		// as not two-way.
		if (tripType != null && tripType.equals(TripType.TWOWAY) && isDeparture) {
			view.showNotice("تایید و خرید بلیت برگشت");
		}
	}

	/**
	 * Wraps FlightDetailParams built from the two ids in GenericRequestModel and asks for the
	 * flight rules. showWait on start is paired with dismissWait on both success and failure.
	 */
	private void submitBooking(String flightId, String searchId) {
		GenericRequestModel<FlightDetailParams> request = new GenericRequestModel<>(
				new FlightDetailParams.Builder()
						.setFlightId(flightId)
						.setSearchId(searchId)
						.build());

		new ApiCaller<>()
				.getFlightRules(request, new ApiCallback<RulesResponse>() {
					@Override
					public void onSuccess(RulesResponse response) {
						view.dismissWait();
						// The Persian rule lines are joined as bold HTML and handed to showPrice.
						view.showPrice(SekehUtils.joinAsBoldHtml(response.persianRules));
					}

					@Override
					public void onFailed(ExceptionModel exceptionModel, Object... result) {
						view.dismissWait();
						view.showError(exceptionModel, null);
					}

					@Override
					public void onStart() {
						view.showWait();
					}
				});
	}

	@Override
	public void onBack() {
		view.finishActivity(Activity.RESULT_OK);
	}

	@Override
	public void onConfirm() {
		// The contact string given to the constructor is passed as the searchId argument.
		submitBooking(flight.flightId, contact);
	}

	/**
	 * Gson fills these lists from the JSON arrays named in each SerializedName.
	 */
	public class RulesResponse extends ResponseModel {

		@SerializedName("englishRules")
		public List<String> englishRules;

		@SerializedName("persianRules")
		public List<String> persianRules;
	}
}
