/*
 * Handles the reply to the credit-card authentication command. On success it shows a bottom-sheet
 * ListDialog of the returned accounts, wired through CardListAdapterCallback so that a tap starts
 * the balance request for that account. It keeps the presenter, the request model and the masked
 * PAN so that this second request can reuse them. The wait indicator is shown on start and
 * dismissed on both success and failure.
 */
package app.card.balance;

import com.gallaren.sekeh.activities.card.balance.dialog.ListDialog;
import com.gallaren.sekeh.activities.card.balance.models.AccountItem;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.generals.GenericRequestModel;
import com.gallaren.sekeh.model.generals.GenericResponseModel;
import com.gallaren.sekeh.model.generals.PaymentCommandParams;

import app.callback3.ApiCallback;

class CardListCallback implements ApiCallback<GenericResponseModel<AccountItem>> {
    final CreditBalancePresenter presenter;
    final GenericRequestModel<PaymentCommandParams> model;
    final String maskedPan;

    CardListCallback(CreditBalancePresenter presenter,
                     GenericRequestModel<PaymentCommandParams> model,
                     String maskedPan) {
        this.presenter = presenter;
        this.model = model;
        this.maskedPan = maskedPan;
    }

    @Override
    public void onSuccess(GenericResponseModel<AccountItem> responseModel) {
        presenter.view.dismissWait();
        // responseModel.data is handed to the dialog as its list of AccountItem rows.
        ListDialog dialog = new ListDialog.ListDialogBuilder<AccountItem>()
                .setItems(responseModel.data)
                .setHolder(new CardListAdapterCallback(this))
                .build();
        presenter.view.showDialog(dialog);
    }

    @Override
    public void onFailed(ExceptionModel errorModel, Object... data) {
        presenter.view.dismissWait();
        presenter.view.showError(errorModel, null);
    }

    @Override
    public void onStart() {
        presenter.view.showWait();
    }
}
