package com.gallaren.sekeh.model;

import java.util.ArrayList;
import java.util.List;

import sg.b_2;

public class ExceptionModel extends Exception {


    @b_2("code")
    public Integer code;

    @b_2("dateTime")
    public String dateTime;

    @b_2("type")
    public String type;

    @b_2("messages")
    public List<String> messages;

    public ExceptionModel() {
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


    public static ExceptionModel fromMessage(String message) {
        return new Builder().addMessage(message).build();
    }

    public static class Builder {
        int code;
        String type, dateTime;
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
