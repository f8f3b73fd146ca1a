/*
 * Drives a screen for making a contract with a bank. The constructor loads the bank list right
 * away. pay asks the server for a contract and opens the returned URL in a web view, and
 * verifyPayment confirms the contract from the query parameters of a returned URL. Each request
 * shows the wait indicator when it starts and dismisses it on success or failure. Failures of the
 * list and contract-creation calls offer a retry.
 */
package app.ixmevan;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.gallaren.sekeh.activities.wallet.ixmevan.models.Bank;
import com.gallaren.sekeh.activities.wallet.ixmevan.models.CreateContractParams;
import com.gallaren.sekeh.activities.wallet.ixmevan.models.IxmevanCommandParams;
import com.gallaren.sekeh.activities.web.WebViewActivity;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.generals.GenericRequestModel;
import com.gallaren.sekeh.model.generals.ResponseModel;

import app.callback3.ApiCallback;
import app.validation.NonEmptyValidator;
import app.validation.ValidationException;
import ixmevan.api.IxmevanContractApi;

import java.util.List;

public class IxmevanPresenter implements IxmevanActions {
	private IxmevanView view;

	public IxmevanPresenter(IxmevanView _view) {
		view = _view;
		loadIxmevanList();
	}

	@Override
	public void pay(Bank bank, CreateContractParams params) {
		// The bank code is written into the caller's params object before sending, so a retry
		// resends that same updated object.
		params.setBankCode(bank.getBankCode());
		IxmevanContractApi.createContract(new ApiCallback<String>() {

			@Override
			public void onSuccess(String result) {
				// An empty result opens nothing and only ends the wait. Request code 2700 tags the
				// web view's result for the screen.
				if (!TextUtils.isEmpty(result)) {
					Bundle bundle = new Bundle();
					bundle.putString("url", result);
					bundle.putString("title", bank.getTitle());
					view.startActivityForResult2(WebViewActivity.class, 2700, bundle);
				}
				view.dismissWait();
			}

			@Override
			public void onFailed(ExceptionModel exceptionModel, Object... args) {
				view.dismissWait();
				view.showError(exceptionModel, () -> retryPay(bank, params));
			}

			@Override
			public void onStart() {
				view.showWait();
			}

			private void retryPay(Bank bank, CreateContractParams params) {
				pay(bank, params);
			}
		}, new GenericRequestModel<>(params));
	}

	@Override
	public void verifyPayment(String url, Runnable onSuccess) {

		try {
			// If the validator rejects the URL, the method returns without showing anything and
			// makes no request.
			new NonEmptyValidator("خطا").validate(url);
		} catch (ValidationException e) {
			return;
		}

		Uri data = Uri.parse(url);

		// getQueryParameter yields null for any of code, ixmevan_code, status or traceId that the
		// URL lacks, and that null goes to the builder as is.
		IxmevanCommandParams params = new IxmevanCommandParams.Builder()
				.setCode(data.getQueryParameter("code"))
				.setIxmevanCode(data.getQueryParameter("ixmevan_code"))
				.setStatus(data.getQueryParameter("status"))
				.setTraceId(data.getQueryParameter("traceId"))
				.build();

		IxmevanContractApi.confirmContract(new ApiCallback<ResponseModel>() {
			@Override
			public void onSuccess(ResponseModel result) {
				view.dismissWait();
				// onSuccess may be null, in which case a confirmed contract only ends the wait.
				if (onSuccess != null) {
					onSuccess.run();
				}
			}

			@Override
			public void onFailed(ExceptionModel exceptionModel, Object... params) {
				view.dismissWait();
				view.showError(exceptionModel, null);
			}

			@Override
			public void onStart() {
				view.showWait();
			}
		}, new GenericRequestModel<>(params));
	}

	public void loadIxmevanList() {
		IxmevanContractApi.getBankList(new ApiCallback<List<Bank>>() {
			@Override
			public void onSuccess(List<Bank> result) {
				view.showItems(result);
				view.dismissWait();
			}

			@Override
			public void onFailed(ExceptionModel exceptionModel, Object... params) {
				view.dismissWait();
				// Retry simply runs the whole list request again.
				view.showError(exceptionModel, () -> retryLoad());
			}

			@Override
			public void onStart() {
				view.showWait();
			}

			private void retryLoad() {
				loadIxmevanList();
			}
		});
	}
}
