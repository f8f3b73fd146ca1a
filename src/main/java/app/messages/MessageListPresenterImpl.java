/*
 * Presenter that sets up the message list view, loads messages from the app database and shows
 * them, and hides the progress indicator on stop. It holds no state besides the view.
 */
package app.messages;

import com.gallaren.sekeh.model.generals.Message;

import app.dao.AppDatabaseHolder;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 消息列表Presenter实现。
 */
public class MessageListPresenterImpl implements MessageListPresenter {

    private final MessageListView view;

    public MessageListPresenterImpl(MessageListView view) {
        this.view = view;
    }

    @Override
    public void loadMessages() {
        Calendar minCal = Calendar.getInstance();
        Date today = minCal.getTime();

        // The DAO's getById receives the current time in milliseconds. The calendar is not
        // changed, so the value is the moment of the call.
        List<Message> messageList = AppDatabaseHolder.getDatabase().messageDao().getById(today.getTime());

        view.showMessages(messageList);
    }

    @Override
    public void onStop() {
        view.hideProgress();
    }

    @Override
    public void start() {
        view.init();
    }
}
