package network;

/**
 * ApiCaller under the name the TSM card calls use; requestKey fetches the TSM key.
 */
public class ZaltanoApi<T> extends ApiCaller<T> {
}
