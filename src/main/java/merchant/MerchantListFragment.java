/*
 * Lists offline merchants from an activity-scoped TicketViewModel and opens the merchant item
 * screen on a tap. onCreateView builds the RecyclerView with the lazily created adapter.
 * onViewCreated then observes the view model's result LiveData, and each SUCCESS result is
 * submitted to the adapter. Taps travel from the adapter's listener to onMerchantClicked, which
 * starts TaraMerchantItemActivity with the merchant's contract id as an extra.
 */
package merchant;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.charity.extras.RequestParams;
import app.common.resource.Resource;
import app.common.resource.ResourceStatus;
import app.model.tara.MerchantListResponse;
import app.model.tara.OfflineMerchant;
import app.viewmodel.TicketViewModel;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.wallet.tara.ui.merchant.item.TaraMerchantItemActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public final class MerchantListFragment extends Fragment {

    /**
     * Cleared in onDestroyView so nothing held here outlives the fragment's view.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Built on the first getAdapter call, so the same adapter and its rows survive view recreation
     * while this fragment instance lives.
     */
    private final Lazy<MerchantCategoryAdapter> adapter = LazyKt.lazy(new AdapterFactory());
    /**
     * Store and factory come from the host activity, so the view model is scoped to the activity
     * and shared with any fragment of it that asks for TicketViewModel. First access must come
     * after attachment, because requireActivity throws otherwise.
     */
    private final Lazy<TicketViewModel> viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(TicketViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this));

    /**
     * Adapts the LiveData observer callback to the Kotlin function type of ResultObserver.
     */
    private static final void invokeObserver(Function1 observer, Object value) {
        observer.invoke(value);
    }

    // Opens the merchant item screen only when the merchant has items and a contract id.
    private static final void onMerchantClicked(MerchantListFragment fragment, OfflineMerchant offlineMerchant) {
        Collection<?> merchantList = offlineMerchant.getMerchantList();
        // A null merchant list skips everything, just like an empty one. A merchant with two items
        // but a null contract id sets canOpen false, so nothing starts.
        if (merchantList != null) {
            boolean canOpen = true;
            if (!merchantList.isEmpty()) {
                String contractId = offlineMerchant.getContractId();
                if (contractId == null || contractId.length() == 0) {
                    canOpen = false;
                }
            } else {
                canOpen = false;
            }
            if (canOpen) {
                Intent intent = new Intent(fragment.getActivity(), TaraMerchantItemActivity.class);
                // The extra key is the enum constant's name, so the receiving activity must read
                // it with that same key.
                intent.putExtra(RequestParams.ParamKey.TARA_MERCHANT_ITEM.name(), offlineMerchant.getContractId());
                fragment.startActivity(intent);
            }
        }
    }

    public final MerchantCategoryAdapter getAdapter() {
        return this.adapter.getValue();
    }

    public final TicketViewModel getViewModel() {
        return this.viewModel.getValue();
    }

    public void clearViewCache() {
        this.viewCache.clear();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_tara_merchant, container, false);
        ButterKnife.bind(this, root);
        RecyclerView recyclerView = (RecyclerView) root.findViewById(R.id.recycler_merchant_list);
        // false keeps items in normal rather than reversed order.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(getAdapter());
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getResult2 supplies the merchant list result that ResultObserver handles.
        LiveData merchantList = getViewModel().getResult2();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        ResultObserver resultObserver = new ResultObserver();
        // Observing with the view's lifecycle owner stops delivery at onDestroyView, so a
        // recreated view does not add a second observer alongside the old one.
        merchantList.observe(viewLifecycleOwner, o -> invokeObserver(resultObserver, o));
    }

    /**
     * Creates the adapter with a listener that routes each tap to onMerchantClicked for this
     * fragment.
     */
    private final class AdapterFactory extends Lambda<MerchantCategoryAdapter> implements Function0<MerchantCategoryAdapter> {
        AdapterFactory() {
            super(0);
        }

        @Override
        public final MerchantCategoryAdapter invoke() {
            return new MerchantCategoryAdapter(item -> onMerchantClicked(MerchantListFragment.this, item));
        }
    }

    public final class ResultObserver extends Lambda<Unit> implements Function1<Resource<? extends MerchantListResponse>, Unit> {
        ResultObserver() {
            super(1);
        }

        public final void handleResult(Resource<? extends MerchantListResponse> resource) {
            ResourceStatus status = resource.getApiStatus();
            // Only SUCCESS changes the list; other statuses leave the previous rows on screen.
            switch (status) {
                case SUCCESS: {
                    MerchantCategoryAdapter merchantAdapter = MerchantListFragment.this.getAdapter();
                    MerchantListResponse data = resource.getData();
                    // A null data payload submits null, which empties the list.
                    merchantAdapter.submitList(data != null ? data.offlineMerchants : null);
                    break;
                }
                default:
                    break;
            }
        }

        @Override
        public Unit invoke(Resource<? extends MerchantListResponse> resource) {
            handleResult(resource);
            return Unit.INSTANCE;
        }
    }
}
