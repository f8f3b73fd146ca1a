package app.callback3;

import io.reactivex.Observable;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Retrofit service of network.ApiClient: posts an encrypted body to a path of ServiceEndpoint,
 * relative to the base address.
 */
public interface UrlPostApi {

    @POST
    Observable<Response<Object>> postToUrlObservable(@Header("Content-Type") String contentType,
                                                     @Body String body,
                                                     @Url String url);
}
