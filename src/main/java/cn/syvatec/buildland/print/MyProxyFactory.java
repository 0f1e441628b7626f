/*
 * Wraps an object in a JDK dynamic proxy whose handler is a ProxyHandler pointed at that object.
 * The proxy implements only the interfaces the object's class declares directly, so callers must
 * cast it to one of those.
 */
package cn.syvatec.buildland.print;

import java.lang.reflect.Proxy;

public class MyProxyFactory {
	public static Object getProxy(Object object) {
		Class cls = object.getClass();
		ProxyHandler handler = new ProxyHandler();
		handler.setTarget(object);
		Object proxy = Proxy.newProxyInstance(cls.getClassLoader(), object
				.getClass().getInterfaces(), handler);
		return proxy;
	}
}
