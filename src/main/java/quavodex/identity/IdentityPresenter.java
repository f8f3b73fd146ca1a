/*
 * Drives the receiver selection screen: on construction it clears the list, sets a fixed title and
 * shows every identity loaded from the repository as selected. Adding a receiver opens a dialog
 * backed by an IdentityInquirer. Submitting runs a chain of inquiries, one per selected identity,
 * through ReceiverInquiryCallback, which calls back into callInquireReceiver for the next index
 * and opens the register screen after the last one.
 */
package quavodex.identity;

import com.gallaren.sekeh.activities.quavodex.model.ChequeInquiryResponse;
import com.gallaren.sekeh.activities.quavodex.register.receivers.add.AddIdentityDialog;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import app.validation.TrueValidator;
import app.validation.ValidationException;

import io.reactivex.functions.Consumer;

import quavodex.api.ChequeService;

public class IdentityPresenter implements SearchListener<Identity> {
    private final IdentityView view;

    public IdentityPresenter(IdentityView view, MostUsedRepository<Identity> repository) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.view = view;
        view.showItems(new ArrayList());
        view.setTitle("ثبت چک صیادی");
        // Each stored identity arrives separately and is marked selected on the view; a load
        // failure only shows a warning with the error message.
        repository.get().subscribe(new Consumer<Identity>() {
            @Override
            public final void accept(Identity identity) {
                IdentityPresenter.this.getView().showSelected(identity);
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable error) {
                IdentityPresenter.this.getView().showMsg(error.getMessage(), SnackMessageType.WARN);
            }
        });
    }

    @Override
    public void onSearchChanged(String input) {
        Intrinsics.checkNotNullParameter(input, "input");
        // Only terms of three or more characters filter the list: "ab" clears the filter with an
        // empty query, while "abc" is passed on.
        if (input.length() > 2) {
            this.view.showSearch(input);
        } else {
            this.view.showSearch("");
        }
    }

    public final IdentityView getView() {
        return this.view;
    }

    public void showAddIdentityDialog(String publicKey, String chequeId, String chequeInquiryRequestId, String pan) {
        Intrinsics.checkNotNullParameter(publicKey, "publicKey");
        Intrinsics.checkNotNullParameter(chequeId, "chequeId");
        Intrinsics.checkNotNullParameter(chequeInquiryRequestId, "chequeInquiryRequestId");
        Intrinsics.checkNotNullParameter(pan, "pan");
        // The presenter itself goes into the inquirer, so a successful lookup can reach this
        // view's showAdded.
        this.view.showBottomSheet(AddIdentityDialog.newInstance(new IdentityInquirer(publicKey, chequeId, chequeInquiryRequestId, pan, this)));
    }

    public void submitReceivers(ArrayList<Identity> selectedItems, ChequeInquiryResponse response, String chequeId, String pan, String maskedPan, String secretKey, long amount) {
        Intrinsics.checkNotNullParameter(selectedItems, "selectedItems");
        Intrinsics.checkNotNullParameter(response, "response");
        Intrinsics.checkNotNullParameter(chequeId, "chequeId");
        Intrinsics.checkNotNullParameter(pan, "pan");
        Intrinsics.checkNotNullParameter(maskedPan, "maskedPan");
        Intrinsics.checkNotNullParameter(secretKey, "secretKey");
        try {
            // An empty selection stops here with a warning, and no request is sent.
            new TrueValidator("انتخاب حداقل یک دریافت کننده الزامی است").requireTrue(!selectedItems.isEmpty());
        } catch (ValidationException e) {
            this.view.showMsg(e.getMessage(), SnackMessageType.WARN);
            return;
        }
        this.view.showWait();
        // The chain starts at index 0. It uses secretKey as the service token and the response's
        // requestId for every receiver.
        inquireReceiver(response, selectedItems, secretKey, chequeId, response.requestId, pan, maskedPan, 0, amount);
    }

    // Lets the inquiry callback go on with the receiver at the given index.
    public static final void callInquireReceiver(IdentityPresenter presenter, ChequeInquiryResponse staticResponse, ArrayList identities, String secretKey, String chequeId, String requestId, String pan, String maskedPan, int index, long amount) {
        presenter.inquireReceiver(staticResponse, identities, secretKey, chequeId, requestId, pan, maskedPan, index, amount);
    }

    private final void inquireReceiver(ChequeInquiryResponse staticResponse, ArrayList<Identity> identities, String secretKey, String chequeId, String requestId, String pan, String maskedPan, int index, long amount) {
        // Each step sends the identity's type value and national code. The index stays within the
        // list because submitReceivers requires a non-empty list and the callback checks the size
        // before advancing.
        ChequeService.withToken(secretKey).inquireReceiver(chequeId, requestId, identities.get(index).getType().getValue(), identities.get(index).getNationalCode(), pan, new ReceiverInquiryCallback(identities, index, this, chequeId, maskedPan, pan, amount, staticResponse, secretKey, requestId));
    }
}
