package keyvalue;

import android.content.Context;
import android.os.Bundle;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import java.util.List;

/**
 * The bill detail screen: its rows, text, icon and title, and messages, as the presenter fills
 * them.
 */
public interface MessageView {
    void showItems(List items);

    Context getContext();

    void showText(String text);

    void setIcon(int res);

    void setTitle(String title);

    void showMsg(String msg, SnackMessageType type);

    void startActivity(Class page, Bundle bundle);
}
