/*
 * Runs the custom menu screen. It binds activity_custom_menu to a CustomMenuViewModel, hands that
 * view model a TitleViewModel and an AppStorage source, and reacts to two observed values. It
 * finishes the activity when the title model's loading state emits, and it re-runs the view
 * model's init when the storage value changes.
 */
package com.gallaren.sekeh.activities.home.custommenu;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.menu.CustomMenuViewModel;

import app.databinding.ItemListBinding;

import app.binding.TitleViewModel;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.utils.AppStorage;

public class CustomMenuActivity extends AppCompatActivity {

    private ItemListBinding binding;
    private CustomMenuViewModel viewModel;
    private TitleViewModel menuModel;

    /**
     * Any non-null emission finishes the activity, false included; only null is ignored.
     */
    private void onFinishRequested(Boolean isFinish) {
        if (isFinish != null)
            finish();
    }

    private void onMenuChanged(AppStorage menus) {
        if (menus != null)
            viewModel.init();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_custom_menu);
        init();
    }

    private void init() {
        viewModel = new ViewModelProvider(this).get(CustomMenuViewModel.class);
        // Made straight from the factory rather than through a provider, so a new TitleViewModel
        // is created on every onCreate instead of being retained.
        menuModel = new ViewModelProvider.AndroidViewModelFactory(getApplication()).create(TitleViewModel.class);
        viewModel.lifecycleOwner = this;
        viewModel.view = menuModel;
        menuModel.getLoadingState().observe(this, this::onFinishRequested);
        AppStorage storage = new AppStorage(this);
        // The storage is set before the observer is added, so onMenuChanged receives this non-null
        // value once observation starts and calls viewModel.init().
        viewModel.menusResource.setValue(storage);
        viewModel.menusResource.observe(this, this::onMenuChanged);
        binding.setData(viewModel);
    }
}
