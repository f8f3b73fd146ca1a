/*
 * Validates the contract form values, converts them into a CreateContractParams and asks the view
 * to open IxmevanSelectBankActivity with that model in a Bundle. Each validator throws on failure,
 * so only the first failed check reaches the view through showError, and the later checks and the
 * conversion are skipped. The two load methods build fixed lists of six labels each and push them
 * to the view; the period labels are the strings that submit's switch expects. loadNationalCode
 * reads the profile store and either fills the field or asks the view for a retry warning.
 */
package com.gallaren.sekeh.activities.wallet.ixmevan.add;

import android.os.Bundle;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.wallet.ixmevan.bank.IxmevanSelectBankActivity;
import com.gallaren.sekeh.activities.wallet.ixmevan.models.CreateContractParams;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.generals.SimpleData;
import com.gallaren.sekeh.model.generals.UserProfileModel;
import com.gallaren.sekeh.utils.AppPreferences;
import com.gallaren.sekeh.utils.AppStorage;

import app.validation.LengthValidator;
import app.validation.NonEmptyValidator;
import app.validation.TrueValidator;
import app.validation.ValidationException;

import java.util.ArrayList;

import contracts.IContractAddPresenter;
import contracts.IContractAddView;

public class ContractAddPresenter implements IContractAddPresenter {
    /**
     * Set once in the constructor; every result of this presenter is delivered through this view.
     */
    private IContractAddView view;

    ContractAddPresenter(IContractAddView v) {
        view = v;
    }

    @Override
    public void loadNationalCode(AppStorage profile) {
        UserProfileModel userProfileModel = profile.getUserProfile();
        // A profile without a national code is handled the same as no profile at all.
        if (userProfileModel != null && userProfileModel.nationalCode != null) {
            view.setNationalCode(userProfileModel.nationalCode);
        } else {
            view.showMsg(R.string.label_profile_not_set,
                    SnackMessageType.WARN_RETRY);
        }
    }

    @Override
    public void submit(String nationalCode, String period, String amount) {
        try {


            // The checks run in this order: code present, code length set to 10 as both minimum
            // and maximum, period present, amount present, amount non-zero.
            new NonEmptyValidator("\u06a9\u062f \u0645\u0644\u06cc \u062e\u0648\u062f \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f")
                    .validate(nationalCode);

            new LengthValidator("\u06a9\u062f \u0645\u0644\u06cc \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u0635\u062d\u06cc\u062d \u0646\u0645\u06cc \u0628\u0627\u0634\u062f")
                    .setMaxLength(10).setMinLength(10)
                    .validate(nationalCode);

            // The period is checked only for emptiness, so a label that is not recognised but is
            // not empty still passes and reaches the default case below.
            new NonEmptyValidator("\u0645\u062f\u062a \u0642\u0631\u0627\u0631\u062f\u0627\u062f \u062e\u0648\u062f \u0631\u0627 \u0645\u0634\u062e\u0635 \u06a9\u0646\u06cc\u062f.")
                    .validate(period);

            new NonEmptyValidator(" \u0645\u0628\u0644\u063a \u062f\u0644\u062e\u0648\u0627\u0647 \u062e\u0648\u062f \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f.")
                    .validate(amount);

            // The amount must parse as a long and must not be zero. For example, "200000" passes
            // and "0" is rejected.
            new TrueValidator(" \u0645\u0628\u0644\u063a \u062f\u0644\u062e\u0648\u0627\u0647 \u062e\u0648\u062f \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f.").requireTrue(Long.parseLong(amount) != 0);

            // Period label to number of months; anything unrecognised counts as one month
            String months;
            // For example, the fourth label from loadPeriods maps to "6", which Integer.parseInt
            // turns into 6 months.
            switch (period) {
                case "\u06cc\u06a9 \u0645\u0627\u0647":
                    months = "1";
                    break;
                case "\u062f\u0648 \u0645\u0627\u0647":
                    months = "2";
                    break;
                case "\u0633\u0647 \u0645\u0627\u0647":
                    months = "3";
                    break;
                case "\u0634\u0634 \u0645\u0627\u0647":
                    months = "6";
                    break;
                case "\u0646\u0647 \u0645\u0627\u0647":
                    months = "9";
                    break;
                case "\u062f\u0648\u0627\u0632\u062f\u0647 \u0645\u0627\u0647":
                    months = "12";
                    break;
                default:
                    months = "1";
                    break;
            }

            // amount already parsed as a long above, so Long.valueOf sees the same digits.
            CreateContractParams params = new CreateContractParams(
                    Long.valueOf(amount),
                    Integer.parseInt(months),
                    nationalCode);
            openBankSelection(params);

        } catch (ValidationException e) {
            // The validator's own message is shown, so each check reports its own text.
            view.showError(e.getMessage());

        } catch (NumberFormatException e) {
            // Reached when amount holds anything Long.parseLong rejects, such as leftover
            // separators, letters or a value beyond the long range. It reuses the message of the
            // amount checks.
            view.showError(" \u0645\u0628\u0644\u063a \u062f\u0644\u062e\u0648\u0627\u0647 \u062e\u0648\u062f \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f.");
        }
    }

    private void openBankSelection(CreateContractParams contractParams) {
        Bundle bundle = new Bundle();
        // The model is stored under the name of the MODEL preference key, so reading it back takes
        // that same key name.
        bundle.putSerializable(AppPreferences.PrefKey.MODEL.name(), contractParams);
        // 2700 is the request code. ContractAddActivity finishes with RESULT_OK when the opened
        // activity returns RESULT_OK.
        view.openActivity(IxmevanSelectBankActivity.class, 2700, bundle);
    }

    @Override
    public void loadPeriods() {
        ArrayList<SimpleData> periods = new ArrayList<>();
        // Each label is an anonymous SimpleData whose getData returns a fixed string. The order of
        // this list matches the switch cases in submit: 1, 2, 3, 6, 9 and 12 months.
        periods.add(new SimpleData() {
            @Override
            public String getData() {
                return "\u06cc\u06a9 \u0645\u0627\u0647";
            }
        });
        periods.add(new SimpleData() {
            @Override
            public String getData() {
                return "\u062f\u0648 \u0645\u0627\u0647";
            }
        });
        periods.add(new SimpleData() {
            @Override
            public String getData() {
                return "\u0633\u0647 \u0645\u0627\u0647";
            }
        });
        periods.add(new SimpleData() {
            @Override
            public String getData() {
                return "\u0634\u0634 \u0645\u0627\u0647";
            }
        });
        periods.add(new SimpleData() {
            @Override
            public String getData() {
                return "\u0646\u0647 \u0645\u0627\u0647";
            }
        });
        periods.add(new SimpleData() {
            @Override
            public String getData() {
                return "\u062f\u0648\u0627\u0632\u062f\u0647 \u0645\u0627\u0647";
            }
        });
        view.showPeriods(periods);
    }

    @Override
    public void loadAmounts() {
        ArrayList<SimpleData> amounts = new ArrayList<>();
        // Each preset carries a comma-grouped number plus the same suffix that the activity strips
        // before submitting. For example, a pick of "300,000" reaches submit as 300000 once the
        // commas are removed.
        amounts.add(new SimpleData() {
            @Override
            public String getData() {
                return "100,000 \u0631\u06cc\u0627\u0644";
            }
        });
        amounts.add(new SimpleData() {
            @Override
            public String getData() {
                return "200,000 \u0631\u06cc\u0627\u0644";
            }
        });
        amounts.add(new SimpleData() {
            @Override
            public String getData() {
                return "300,000 \u0631\u06cc\u0627\u0644";
            }
        });
        amounts.add(new SimpleData() {
            @Override
            public String getData() {
                return "400,000 \u0631\u06cc\u0627\u0644";
            }
        });
        amounts.add(new SimpleData() {
            @Override
            public String getData() {
                return "500,000 \u0631\u06cc\u0627\u0644";
            }
        });
        // The last entry is the custom choice. The activity shows the custom amount field when the
        // picked label equals its custom_amount string resource.
        amounts.add(new SimpleData() {
            @Override
            public String getData() {
                return "\u0645\u0628\u0644\u063a \u062f\u0644\u062e\u0648\u0627\u0647";
            }
        });
        // Delivered synchronously, so the view's amount picker exists as soon as this call
        // returns.
        view.showAmounts(amounts);
    }

}
