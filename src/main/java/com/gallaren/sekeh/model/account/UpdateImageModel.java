package com.gallaren.sekeh.model.account;

import com.gallaren.sekeh.model.generals.CommandParamsModel;
import com.gallaren.sekeh.model.generals.RequestModel;
import com.gallaren.sekeh.model.generals.ResponseModel;

import java.io.Serializable;

import sg.b_2;

public class UpdateImageModel implements Serializable {


    public static final String Url = "/client-rest-api/v1/appConfig/uploadImage";
    @b_2("request")
    public UpdateImageRequest request;

    @b_2("response")
    public ResponseImageModel response;

    public UpdateImageModel(String image) {
        request = new UpdateImageRequest(image);
    }

    public class UpdateImageRequest extends RequestModel {

        @b_2("commandParams")
        public UpdateProfileCommandParams commandParams;

        public UpdateImageRequest(String image) {
            commandParams = new UpdateProfileCommandParams(image);

        }
    }

    public class ResponseImageModel extends ResponseModel {

        @b_2("imageId")
        public String imageId;
    }

    public class UpdateProfileCommandParams extends CommandParamsModel {
        @b_2("image")
        public String image;

        public UpdateProfileCommandParams(String image) {
            this.image = image;
        }
    }
}
