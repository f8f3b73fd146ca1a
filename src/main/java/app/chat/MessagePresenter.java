/*
 * Forwards chat messages to a SensorEventHandler and registers itself as the app's session data
 * only while resumed, so other code can reach it through AppContext during that window.
 */
package app.chat;

import com.gallaren.sekeh.data.global.AppContext;
import com.gallaren.sekeh.model.generals.Message;

import java.util.List;

import app.menu2.SensorEventHandler;

public class MessagePresenter implements MessageListener {

    SensorEventHandler sink;

    public MessagePresenter(SensorEventHandler sink) {
        this.sink = sink;
    }

    @Override
    public void dispatchMessages(List<Message> messages) {
        if (messages != null && messages.size() > 0) {
            sink.receiveMessages(messages);
            // Empties the caller's list after forwarding, so the list must be mutable; a null or
            // empty list skips both steps.
            messages.clear();
        }
    }

    @Override
    public void showMessage(Message message) {
        sink.receiveMessage(message);
    }

    @Override
    public void onPause() {
        AppContext.getInstance().setSessionData(null);
    }

    @Override
    public void onResume() {
        AppContext.getInstance().setSessionData(this);
    }
}
