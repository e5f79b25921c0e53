/*
 * Builds an ISocket for a server address by transport type: "tcp" yields a NettyClient and
 * "webSocket" a SocketClient, each given the parsed URI and the owning SocketService.
 */
package dranonor.travel.driver.socket;

import java.net.URI;
import java.net.URISyntaxException;

import dranonor.travel.driver.client.NettyClient;

public class ISocketFactory {

    public static final String TYPE_TCP              = "tcp";
    public static final String TYPE_WEB_SOCKET       = "webSocket";

    public static ISocket createSocket(SocketService socketService, String url, String type) throws URISyntaxException {
        switch (type) {
            case TYPE_TCP:
                return new NettyClient(new URI(url), socketService);
            case TYPE_WEB_SOCKET:
                return new SocketClient(new URI(url), socketService);
        }
        // Any other type yields null; a null type throws from the string switch before reaching
        // here.
        return null;
    }
}
