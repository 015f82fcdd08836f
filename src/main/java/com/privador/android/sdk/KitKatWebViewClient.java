package com.privador.android.sdk;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.ByteArrayInputStream;

/**
 * Keeps the HTML challenge inside its page: the form's submission to the challenge URL goes to the
 * fragment as HTML data, and nothing else is loaded.
 */
class KitKatWebViewClient extends WebViewClient
{

    protected final Logger logger = new Logger(KitKatWebViewClient.class);

    private final HtmlChallengeFragment fragment;

    KitKatWebViewClient(HtmlChallengeFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url)
    {
        if (url.startsWith("https://emv3ds/challenge"))
        {
            handleChallengeUrl(url);
        }
        return interceptUrl(url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        if (url.startsWith("https://emv3ds/challenge"))
        {
            handleChallengeUrl(url);
        }
        return true;
    }

    /**
     * Submits the form data of the challenge URL, its query string
     */
    void handleChallengeUrl(String url)
    {
        final String data = Uri.parse(url).getEncodedQuery();
        new Handler(Looper.getMainLooper()).post(new Runnable()
        {
            @Override
            public void run()
            {
                fragment.resultHandler.submit(data);
            }
        });
    }

    /**
     * Answers every resource request with an empty response
     */
    WebResourceResponse interceptUrl(String url)
    {
        logger.log("Blocked " + url);
        return new WebResourceResponse("text/plain", "utf-8", new ByteArrayInputStream(new byte[0]));
    }
}
