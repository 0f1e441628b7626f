/*
 * Both methods take an untyped HashMap of parameters and declare a checked Exception; one returns
 * PfUserVo, the other a HashMap.
 */
package cn.syvatec.buildland.service;

import com.gtis.plat.vo.PfUserVo;

import java.util.HashMap;

/**
 * 平台用户及其签名
 */
public interface PlatformService {

    public PfUserVo getUserInfo(HashMap param) throws Exception;

    public HashMap getUserSign(HashMap param) throws Exception;
}
