/*
 * Callbacks a car insurance screen implements to show a response, a message, an error, and a wait
 * indicator.
 */
package app.insurance.vehicle;

import com.gallaren.sekeh.model.ExceptionModel;

public interface InsuranceListener {
    void showResponse(CarInsuranceResponse response);

    void showMessage(String text);

    void showError(ExceptionModel ex);

    void showWait();

    void dismissWait();
}
