/*
 * Abstracts one HTTP exchange: headers, content length, timeout in milliseconds, writing the body,
 * then reading the status, body or error body.
 */
package threeds.request;

import java.io.IOException;
import java.util.Map;

public interface HttpConnection{

    void setContentLength(int length);

    void setHeaders(Map<String,String> httpHeaders);

    Map<String,String> getHeaders();

    void setTimeout(int millis);

    int getStatusCode()throws IOException;

    String read()throws IOException;

    void write(byte[] byteData)throws IOException;

    String readErrorBody()throws IOException;

}
