/*
 * Carries an error payload that Gson reads from code, dateTime, type and messages, and it can be
 * thrown as a checked exception. getMessage joins the messages, while fromMessage and Builder
 * create one in code.
 */
package com.gallaren.sekeh.model;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ExceptionModel extends Exception {


    @SerializedName("code")
    public Integer code;

    @SerializedName("dateTime")
    public String dateTime;

    @SerializedName("type")
    public String type;

    @SerializedName("messages")
    public List<String> messages;

    public ExceptionModel() {
        // No message is passed to super(), so the fallback in getMessage returns null; the empty
        // list keeps messages from being null.
        super();
        messages = new ArrayList<>();
    }

    public ExceptionModel(int code, String type, List<String> messages, String dateTime) {
        super();
        this.code = code;
        this.type = type;
        this.messages = messages;
        this.dateTime = dateTime;
    }


    /** The server's messages, one a line: what the screens that show getMessage() mean to show. */
    @Override
    public String getMessage() {
        // For example, messages holding "Bad input" and "Try later" give those two joined by one
        // newline.
        return messages == null || messages.isEmpty() ? super.getMessage() : String.join("\n", messages);
    }

    public static ExceptionModel fromMessage(String message) {
        return new Builder().addMessage(message).build();
    }

    public static class Builder {
        /**
         * Stays 0 unless setCode is called; a null passed to setCode fails on unboxing.
         */
        int code;
        String type, dateTime;
        /**
         * Left null until addMessage runs, so a Builder given no message builds a model whose
         * messages is null and whose getMessage returns null.
         */
        List<String> messages = null;

        public Builder addMessage(String message) {
            if (messages == null)
                messages = new ArrayList<>();
            messages.add(message);
            return this;
        }

        public ExceptionModel build() {
            return new ExceptionModel(code, type, messages, dateTime);
        }

        public Builder setCode(Integer code) {
            this.code = code;
            return this;
        }

        public Builder setDateTime(String dateTime) {
            this.dateTime = dateTime;
            return this;
        }

        public Builder setType(String type) {
            this.type = type;
            return this;
        }
    }
}
