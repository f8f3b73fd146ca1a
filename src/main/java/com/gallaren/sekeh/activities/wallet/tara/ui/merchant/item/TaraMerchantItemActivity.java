/*
 * Shows the items of one offline Tara merchant in a searchable list. onCreate reads the merchant's
 * contract id from the launching intent, then fills the shared adapter from a lazily built list.
 * To build that list, the cached Tara response is read from the database, parsed with Gson and
 * searched for the offline merchant with that contract id. Typing three or more characters in the
 * search field hands the text to the adapter's filter, while shorter text puts the full cached
 * list back. Snack bar messages from the view model's result LiveData are shown while the activity
 * observes them.
 */
package com.gallaren.sekeh.activities.wallet.tara.ui.merchant.item;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import entity.CacheEntry;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.databining.BaseActivity;
import com.google.gson.GsonBuilder;

import app.charity.extras.RequestParams.ParamKey;

import app.dao.AppDatabaseHolder;

import app.databinding.AbstractListBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import json.JsonConverter;
import json.RecyclerAdapter;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.common.resource.SnackBarResource;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import app.model.tara.MerchantListResponse;
import app.model.tara.OfflineMerchant;
import app.model.tara.OnlineMerchant;

public final class TaraMerchantItemActivity extends BaseActivity<AbstractListBinding, JsonConverter> {

   /**
    * Created on the first getAdapter call and reused afterwards, so the search watcher and
    * onCreate always work on the same adapter instance.
    */
   private final Lazy adapterDelegate = LazyKt.lazy(ItemViewModelInitializer.INSTANCE);
   /**
    * Holds the list once it is computed; a null result (no cache entry, no matching merchant) is
    * cached too, so later reads never query the database again.
    */
   private final Lazy merchantItemsDelegate;
   private final TextWatcher searchWatcher;
   private String itemContractId;
   public Map<Integer, View> viewCache;

   /**
    * Forwards each value emitted by a LiveData to a Kotlin Function1 unchanged.
    */
   private static final void dispatchToObserver(Function1 observer, Object value) {
      Intrinsics.checkNotNullParameter(observer, "$tmp0");
      observer.invoke(value);
   }

   public TaraMerchantItemActivity() {
      // Items of the offline merchant whose contract id was passed in, read from the cached Tara response.
      this.merchantItemsDelegate = LazyKt.lazy(new Function0<List<OnlineMerchant>>() {
         @Override
         public final List<OnlineMerchant> invoke() {
            // A missing cache entry or a null stored value makes the whole lookup yield null
            // rather than an empty list.
            CacheEntry taraResponseData = AppDatabaseHolder.getDatabase().getCacheDao().findByKey(ParamKey.TARA_RESPONSE.name());
            if (taraResponseData != null && taraResponseData.value != null) {
               Object parsed = (new GsonBuilder()).create().fromJson(taraResponseData.value, MerchantListResponse.class);
               Intrinsics.checkNotNullExpressionValue(parsed, "GsonBuilder().create().r…rm , T::class.java)\n    }");
               MerchantListResponse taraMerchantModel = (MerchantListResponse)parsed;
               if (taraMerchantModel != null) {
                  Iterable offlineMerchants = taraMerchantModel.offlineMerchants;
                  Intrinsics.checkNotNullExpressionValue(offlineMerchants, "taraMerchantModel.offlineMerchant");
                  Object merchantList = null;
                  Iterator iterator = offlineMerchants.iterator();

                  Object found;
                  // Linear search that keeps the first offline merchant whose contract id equals
                  // itemContractId; merchants with a null contract id never match, and when none
                  // matches, found is null, which yields a null item list.
                  while(true) {
                     if (iterator.hasNext()) {
                        Object element = iterator.next();
                        String it = ((OfflineMerchant)element).getContractId();
                        boolean matches;
                        if (it != null) {
                           String contractId = TaraMerchantItemActivity.this.itemContractId;
                           String expected = contractId;
                           // Throws UninitializedPropertyAccessException while the id is unset, so
                           // the lazy list must not be read before onCreate assigns
                           // itemContractId.
                           if (contractId == null) {
                              Intrinsics.throwUninitializedPropertyAccessException("itemContractId");
                              expected = null;
                           }

                           matches = it.equals(expected);
                        } else {
                           matches = false;
                        }

                        if (!matches) {
                           continue;
                        }

                        found = element;
                        break;
                     }

                     found = null;
                     break;
                  }

                  OfflineMerchant match = (OfflineMerchant)found;
                  if (match != null) {
                     merchantList = match.getMerchantList();
                  }

                  return (List)merchantList;
               }
            }

            return null;
         }
      });
      this.searchWatcher = new TextWatcher() {
         @Override
         public void afterTextChanged(Editable editable) {
         }

         @Override
         public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
         }

         @Override
         public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // Only text of three or more characters is filtered: "ab" puts the full cached list
            // back, while "abc" goes to the adapter's filter.
            if (charSequence != null && charSequence.length() > 2) {
               TaraMerchantItemActivity.this.getAdapter().getFilter().filter(charSequence);
            } else {
               TaraMerchantItemActivity.this.getAdapter().setItems(TaraMerchantItemActivity.this.getMerchantItems());
            }

         }
      };
      this.viewCache = new LinkedHashMap<>();
   }

   /**
    * Static read of the private id; it returns null until onCreate has stored it.
    */
   public static final String getItemContractId(TaraMerchantItemActivity activity) {
      return activity.itemContractId;
   }

   public final RecyclerAdapter getAdapter() {
      return (RecyclerAdapter)this.adapterDelegate.getValue();
   }

   @Override
   public int getLayoutId() {
      return R.layout.activity_tara_merchant_items;
   }

   public final List<OnlineMerchant> getMerchantItems() {
      return (List)this.merchantItemsDelegate.getValue();
   }

   @Override
   public String getToolbarTitle() {
      return "پذیرندگان";
   }

   @Override
   public Class<JsonConverter> getViewModelClass() {
      return JsonConverter.class;
   }

   @Override
   public ViewModelProvider.Factory getViewModelFactory() {
      return null;
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.getBinding().setPresenter(this.getToolbarViewModel());
      LiveData snackData = this.getViewModel().getResult();
      Function1 snackObserver = new Function1() {
         @Override
         public Object invoke(Object value) {
            SnackBarResource resource = (SnackBarResource)value;
            if (resource != null) {
               TaraMerchantItemActivity.this.getSnackBar().show(resource.getMessage(), resource.getSnackMessageType());
            }
            return Unit.INSTANCE;
         }
      };
      // Observing with the activity as lifecycle owner delivers messages only while it is started,
      // and removes the observer when the activity is destroyed.
      snackData.observe(this, value -> dispatchToObserver(snackObserver, value));
      String contractId = this.getIntent().getStringExtra(ParamKey.TARA_MERCHANT_ITEM.name());
      // A missing TARA_MERCHANT_ITEM extra makes checkNotNull throw here, before any list work.
      Intrinsics.checkNotNull(contractId);
      this.itemContractId = contractId;
      // First read of the lazy item list; it comes after the id assignment above because the
      // lookup reads itemContractId.
      this.getAdapter().setItems(this.getMerchantItems());
      // The watcher is attached after the initial fill, so the list starts unfiltered.
      this.getBinding().inputText.addTextChangedListener(this.searchWatcher);
      this.getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this.getApplicationContext(), LinearLayoutManager.VERTICAL, false));
      this.getBinding().setAdapterModel(this.getAdapter());
   }
}
