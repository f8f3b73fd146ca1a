/*
 * Shows merchants in two tabs, MerchantListFragment and OnlineMerchantListFragment, on top of
 * BaseActivity, which supplies the binding, view model, toolbar model and snack bar used here.
 * onCreate subscribes to two LiveData streams of the TicketViewModel. getResult carries snack
 * messages, and getResult2 carries the load state of a MerchantListResponse. That state drives the
 * progress dialog, the swipe spinner and an error dialog with a retry. Loads start with
 * fetchTickets(false) on creation and on retry, and with fetchTickets(true) on pull to refresh.
 */
package com.gallaren.sekeh.activities.wallet.tara.ui.merchant;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.adapter.TabPagerAdapter;
import com.gallaren.sekeh.databining.BaseActivity;
import com.gallaren.sekeh.utils.SekehUtils;

import app.databinding.TabbedScreenBinding;

import app.ui.LoadingDialog;

import app.model.tara.MerchantListResponse;

import merchant.MerchantListFragment;

import online.OnlineMerchantListFragment;

import app.common.resource.Resource;
import app.common.resource.SnackBarResource;

import app.viewmodel.TicketViewModel;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MerchantTaraActivity extends BaseActivity<TabbedScreenBinding, TicketViewModel> implements SwipeRefreshLayout.OnRefreshListener {
    private final Lazy progressDialog;
    public Map<Integer, View> views;

    public MerchantTaraActivity() {
        this.views = new LinkedHashMap<>();
        // The dialog is created on first use
        this.progressDialog = LazyKt.lazy(new Function0<LoadingDialog>() {
            @Override
            public LoadingDialog invoke() {
                return new LoadingDialog(MerchantTaraActivity.this);
            }
        });
    }

    /**
     * The first call creates the LoadingDialog and later calls return the same instance, so show
     * and dismiss act on one dialog.
     */
    public final LoadingDialog getProgressDialog() {
        return (LoadingDialog)this.progressDialog.getValue();
    }

    /**
     * Both dispatch helpers forward a LiveData value unchanged to a function object built in
     * onCreate.
     */
    private static final void dispatchMessage(Function1 function, Object value) {
        function.invoke(value);
    }

    private static final void dispatchMerchantState(Function1 function, Object value) {
        function.invoke(value);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_merchant_activity;
    }

    @Override
    public String getToolbarTitle() {
        return "پذیرندگان";
    }

    @Override
    public Class<TicketViewModel> getViewModelClass() {
        return TicketViewModel.class;
    }

    @Override
    public Void getViewModelFactory() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the toolbar model from BaseActivity to the layout.
        this.getBinding().setViewModel(this.getToolbarViewModel());
        LiveData<SnackBarResource> messages = this.getViewModel().getResult();
        final class ErrorMessageObserver extends Lambda implements Function1 {
            ErrorMessageObserver() {
                super(1);
            }

            public final void onMessage(SnackBarResource resource) {
                // Null values are skipped; otherwise the message is shown with the snack type it
                // carries.
                if (resource != null) {
                    MerchantTaraActivity.this.getSnackBar().show(resource.getMessage(),resource.getSnackMessageType());
                }
            }

            @Override
            public Object invoke(Object o) {
                onMessage((SnackBarResource) o);
                return Unit.INSTANCE;
            }
        }
        Function1 messageObserver = new ErrorMessageObserver();
        messages.observe(this, new Observer() {
            public final void onChanged(Object value) {
                MerchantTaraActivity.dispatchMessage(messageObserver, value);
            }
        });
        // The offline list is added before the online one, each with a label from resources, and
        // the tab layout takes its tabs from this pager.
        TabPagerAdapter adapter = new TabPagerAdapter(this.getSupportFragmentManager());
        adapter.addFragment(new MerchantListFragment(), this.getString(R.string.label_offline));
        adapter.addFragment(new OnlineMerchantListFragment(), this.getString(R.string.label_online));
        this.getBinding().viewPager.setAdapter(adapter);
        this.getBinding().tabLayout.setupWithViewPager(this.getBinding().viewPager);
        // A pull gesture calls onRefresh below.
        this.getBinding().swipeContainer.setOnRefreshListener(this);
        // Starts the first load. The state observer registered below still receives the latest
        // state, because LiveData delivers its current value to a newly active observer.
        this.getViewModel().fetchTickets(false);
        LiveData<Resource<MerchantListResponse>> merchantList = this.getViewModel().getResult2();
        final class LoadingStateObserver extends Lambda implements Function1 {
            LoadingStateObserver() {
                super(1);
            }

            // Retry action of the error dialog
            private static final void retryLoad(MerchantTaraActivity activity) {
                // Retries with false, the same argument as the first load, not the refresh call.
                activity.getViewModel().fetchTickets(false);
            }

            public final void onStateChanged(Resource<MerchantListResponse> resource) {
                if (resource != null) {
                    // Any non-null state, LOADING included, stops the swipe spinner. During a pull
                    // to refresh, the progress dialog therefore replaces it.
                    MerchantTaraActivity.this.getBinding().swipeContainer.setRefreshing(false);
                    switch (resource.getApiStatus()) {
                        case LOADING: {
                            MerchantTaraActivity.this.getProgressDialog().show();
                            return;
                        }

                        case SUCCESS: {
                            MerchantTaraActivity.this.getProgressDialog().dismiss();
                            return;
                        }

                        // The progress dialog is closed before the error dialog opens, so the two
                        // never show together.
                        case ERROR: {
                            MerchantTaraActivity.this.getProgressDialog().dismiss();
                            SekehUtils.showErrorDialog(MerchantTaraActivity.this, resource.getException(), MerchantTaraActivity.this.getSupportFragmentManager(), false, new Function0<Unit>() {
                                public final Unit invoke() {
                                    LoadingStateObserver.retryLoad(MerchantTaraActivity.this);
                                    return Unit.INSTANCE;
                                }
                            }::invoke);
                        }
                    }
                }
            }

            @Override
            public Object invoke(Object o) {
                onStateChanged((Resource) o);
                return Unit.INSTANCE;
            }
        }

        Function1 stateObserver = new LoadingStateObserver();
        merchantList.observe(this, new Observer() {
            public final void onChanged(Object value) {
                MerchantTaraActivity.dispatchMerchantState(stateObserver, value);
            }
        });
    }

    @Override
    public void onRefresh() {
        // Passes true, unlike the first load and the retry, which pass false.
        this.getViewModel().fetchTickets(true);
    }

}
