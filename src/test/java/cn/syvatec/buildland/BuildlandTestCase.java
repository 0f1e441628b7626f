package cn.syvatec.buildland;

import com.gtis.plat.web.LocalSignInFilter;
import com.opensymphony.xwork2.ActionProxy;
import java.util.concurrent.Callable;

import javax.persistence.EntityManagerFactory;
import javax.sql.DataSource;

import org.apache.struts2.StrutsSpringTestCase;
import org.springframework.core.io.ClassPathResource;
import org.springframework.core.io.FileSystemResourceLoader;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.init.ResourceDatabasePopulator;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockPageContext;
import org.springframework.mock.web.MockServletContext;
import org.springframework.orm.jpa.EntityManagerHolder;
import org.springframework.transaction.support.TransactionSynchronizationManager;
import org.springframework.security.context.SecurityContextHolder;
import org.springframework.security.providers.cas.CasAuthenticationToken;

/**
 * Runs an action through Struts and Spring as the program joins them (applicationContext.xml, the
 * convention plugin, the in-memory database that the build's test settings name), signed in as the
 * platform user that the setting platform.signin.user names.
 */
public abstract class BuildlandTestCase extends StrutsSpringTestCase {

    @Override
    protected String[] getContextLocations() {
        return new String[]{"classpath:applicationContext.xml"};
    }

    /**
     * Every test starts on the seeded database alone: the tables are emptied and the start's scripts
     * (platform seed, schema) run again.
     */
    @Override
    protected void setUp() throws Exception {
        super.setUp();
        DataSource dataSource = bean(DataSource.class);
        JdbcTemplate jdbc = new JdbcTemplate(dataSource);
        // Foreign keys are off only while truncating, so tables can be emptied in any order. They
        // are back on before reseeding.
        jdbc.execute("SET REFERENTIAL_INTEGRITY FALSE");
        // Only base tables of the PUBLIC schema are emptied. Views and system tables are left
        // alone.
        for (String table : jdbc.queryForList("SELECT TABLE_NAME FROM INFORMATION_SCHEMA.TABLES"
                + " WHERE TABLE_SCHEMA = 'PUBLIC' AND TABLE_TYPE = 'BASE TABLE'", String.class)) {
            // The name is quoted so its case is kept exactly as INFORMATION_SCHEMA reports it.
            jdbc.execute("TRUNCATE TABLE \"" + table + "\"");
        }
        jdbc.execute("SET REFERENTIAL_INTEGRITY TRUE");
        // The populator runs the scripts in the order given.
        ResourceDatabasePopulator scripts = new ResourceDatabasePopulator(new ClassPathResource("platform-schema.sql"),
                new ClassPathResource("filecenter-schema.sql"), new ClassPathResource("schema.sql"));
        // The scripts are read as UTF-8, whatever the platform's default encoding is.
        scripts.setSqlScriptEncoding("UTF-8");
        scripts.execute(dataSource);
    }

    /** The result code of the last run or post. */
    protected String result;

    /** Runs uri with the given name/value pairs as a new request; returns the action after it ran. */
    protected Object run(String uri, String... params) throws Exception {
        ActionProxy proxy = proxy(uri, params);
        // Kept in the field so a test can check the result code, since run returns the action.
        result = execute(proxy);
        return proxy.getAction();
    }

    /** Runs uri with the given name/value pairs as a new request; returns what it wrote to the response. */
    protected String post(String uri, String... params) throws Exception {
        result = execute(proxy(uri, params));
        // This reads only this request's output, because proxy made a fresh response.
        return response.getContentAsString();
    }

    /** Runs the action with an entity manager open for the request, as OpenEntityManagerInViewFilter does. */
    protected String execute(final ActionProxy proxy) throws Exception {
        return inRequest(new Callable<String>() {
            public String call() throws Exception {
                return proxy.execute();
            }
        });
    }

    /** Runs work with an entity manager open, as OpenEntityManagerInViewFilter gives a request. */
    protected <T> T inRequest(Callable<T> work) throws Exception {
        EntityManagerFactory emf = bean(EntityManagerFactory.class);
        // The manager is bound under the factory as key, so Spring's JPA code inside work finds
        // and uses this one.
        EntityManagerHolder holder = new EntityManagerHolder(emf.createEntityManager());
        TransactionSynchronizationManager.bindResource(emf, holder);
        try {
            return work.call();
        } finally {
            // Unbound before it is closed, so later code on this thread never gets a closed
            // manager.
            TransactionSynchronizationManager.unbindResource(emf);
            holder.getEntityManager().close();
        }
    }

    /** A new signed-in request for uri with the given name/value pairs; the result is not rendered. */
    protected ActionProxy proxy(String uri, String... params) throws Exception {
        // Fresh mocks on each call, so parameters and output from an earlier call never carry
        // over.
        initServletMockObjects();
        // The token goes both on the request and into the security context, so code reading either
        // sees the same user.
        CasAuthenticationToken token = LocalSignInFilter.signIn(applicationContext);
        request.setUserPrincipal(token);
        SecurityContextHolder.getContext().setAuthentication(token);
        // params alternate name and value. An odd count makes the last name throw
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < params.length; i += 2) {
            request.setParameter(params[i], params[i + 1]);
        }
        ActionProxy proxy = getActionProxy(uri);
        proxy.setExecuteResult(false);
        return proxy;
    }

    /** The servlet context is the webapp folder, where the templates that jobs read lie. */
    @Override
    protected void initServletMockObjects() {
        // The relative path is resolved against the working directory, so tests have to run from
        // the module root.
        servletContext = new MockServletContext("src/main/webapp", new FileSystemResourceLoader());
        request = new MockHttpServletRequest(servletContext);
        response = new MockHttpServletResponse();
        pageContext = new MockPageContext(servletContext, request, response);
    }

    protected <T> T bean(Class<T> type) {
        return applicationContext.getBean(type);
    }
}
