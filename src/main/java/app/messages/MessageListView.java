/*
 * Calls the message list presenter makes: hiding progress, setting up the view and showing a list
 * of messages.
 */
package app.messages;

import com.gallaren.sekeh.model.generals.Message;

import java.util.List;

/**
 * 消息列表视图。
 */
public interface MessageListView {
    void hideProgress();

    void init();

    void showMessages(List<Message> messageList);
}
