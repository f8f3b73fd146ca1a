/*
 * Base for the premium screens: onCreate runs init, which inflates getLayoutRes through data
 * binding and stores the binding. init then builds a TitleViewModel for the Application, gives it
 * the getScreenTitle text, and finishes the activity on every value its loading state delivers.
 * Subclasses call super.onCreate before their own setup, so binding and toolbarViewModel are set
 * by the time they read them. The loading dialog and snack bar are each built on first use and
 * then reused.
 */
package com.gallaren.sekeh.premium.ui.view;

import android.app.Application;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.binding.TitleViewModel;

import com.gallaren.sekeh.model.message.BpSmartSnackBar;

import app.ui.LoadingDialog;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public abstract class PremiumActivity<Binding extends ViewDataBinding> extends AppCompatActivity {
    public Binding binding;
    public TitleViewModel toolbarViewModel;
    /**
     * Lookup cache for the subclasses' getCachedView, keyed by view id.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public abstract int getLayoutRes();

    public abstract String getScreenTitle();

    /**
     * Built on the first getProgressDialog call with this activity as owner; later calls return
     * the same instance.
     */
    private final Lazy progressDialog = LazyKt.lazy((Function0) ( () -> {
        return new LoadingDialog(PremiumActivity.this);
    }));

    private final Lazy snackBar = LazyKt.lazy((Function0) ( () -> {
        return new BpSmartSnackBar(PremiumActivity.this);
    }));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        Binding binding = DataBindingUtil.setContentView(this, getLayoutRes());
        setBinding(binding);

        // The view model comes from the factory's create called directly, so each onCreate gets a
        // new TitleViewModel instead of one held by a ViewModelProvider.
        Application application = getApplication();

        // Create AndroidViewModel with the Application as argument
        setToolbarViewModel(new ViewModelProvider.AndroidViewModelFactory(application).create(TitleViewModel.class));

        getToolbarViewModel().setTitle(getScreenTitle());

        // Any value the loading state emits, whatever it holds, closes the screen; the observer is
        // tied to this activity's lifecycle.
        getToolbarViewModel().getLoadingState().observe(this, (value) -> {
            this.finish();
        });
    }

    public final Binding getBinding() {
        Binding binding = this.binding;
        if (binding != null) {
            return binding;
        }

        // This call always throws, so reading binding before init fails here and the return below
        // is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final LoadingDialog getProgressDialog() {
        return (LoadingDialog)this.progressDialog.getValue();
    }

    public final BpSmartSnackBar getSnackBar() {
        return (BpSmartSnackBar)this.snackBar.getValue();
    }

    public final TitleViewModel getToolbarViewModel() {
        TitleViewModel viewModel = this.toolbarViewModel;
        if (viewModel != null) {
            return viewModel;
        }

        Intrinsics.throwUninitializedPropertyAccessException("toolbarViewModel");
        return null;
    }

    public final void setBinding(Binding binding) {
        this.binding = binding;
    }

    public final void setToolbarViewModel(TitleViewModel viewModel) {
        this.toolbarViewModel = viewModel;
    }
}
