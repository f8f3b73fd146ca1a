/*
 * Builds and sends one OkHttp request through a shared client. Callers add headers, form fields or
 * file parts through chained calls, and execute2 assembles the URL, headers and body and blocks
 * until the HttpResponse is read.
 */
package app.network3;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class RequestBuilder {
    /**
     * One client serves every builder, with a 10-second connect timeout and OkHttp's defaults for
     * everything else.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient()
            .newBuilder().connectTimeout(10, TimeUnit.SECONDS).build();
    private final HttpMethod method;
    private final String url;
    private final Map<String, String> queryParams;
    /**
     * Held in a HashMap, so adding the same header name twice keeps only the last value, and the
     * send order is not fixed.
     */
    private final Map<String, String> headers;
    private MultipartBody.Builder multipartBuilder = null;

    public RequestBuilder(HttpMethod method, String url, Map<String, String> queryParams) {
        this.method = method;
        this.url = url;
        this.queryParams = queryParams;
        this.headers = new HashMap<>();
    }

    /**
     * Query parameters are encoded onto the parsed URL; HttpUrl.get throws
     * IllegalArgumentException for a malformed URL, and queryParams must not be null. The no-cache
     * directive asks caches to revalidate the response.
     */
    private Request buildRequest() {
        Request.Builder request = new Request.Builder()
                .cacheControl(new CacheControl.Builder()
                        .noCache()
                        .build());

        HttpUrl.Builder frontUrl = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> entry : queryParams.entrySet()) {
            frontUrl = frontUrl.addQueryParameter(entry.getKey(), entry.getValue());
        }
        request = request.url(frontUrl.build());

        for (Map.Entry<String, String> entry : headers.entrySet()) {
            request = request.addHeader(entry.getKey(), entry.getValue());
        }

        // The body stays null unless a form field or file part was added, or the method needs one.
        RequestBody body = null;
        if (multipartBuilder != null) {
            body = multipartBuilder.build();
        } else if (okhttp3.internal.http.HttpMethod.requiresRequestBody(method.name())) {
            // POST and PUT must carry a body in OkHttp, so an empty one is sent when no parts were
            // added. GET and DELETE get null, and adding parts to a GET makes request.method
            // throw.
            body = RequestBody.create(null, new byte[0]);
        }
        request = request.method(method.name(), body);

        return request.build();
    }

    private MultipartBody.Builder getMultipartBuilder() {
        if (multipartBuilder == null) {
            // Created on first use so that any form field or file part turns the request into a
            // multipart form.
            multipartBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        }
        return multipartBuilder;
    }



    /**
     * Sends the request synchronously on the calling thread, so on Android it must run off the
     * main thread.
     */
    public HttpResponse execute2() throws IOException {
        return HttpResponse.fromResponse(CLIENT.newCall(buildRequest()).execute());
    }


    public RequestBuilder addHeader(String key, String value) {
        headers.put(key, value);
        return this;
    }

    public RequestBuilder addHeaderEntry(Map.Entry<String, String> entry) {
        return addHeader(entry.getKey(), entry.getValue());
    }

    public String getMethodName() {
        return method.name();
    }

    public RequestBuilder addFormField(String name, String value) {
        multipartBuilder = getMultipartBuilder().addFormDataPart(name, value);
        return this;
    }

    public RequestBuilder addFilePart(String name, String fileName, String mimeType, File file) {
        // MediaType.parse returns null for a malformed MIME type, and the part is then sent
        // without a content type.
        RequestBody body = RequestBody.create(MediaType.parse(mimeType), file);
        multipartBuilder = getMultipartBuilder().addFormDataPart(name, fileName, body);
        return this;
    }
}
