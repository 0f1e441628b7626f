// Stand-in for the host platform's signed-in user: the user's id and display name, organs, role ids
// and region, carried as the user details of the sign-in token.
package com.gtis.plat.vo;

import java.util.List;

import org.springframework.security.GrantedAuthority;
import org.springframework.security.userdetails.UserDetails;

public class UserInfo implements UserDetails {

    private static final long serialVersionUID = 1L;

    private String id;
    private String username;
    private String password;
    private String roleIds;
    private String usersIdAll;
    private String regionCode;
    private boolean admin;
    private List<PfOrganVo> lstOragn;
    private PfConfigVo config;
    private GrantedAuthority[] authorities = new GrantedAuthority[0];

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /** Ids of the user's roles, separated by commas. */
    public String getRoleIds() {
        return roleIds;
    }

    public void setRoleIds(String roleIds) {
        this.roleIds = roleIds;
    }

    /** Ids of the users this user works for, the user's own first, separated by commas. */
    public String getUsersIdAll() {
        return usersIdAll;
    }

    public void setUsersIdAll(String usersIdAll) {
        this.usersIdAll = usersIdAll;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public boolean isAdmin() {
        return admin;
    }

    public void setAdmin(boolean admin) {
        this.admin = admin;
    }

    public List<PfOrganVo> getLstOragn() {
        return lstOragn;
    }

    public void setLstOragn(List<PfOrganVo> lstOragn) {
        this.lstOragn = lstOragn;
    }

    public PfConfigVo getConfig() {
        return config;
    }

    public void setConfig(PfConfigVo config) {
        this.config = config;
    }

    public GrantedAuthority[] getAuthorities() {
        return authorities;
    }

    public void setAuthorities(GrantedAuthority[] authorities) {
        this.authorities = authorities;
    }

    public boolean isAccountNonExpired() {
        return true;
    }

    public boolean isAccountNonLocked() {
        return true;
    }

    public boolean isCredentialsNonExpired() {
        return true;
    }

    public boolean isEnabled() {
        return true;
    }
}
