/*
 * Builds a request whose only command parameter is the last message id. The reply is deserialized
 * into response on the same object.
 */
package com.gallaren.sekeh.model.message;

import com.gallaren.sekeh.model.generals.CommandParamsModel;
import com.gallaren.sekeh.model.generals.Message;
import com.gallaren.sekeh.model.generals.RequestModel;
import com.gallaren.sekeh.model.generals.ResponseModel;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Request and response envelope posted to Url. Field names on the wire come from the SerializedName
 * annotations.
 */
public class GetLatestMessage {
    public static final String Url = "/client-rest-api/v1/message/getLatestMessage";

    @SerializedName("request")
    public LatestMessageRequest request;
    @SerializedName("response")
    public LatestMessageResponse response;

    public GetLatestMessage(int lastMessageId) {
        // response stays null until a reply is deserialized into this object.
        request = new LatestMessageRequest(lastMessageId);
    }

    public static class LatestMessageRequest extends RequestModel {

        @SerializedName("commandParams")
        public LatestMessageCommandParams commandParams;

        /**
         * Leaves commandParams null; only the int constructor fills it.
         */
        public LatestMessageRequest() {
        }

        public LatestMessageRequest(int lastMessageId) {
            commandParams = new LatestMessageCommandParams(lastMessageId);
        }
    }

    private static class LatestMessageCommandParams extends CommandParamsModel {

        @SerializedName("lastMessageId")
        public Integer lastMessageId;

        public LatestMessageCommandParams(int lastMessageId) {
            this.lastMessageId = lastMessageId;
        }

    }


    public class LatestMessageResponse extends ResponseModel {
        @SerializedName("messages")
        public List<Message> messages = null;

    }
}
