/*
 * Envelope for the uploadImage call under appConfig. The image string goes into
 * request.commandParams.image, and the reply's imageId is read back into response.
 */
package com.gallaren.sekeh.model.account;

import com.gallaren.sekeh.model.generals.CommandParamsModel;
import com.gallaren.sekeh.model.generals.RequestModel;
import com.gallaren.sekeh.model.generals.ResponseModel;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class UpdateImageModel implements Serializable {


    public static final String Url = "/client-rest-api/v1/appConfig/uploadImage";
    @SerializedName("request")
    public UpdateImageRequest request;

    @SerializedName("response")
    public ResponseImageModel response;

    public UpdateImageModel(String image) {
        // The image is sent as the String given, with no encoding or size check here.
        request = new UpdateImageRequest(image);
    }

    public class UpdateImageRequest extends RequestModel {

        @SerializedName("commandParams")
        public UpdateProfileCommandParams commandParams;

        public UpdateImageRequest(String image) {
            commandParams = new UpdateProfileCommandParams(image);

        }
    }

    public class ResponseImageModel extends ResponseModel {

        @SerializedName("imageId")
        public String imageId;
    }

    /**
     * Nested class that shadows the package's top-level UpdateProfileCommandParams within this
     * file; it carries an image string, not a user profile.
     */
    public class UpdateProfileCommandParams extends CommandParamsModel {
        @SerializedName("image")
        public String image;

        public UpdateProfileCommandParams(String image) {
            this.image = image;
        }
    }
}
