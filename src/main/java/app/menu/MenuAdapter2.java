/*
 * Shows menu entries in a RecyclerView in one of two modes, chosen by addMode: each row uses
 * either the add layout or the remove layout. Each row's binding gets the menu item and the
 * MenuActionListener as its handler. ListAdapter diffs submitted lists, using the menu id for
 * identity and equals for content.
 */
package app.menu;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.MenuItemBinding;
import app.databinding.MenuItemBinding2;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.model.application.GetMenusModel;

import java.util.ArrayList;
import java.util.List;

public class MenuAdapter2 extends ListAdapter<GetMenusModel.Menu, RecyclerView.ViewHolder> {
    /**
     * Rows with the same id count as the same item, so a changed menu that keeps its id is rebound
     * in place rather than removed and re-inserted; equals decides whether a rebind is needed.
     */
    private static final DiffUtil.ItemCallback<GetMenusModel.Menu>
            DIFF_CALLBACK =
            new DiffUtil.ItemCallback<GetMenusModel.Menu>() {
                @Override
                public boolean areContentsTheSame(GetMenusModel.Menu oldItem, GetMenusModel.Menu newItem) {
                    return oldItem.equals(newItem);
                }

                @Override
                public boolean areItemsTheSame(
                        GetMenusModel.Menu oldItem, GetMenusModel.Menu newItem) {
                    return oldItem.id == newItem.id;
                }
            };
    /**
     * Read only when a holder is created, so changing it later affects only new holders. Rows
     * already created keep their kind, because onBindViewHolder checks the holder's class rather
     * than this flag.
     */
    public boolean addMode;

    public MenuActionListener listener;

    protected MenuAdapter2(boolean addMode, MenuActionListener listener) {
        super(DIFF_CALLBACK);
        this.addMode = addMode;
        this.listener = listener;
    }

    @Override
    public void submitList(List<GetMenusModel.Menu> list) {
        // A fresh copy is submitted each time, so passing the same list instance after changing it
        // still triggers a diff, and later changes to the caller's list do not reach the adapter's
        // data. Null clears the list.
        super.submitList((list != null ? new ArrayList<>(list) : null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AddMenuHolder) {
            AddMenuHolder.bind(((AddMenuHolder) holder), getItem(position), listener);
        } else {
            RemoveMenuHolder.bind((RemoveMenuHolder) holder, getItem(position), listener);
        }
    }

    /**
     * viewType is ignored; every holder is of the kind that addMode selects at creation time.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (addMode) {
            return AddMenuHolder.createAddHolder(parent);
        } else {
            return RemoveMenuHolder.createRemoveHolder(parent);
        }
    }

    public static class RemoveMenuHolder extends RecyclerView.ViewHolder {
        MenuItemBinding2 binding;

        public RemoveMenuHolder(MenuItemBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private static RemoveMenuHolder inflateRemoveView(ViewGroup parent) {
            // attachToRoot is false because RecyclerView attaches the row view itself.
            MenuItemBinding2
                    binding =
                    DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                            R.layout.item_custom_menu_remove,
                            parent, false);
            return new RemoveMenuHolder(binding);
        }

        static void bind(RemoveMenuHolder holder, GetMenusModel.Menu item, MenuActionListener listener) {
            holder.bindMenu(item, listener);
        }

        static RemoveMenuHolder createRemoveHolder(ViewGroup parent) {
            return inflateRemoveView(parent);
        }

        private void bindMenu(GetMenusModel.Menu menu, MenuActionListener listener) {
            binding.setMenu(menu);
            binding.setHandler(listener);
            // Runs the pending bindings now, so a recycled row shows its new item before it is
            // drawn.
            binding.executePendingBindings();
        }
    }

    /**
     * Mirrors RemoveMenuHolder but inflates item_custom_menu_add through its own binding class.
     */
    static class AddMenuHolder extends RecyclerView.ViewHolder {
        MenuItemBinding binding;

        public AddMenuHolder(MenuItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private static AddMenuHolder inflateAddView(ViewGroup parent) {
            MenuItemBinding
                    binding =
                    DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                            R.layout.item_custom_menu_add, parent, false);
            return new AddMenuHolder(binding);
        }

        static void bind(AddMenuHolder holder, GetMenusModel.Menu item, MenuActionListener listener) {
            holder.bindMenu(item, listener);
        }

        static AddMenuHolder createAddHolder(ViewGroup parent) {
            return inflateAddView(parent);
        }

        private void bindMenu(GetMenusModel.Menu menu, MenuActionListener listener) {
            binding.setMenu(menu);
            binding.setHandler(listener);
            binding.executePendingBindings();
        }
    }

    /**
     * Set as the handler in both layouts. onMove takes a row's old and new index; onAdd and
     * onRemove take the affected menu.
     */
    public interface MenuActionListener {
        void onMove(int oldIndex, int newIndex);

        void onAdd(GetMenusModel.Menu menu);

        void onRemove(GetMenusModel.Menu menu);
    }
}
