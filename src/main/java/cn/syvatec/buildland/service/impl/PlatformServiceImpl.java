/*
 * Fetches platform user data by running named iBatis statements through PlatformDao with a
 * caller-supplied parameter map, then casts the single returned object to the expected type.
 */
package cn.syvatec.buildland.service.impl;

import cn.syvatec.buildland.dao.ibatis.PlatformDao;
import cn.syvatec.buildland.service.PlatformService;

import com.gtis.plat.vo.PfUserVo;

import java.util.HashMap;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PlatformServiceImpl implements PlatformService {

    @Autowired
    private PlatformDao sjdDaoImpl;

    /**
     * The map's keys must match the parameters of the get_PF_USER statement.
     */
    @Override
    public PfUserVo getUserInfo(HashMap param) throws Exception {
        return (PfUserVo) sjdDaoImpl.getObjectByIbatisStr(param,
                "get_PF_USER");
    }

	@Override
	public HashMap getUserSign(HashMap param) throws Exception {
		return (HashMap) sjdDaoImpl.getObjectByIbatisStr(param,
	                "get_USER_SIGN");
	}
}
