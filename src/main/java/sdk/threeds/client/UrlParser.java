/*
 * Splits a URL string into its parts with a single regular expression. The constructor matches the
 * whole string once and copies each capture group into a field. The group index for each field is
 * the ordinal of a UrlPart constant. If the string does not match, every field stays null. Callers
 * can read the origin and path, and hasHostOrProtocol reports whether the URL carries a host or a
 * scheme rather than being relative.
 */
package sdk.threeds.client;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class UrlParser {
    public static final Companion Companion = new UrlParser.Companion(null);
    /**
     * Compiled once in the static block and shared by every instance.
     */
    private static final Pattern urlPattern;
    private String href;
    private String withoutHash;
    private String url;
    private String origin;
    private String protocol;
    private String protocolSeparator;
    private String credHost;
    private String cred;
    private String user;
    private String pass;
    private String host;
    private String hostName;
    private String port;
    private String pathName;
    private String segment1;
    private String segment2;
    private String search;
    private String hash;

    public final String getOrigin() {
       return this.origin;
    }

    public final String getPathName() {
       return this.pathName;
    }

    /**
     * True when the host name is non-empty, or failing that when the protocol is non-empty. For
     * example, "/a/b" yields false, while "mailto:x" yields true through its "mailto:" protocol.
     */
    public final boolean hasHostOrProtocol() {
       boolean result = false;
       CharSequence text = this.hostName;
       boolean isEmpty;
       if (text != null && text.length() != 0) {
          isEmpty = false;
       } else {
          isEmpty = true;
       }

       if (isEmpty) {
          text = this.protocol;
          if (text != null && text.length() != 0) {
             isEmpty = false;
          } else {
             isEmpty = true;
          }

          if (isEmpty) {
             return result;
          }
       }

       result = true;
       return result;
    }

    public UrlParser(String urlToParse) {
       Intrinsics.checkParameterIsNotNull(urlToParse, "urlToParse");
       Matcher matcher = urlPattern.matcher(urlToParse);
       // matches() requires the whole input to fit the pattern. Some inputs fail, such as a lone
       // "?", because a search part needs at least one character after "?".
       if (matcher.matches()) {
          // HREF has ordinal 0, so it reads group 0, the entire match; every later constant maps
          // to capture groups 1 through 17 in order.
          this.href = matcher.group(UrlParser.UrlPart.HREF.ordinal());
          this.withoutHash = matcher.group(UrlParser.UrlPart.WITHOUT_HASH.ordinal());
          this.url = matcher.group(UrlParser.UrlPart.URL.ordinal());
          this.origin = matcher.group(UrlParser.UrlPart.ORIGIN.ordinal());
          this.protocol = matcher.group(UrlParser.UrlPart.PROTOCOL.ordinal());
          this.protocolSeparator = matcher.group(UrlParser.UrlPart.PROTOCOL_SEPARATOR.ordinal());
          this.credHost = matcher.group(UrlParser.UrlPart.CRED_HOST.ordinal());
          this.cred = matcher.group(UrlParser.UrlPart.CRED.ordinal());
          this.user = matcher.group(UrlParser.UrlPart.USER.ordinal());
          this.pass = matcher.group(UrlParser.UrlPart.PASS.ordinal());
          this.host = matcher.group(UrlParser.UrlPart.HOST.ordinal());
          this.hostName = matcher.group(UrlParser.UrlPart.HOST_NAME.ordinal());
          this.port = matcher.group(UrlParser.UrlPart.PORT.ordinal());
          this.pathName = matcher.group(UrlParser.UrlPart.PATH_NAME.ordinal());
          this.segment1 = matcher.group(UrlParser.UrlPart.SEGMENT1.ordinal());
          this.segment2 = matcher.group(UrlParser.UrlPart.SEGMENT2.ordinal());
          this.search = matcher.group(UrlParser.UrlPart.SEARCH.ordinal());
          this.hash = matcher.group(UrlParser.UrlPart.HASH.ordinal());
       }

    }

    static {
       Pattern pattern = Pattern.compile("^(((([^:/#?]+:)?(?:(//)((?:(([^:@/#?]+)(?::([^:@/#?]+))?)@)?(([^:/#?\\]\\[]+|\\[[^/\\]@#?]+])(?::([0-9]+))?))?)?)?((/?(?:[^/?#]+/+)*)([^?#]*)))?(\\?[^#]+)?)(#.*)?");
       Intrinsics.checkExpressionValueIsNotNull(pattern, "Pattern.compile(\"^(((([^\u2026*)))?(\\\\?[^#]+)?)(#.*)?\")");
       urlPattern = pattern;
    }

    public static final class Companion {
       private Companion() {
       }

       public Companion(DefaultConstructorMarker marker) {
          this();
       }
    }

    // Order matches the capture groups of the URL pattern
    public static enum UrlPart {
       /**
        * Group 0, the whole matched string.
        */
       HREF,
       WITHOUT_HASH,
       URL,
       ORIGIN,
       PROTOCOL,
       PROTOCOL_SEPARATOR,
       CRED_HOST,
       CRED,
       USER,
       PASS,
       HOST,
       HOST_NAME,
       PORT,
       PATH_NAME,
       SEGMENT1,
       SEGMENT2,
       SEARCH,
       HASH;
    }
}
