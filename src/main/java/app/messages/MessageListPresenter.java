/*
 * Presenter contract for the message list: start, load messages and stop.
 */
package app.messages;

/**
 * 消息列表页面的Presenter接口。
 */
public interface MessageListPresenter {
    void loadMessages();

    void onStop();

    void start();
}
