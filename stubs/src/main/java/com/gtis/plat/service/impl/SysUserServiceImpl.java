// Stand-in for the host platform's user service: users, organs and roles read from PF_USER,
// PF_ORGAN, PF_USER_ORGAN, PF_ROLE and PF_USER_ROLE.
package com.gtis.plat.service.impl;

import com.gtis.plat.service.SysUserService;
import com.gtis.plat.vo.PfOrganVo;
import com.gtis.plat.vo.PfRoleVo;
import com.gtis.plat.vo.PfUserVo;

import java.util.List;

import org.springframework.stereotype.Component;

@Component("SysUserServiceImpl")
public class SysUserServiceImpl extends PlatformJdbcSupport implements SysUserService {

    private static final String BY_ORGAN = " JOIN PF_USER_ORGAN uo ON uo.USER_ID = u.USER_ID";

    public PfUserVo getUserVo(String userId) {
        return first(jdbc.query(USER_SQL + " WHERE u.USER_ID = ?", USER, userId));
    }

    public PfUserVo getUserByloginName(String loginName) {
        return first(jdbc.query(USER_SQL + " WHERE u.LOGIN_NAME = ?", USER, loginName));
    }

    public List<PfUserVo> getUserVoListByUserName(String userName) {
        return jdbc.query(USER_SQL + " WHERE u.USER_NAME = ? ORDER BY u.USER_ID", USER, userName);
    }

    public List<PfUserVo> getAllUsers() {
        return jdbc.query(USER_SQL + " ORDER BY u.USER_ID", USER);
    }

    public List<PfUserVo> getUserListByOragn(String organId) {
        return jdbc.query(USER_SQL + BY_ORGAN + " WHERE uo.ORGAN_ID = ? ORDER BY u.USER_ID", USER, organId);
    }

    public List<PfUserVo> getUsersByOrganName(String organName) {
        return jdbc.query(USER_SQL + " WHERE u.USER_ID IN (SELECT uo.USER_ID FROM PF_USER_ORGAN uo"
                + " JOIN PF_ORGAN o ON o.ORGAN_ID = uo.ORGAN_ID WHERE o.ORGAN_NAME = ?) ORDER BY u.USER_ID",
                USER, organName);
    }

    public PfOrganVo getOrganVo(String organId) {
        return first(jdbc.query(ORGAN_SQL + " WHERE o.ORGAN_ID = ?", ORGAN, organId));
    }

    public List<PfOrganVo> getOrganList() {
        return jdbc.query(ORGAN_SQL + " ORDER BY o.ORGAN_ID", ORGAN);
    }

    public List<PfOrganVo> getAllOrganList() {
        return getOrganList();
    }

    public List<PfOrganVo> getOrganListByUser(String userId) {
        return jdbc.query(ORGAN_SQL + " JOIN PF_USER_ORGAN uo ON uo.ORGAN_ID = o.ORGAN_ID"
                + " WHERE uo.USER_ID = ? ORDER BY o.ORGAN_ID", ORGAN, userId);
    }

    public List<PfRoleVo> getRoleListByUser(String userId) {
        return jdbc.query("SELECT r.ROLE_ID, r.ROLE_NAME FROM PF_ROLE r JOIN PF_USER_ROLE ur ON ur.ROLE_ID = r.ROLE_ID"
                + " WHERE ur.USER_ID = ? ORDER BY r.ROLE_ID", (rs, i) -> {
                    PfRoleVo vo = new PfRoleVo();
                    vo.setRoleId(rs.getString("ROLE_ID"));
                    vo.setRoleName(rs.getString("ROLE_NAME"));
                    return vo;
                }, userId);
    }
}
