package cn.syvatec.buildland.service;

import cn.syvatec.buildland.entity.CtFamilyMembers;

import java.util.List;

/**
 * 农村居民建房申请（CtBuildApply）及其家庭成员
 */
public interface NjmjfService {

    /**
     * 根据申请ID获取家庭成员列表
     */
    public List<CtFamilyMembers> findCtFamilyMembersByNjmjfId(String njmjfId);

    /**
     * 删除项目的建房申请及其家庭成员
     */
    public void deleteNjmjfAllByProid(String proid);
}
