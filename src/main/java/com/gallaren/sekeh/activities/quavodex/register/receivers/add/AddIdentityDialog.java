/*
 * A bottom sheet that takes a national code and a person type, passes them to an
 * IdentityPresenter, and publishes the Identity the presenter returns into a LiveDataViewModel
 * scoped to the host activity. setupDialog builds everything in order: it inflates the
 * data-binding layout, binds the ButterKnife views, gets both activity-scoped view models, and
 * builds the presenter from the IdentityService serialized in the arguments. The presenter reports
 * back through the MostUsedView methods below for the wait dialog, messages and errors. The dialog
 * has to be created with newInstance, because setupDialog reads its arguments.
 */
package com.gallaren.sekeh.activities.quavodex.register.receivers.add;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.ButtonPanelBinding2;
import app.identity.IdentityPresenter;
import app.identity.IdentityService;
import app.identity.IdentitySubmitter;
import app.identity.IdentityViewModel;
import app.identity.MostUsedView;
import app.mostused.MostUsedRepository;
import app.quavodex.transfer.LiveDataViewModel;
import app.ui.LoadingDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.most_usage.MostUsedModel;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import quavodex.identity.Identity;
import quavodex.identity.MostUsedRepositoryImpl;
import quavodex.identity.PersonType;

import androidx.appcompat.app.AppCompatActivity;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.utils.SekehUtils;
public class AddIdentityDialog extends BottomSheetDialogFragment implements MostUsedView {
    /**
     * Activity-scoped and assigned only in setupDialog, so it is null before that runs;
     * getIdentityType reads the selected PersonType from it.
     */
    IdentityViewModel identityViewModel;
    LiveDataViewModel<Identity> viewModel;
    /**
     * AddIdentityDialog_ViewBinding assigns both fields, edtName from R.id.edtName and
     * edtNationalCode from R.id.edtNationalCode; only edtNationalCode is read in this class.
     */
    @BindView(R.id.edtNationalCode)
    EditText edtName, edtNationalCode;
    private IdentitySubmitter presenter;
    /**
     * Handed unchanged to the presenter in setupDialog. This class never assigns it, so it has to
     * be set before that call to be non-null.
     */
    protected MostUsedModel mostUsedModel;
    /**
     * Holds -1 until setupDialog stores the real layout id.
     */
    protected int layoutId = -1;

    private Dialog waitDialog;

    /**
     * Given to the presenter as a callback, so each Identity it produces reaches the
     * activity-scoped view model.
     */
    private void publishResult(Identity it) {
        viewModel.publish(it);
    }

    /**
     * The data source travels as a Serializable under "QuavodexDataSource", the same key setupDialog
     * reads. An instance built without this factory has no arguments, so requireArguments()
     * throws.
     */
    public static AddIdentityDialog newInstance(IdentityService dataSource) {
        AddIdentityDialog fragment = new AddIdentityDialog();
        Bundle args = new Bundle();
        args.putSerializable("QuavodexDataSource", dataSource);
        fragment.setArguments(args);
        return fragment;
    }

    public PersonType getIdentityType() {
        return identityViewModel.getIdentity();
    }

    @Override
    public void showWait() {
        // Created on first use and then reused, so repeated showWait calls show the same dialog.
        if (waitDialog == null) {
            waitDialog = new LoadingDialog(requireActivity());
        }
        waitDialog.show();
    }

    @Override
    public void dismissWait() {
        // Does nothing if showWait never ran.
        if (waitDialog != null) {
            waitDialog.dismiss();
        }
    }

    /**
     * The message type is ignored, and every message becomes a long toast.
     */
    @Override
    public void showMsg(String msg, SnackMessageType type) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_LONG).show();
    }

    public String getNationalCode() {
        return edtNationalCode.getText().toString();
    }

    @OnClick(R.id.buttonNext)
    public void onNextClicked(View view) {
        // Only buttonNext is routed here, so this switch has one case.
        switch (view.getId()) {
            case R.id.buttonNext:
                // Sends the current text of the national code field and the person type held in
                // identityViewModel.
                presenter.submit(getNationalCode(), getIdentityType());
                break;
        }
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        // The layout id is set before anything is inflated from it.
        layoutId = R.layout.dialog_add_identity_most_used;
        super.setupDialog(dialog, style);
        ButtonPanelBinding2 binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), layoutId, null, false);
        View contentView = binding.getRoot();
        dialog.setContentView(contentView);
        ((View) contentView.getParent()).setBackgroundColor(ContextCompat.getColor(requireContext(), android.R.color.transparent));
        // Binding runs after setContentView so the bound views belong to the dialog's content.
        ButterKnife.bind(this, contentView);
        viewModel = new ViewModelProvider(requireActivity()).get(LiveDataViewModel.class);
        // requireArguments throws if the fragment was built without newInstance. The lambda sends
        // each result to publishResult.
        presenter = new IdentityPresenter(this, mostUsedModel, new MostUsedRepositoryImpl(MostUsedRepository.create(getContext())), (IdentityService) requireArguments().getSerializable("QuavodexDataSource"), it -> publishResult(it));
        // Assigns identityViewModel and gives it to the binding in one expression; this must
        // happen before the setIdentity call two lines below.
        binding.setSummary(identityViewModel = new ViewModelProvider(requireActivity()).get(IdentityViewModel.class));
        // Runs whatever click handling the layout attaches to firstButton. The next line then sets
        // Civil explicitly, so Civil is the starting type whatever that handler did.
        binding.firstButton.performClick();
        identityViewModel.setIdentity(PersonType.Civil);
    }

    @Override
    public void showError(ExceptionModel error, Runnable retry) {
        // Casts the host to AppCompatActivity; the retry runnable is passed through to the error
        // dialog.
        SekehUtils.showErrorDialog((AppCompatActivity) requireActivity(), error, getParentFragmentManager(), false, retry);
    }

    @Override
    public void showMsg(int messageId, SnackMessageType type) {
        // Resolves the string resource and reuses the toast overload.
        showMsg(getString(messageId), type);
    }
}
