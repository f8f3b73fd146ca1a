package com.gallaren.sekeh.activities.wallet.pelrorex;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.wallet.pelrorex.ui.register.view.PelrorexRegisterActivity;

import static testing.Screens.*;

/** Token wallet steps: registration on its own screen (nothing in the app opens it), with the national code. */
public final class PelrorexSteps {
    private PelrorexSteps() {
    }

    /** Fills and submits the registration form; returns it once the wallet is registered. */
    public static PelrorexRegisterActivity register(String nationalCode) {
        PelrorexRegisterActivity register = open(PelrorexRegisterActivity.class);
        settle();
        tap(register, R.id.edtName);
        pickFromSheet(register, 0);
        type(register, R.id.edtIban, nationalCode);
        tap(register, R.id.edtAmount);
        confirmDialog(register);
        settle();
        tap(register, R.id.btnNext);
        waitFor(register, register::isFinishing);
        return register;
    }
}
