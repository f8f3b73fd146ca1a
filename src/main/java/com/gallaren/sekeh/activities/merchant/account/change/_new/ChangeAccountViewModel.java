/*
 * Runs the two account-change requests through MerchantAccountService and reports each one's
 * progress as a Resource stream that the screen can observe. Each call moves its own LiveData from
 * Loading to either Success(true) or a Failure carrying the exception. Each call also posts a
 * snackbar message to the inherited getResult() stream. The nested factory lets ViewModelProvider
 * build it with no arguments.
 */
package com.gallaren.sekeh.activities.merchant.account.change._new;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.gallaren.sekeh.activities.merchant.account.change.MerchantAccountService;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.generals.ResponseModel;

import app.cards.Failure;
import app.cards.Loading;
import app.cards.Resource;
import app.cards.Success;

import app.common.resource.SnackBarResource;

import app.callback3.ApiCallback;

import viewmodel.RequestViewModel;

public final class ChangeAccountViewModel extends RequestViewModel {

  /**
   * Both streams hold Resource<Boolean>; the Boolean is only ever true, on success, and failures
   * carry the ExceptionModel instead.
   */
  private final MutableLiveData<Resource<Boolean>> accountChangeResult = new MutableLiveData();
  private final MutableLiveData<Resource<Boolean>> ibanCheckResult = new MutableLiveData();

  public final MutableLiveData<Resource<Boolean>> getAccountChangeResult() {
    return this.accountChangeResult;
  }

  public final MutableLiveData<Resource<Boolean>> getIbanCheckResult() {
    return this.ibanCheckResult;
  }

  /**
   * Sends oldIban and terminalId to changeAccountStatus. postValue is used throughout because
   * LiveData accepts it from any thread and delivers the value on the main thread.
   */
  public final void checkIban(String oldIban, String terminalId) {
    MerchantAccountService.changeAccountStatus(oldIban, terminalId, new ApiCallback<ResponseModel>() {
      @Override
      public void onStart() {
        getIbanCheckResult().postValue(new Loading<>(null, null, null));
      }

      @Override
      public void onSuccess(ResponseModel model) {
        getIbanCheckResult().postValue(new Success<>(null, true, null));
        // The success snackbar here carries empty text.
        getResult().postValue(SnackBarResource.Companion.success("", null));
      }

      @Override
      public void onFailed(ExceptionModel exception, Object... objects) {
        getIbanCheckResult().postValue(new Failure<>(null, null, exception));
        // The warning text is the exception's own message, passed through unchanged.
        getResult().postValue(SnackBarResource.Companion.warn(exception.getMessage(), null));
      }
    });
  }

  public final void changeAccount(String currentAccount, String newIban, String terminalId) {
    MerchantAccountService.changeAccount(currentAccount, newIban, terminalId, new ApiCallback<ResponseModel>() {
      @Override
      public void onStart() {
        getAccountChangeResult().postValue((new Loading<>(null, null, null)));
      }

      @Override
      public void onSuccess(ResponseModel model) {
        getAccountChangeResult().postValue(new Success<>(null, true, null));
        // Unlike checkIban, a success here shows a fixed confirmation text.
        getResult().postValue(SnackBarResource.Companion.success("درخواست شما با موفقیت ثبت شد", null));
      }

      @Override
      public void onFailed(ExceptionModel exception, Object... objects) {
        getAccountChangeResult().postValue(new Failure<Boolean>(null, null, exception));
        getResult().postValue(SnackBarResource.Companion.warn(exception.getMessage(), null));
      }
    });
  }

  public static final class ChangeAccountViewModelFactory implements ViewModelProvider.Factory {

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
      // The requested class is ignored, and a ChangeAccountViewModel is always returned through an
      // unchecked cast, so this factory fits only that class.
      return (T) new ChangeAccountViewModel();
    }
  }
}
