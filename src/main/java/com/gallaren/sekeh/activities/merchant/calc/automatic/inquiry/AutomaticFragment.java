/*
 * Screen that lets the user pick two loan-calculation options and submit an inquiry for the
 * current terminal, acting as the view for AutomaticPresenter. Views are bound in onCreateView,
 * and onViewCreated then creates the presenter, the loading dialog and the default selections, so
 * clicks only work after that order has run. Each option field keeps the chosen label as its text
 * and the option's enabled flag as a Boolean tag; the next button reads both tags and passes them
 * with the terminal to the presenter. The presenter calls back through the AutomaticView methods
 * to show pickers, waits, messages, errors and the next activity.
 */
package com.gallaren.sekeh.activities.merchant.calc.automatic.inquiry;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.loan.LoanOption;
import app.loan.LoanOptionsProvider;
import app.ui.LoadingDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.dialogs.ListPickerBottomSheetDialog;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.generals.SimpleData;
import com.gallaren.sekeh.model.merchant.Terminal;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.utils.SekehUtils;

import java.util.List;

import listener.ItemClickListener;

public class AutomaticFragment extends Fragment implements AutomaticView {

    @BindView(R.id.edtCurrentPoint)
    EditText edtCurrentPoint;
    @BindView(R.id.edtPermission)
    EditText edtPermission;

    private AutomaticPresenter presenter;

    /**
     * Set from outside through setTerminal and null until then; the presenter checks it on submit
     * before using it.
     */
    private Terminal terminal;

    private LoadingDialog waitDialog;

    /**
     * Needs the views bound first. Seeds each field from the first option (index 0) of its list,
     * so each list must hold at least one entry; the tag receives that option's enabled flag,
     * which submit later unboxes.
     */
    private void loadDefaults() {
        waitDialog = new LoadingDialog(getActivity());
        presenter = new AutomaticPresenterImpl(this, new LoanOptionsProvider());

        edtCurrentPoint.setText(new LoanOptionsProvider().getJariOptions().get(0).getLabel());
        edtCurrentPoint.setTag(new LoanOptionsProvider().getJariOptions().get(0).isEnabled());

        edtPermission.setText(new LoanOptionsProvider().getLicenseOptions().get(0).getLabel());
        edtPermission.setTag(new LoanOptionsProvider().getLicenseOptions().get(0).isEnabled());

    }

    /**
     * Only LoanOption items update the field; any other SimpleData leaves both text and tag
     * unchanged. The tag mirrors the option's enabled flag for submit.
     */
    private static void fillField(EditText target, SimpleData item) {
        if (item instanceof LoanOption) {
            LoanOption option = ((LoanOption) item);
            target.setText(option.getLabel());
            target.setTag(option.isEnabled());
        }
    }

    /**
     * Maps the presenter's field enum back to its EditText; any value other than POINT or
     * PERMISSION throws.
     */
    private EditText getEditText(AutomaticPresenterImpl.InputField field) {
        switch (field) {
            case POINT:
                return edtCurrentPoint;
            case PERMISSION:
                return edtPermission;
            default:
                throw new IllegalStateException("Unexpected value: " + field);
        }
    }

    public void setTerminal(Terminal terminal) {
        this.terminal = terminal;
    }

    @Override
    public void dismissWait() {
        waitDialog.dismiss();
    }

    @Override
    public void showPicker(AutomaticPresenterImpl.InputField field, List<? extends SimpleData> data) {
        EditText editText = getEditText(field);
        // The listener captures the field resolved above, so the picked item always lands in the
        // field that opened the picker.
        ItemClickListener<SimpleData> itemListener = item -> fillField(editText, item);

        new ListPickerBottomSheetDialog<>()
                .setItems(data)
                .setListener(itemListener)
                .show(getParentFragmentManager(), "");

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_calc_automatic, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Both option fields open pickers on click instead of taking typed input; the next button
     * submits their Boolean tags, which are non-null once loadDefaults has run.
     */
    @OnClick({R.id.edtCurrentPoint, R.id.edtPermission, R.id.btnNext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnNext:
                presenter.submit(terminal, ((Boolean) edtCurrentPoint.getTag()), (Boolean) edtPermission.getTag());
                break;
            case R.id.edtCurrentPoint:
                presenter.requestOptions(AutomaticPresenterImpl.InputField.POINT);
                break;
            case R.id.edtPermission:
                presenter.requestOptions(AutomaticPresenterImpl.InputField.PERMISSION);
                break;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadDefaults();
    }

    @Override
    public void showError(ExceptionModel model, Runnable invokeOnClick) {
        // The host context is cast directly, so it must be an AppCompatActivity.
        SekehUtils.showErrorDialog((AppCompatActivity) getContext(), model, getParentFragmentManager(), false, invokeOnClick);
    }

    @Override
    public void showMsg(int text, SnackMessageType type) {
        new BpSmartSnackBar(getActivity()).show(getString(text), type);
    }

    @Override
    public void showWait() {
        waitDialog.show();
    }

    @Override
    public void startActivity(Class src, Bundle bundle) {
        Intent intent = new Intent(getActivity(), src);
        if (bundle != null)
            intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void showMsg(String message, SnackMessageType type) {
        new BpSmartSnackBar(requireContext()).show(message, type);
    }

    @Override
    public void showDialog(String action, int requestCode, String type) {
        // Starts an implicit intent with the given action and MIME type; its result comes back
        // under requestCode.
        startActivityForResult(new Intent(action).setType(type), requestCode);
    }

    @Override
    public void startActivityForResult2(Class target, int requestCode, Bundle extras) {
        Intent intent = new Intent(requireContext(), target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void setTitle(String title) {
        requireActivity().setTitle(title);
    }
}
