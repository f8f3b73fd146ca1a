/*
 * Handles phone-number sign-in: it checks the typed number, checks the network and permissions,
 * sends a device registration request, and then swaps itself for VerifyCodeFragment. Both the
 * keyboard Done action and the register button lead to submitPhone. submitPhone first needs
 * SekehUtils.deviceId, which is filled once READ_PHONE_STATE is granted, and then needs
 * RECEIVE_SMS before it calls registerDevice. While the request runs, the register button and the
 * progress view change places.
 */
package com.gallaren.sekeh.fragments;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.device.RegisterModel;
import com.gallaren.sekeh.model.generals.ResponseModel;
import com.gallaren.sekeh.model.message.BpSnackBar;
import com.gallaren.sekeh.utils.NetworkUtil;
import com.gallaren.sekeh.utils.PermissionUtils;
import com.gallaren.sekeh.utils.SekehUtils;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import app.validation.NonEmptyRegexValidator;
import app.validation.ValidationException;
import app.validation.ValidationFailure;

import app.callback3.ApiCallback;
import app.charity.extras.RequestParams;

import verification.VerifyCodeFragment;

import java.util.Objects;

import network.ApiCaller;

@Deprecated
public class LoginFragment extends Fragment {
    @BindView(R.id.edtPhone)
    EditText edtPhone;
    @BindView(R.id.layoutNext)
    View layoutNext;
    @BindView(R.id.prgWait)
    CircularProgressView prgWait;
    @BindView(R.id.btnRegister)
    ImageView btnRegister;

    /**
     * While the device id is still empty, the only effect is a READ_PHONE_STATE request, so the
     * user has to submit again after it is granted.
     */
    private void submitPhone() {
        if ("".equals(SekehUtils.deviceId)) {
            requestPhoneStatePermission();
            return;
        }

        try {
            final String phone;
            // Spaces are removed before validation, so "0912 345 6789" is checked as
            // "09123456789".
            phone = edtPhone.getText().toString().replaceAll(" ", "");

            // Example: in "09123456789", "09" is followed by "12", which matches 1[0-9], then
            // "345" and "6789". The optional hyphens also allow "0912-345-6789".
            new NonEmptyRegexValidator(getString(R.string.activity_contact_error1))
                    .setPattern("09(0[1,2,3,5]|1[0-9]|3[0-9]|2[0-2]|9[0,1,4,8,9])-?[0-9]{3}-?[0-9]{4}")
                    .validate(phone)
            ;
            new NetworkUtil(getContext()).checkInternetConnection();
            // Session data is cleared before the SMS permission check, so it is gone even if that
            // permission is then denied.
            SekehUtils.clearSessionData();
            Dexter.withContext(getActivity())
                    .withPermission(Manifest.permission.RECEIVE_SMS)
                    .withListener(new PermissionListener() {
                        @Override
                        public void onPermissionGranted(PermissionGrantedResponse response) {
                            // Registration runs only on this path, so denying RECEIVE_SMS leaves
                            // the screen as it is, with no message.
                            registerDevice(phone);
                        }

                        @Override
                        public void onPermissionDenied(PermissionDeniedResponse response) {

                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                            token.continuePermissionRequest();
                        }
                    }).check();

        } catch (ValidationException ex) {
            new BpSnackBar((AppCompatActivity) getActivity()).showBpSnackbarWarning(ex.getMessage());
        } catch (ValidationFailure ex) {
            new BpSnackBar((AppCompatActivity) getActivity()).showBpSnackbarWarning(getString(R.string.internet_error));
        } catch (Exception ex) {
            new BpSnackBar((AppCompatActivity) getActivity()).showBpSnackbarWarning(getString(R.string.error2));
        }
    }

    private void requestPhoneStatePermission() {
        Dexter.withContext(getActivity())
                .withPermission(Manifest.permission.READ_PHONE_STATE)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        // Fills SekehUtils.deviceId, so the next submitPhone gets past its first
                        // check.
                        SekehUtils.fetchDeviceId(requireContext());
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {

                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handle = false;
        // Only the Done action submits. Other actions return false so the system handles them.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            InputMethodManager imm = (InputMethodManager) Objects.requireNonNull(
                    Objects.requireNonNull(getActivity()).getSystemService(Context.INPUT_METHOD_SERVICE));
            imm.hideSoftInputFromWindow(edtPhone.getWindowToken(), 0);
            submitPhone();
            handle = true;
        }
        return handle;
    }

    private void onNextClicked(View view) {
        InputMethodManager imm = (InputMethodManager) Objects.requireNonNull(
                Objects.requireNonNull(getActivity()).getSystemService(Context.INPUT_METHOD_SERVICE));
        imm.hideSoftInputFromWindow(edtPhone.getWindowToken(), 0);
        submitPhone();
    }

    /**
     * Shows progress in onStart, then either moves to verification or restores the button and
     * shows an error.
     */
    private void registerDevice(final String phone) {
        RegisterModel model = new RegisterModel(phone);
        // Read before the call so that the same tracking code sent in the request is handed to
        // VerifyCodeFragment under the UUID key.
        final String trackingCode = model.request.commandParams.trackingCode;
        new ApiCaller<>().registerDevice(new ApiCallback<ResponseModel>() {

            @Override
            public void onSuccess(final ResponseModel response) {
                // On success the button returns with a check icon, and 800 ms later this fragment
                // is replaced, unless it has left its activity by then.
                btnRegister.setVisibility(View.VISIBLE);
                btnRegister.setImageResource(R.drawable.skh_check_withe);
                prgWait.setVisibility(View.INVISIBLE);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // getFragmentManager returns null once the fragment is detached, and in
                        // that case the switch is skipped.
                        FragmentManager fm = getFragmentManager();
                        if (fm == null)
                            return;
                        FragmentTransaction transaction = fm.beginTransaction();
                        Fragment fragment = new VerifyCodeFragment();
                        Bundle b = new Bundle();
                        b.putString(RequestParams.ParamKey.PHONE.toString(), phone);
                        b.putString(RequestParams.ParamKey.UUID.toString(), trackingCode);
                        // The whole server response goes to the next fragment under the key
                        // "mode".
                        b.putSerializable("mode", response);
                        fragment.setArguments(b);
                        transaction.remove(LoginFragment.this);
                        // commitAllowingStateLoss lets the switch go ahead even after the activity
                        // has saved its state, which can happen during the 800 ms delay.
                        transaction.replace(R.id.fragmentContainer, fragment).commitAllowingStateLoss();
                    }
                }, 800);

            }

            @Override
            public void onFailed(ExceptionModel exception, Object... error) {
                btnRegister.setVisibility(View.VISIBLE);
                btnRegister.setImageResource(R.drawable.skh_forward_w);
                prgWait.setVisibility(View.INVISIBLE);
                // Restores the forward icon, so the user can try again after the error dialog.
                SekehUtils.showErrorDialog((AppCompatActivity) getActivity(), exception, Objects.requireNonNull(getActivity()).getSupportFragmentManager(), false, null);
            }

            @Override
            public void onStart() {
                btnRegister.setVisibility(View.INVISIBLE);
                prgWait.setVisibility(View.VISIBLE);
            }
        }, model.request);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        ButterKnife.bind(this, view);
        // Both the Done key and the register button go through submitPhone, and each hides the
        // keyboard first.
        edtPhone.setOnEditorActionListener(LoginFragment.this::onEditorAction);

        btnRegister.setOnClickListener(this::onNextClicked);
        return view;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // With READ_PHONE_STATE held: a granted first result registers a non-empty phone.
        // Otherwise an empty phone or an empty device id asks for the permission again, and
        // anything else registers. Without READ_PHONE_STATE nothing happens.
        String phone = edtPhone.getText().toString().replaceAll(" ", "");
        if (PermissionUtils.hasPermission(Manifest.permission.READ_PHONE_STATE, getContext())) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if ("".equals(phone))
                    return;
            } else if ("".equals(phone) || "".equals(SekehUtils.deviceId)) {
                requestPhoneStatePermission();
                return;
            }

            registerDevice(phone);
        }
    }

}
