/*
 * Callbacks that BaseActivity2 and BaseFragment report picker and launcher results to, plus
 * navigation and lifecycle events.
 */
package app.ui.base;

import android.content.Intent;
import android.net.Uri;

import java.io.Serializable;

public interface PickerListener extends Serializable {

    void onActivityResult(int requestCode, Intent data);

    void onFileSelected(Uri uri);

    void onReset();

    void onRefresh();

    void onBackPressed();

    void onFinish();

    void onClose();
}
