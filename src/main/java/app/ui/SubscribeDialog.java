/*
 * Offers a subscription prompt: confirm runs the supplied Runnable and closes, while cancel stores
 * "1" through SekehUtils.saveCommite for this context and closes.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.annotation.Nullable;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.utils.SekehUtils;

import java.util.Objects;

public class SubscribeDialog extends Dialog {
    private Runnable onConfirm;

    public SubscribeDialog(Context context, Runnable onConfirm) {
        super(context);
        this.onConfirm = onConfirm;
    }

    /**
     * The callback runs before dismiss, so it sees the dialog still open; a null Runnable throws
     * here.
     */
    private void onConfirmClick(View view) {
        onConfirm.run();
        dismiss();
    }

    private void onCancelClick(View view) {
        SekehUtils.saveCommite("1", getContext());
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        Objects.requireNonNull(getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.dialog_subscribe);
        findViewById(R.id.exit).setOnClickListener(view -> onConfirmClick(view));
        findViewById(R.id.cancel).setOnClickListener(view -> onCancelClick(view));
    }

    /**
     * Registering a dismiss listener here also stores the same "1" value as cancel and dismisses
     * the dialog immediately.
     */
    @Override
    public void setOnDismissListener(@Nullable OnDismissListener listener) {
        super.setOnDismissListener(listener);

        SekehUtils.saveCommite("1", getContext());
        dismiss();
    }
}
