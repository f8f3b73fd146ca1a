package app.network3;

import java.io.IOException;

import xo.d0_2;
import xo.u_2;

public class HttpResponse {
    private String body;
    private int code;
    private u_2 headers;

    HttpResponse(int code, String body, u_2 header) {
        this.code = code;
        this.body = body;
        this.headers = header;
    }


    /**
     * The body is read fully into a string at once. It is null when resp.d() is null.
     */
    static HttpResponse fromResponse(d0_2 resp) throws IOException {
        return new HttpResponse(
                resp.h(),
                resp.d() == null ? null : resp.d().string(),
                resp.q());
    }

    public String getBody() {
        return body;
    }

    public int getCode() {
        return code;
    }

    public String getHeader(String name) {
        return headers.a(name);
    }
}
