package cn.syvatec.buildland.service;

import cn.syvatec.buildland.entity.BlZjggJxqSsfaFkqk;

import java.util.List;

/**
 * 增减挂钩实施方案
 */
public interface ReportZjggService {

    /**
     * 根据实施方案ID获取其情况记录列表
     */
    public List<BlZjggJxqSsfaFkqk> findBlZjggJxqSsfaFkqkListBySsfaId(String ssfaId);
}
