/*
 * Drives ticket buying for a stadium game. It turns a game's host and guest names into two labels
 * for the view to show, and on submit it checks the buyer's input, builds the payment command
 * parameters and opens the card-number payment screen. The GameModel given to the constructor sets
 * the price and match id of the order, while showTeams labels whichever game it is passed. A
 * validation failure stops the flow, and its message goes to view.showError.
 */
package brinenix;

import android.content.Intent;

import com.gallaren.sekeh.activities.PaymentCardNumberActivity;
import com.gallaren.sekeh.activities.ticket.stadium.GamePaymentCommandParams;
import com.gallaren.sekeh.activities.ticket.stadium.GameModel;
import com.gallaren.sekeh.activities.ticket.stadium.GameSide;
import com.gallaren.sekeh.model.generals.CardAuthenticateData;
import com.gallaren.sekeh.model.generals.SimpleData;
import com.gallaren.sekeh.model.payment.NavoshPayment;
import com.gallaren.sekeh.utils.FormatUtils;

import app.validation.NonEmptyRegexValidator;
import app.validation.NonEmptyValidator;
import app.validation.ValidationException;
import app.transaction.TransactionType2;
import app.charity.extras.RequestParams;

import java.util.ArrayList;

public class TicketPresenter implements TicketCallback {

    private TicketView view;
    private GameModel ticket;

    public TicketPresenter(TicketView view, GameModel ticket) {
        this.view = view;
        this.ticket = ticket;
    }

    @Override
    public void showTeams(final GameModel game) {
        // The host label is added first and the guest label second; submitTicket tells the sides
        // apart only by the text the user picked.
        ArrayList<SimpleData> data = new ArrayList<>();
        data.add(new SimpleData() {
            @Override
            public String getData() {
                return "\u062a\u06cc\u0645 \u0645\u06cc\u0632\u0628\u0627\u0646 - " + game.getHostName();
            }
        });
        data.add(new SimpleData() {
            @Override
            public String getData() {
                return "\u062a\u06cc\u0645 \u0645\u0647\u0645\u0627\u0646 - " + game.getGuestName();
            }
        });
        view.showGroups(data);
    }

    @Override
    public void submitTicket(String firstName, String lastName, String mobile, String gameSide, int count) {

        // Validators run in this order: first name, last name, side, mobile. The first failure
        // throws ValidationException with its fixed message, so later checks and the payment
        // launch are skipped.
        try {
            new NonEmptyValidator("\u0646\u0627\u0645 \u062e\u0648\u062f \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f.").validate(firstName);
            new NonEmptyValidator("\u0646\u0627\u0645 \u062e\u0627\u0646\u0648\u0627\u062f\u06af\u06cc \u062e\u0648\u062f \u0631\u0627 \u0645\u0634\u062e\u0635 \u06a9\u0646\u06cc\u062f.").validate(lastName);
            new NonEmptyValidator("\u062c\u0627\u06cc\u06af\u0627\u0647 \u062e\u0648\u062f \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f.").validate(gameSide);
            // The mobile pattern is one of the prefixes +989, 989, 09 or 00989 followed by nine
            // digits, e.g. 09123456789 is 09 plus 123456789.
            new NonEmptyRegexValidator("\u0634\u0645\u0627\u0631\u0647 \u0645\u0648\u0628\u0627\u06cc\u0644 \u062e\u0648\u062f \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f.").setPattern("(\\+989|989|09|00989)[0-9]{9}").validate(mobile);

            String side = GameSide.HOST.toString();
            // Side defaults to HOST and becomes GUEST only when the picked text contains this
            // marker; the guest label from showTeams has the marker in its fixed prefix, the host
            // label's prefix does not.
            if (gameSide.contains("\u0645\u0647\u0645\u0627\u0646")) side = GameSide.GUEST.toString();

            // Total price is unit amount times count, e.g. amount 50000 with count 3 gives 150000.
            // The mobile goes through normalizeMobileTo989, and the first two fields are empty
            // strings with a new blank CardAuthenticateData.
            GamePaymentCommandParams params = new GamePaymentCommandParams("", "", new CardAuthenticateData()
                    , ticket.getAmount() * count, count, firstName, lastName,
                    ticket.getMatchId(), FormatUtils.normalizeMobileTo989(mobile), ticket, side);

            NavoshPayment data = new NavoshPayment();
            // The params travel inside the payment request object, which goes on the intent as a
            // single extra.
            data.request.setCommandParams(params);

            // The payment screen reads the transaction type under "code" and the request under the
            // REQUESTDATA key; it is started from the view's activity, so that must be available
            // here.
            Intent intent = new Intent(view.getActivity(), PaymentCardNumberActivity.class);
            intent.putExtra("code",
                    TransactionType2.STADIUM_TICKET);
            intent.putExtra(RequestParams.ParamKey.REQUESTDATA.toString(), data);
            view.getActivity().startActivity(intent);

        } catch (ValidationException e) {
            view.showError(e.getMessage());
        }
    }
}
