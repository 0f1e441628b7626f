package cn.syvatec.buildland.service;

/**
 * Calls another system through a URL, such as the delete hook at the qlyg.url setting.
 */
public interface ConvertToService {
    /**
     * Requests the URL and returns the body of the answer; an unreachable URL throws.
     */
    String convertToUrl(String url) throws Exception;
}
