/*
 * View contract that adds to title and message display a way to launch an intent, read through a
 * content resolver and show a bitmap.
 */
package app.image;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;

import com.gallaren.sekeh.activities.bill.history.MessageView;
import com.gallaren.sekeh.activities.bill.history.TitleView;

public interface ImagePickerView extends TitleView, MessageView {
    void launchIntent(Intent i);

    ContentResolver getContentResolver();

    void showBitmap(Bitmap bitmap);
}
