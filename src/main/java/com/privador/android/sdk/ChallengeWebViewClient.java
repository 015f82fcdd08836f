/*
 * Watches the HTML challenge WebView and passes any URL starting with the emv3ds challenge prefix
 * to handleChallengeUrl, on resource requests and on navigation alike.
 */
package com.privador.android.sdk;

import android.annotation.TargetApi;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

final class ChallengeWebViewClient extends KitKatWebViewClient {

	ChallengeWebViewClient(HtmlChallengeFragment fragment) {
		super(fragment);
	}

	@TargetApi(21)
	@Override
	public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
		String url = request.getUrl().toString();
		if (url.startsWith("https://emv3ds/challenge")) {
			handleChallengeUrl(url);
		}
		// Every request, including a challenge URL, still gets its response from interceptUrl.
		return interceptUrl(request.getUrl().toString());
	}

	@TargetApi(21)
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
		String url = request.getUrl().toString();
		if (url.startsWith("https://emv3ds/challenge")) {
			handleChallengeUrl(url);
		} else {
			logger.log("*************SKIPPED LOADING URL****************");
			logger.log(url);
		}
		// Returning true means the WebView itself loads nothing; URLs other than challenge URLs
		// are only logged.
		return true;
	}

}
