/*
 * Result screen for a merchant calculation: it reads an InstallmentInfo from the launching Intent
 * and hands it to ResultViewModel through a factory. The layout is bound to the toolbar and result
 * view models. BaseActivity calls getLayoutId, getViewModelClass and getViewModelFactory to set up
 * the binding and view model. After that, onCreate runs init, which binds the models, forwards
 * every SnackBarResource from the view model to the snack bar, and makes the home view return to
 * HomeActivity.
 */
package com.gallaren.sekeh.activities.merchant.new_calc.result.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.LoanFormBinding2;
import app.charity.extras.RequestParams.ParamKey;
import app.common.resource.SnackBarResource;
import app.result.viewmodel.ResultViewModel;
import merchant.loan.InstallmentInfo;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.home.HomeActivity;
import com.gallaren.sekeh.databining.BaseActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

public final class MerchantCalcResultActivity
        extends BaseActivity<LoanFormBinding2, ResultViewModel> {

    /**
     * Cache حداقلی برای View ها
     */
    public Map<Integer, View> views = new LinkedHashMap<>();

    /**
     * InstallmentInfo از Intent بر اساس کلید RESPONSE
     */
    private final Lazy<InstallmentInfo> resultData = LazyKt.lazy(new Function0<InstallmentInfo>() {
        @Override
        public final InstallmentInfo invoke() {

            // Evaluated once, on the first getResultData call; null if there is no intent, and
            // also null if the extra is missing.
            Intent intent = MerchantCalcResultActivity.this.getIntent();
            return intent != null ? (InstallmentInfo) intent
                .getSerializableExtra(ParamKey.RESPONSE.name()) : null;
        }
    });

    @Override
    public int getLayoutId() {
        return R.layout.activity_merchant_calc_resualt;
    }

    @Override
    public String getToolbarTitle() {
        String title = getString(R.string.calculator);
        // Throws if getString returns null, so the toolbar never gets a null title.
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.calculator)");
        return title;
    }

    @Override
    public Class<ResultViewModel> getViewModelClass() {
        return ResultViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory getViewModelFactory() {
        // Building the factory forces the lazy read of the intent extra, so the data is fetched
        // when the view model is created.
        return new ResultViewModel.ResultViewModelFactory(getResultData());
    }

    /**
     * findViewById با Cache لوکال
     */
    public View findViewCached(int id) {
        Map<Integer, View> cache = views;
        View view = cache.get(Integer.valueOf(id));
        // Only views that are found get cached; a missing id is looked up again on every call.
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                cache.put(Integer.valueOf(id), view);
            } else {
                view = null;
            }
        }
        return view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    /**
     * مقداردهی View ها + Observers
     */
    public final void init() {
        // Both binding variables need getBinding and getViewModel, so init must run after
        // super.onCreate has done BaseActivity's setup.
        getBinding().setViewModel(getToolbarViewModel());
        getBinding().setLoanState(getViewModel());

        observeResult();

        // The layout must contain R.id.homeLayout; a null lookup throws NullPointerException
        // here.
        findViewCached(R.id.homeLayout).setOnClickListener(v -> onHomeClick(
            MerchantCalcResultActivity.this,
            v
        ));
    }

    /**
     * داده ورودی Activity برای نمایش نتیجه
     */
    public final InstallmentInfo getResultData() {
        return resultData.getValue();
    }

    private void observeResult() {

        LiveData<SnackBarResource> liveData = getViewModel().getResult();
        Function1 callback = new MessageObserver();

        // Each emitted value, including null, goes through invokeCallback to MessageObserver,
        // which skips nulls.
        liveData.observe(this, value -> invokeCallback(callback, value));

    }

    private static final void onHomeClick(
            MerchantCalcResultActivity activity,
            View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");

        Intent intent = new Intent(activity, HomeActivity.class);
        // If HomeActivity is already in the task, the activities above it are finished instead of
        // a second copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    private static final void invokeCallback(Function1 callback, Object value) {
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(value);
    }

    final class MessageObserver extends Lambda implements Function1 {

        MessageObserver() {
            super(1);
        }

        public final void showMessage(SnackBarResource snackBarResource) {
            // A null resource shows nothing, so clearing the LiveData to null does not crash.
            if (snackBarResource != null) {
                MerchantCalcResultActivity.this.getSnackBar().show(
                    snackBarResource.getMessage(),
                    snackBarResource.getSnackMessageType()
                );
            }
        }

        @Override
        public Object invoke(Object value) {
            showMessage((SnackBarResource) value);
            // Returns Unit because Function1 needs a value even though the result is not used.
            return Unit.INSTANCE;
        }
    }
}
