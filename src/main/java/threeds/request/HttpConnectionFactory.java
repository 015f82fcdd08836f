/*
 * Opens an HttpConnection for a URL; ThreeDsRequest supplies one to ChallengeController.
 */
package threeds.request;

import java.io.IOException;
import java.net.URL;

public interface HttpConnectionFactory {

    HttpConnection open(URL url)throws IOException;

}
