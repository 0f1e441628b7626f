// Stand-in for the host platform's CAS sign-in: there is no sign-in server and no password. Every
// request is signed in as the platform user whose login name is the setting platform.signin.user.
// The request's getUserPrincipal() gives a CasAuthenticationToken whose principal and user details
// are that user's UserInfo, and the SecurityContextHolder holds the token while the request runs.
package com.gtis.plat.web;

import com.gtis.config.AppConfig;
import com.gtis.plat.service.SysUserService;
import com.gtis.plat.vo.PfConfigVo;
import com.gtis.plat.vo.PfOrganVo;
import com.gtis.plat.vo.PfRoleVo;
import com.gtis.plat.vo.PfUserVo;
import com.gtis.plat.vo.UserInfo;

import java.io.IOException;
import java.security.Principal;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;

import org.jasig.cas.client.validation.AssertionImpl;
import org.springframework.security.GrantedAuthority;
import org.springframework.security.GrantedAuthorityImpl;
import org.springframework.security.context.SecurityContextHolder;
import org.springframework.security.providers.cas.CasAuthenticationToken;
import org.springframework.context.ApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;

public class LocalSignInFilter implements Filter {

    private ServletContext servletContext;

    public void init(FilterConfig filterConfig) {
        servletContext = filterConfig.getServletContext();
    }

    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain)
            throws IOException, ServletException {
        final CasAuthenticationToken token = signIn(WebApplicationContextUtils.getRequiredWebApplicationContext(servletContext));
        SecurityContextHolder.getContext().setAuthentication(token);
        try {
            chain.doFilter(new HttpServletRequestWrapper((HttpServletRequest) request) {
                @Override
                public Principal getUserPrincipal() {
                    return token;
                }
            }, response);
        } finally {
            SecurityContextHolder.clearContext();
        }
    }

    public void destroy() {
    }

    /**
     * The token of the user named by the setting platform.signin.user (also used by the tests).
     */
    public static CasAuthenticationToken signIn(ApplicationContext context) throws ServletException {
        String loginName = AppConfig.getProperty("platform.signin.user");
        SysUserService userService = context.getBean("SysUserServiceImpl", SysUserService.class);
        PfUserVo user = userService.getUserByloginName(loginName);
        if (user == null) {
            throw new ServletException("no platform user with the login name " + loginName);
        }
        List<PfOrganVo> organs = userService.getOrganListByUser(user.getUserId());
        List<GrantedAuthority> authorities = new ArrayList<GrantedAuthority>();
        List<String> roleIds = new ArrayList<String>();
        UserInfo userInfo = new UserInfo();
        for (PfRoleVo role : userService.getRoleListByUser(user.getUserId())) {
            roleIds.add(role.getRoleId());
            authorities.add(new GrantedAuthorityImpl(role.getRoleId()));
            if ("admin".equalsIgnoreCase(role.getRoleName())) {
                userInfo.setAdmin(true);
            }
        }
        userInfo.setId(user.getUserId());
        userInfo.setUsername(user.getUserName());
        userInfo.setUsersIdAll(user.getUserId());
        userInfo.setLstOragn(organs);
        userInfo.setRegionCode(organs.isEmpty() ? null : organs.get(0).getRegionCode());
        userInfo.setRoleIds(String.join(",", roleIds));
        userInfo.setConfig(new PfConfigVo());
        userInfo.setAuthorities(authorities.toArray(new GrantedAuthority[0]));
        return new CasAuthenticationToken("local", userInfo, loginName, userInfo.getAuthorities(), userInfo,
                new AssertionImpl(loginName));
    }
}
