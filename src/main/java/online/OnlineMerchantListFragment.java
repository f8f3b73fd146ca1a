/*
 * Shows the online merchants of a loaded merchant list in a vertical RecyclerView. onCreateView
 * inflates the layout and attaches the adapter, which the fragment creates once and keeps for its
 * own life. onViewCreated then gets the activity-scoped TicketViewModel and observes its result
 * with the view's lifecycle. Only a SUCCESS result changes the adapter, so loading and failure
 * results leave the shown rows as they were.
 */
package online;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gallaren.eskeef.R;

import app.common.resource.ResourceStatus;
import app.model.tara.MerchantListResponse;
import app.viewmodel.TicketViewModel;
import json.RecyclerAdapter;

/**
 * The online tab of the Tara merchants screen: lists the online merchants of the merchant list
 * that the screen's shared view model loaded. Taps on a merchant do nothing.
 */
public final class OnlineMerchantListFragment extends Fragment {
    /**
     * Created with the fragment rather than with its view, so the same adapter is reattached
     * whenever the view is inflated again; its click handler is empty.
     */
    private final RecyclerAdapter adapter = new RecyclerAdapter(item -> {
    });

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tara_merchant, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_merchant_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity, so this is the same instance that the hosting screen and its
        // other fragments get.
        TicketViewModel viewModel = new ViewModelProvider(requireActivity()).get(TicketViewModel.class);
        viewModel.getResult2().observe(getViewLifecycleOwner(), resource -> {
            if (resource.getApiStatus() == ResourceStatus.SUCCESS) {
                MerchantListResponse data = resource.getData();
                // A success with no data still updates the adapter, passing null instead of
                // skipping.
                adapter.setItems(data != null ? data.onlineMerchants : null);
            }
        });
    }
}
