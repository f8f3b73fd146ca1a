package com.gallaren.sekeh.model.message;

import com.gallaren.sekeh.model.generals.CommandParamsModel;
import com.gallaren.sekeh.model.generals.Message;
import com.gallaren.sekeh.model.generals.RequestModel;
import com.gallaren.sekeh.model.generals.ResponseModel;

import java.util.List;

import sg.b_2;

/**
 * Request and response envelope posted to Url. Field names on the wire come from the b_2
 * annotations.
 */
public class GetLatestMessage {
    public static final String Url = "/client-rest-api/v1/message/getLatestMessage";

    @b_2("request")
    public LatestMessageRequest request;
    @b_2("response")
    public LatestMessageResponse response;

    public GetLatestMessage(int lastMessageId) {
        request = new LatestMessageRequest(lastMessageId);
    }

    public static class LatestMessageRequest extends RequestModel {

        @b_2("commandParams")
        public LatestMessageCommandParams commandParams;

        /**
         * Leaves commandParams null.
         */
        public LatestMessageRequest() {
        }

        public LatestMessageRequest(int lastMessageId) {
            commandParams = new LatestMessageCommandParams(lastMessageId);
        }
    }

    private static class LatestMessageCommandParams extends CommandParamsModel {

        @b_2("lastMessageId")
        public Integer lastMessageId;

        public LatestMessageCommandParams(int lastMessageId) {
            this.lastMessageId = lastMessageId;
        }

    }


    /**
     * Non-static inner class, so instances need an enclosing GetLatestMessage. messages stays null
     * until filled.
     */
    public class LatestMessageResponse extends ResponseModel {
        @b_2("messages")
        public List<Message> messages = null;

    }
}
