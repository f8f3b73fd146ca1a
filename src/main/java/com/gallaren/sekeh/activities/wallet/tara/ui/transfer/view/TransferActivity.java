/*
 * Lets the user transfer Tara wallet credit to a mobile number or to a contact picked from a
 * contact list screen. Tapping the contact frame asks for the contacts permission and, once it is
 * granted, opens the picker. The picked name is shown in the destination field and stored with its
 * number in resultValues. Tapping the transfer button sends the intent's account number, the
 * resolved destination and the comma-free amount to TransferViewModel.pay. The transfer result
 * LiveData drives the loading dialog, the error dialog with retry and, on success, the transaction
 * detail screen, while a second LiveData feeds snack bar messages.
 */
package com.gallaren.sekeh.activities.wallet.tara.ui.transfer.view;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.binding.TitleViewModel;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.wallet.ListWalletContactActivity;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.transaction.ShowDetailHistoryActivity;
import com.gallaren.sekeh.utils.CardNumberUtils;
import com.gallaren.sekeh.utils.FormatUtils;
import com.gallaren.sekeh.utils.SekehUtils;
import com.gallaren.sekeh.utils.ThousandSeparatorWatcher;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import app.charity.extras.RequestParams.ParamKey;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import app.databinding.PhoneInfoBinding;

import kotlin.jvm.functions.Function1;

import app.transaction.history.TransactionHistoryItem;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import app.common.resource.Resource;
import app.common.resource.ResourceStatus;
import app.common.resource.SnackBarResource;

import kotlin.Unit;

import transfer.TransferViewModel;

import app.ui.LoadingDialog;

public final class TransferActivity extends AppCompatActivity {

   /**
    * Like snackBar, toolBarViewModel and waitDialog, this is assigned in onCreate and read through
    * a getter that throws UninitializedPropertyAccessException while it is still unset.
    */
   public PhoneInfoBinding binding;
   private ActivityResultLauncher<Intent> contactPickerLauncher;
   public BpSmartSnackBar snackBar;
   public TitleViewModel toolBarViewModel;
   public LoadingDialog waitDialog;
   public Map<Integer, View> viewCache;
   /**
    * Maps each picked contact name to its number; picking another contact with the same name
    * replaces the earlier number.
    */
   private HashMap<String, String> resultValues = new HashMap();
   /**
    * True when the activity was recreated from saved state; the first transfer result delivered
    * clears it, so a result replayed after recreation does not reopen the detail screen.
    */
   private boolean skipRestoredResult;
   private static final void dispatchToFinishObserver(Function1 observer, Object value) {
      Intrinsics.checkNotNullParameter(observer, "$tmp0");
      observer.invoke(value);
   }

   public TransferActivity() {
      // Registered in the constructor because AndroidX requires result launchers to be registered
      // before the activity reaches the started state.
      ActivityResultLauncher<Intent> launcher = this.registerForActivityResult(new StartActivityForResult(), result -> onContactPicked(this, result));
      Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResul\u2026}\n            }\n        }");
      this.contactPickerLauncher = launcher;
      this.viewCache = new LinkedHashMap<>();
   }

   private final void requestContactsPermission() {
      // On grant, the contact list screen is launched for a result that onContactPicked handles;
      // on denial only a warning snack bar appears, and the rationale case continues the system
      // request without showing any explanation.
      Dexter.withContext(this).withPermission("android.permission.READ_CONTACTS").withListener(new PermissionListener() {
         @Override
         public void onPermissionDenied(PermissionDeniedResponse response) {
            Intrinsics.checkNotNullParameter(response, "response");
            (new BpSmartSnackBar(TransferActivity.this)).show(TransferActivity.this.getString(R.string.permission), SnackMessageType.WARN);
         }

         @Override
         public void onPermissionGranted(PermissionGrantedResponse response) {
            Intrinsics.checkNotNullParameter(response, "response");
            Intent intent = new Intent(TransferActivity.this, ListWalletContactActivity.class);
            TransferActivity.this.getContactPickerLauncher().launch(intent);
         }

         @Override
         public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
            Intrinsics.checkNotNullParameter(permission, "permission");
            Intrinsics.checkNotNullParameter(token, "token");
            token.continuePermissionRequest();
         }
      }).check();
   }

   private static final void onContactPicked(TransferActivity activity, ActivityResult result) {
      Intrinsics.checkNotNullParameter(activity, "this$0");
      // Cancelled or failed picks leave the field and map untouched.
      if (result.getResultCode() == RESULT_OK) {
         Intent intent = result.getData();
         if (intent != null) {
            String name = intent.getStringExtra("resultName");
            String number = String.valueOf(intent.getStringExtra("result"));
            // Only picks that carry a name are stored, because the name is both the map key and
            // the text placed in the destination field, which getResolvedAccountName later maps
            // back to the number.
            if (name != null) {
               activity.resultValues.put(name, number);
               activity.getBinding().editSecondary.setText(name);
            }
         }
      }

   }

   private static final void onContactsButtonClicked(TransferActivity activity, View view) {
      Intrinsics.checkNotNullParameter(activity, "this$0");
      activity.requestContactsPermission();
   }

   /**
    * Does nothing when the launching intent lacks ACCOUNT_NUMBER. The view is ignored, so the
    * error dialog's retry can call this with null; each call rereads the current amount and
    * destination fields.
    */
   private static final void onTransferClicked(TransferActivity activity, TransferViewModel viewModel, View view) {
      Intrinsics.checkNotNullParameter(activity, "this$0");
      Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
      String accountNumber = activity.getIntent().getStringExtra(ParamKey.ACCOUNT_NUMBER.name());
      if (accountNumber != null) {
         String destination = activity.getResolvedAccountName();
         // Reads the amount as displayed in editPrimary, which carries a ThousandSeparatorWatcher,
         // and passes it through FormatUtils.removeCommas before paying.
         String amount = FormatUtils.removeCommas(String.valueOf(activity.getBinding().editPrimary.getText()));
         Intrinsics.checkNotNullExpressionValue(amount, "removeComma(binding.credit.text.toString())");
         viewModel.pay(accountNumber, destination, amount);
      }

   }

   private static final void dispatchToTransferStateObserver(Function1 observer, Object value) {
      Intrinsics.checkNotNullParameter(observer, "$tmp0");
      observer.invoke(value);
   }

   private static final void dispatchToSnackObserver(Function1 observer, Object value) {
      Intrinsics.checkNotNullParameter(observer, "$tmp0");
      observer.invoke(value);
   }

   private static final void retryTransfer(TransferViewModel viewModel) {
      Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
      viewModel.getTransferResult();
   }

   /**
    * Lateinit-style getter that throws UninitializedPropertyAccessException before setBinding runs
    * in onCreate; the return after the throw is never reached.
    */
   public final PhoneInfoBinding getBinding() {
      PhoneInfoBinding current = this.binding;
      if (current != null) {
         return current;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         return null;
      }
   }

   public final ActivityResultLauncher<Intent> getContactPickerLauncher() {
      return this.contactPickerLauncher;
   }

   // Returns the typed text if it is a number, otherwise the number picked for that contact name.
   public final String getResolvedAccountName() {
      PhoneInfoBinding currentBinding = this.getBinding();
      String resolve = String.valueOf(currentBinding.editSecondary.getText());
      if (CardNumberUtils.isMobileNumber(resolve)) {
         return resolve;
      } else {
         // For text that is not a mobile number, such as a picked name, the stored number is
         // returned; a name never picked, or one mapped to an empty string, falls back to the
         // typed text itself.
         CharSequence mapped = this.resultValues.get(resolve);
         boolean missing;
         if (mapped != null && mapped.length() != 0) {
            missing = false;
         } else {
            missing = true;
         }

         return missing ? resolve : this.resultValues.get(resolve);
      }
   }

   public final BpSmartSnackBar getSnackBar() {
      BpSmartSnackBar current = this.snackBar;
      if (current != null) {
         return current;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("snackBar");
         return null;
      }
   }

   public final TitleViewModel getToolBarViewModel() {
      TitleViewModel current = this.toolBarViewModel;
      if (current != null) {
         return current;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("toolBarViewModel");
         return null;
      }
   }

   public final LoadingDialog getWaitDialog() {
      LoadingDialog current = this.waitDialog;
      if (current != null) {
         return current;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("waitDialog");
         return null;
      }
   }

   public final void setBinding(PhoneInfoBinding binding) {
      Intrinsics.checkNotNullParameter(binding, "<set-?>");
      this.binding = binding;
   }

   public final void setSnackBar(BpSmartSnackBar snackBar) {
      Intrinsics.checkNotNullParameter(snackBar, "<set-?>");
      this.snackBar = snackBar;
   }

   public final void setToolBarViewModel(TitleViewModel toolBarViewModel) {
      Intrinsics.checkNotNullParameter(toolBarViewModel, "<set-?>");
      this.toolBarViewModel = toolBarViewModel;
   }

   public final void setWaitDialog(LoadingDialog waitDialog) {
      Intrinsics.checkNotNullParameter(waitDialog, "<set-?>");
      this.waitDialog = waitDialog;
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Inflates the layout and returns its generated binding, which is cast to PhoneInfoBinding,
      // so the layout's binding must be of that type or the cast fails.
      ViewDataBinding contentBinding = DataBindingUtil.setContentView(this, R.layout.activity_tara_transfer);
      Intrinsics.checkNotNullExpressionValue(contentBinding, "setContentView(this, R.l\u2026t.activity_tara_transfer)");
      this.setBinding((PhoneInfoBinding)contentBinding);
      this.setSnackBar(new BpSmartSnackBar(this));
      this.setWaitDialog(new LoadingDialog(this));
      Application app = this.getApplication();
      Intrinsics.checkNotNullExpressionValue(app, "application");
      // AndroidViewModelFactory.create builds a new TitleViewModel on each call and does not keep
      // it in the activity's ViewModelStore, so each recreation gets a fresh toolbar model.
      this.setToolBarViewModel(new ViewModelProvider.AndroidViewModelFactory(app).create(TitleViewModel.class));
      LiveData closeEvents = this.getToolBarViewModel().getLoadingState();
      Function1 finishObserver = new Function1() {
         @Override
         public Object invoke(Object value) {
            TransferActivity.this.finish();
            return Unit.INSTANCE;
         }
      };
      // Any value emitted by the toolbar model's loading state, whatever it is, finishes the
      // activity.
      closeEvents.observe(this, value -> dispatchToFinishObserver(finishObserver, value));
      this.getToolBarViewModel().setTitle("انتقال اعتبار کیف پول تارا");
      this.getBinding().setViewModel(this.getToolBarViewModel());
      this.getBinding().frame.setOnClickListener(view -> onContactsButtonClicked(this, view));
      this.getBinding().editPrimary.addTextChangedListener(new ThousandSeparatorWatcher(this.getBinding().editPrimary));
      // Fetched through ViewModelProvider, so the same TransferViewModel and its last transfer
      // result survive configuration changes; this is why an earlier result can be replayed to the
      // new observer.
      final TransferViewModel transferViewModel = new ViewModelProvider(this).get(TransferViewModel.class);
      this.getBinding().container.setOnClickListener(view -> onTransferClicked(this, transferViewModel, view));
      // Set before observing because LiveData delivers its latest value to a newly added observer
      // as soon as the owner is active.
      this.skipRestoredResult = savedInstanceState != null;
      LiveData transferResults = transferViewModel.getTransferResult();
      Function1 transferObserver = new Function1() {
         @Override
         public Object invoke(Object value) {
            Resource<? extends TransactionHistoryItem> resource = (Resource<? extends TransactionHistoryItem>)value;
            boolean restored = TransferActivity.this.skipRestoredResult;
            // The flag is consumed by the first delivered value of any status, so only that first
            // replay is treated as restored.
            TransferActivity.this.skipRestoredResult = false;
            if (resource != null) {
               ResourceStatus status = resource.getApiStatus();
               switch (status) {
                  case SUCCESS: {
                     Intent intent = new Intent(TransferActivity.this, ShowDetailHistoryActivity.class);
                     // The transaction data goes to the detail screen as Gson JSON under the
                     // "transaction" key.
                     intent.putExtra("transaction", new Gson().toJson(resource.getData()));
                     // A replayed success still dismisses the wait dialog but does not open the
                     // detail screen a second time.
                     if (!restored) {
                        TransferActivity.this.startActivity(intent);
                     }
                     TransferActivity.this.getWaitDialog().dismiss();
                     break;
                  }
                  case ERROR:
                     TransferActivity.this.getWaitDialog().dismiss();
                     // Retry runs the click handler again with a null view, which rereads the
                     // fields and calls pay again; the false argument is passed to showErrorDialog
                     // unchanged.
                     SekehUtils.showErrorDialog(TransferActivity.this, resource.getException(), TransferActivity.this.getSupportFragmentManager(), false, () -> onTransferClicked(TransferActivity.this, transferViewModel, null));
                     break;
                  case LOADING:
                     TransferActivity.this.getWaitDialog().show();
                     break;
                  // Other statuses leave the dialogs as they are.
                  default:
                     break;
               }
            }
            return Unit.INSTANCE;
         }
      };
      transferResults.observe(this, value -> dispatchToTransferStateObserver(transferObserver, value));
      LiveData snackResults = transferViewModel.getSnackResult();
      Function1 snackObserver = new Function1() {
         @Override
         public Object invoke(Object value) {
            SnackBarResource resource = (SnackBarResource)value;
            if (resource != null) {
               TransferActivity.this.getSnackBar().show(resource.getMessage(), resource.getSnackMessageType());
            }
            return Unit.INSTANCE;
         }
      };
      // Snack messages from the transfer model are shown only while the activity is at least
      // started, as with any lifecycle-bound LiveData observer.
      snackResults.observe(this, value -> dispatchToSnackObserver(snackObserver, value));
   }
}
