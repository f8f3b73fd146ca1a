/*
 * Lists the HTTP verbs RequestBuilder can send to OkHttp by name.
 */
package app.network3;

public enum HttpMethod {
    GET, POST, PUT, DELETE
}
