/*
 * Fills a cheque registration screen from an inquiry response and a receiver list, then turns the
 * user's entries into a cheque and registers it. The constructor writes the fixed header fields
 * once. submit validates the input, converts the Jalali due date to epoch milliseconds, builds the
 * cheque and sends it through ChequeService. The callback from that call drives the wait indicator
 * and, on success, opens the detail screen with the inquiry and the cheque. filterByDate opens the
 * date confirmation, and the chosen date comes back through showDate.
 */
package app.cheque2;

import android.os.Bundle;
import android.text.TextUtils;

import com.gallaren.sekeh.activities.quavodex.model.Cheque;
import com.gallaren.sekeh.activities.quavodex.model.ChequeInquiryResponse;
import com.gallaren.sekeh.activities.quavodex.model.EmptyModel;
import com.gallaren.sekeh.activities.quavodex.register.detail.QuavodexRegisterDetailActivity;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.utils.JalaliDate;

import app.callback3.ApiCallback;
import app.charity.extras.RequestParams;
import app.validation.NonEmptyValidator;
import app.validation.TrueValidator;
import app.validation.ValidationException;
import quavodex.api.ChequeService;
import quavodex.identity.Identity;

import java.util.ArrayList;
import java.util.List;

public class ChequeRegisterPresenterImpl implements ChequeRegisterPresenter {
    private final ChequeRegisterView view;

    public ChequeRegisterPresenterImpl(ChequeRegisterView view,
		ChequeInquiryResponse inquiryReponse,
		List<Identity> receivers,
		long amount) {
	this.view = view;
	view.setTitle("ثبت چک بانکی");
	view.setAccountName(inquiryReponse.getFirstOwner().getFullName());
	// Serial comes before series, so serialNo 12 and seriesNo 3 give "12 - 3".
	view.setOwnerInfo(String.format("%s - %s", inquiryReponse.serialNo, inquiryReponse.seriesNo));
	view.setAmount(amount);

	StringBuilder stringBuilder = new StringBuilder();
	for (Identity identity : receivers) {
	    stringBuilder.append(identity.getName());
	    stringBuilder.append(" |");
	}
	// Each name is followed by " |", so the last two characters are cut off: receivers A and B
	// give "A |B".
	view.setChequeList(stringBuilder.substring(0, stringBuilder.length() - 2));
    }

    /**
     * Callback for the date confirmation; whatever value is picked is shown through its toString.
     */
    private void showDate(Object date) {
        view.setDateText(date.toString());
    }

    @Override
    public void submit(String dueDate,
		long amount,
		String description,
		String chequeId,
		String accountOwner,
		String accountNo,
		ChequeInquiryResponse inquiryReponse,
		ArrayList<Identity> receivers,
		String token) {
	// The checks run in order and the first failure is shown as a warning. A missing due date
	// therefore hides any amount or description error, and nothing is sent.
	try {
	    new NonEmptyValidator("\u062a\u0627\u0631\u06cc\u062e \u0648\u0635\u0648\u0644 \u0686\u06a9 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f").validate(dueDate);
	    new TrueValidator("\u0645\u0628\u0644\u063a \u0646\u0645\u06cc \u062a\u0648\u0627\u0646\u062f \u062e\u0627\u0644\u06cc \u0628\u0627\u06cc\u062f").requireTrue(amount > 0);
	    new NonEmptyValidator("\u0628\u0627\u0628\u062a \u0648\u0627\u0631\u062f \u0646\u0634\u062f\u0647 \u0627\u0633\u062a").validate(description);
	} catch (ValidationException e) {
	    view.showMsg(e.getMessage(), SnackMessageType.WARN);
	    return;
	}

	// The due date string is read as a Jalali date and is sent as epoch milliseconds.
	JalaliDate date = new JalaliDate();
	date.setIranianFromString(dueDate);

	final Cheque.ChequeBuilder builder = new Cheque.ChequeBuilder()
	        .setAmount(amount)
	        .setDueDate(date.toDate().getTime())
	        .setDescription(description)
	        .fromInquiry(inquiryReponse)
	        .setChequeInquiryRequestId(inquiryReponse.requestId)
	        .setToIban(null)
	        .setChequeMedia(1)
	        .setChequeType(1)
	        .setChequeId(chequeId);

	// Each receiver is added with its type value, national code and name; the fourth argument is
	// always null here.
	for (Identity receiver : receivers) {
	    builder.addReceiver(receiver.getType().getValue(),
		    receiver.getNationalCode(),
		    receiver.getName(),
		    null);
	}

	final Cheque cheque = builder.build();

	// The callback captures the built cheque and the inquiry, so the detail screen gets exactly
	// what was sent for registration.
	final ApiCallback<EmptyModel> callback = new ApiCallback<EmptyModel>() {
	    @Override
	    public void onSuccess(EmptyModel result) {
	        view.dismissWait();

            Bundle bundle = new Bundle();
            bundle.putSerializable(RequestParams.ParamKey.ChequeStaticDataInquiryByDrawerResponse.name(),
                    inquiryReponse);

            bundle.putSerializable(RequestParams.ParamKey.ChequeRegistrationByDrawerRequest.name(),
                    cheque);

            // The accountOwner argument is passed under the key maskedPan.
            bundle.putString("maskedPan", accountOwner);

            view.startActivity(QuavodexRegisterDetailActivity.class, bundle);
	    }

	    @Override
	    public void onFailed(ExceptionModel ex, Object... params) {
           view.dismissWait();
           // Failures offer no retry action.
           view.showError(ex, null);
	    }

	    @Override
	    public void onStart() {
            view.showWait();
	    }
	};

	ChequeService.withToken(token).registerCheque(cheque, accountNo, amount, callback);
    }

	@Override
	public void filterByDate(String date) {
	    // Any open confirmation is hidden first so that only one is shown. An empty or null date
	    // falls back to the default start date.
	    view.hideConfirmation();
	    // "1390/01/01" is the earliest selectable date and the default start date
	    view.showConfirmation(
			    "1390/01/01",
			    TextUtils.isEmpty(date) ? "1390/01/01" : date,
			    this::showDate);
	}
}
