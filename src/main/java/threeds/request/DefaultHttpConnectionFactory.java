package threeds.request;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Opens a plain HttpURLConnection (HTTPS for https URLs).
 */
public final class DefaultHttpConnectionFactory implements HttpConnectionFactory {

    @Override
    public HttpConnection open(URL url) throws IOException {
        return new DefaultHttpConnection((HttpURLConnection) url.openConnection());
    }
}
