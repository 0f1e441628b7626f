package cn.syvatec.buildland;

import com.opensymphony.xwork2.ActionProxy;
import org.apache.struts2.StrutsSpringTestCase;

/**
 * Runs an action through Struts and Spring as the program joins them (applicationContext.xml, the
 * convention plugin, the in-memory database that the build's test settings name).
 */
public abstract class BuildlandTestCase extends StrutsSpringTestCase {

    @Override
    protected String[] getContextLocations() {
        return new String[]{"classpath:applicationContext.xml"};
    }

    /** Runs uri with the given name/value pairs as a new request; returns the action after it ran. */
    protected Object run(String uri, String... params) throws Exception {
        ActionProxy proxy = proxy(uri, params);
        proxy.execute();
        return proxy.getAction();
    }

    /** Runs uri with the given name/value pairs as a new request; returns what it wrote to the response. */
    protected String post(String uri, String... params) throws Exception {
        proxy(uri, params).execute();
        return response.getContentAsString();
    }

    private ActionProxy proxy(String uri, String... params) throws Exception {
        initServletMockObjects();
        for (int i = 0; i < params.length; i += 2) {
            request.setParameter(params[i], params[i + 1]);
        }
        ActionProxy proxy = getActionProxy(uri);
        proxy.setExecuteResult(false);
        return proxy;
    }

    protected <T> T bean(Class<T> type) {
        return applicationContext.getBean(type);
    }
}
