package app.network3;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import xo.b0_2;
import xo.c0_2;
import xo.d_2;
import xo.v_2;
import xo.x_2;
import xo.y_2;
import xo.z_2;

public class RequestBuilder {
    /**
     * Created once and shared by every request this class builds.
     */
    private static final z_2 CLIENT = new z_2()
            .x().c(10, TimeUnit.SECONDS).b();
    private final HttpMethod method;
    private final String url;
    private final Map<String, String> queryParams;
    private final Map<String, String> headers;
    private y_2.a_2 multipartBuilder = null;

    /**
     * queryParams is kept by reference and must not be null. Changes made to it before execute
     * appear in the URL.
     */
    public RequestBuilder(HttpMethod method, String url, Map<String, String> queryParams) {
        this.method = method;
        this.url = url;
        this.queryParams = queryParams;
        this.headers = new HashMap<>();
    }

    private b0_2 buildRequest() {
        b0_2.a_2 request = new b0_2.a_2()
                .c(new d_2.a_2()
                        .d()
                        .a());

        v_2.a_2 frontUrl = v_2.m(url).k();
        // Parameters are appended in the map's iteration order.
        for (Map.Entry<String, String> entry : queryParams.entrySet()) {
            frontUrl = frontUrl.a(entry.getKey(), entry.getValue());
        }
        request = request.j(frontUrl.c());

        for (Map.Entry<String, String> entry : headers.entrySet()) {
            request = request.d(entry.getKey(), entry.getValue());
        }

        // The body stays null unless a form field or file part was added.
        y_2 body = null;
        if (multipartBuilder != null) {
            body = multipartBuilder.e();
        }
        request = request.f(method.name(), body);

        return request.b();
    }

    /**
     * Created lazily on the first part, so every field and file goes into one body.
     */
    private y_2.a_2 getMultipartBuilder() {
        if (multipartBuilder == null) {
            multipartBuilder = new y_2.a_2().f(y_2.j);
        }
        return multipartBuilder;
    }



    /**
     * Builds the request from the current state on each call, so headers and parts added earlier
     * are all included.
     */
    public HttpResponse execute2() throws IOException {
        b0_2 buildRequest = buildRequest();
        return HttpResponse.fromResponse(CLIENT.a(buildRequest).execute());
    }


    /**
     * A repeated key replaces the earlier value. Header order follows the HashMap and is
     * unspecified.
     */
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
        multipartBuilder = getMultipartBuilder().a(name, value);
        return this;
    }

    public RequestBuilder addFilePart(String name, String fileName, String mimeType, File file) {
        c0_2 body = c0_2.create(x_2.g(mimeType), file);
        multipartBuilder = getMultipartBuilder().b(name, fileName, body);
        return this;
    }
}
