/* Stand-in for a Flutter-channel-like request handler; callback is the caller's completion object. */
package handlers;

import requests.PendingRequest;

public interface RequestHandler {
    void handle(PendingRequest request, Object callback);
}
