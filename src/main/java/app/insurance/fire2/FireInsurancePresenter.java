/*
 * Handles the selection of a terminal for fire insurance. The terminal is checked first. Its id is
 * then sent to FireRepository.loadFireInquiry. On success, the terminal and the returned info are
 * handed to FireInsuranceDetailActivity. The wait indicator is shown when the request starts and
 * dismissed on success or failure. On failure the error is shown.
 */
package app.insurance.fire2;

import android.os.Bundle;
import android.text.TextUtils;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.insurance.fire.detail.FireInsuranceDetailActivity;
import com.gallaren.sekeh.activities.insurance.fire.model.FireInsuranceInfo;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.merchant.Terminal;

import app.callback3.ApiCallback;
import app.insurance.fire.FireRepository;
import app.insurance2.TerminalCommandParams2;
import app.validation.NonEmptyValidator;
import app.validation.TrueValidator;
import app.validation.ValidationException;
import app.charity.extras.RequestParams;

public class FireInsurancePresenter implements TerminalSelectionListener {

    private FireInsuranceView view;
    private String title;

    public FireInsurancePresenter(FireInsuranceView view, String title) {
        this.view = view;
        this.title = title;
        // An empty or null title falls back to the built-in default title.
        view.setTitle(TextUtils.isEmpty(title) ? "\u0651بیمه آتش سوزی پذیرندگان" : title);
    }

    @Override
    public void onTerminalSelected(Terminal terminal) {
        try {
            // The null check comes before the id check, so terminal.terminalId is read only after
            // a terminal is present. Both failures show the same message resource.
            new TrueValidator(R.string.enter_terminalNumber).requireTrue(terminal != null);
            new NonEmptyValidator(R.string.enter_terminalNumber).validate(terminal.terminalId);

        } catch (ValidationException e) {
            view.showMsg(e.getMessageResId(), SnackMessageType.WARN);
            return;
        }

        FireRepository.loadFireInquiry(new TerminalCommandParams2(terminal.terminalId), new ApiCallback<FireInsuranceInfo>() {
            @Override
            public void onSuccess(FireInsuranceInfo info) {

                Bundle bundle = new Bundle();
                // The detail screen receives the terminal under "terminal" and the inquiry result
                // under the REQUESTDATA key name.
                bundle.putSerializable("terminal", terminal);
                bundle.putSerializable(RequestParams.ParamKey.REQUESTDATA.name(), info);
                view.startActivity(FireInsuranceDetailActivity.class, bundle);
                view.dismissWait();
            }

            @Override
            public void onFailed(ExceptionModel e, Object... params) {
                view.dismissWait();
                view.showError(e, null);
            }

            @Override
            public void onStart() {
                view.showWait();
            }
        });
    }
}
