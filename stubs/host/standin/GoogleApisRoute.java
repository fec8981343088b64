// Stand-in route for https://www.googleapis.com: sends the app's YouTube Data API v3 calls to the
// local stand-in server, for tests and the start command; not part of the app.
package standin;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.net.URLStreamHandlerFactory;

public final class GoogleApisRoute {
    // JVM-wide marker: this class may be loaded by several class loaders in one JVM.
    private static final String MARK = "standin.googleapis.route";

    private GoogleApisRoute() {
    }

    /** Routes https://www.googleapis.com/... to http://127.0.0.1:port/...; other https hosts fail. */
    public static synchronized void install(final int port) {
        if (System.getProperty(MARK) != null) {
            return;
        }
        final URLStreamHandler https = new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL u) throws IOException {
                if (!"www.googleapis.com".equals(u.getHost())) {
                    throw new IOException("no network here: " + u.getHost());
                }
                return new URL("http", "127.0.0.1", port, u.getFile()).openConnection();
            }
        };
        try {
            URL.setURLStreamHandlerFactory(new URLStreamHandlerFactory() {
                @Override
                public URLStreamHandler createURLStreamHandler(String protocol) {
                    return "https".equals(protocol) ? https : null;
                }
            });
        } catch (Error alreadySet) {
            System.err.println("standin: URL stream handler factory already set, googleapis not routed");
        }
        System.setProperty(MARK, String.valueOf(port));
    }
}
