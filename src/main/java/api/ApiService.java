package api;

/**
 * The Retrofit API that network2's factories build from the service's Retrofit; the code calls none
 * of its methods.
 */
public interface ApiService {
}
