package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.databinding.DialogConfirmBinding;

import com.gallaren.eskeef.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import androidx.annotation.StringRes;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Bottom sheet with a message and OK and Cancel buttons. The message and the OK action come from
 * the constructor; the message is kept in the arguments, so a recreated sheet shows it again.
 */
public final class ConfirmBottomSheet extends BottomSheetDialogFragment {

    private final Runnable onOkAction;
    private DialogConfirmBinding binding;

    public Map<Integer, View> cachedViews;

    /**
     * Used by the framework when it recreates the sheet. The caller's action is gone then, so OK
     * does nothing.
     */
    public ConfirmBottomSheet() {
        this(0, () -> {
        });
    }

    public ConfirmBottomSheet(@StringRes int titleRes,
                              Runnable okRunnable) {
        super();

        cachedViews =new LinkedHashMap<>();
        Bundle args = new Bundle();
        args.putInt("titleRes", titleRes);
        setArguments(args);
        this.onOkAction = okRunnable;
    }

    @Override
    public int getTheme() {
        return R.style.Bottom_Sheet_Style;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState)
    {
        this.binding = DialogConfirmBinding.inflate(getLayoutInflater());
        // titleRes is a string resource id, read through the context.
        this.binding.messageText.setText(requireContext().getText(requireArguments().getInt("titleRes")));

        // OK only runs the action and does not dismiss the sheet. Cancel only dismisses.
        this.binding.okButton.setOnClickListener(view -> this.onOkClicked(this, view));
        this.binding.cancelButton.setOnClickListener(view -> this.onCancelClicked(this, view));

        return this.binding.getRoot();
    }

    private static final void onOkClicked(ConfirmBottomSheet sheet, View view) {
        sheet.onOkAction.run();
    }

    private static final void onCancelClicked(ConfirmBottomSheet sheet, View view) {
        sheet.dismiss();
    }

    public void clearViews() {
        cachedViews.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViews();
    }
}
