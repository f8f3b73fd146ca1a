package app.network3;

import java.util.Map;

/**
 * Hands out a fresh RequestBuilder for each call, passing the arguments through unchanged.
 */
public class RequestBuilderFactory {
    public RequestBuilder newRequest(HttpMethod method, String url, Map<String, String> queryParams) {
        return new RequestBuilder(method, url, queryParams);
    }
}
