/*
 * Screen contract for a validation step. On top of error, message and loading support, it shows
 * several messages, warnings and plain error text, and receives the validated parameters with
 * their CheckValidationResponse.
 */
package app.callback;

import com.gallaren.sekeh.activities.bill.history.ErrorView;
import com.gallaren.sekeh.activities.bill.history.LoadingView;
import com.gallaren.sekeh.activities.bill.history.MessageView;
import com.gallaren.sekeh.model.credit.CheckValidationResponse;
import com.gallaren.sekeh.model.credit.ValidationCommandParams;

public interface ValidationView extends ErrorView, MessageView, LoadingView {

    void showMessages(String... messages);

    void onValidated(ValidationCommandParams params, CheckValidationResponse model);

    void showError2(String message);

    void showWarning(String message);
}
