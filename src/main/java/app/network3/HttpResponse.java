package app.network3;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Response;

public class HttpResponse {
    private String body;
    private int code;
    private Headers headers;

    HttpResponse(int code, String body, Headers header) {
        this.code = code;
        this.body = body;
        this.headers = header;
    }


    /**
     * The body is read fully into a string at once. It is null when resp.body() is null.
     */
    static HttpResponse fromResponse(Response resp) throws IOException {
        return new HttpResponse(
                resp.code(),
                resp.body() == null ? null : resp.body().string(),
                resp.headers());
    }

    public String getBody() {
        return body;
    }

    public int getCode() {
        return code;
    }

    public String getHeader(String name) {
        return headers.get(name);
    }
}
