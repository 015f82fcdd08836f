/*
 * Shows an HTML challenge in a WebView. The decoded ACS HTML is loaded as inline "text/html" with
 * no base URL. Its WebViewClient is KitKatWebViewClient on API levels up to KITKAT_WATCH and
 * ChallengeWebViewClient on later ones. On every resume, including the first one that follows
 * onCreateView, any refresh HTML in the response replaces the page; when there is none, the page
 * loaded in onCreateView stays.
 */
package com.privador.android.sdk;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

public class HtmlChallengeFragment extends ChallengeFragment
{

    protected WebView webView;

    private final Logger logger = new Logger(HtmlChallengeFragment.class);

    @Override
    public View onCreateView(LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState)
    {
        View layout = inflater.inflate(R.layout.fragment_three_ds_html, container, false);

        bindViews(layout);
        setupLayout();

        final String data = challengeResponse.getDecodedAcsHtml();

        webView = layout.findViewById(R.id.webview);

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT_WATCH)
        {
            logger.log("Is used KitKatWebViewClient");
            webView.setWebViewClient(new KitKatWebViewClient(this));
        }
        else
        {
            logger.log("Is used DefaultWebViewClient");
            webView.setWebViewClient(new ChallengeWebViewClient(this));
        }

        // A null base URL means the page is loaded with no origin of its own.
        webView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);

        // The superclass's returned view is ignored; the layout inflated here is what the fragment
        // shows.
        super.onCreateView(inflater, container, savedInstanceState);

        return layout;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        final String data = challengeResponse.getDecodedAcsHtmlRefresh();
        if (data != null)
        {
            // Runs on every resume, so while refresh HTML is present the page is reloaded each
            // time the fragment comes back.
            webView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
        }
    }
}
