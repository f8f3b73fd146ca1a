/*
 * Turns one BusTicketResponse into a bus ticket summary screen and, once the ticket is chosen,
 * into a card payment. The constructor pushes the title, an ordered list of label/value rows, the
 * ticket details and the company logo to the view immediately, so the view must be able to display
 * when the presenter is built. onTicketChosen packs the trace number and total into a payment
 * request and attaches receipt metadata. It then closes the wait indicator and hands the payment
 * to PaymentCardNumberActivity through a Bundle.
 */
package bus.ticket.view;

import android.os.Bundle;

import com.gallaren.sekeh.activities.PaymentCardNumberActivity;
import com.gallaren.sekeh.activities.ticket.bus.models.BusPaymentParams;
import com.gallaren.sekeh.activities.ticket.bus.models.BusTicketPayment;
import com.gallaren.sekeh.activities.ticket.bus.models.BusTicketResponse;
import com.gallaren.sekeh.model.generals.AdditionalData;
import com.gallaren.sekeh.model.generals.GenericRequestModel;
import com.gallaren.sekeh.model.generals.PaymentTransactionModel;
import com.gallaren.sekeh.utils.FormatUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import app.charity.extras.RequestParams;
import app.keyvalue.KeyValuePair;
import app.transaction.TransactionType2;

public class BusTicketPresenter implements BusTicketCallback {

    BusTicketView view;

    /**
     * Reads ticket.passenger several times, so passenger must not be null; the title joins the
     * origin and destination cities with a dash.
     */
    public BusTicketPresenter(BusTicketView view, BusTicketResponse ticket) {
        this.view = view;
        view.setTitle(String.format("خرید بلیط %s- %s ", ticket.originCity, ticket.destinationCity));

        // Rows are inserted at explicit indexes, and List.add(index, e) throws
        // IndexOutOfBoundsException when the index is larger than the current size, so each index
        // must equal the number of rows already added.
        List order = new ArrayList<>();

        order.add(0, new KeyValuePair("نام سرپرست", ticket.passenger.getFullName()));
        order.add(1, new KeyValuePair("شرکت مسافربری", ticket.company));
        order.add(2, new KeyValuePair("پایانه", ticket.originTerminal));
        order.add(3, new KeyValuePair("نوع اتوبوس", ticket.type));
        order.add(4, new KeyValuePair("تاریخ وساعت", ticket.getDepartureDay()));
        order.add(5, new KeyValuePair("تعداد صندلی", String.valueOf(ticket.passenger.getSeatCount())));
        order.add(6, new KeyValuePair("شماره صندلی", ticket.passenger.getSeatNumbersText()));
        order.add(7, new KeyValuePair("قیمت صندلی", FormatUtils.formatRialBigDecimal(ticket.priceTicket), true));
        // The extra row appears only with a nonzero discount and more than one seat, and shows the
        // seat price times the seat count: a price of 500000 with 3 seats gives 1500000. Keep this
        // condition identical to the one that picks the total's index below, or the total's insert
        // fails.
        if (ticket.discountPercentage != 0 && ticket.passenger.getSeatCount() > 1) {
            order.add(8, new KeyValuePair("قیمت بدون تخفیف", FormatUtils.formatRialBigDecimal(ticket.priceTicket.multiply(new BigDecimal(ticket.passenger.getSeatCount()))), true));
        }
        // The total row moves down one place when the undiscounted price row is shown.
        order.add((ticket.discountPercentage != 0 && ticket.passenger.getSeatCount() > 1) ? 9 : 8, new KeyValuePair("قیمت کل", FormatUtils.formatRialAmountText(ticket.totalPrice)));

        view.showItems(order);
        view.showTicketDetails(ticket);
        view.showDescription(ticket.companyLogo);
    }

    @Override
    public void onTicketChosen(BusTicketResponse ticket) {
        // The amount sent is totalPrice converted through Double and truncated toward zero to a
        // long, so 1500000.9 becomes 1500000.
        GenericRequestModel<BusPaymentParams> request = new GenericRequestModel<>(new BusPaymentParams(ticket.traceNumber, Double.valueOf(ticket.totalPrice).longValue()));
        PaymentTransactionModel payment = new BusTicketPayment<>(request);
        // The metadata is set before the payment goes into the Bundle, so the payment passed to
        // the next screen carries it.
        payment.additionalData = new AdditionalData.Builder()
                .setTitle("خرید بلیت اتوبوس")
                .setTransactionType(TransactionType2.BUS_TICKET.name())
                .setTicketCount(ticket.passenger.getSeatCount())
                .setDepartingCity(ticket.originCity)
                .setDestinationCity(ticket.destinationCity)
                .setDepartingTime(ticket.getDepartureDay())
                .setCompany(ticket.company)
                .setTraceNumber(ticket.traceNumber)
                .build();

        view.dismissWait();

        // The next screen receives the transaction type under the key "code" and the payment under
        // the REQUESTDATA key.
        Bundle bundle = new Bundle();
        bundle.putSerializable("code", TransactionType2.BUS_TICKET);
        bundle.putSerializable(RequestParams.ParamKey.REQUESTDATA.toString(), payment);
        view.startActivity(PaymentCardNumberActivity.class, bundle);
    }
}
