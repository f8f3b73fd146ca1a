/*
 * onCreate inflates the layout through data binding before any view model exists, then builds the
 * toolbar model and, when possible, the screen's model. Until onCreate runs, the binding and view
 * model getters return null. When the view model class is null or not a ViewModel subclass,
 * getViewModel stays null. The snack bar and loading dialog are created on first request and the
 * same instance is returned after that.
 */
package com.gallaren.sekeh.databining;

import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.gallaren.sekeh.model.message.BpSmartSnackBar;

import app.binding.TitleViewModel;
import app.ui.LoadingDialog;

/**
 * Base of the data-bound screens: inflates getLayoutId() through data binding, builds the screen's
 * view model of getViewModelClass() (with getViewModelFactory() when that is a
 * ViewModelProvider.Factory) and a toolbar view model titled getToolbarTitle(), and keeps the
 * snack bar and loading dialog the screen shows.
 */
public abstract class BaseActivity<B extends ViewDataBinding, VM> extends AppCompatActivity {

    private B binding;
    private VM viewModel;
    private TitleViewModel toolbarViewModel;
    private BpSmartSnackBar snackBar;
    private LoadingDialog loadingDialog;

    @LayoutRes
    public abstract int getLayoutId();

    public abstract String getToolbarTitle();

    public abstract Class<VM> getViewModelClass();

    /**
     * A ViewModelProvider.Factory for a view model without a default constructor, or null.
     */
    public abstract Object getViewModelFactory();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        // With a lifecycle owner set, LiveData used in the layout's expressions updates the views
        // while the screen is active.
        binding.setLifecycleOwner(this);
        ViewModelProvider.Factory defaultFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication());
        // The provider is scoped to this activity, so the same TitleViewModel survives a
        // configuration change. Its title is set again on every onCreate.
        toolbarViewModel = new ViewModelProvider(this, defaultFactory).get(TitleViewModel.class);
        toolbarViewModel.setTitle(getToolbarTitle());
        Class<VM> viewModelClass = getViewModelClass();
        // The unchecked casts below are reached only when the class really extends ViewModel.
        if (viewModelClass != null && ViewModel.class.isAssignableFrom(viewModelClass)) {
            Object factory = getViewModelFactory();
            ViewModelProvider provider = new ViewModelProvider(this,
                    factory instanceof ViewModelProvider.Factory ? (ViewModelProvider.Factory) factory : defaultFactory);
            viewModel = (VM) provider.get((Class<? extends ViewModel>) viewModelClass);
        }
    }

    public B getBinding() {
        return binding;
    }

    public VM getViewModel() {
        return viewModel;
    }

    public TitleViewModel getToolbarViewModel() {
        return toolbarViewModel;
    }

    public BpSmartSnackBar getSnackBar() {
        // Made on first call and reused, so every caller shows through one snack bar.
        if (snackBar == null) {
            snackBar = new BpSmartSnackBar(this);
        }
        return snackBar;
    }

    public LoadingDialog getLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        return loadingDialog;
    }

    public LoadingDialog getDialog() {
        // Same instance as getLoadingDialog.
        return getLoadingDialog();
    }
}
