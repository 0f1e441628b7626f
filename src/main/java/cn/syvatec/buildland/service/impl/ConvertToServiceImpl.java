/*
 * Sends a plain HTTP GET to the given URL and returns the response body as text, using UTF-8 when
 * the response names no charset.
 */
package cn.syvatec.buildland.service.impl;

import cn.syvatec.buildland.service.ConvertToService;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.methods.GetMethod;
import org.springframework.stereotype.Component;

@Component
public class ConvertToServiceImpl implements ConvertToService {

    @Override
    public String convertToUrl(String url) throws Exception {
        GetMethod method = new GetMethod(url);
        method.getParams().setContentCharset("UTF-8");
        try {
            // A new client is made for each call, so no connection or cookie state carries over
            // between calls; the status code is not checked, so an error page's body is returned
            // like any other.
            new HttpClient().executeMethod(method);
            return method.getResponseBodyAsString();
        } finally {
            // Sitting in finally, the release runs even when the request or the body read throws.
            method.releaseConnection();
        }
    }
}
