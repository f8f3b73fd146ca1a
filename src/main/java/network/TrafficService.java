package network;

/**
 * ApiCaller under the name the plate-credit screens use: makeRequest asks a plate's credit
 * balance and makeKeyValueRequest lists the cities.
 */
public class TrafficService<T> extends ApiCaller<T> {
}
