/*
 * Forwards each call on the proxy by reflection to the object passed to setTarget, which must be
 * set first.
 */
package cn.syvatec.buildland.print;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * MyProxyFactory 的代理：每个调用交给被代理的对象，其异常原样抛出
 */
public class ProxyHandler implements InvocationHandler {

    private Object target;

    public void setTarget(Object target) {
        this.target = target;
    }

    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            // Unwraps the reflection wrapper so callers get the exception the target itself threw.
            throw e.getCause();
        }
    }
}
