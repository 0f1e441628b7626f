// Stand-in for the host platform's role, table PF_ROLE.
package com.gtis.plat.vo;

import java.io.Serializable;

public class PfRoleVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String roleId;
    private String roleName;

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }
}
