/* Stand-in for Pendo's auth-token network interface; only its response type is used. */
package sdk.pendo.io.network.interfaces;

public interface GetAuthToken {
    class GetAuthTokenResponse {
    }
}
