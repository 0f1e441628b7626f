// Stand-in for the host platform's user service: users, organs and roles.
package com.gtis.plat.service;

import com.gtis.plat.vo.PfOrganVo;
import com.gtis.plat.vo.PfRoleVo;
import com.gtis.plat.vo.PfUserVo;

import java.util.List;

public interface SysUserService {

    PfUserVo getUserVo(String userId);

    PfUserVo getUserByloginName(String loginName);

    List<PfUserVo> getUserVoListByUserName(String userName);

    List<PfUserVo> getAllUsers();

    List<PfUserVo> getUserListByOragn(String organId);

    List<PfUserVo> getUsersByOrganName(String organName);

    PfOrganVo getOrganVo(String organId);

    List<PfOrganVo> getOrganList();

    List<PfOrganVo> getAllOrganList();

    List<PfOrganVo> getOrganListByUser(String userId);

    List<PfRoleVo> getRoleListByUser(String userId);
}
