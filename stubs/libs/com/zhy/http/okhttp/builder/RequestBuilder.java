// Stands in for the GET/POST request builders of com.zhy:okhttputils.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * One class builds both kinds of request here, whereas the library's get() and post() return
 * separate GetBuilder and PostFormBuilder classes.
 */
public class RequestBuilder {
    private final boolean post;
    private String url;
    private Object tag;
    private final Map<String, String> params = new LinkedHashMap<>();

    public RequestBuilder(boolean post) {
        this.post = post;
    }

    public RequestBuilder url(String url) {
        this.url = url;
        return this;
    }

    public RequestBuilder tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public RequestBuilder addParams(String key, String val) {
        params.put(key, val);
        return this;
    }

    public RequestCall build() {
        Request.Builder rb = new Request.Builder().tag(tag);
        if (post) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) form.add(e.getKey(), e.getValue());
            rb.url(url).post(form.build());
        } else {
            HttpUrl.Builder ub = HttpUrl.get(url).newBuilder();
            for (Map.Entry<String, String> e : params.entrySet()) ub.addQueryParameter(e.getKey(), e.getValue());
            rb.url(ub.build()).get();
        }
        return new RequestCall(rb.build());
    }
}
