/*
 * Deprecated fragment for entering a bill id and a payment id and starting payment. The Next
 * button and the done or enter key on the payment field both run submitBill. submitBill checks
 * that both fields are filled and 6 to 13 characters long. It shows a snackbar warning for the
 * first check that fails, otherwise it left-pads both ids with zeros to 13 characters and starts
 * bill payment. The scanner label forwards its clicks to a scanner view in the host activity.
 */
package com.gallaren.sekeh.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.model.message.BpSnackBar;
import com.gallaren.sekeh.utils.SekehUtils;

import app.transaction.TransactionType2;

@Deprecated
public class BillOtherFragment extends Fragment {

    @BindView(R.id.buttonNext)
    RelativeLayout buttonNext;
    @BindView(R.id.scanner1)
    TextView scanner1;
    /**
     * The two edit fields are found with findViewById in onCreateView, not through ButterKnife, so
     * unbind does not clear them.
     */
    EditText billEdit;
    EditText paymentEdit;
    Unbinder unbinder;
    BpSnackBar snackBar = null;
    TransactionType2 billCode;

    /**
     * Validates the bill and payment ids and opens the payment
     */
    @SuppressWarnings("ConstantConditions")
    private void submitBill() {
        // Emptiness of either field is checked first, so an empty field never reaches the length
        // messages.
        if (billEdit.getText().toString().length() == 0 || paymentEdit.getText().toString().length() == 0) {
            snackBar.showBpSnackbarWarning(
                    getActivity()
                            .getString(R.string.activity_pay_bill_info));
        } else if (billEdit.getText().toString().length() <= 5 || billEdit.getText().toString().length() >= 14) {
            snackBar.showBpSnackbarWarning(
                    getActivity()
                            .getString(R.string.activity_pay_bill_error1));
        } else if (paymentEdit.getText().toString().length() <= 5 || paymentEdit.getText().toString().length() >= 14) {
            snackBar.showBpSnackbarWarning(
                    getActivity()
                            .getString(R.string.activity_pay_bill_error3));
        } else {

            // Both values reach this point with at most 13 characters, so padding always produces
            // exactly 13.
            openPayment(padBillNumber(billEdit.getText().toString()),
                    padBillNumber(paymentEdit.getText().toString()));
        }
    }

    static void submitFromEditor(BillOtherFragment fragment) {
        fragment.submitBill();
    }

    /**
     * if the number is shorter than 13 characters then prepend zeros to it
     *
     * @param number number to pad to 13 characters
     * @return the zero padded number
     */
    private String padBillNumber(String number) {

        // For example, "123456" gives 13 - 6 = 7, so seven zeros are prepended and the result is
        // "0000000123456". An input of 13 or more characters gives len <= 0, and the number is
        // returned unchanged.
        int len = 13 - (number).length();
        for (int i = 0; i < len; i++) {
            number = String.format("0%s", number);
        }
        return number;
    }

    /**
     * It moves to the payment form
     */
    private void openPayment(String bill, String pay) {
        // The host activity must be an AppCompatActivity, or this cast fails.
        SekehUtils.startBillPayment((AppCompatActivity) getActivity(), bill, pay, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Defines the xml file for the fragment
        View view = inflater.inflate(R.layout.fragment_bill_other, container,
                false);

        billEdit = view.findViewById(R.id.bill_btn);
        paymentEdit = view.findViewById(R.id.payment_btn);
        // Read from the intent of the host activity, so the fragment must be attached when its
        // view is created.
        billCode = (TransactionType2) getActivity().getIntent()
                .getSerializableExtra("code");
        snackBar = new BpSnackBar((AppCompatActivity) getActivity());
        // The binder is kept so that onDestroyView can release the ButterKnife fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        paymentEdit
                .setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId,
                                                  KeyEvent event) {

                        boolean handled = false;

                        // This parses as (event present and the key is Enter) or the action is
                        // Done. Either one submits. The method returns false in every case, so the
                        // framework still applies its own handling of the action.
                        if (event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)
                                || actionId == EditorInfo.IME_ACTION_DONE) {
                            submitFromEditor(BillOtherFragment.this);
                        }
                        return handled;
                    }
                });

        // Looked up in the activity's layout, not this fragment's view.
        final ImageView scanner = getActivity().findViewById(R.id.scanner);
        scanner1.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View view) {
                scanner.callOnClick();
            }
        });

        // Both fields start out empty each time the view is created.
        billEdit.setText("");
        paymentEdit.setText("");
        buttonNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitFromEditor(BillOtherFragment.this);
            }
        });
    }
}
