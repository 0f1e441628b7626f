// Stand-in for the host platform's bean container: hands out the beans of the program's Spring
// ApplicationContext by name; Spring gives the context to this bean when it starts.
package com.gtis.spring;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

@Component("platformContainer")
public class Container implements ApplicationContextAware {

    private static ApplicationContext context;

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        context = applicationContext;
    }

    public static Object getBean(String name) {
        if (context == null) {
            throw new IllegalStateException("the Spring context has not started");
        }
        return context.getBean(name);
    }
}
