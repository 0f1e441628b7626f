package cn.syvatec.buildland.service;

import cn.syvatec.buildland.entity.TcrgyKz;
import cn.syvatec.buildland.entity.TcrjZfyd;
import cn.syvatec.buildland.entity.TgdxmBg;
import cn.syvatec.buildland.entity.TgdxmBgRel;
import cn.syvatec.buildland.entity.TgdxmNzzRel;

import java.util.List;

/**
 * 挂牌项目操作service
 */
public interface TgdxmService {

    /**
     * 根据挂地guid获取变更信息列表
     * @param gdGuid 挂地guid
     * @return TgdxmBgRel  list
     * @throws Exception
     */
    public List<TgdxmBgRel> findTgdxmBgRelListByGdGuid(String gdGuid)
            throws Exception;
    /**
     * 根据bgid变更id获取变更信息列表
     * @param bgId 变更id
     * @return TgdxmBgRel  list
     * @throws Exception
     */
    public List<TgdxmBgRel> findTgdxmBgRelListByBgId(String bgId)
            throws Exception;

    /**
     * 根据挂地guid获取征法用地信息
     * @param gdGuid 挂地guid
     * @return TcrjZfyd  list
     * @throws Exception
     */
    public List<TcrjZfyd> findTcrjZfydListByGdGuid(String gdGuid)
            throws Exception;

    /**
     * Despite the "List" in its name, this returns a single record matching both gdGuid and zfQh.
     */
    public TcrjZfyd findTcrjZfydListByGdGuidAndZfQh(String gdGuid, Double zfQh)
            throws Exception;

    /**
     * 根据挂地guid获取挂牌联系人信息
     * @param gdGuid 挂地guid
     * @return TcrgyKz  挂牌联系人信息
     * @throws Exception
     */
    public TcrgyKz findTcrgyKzByGdGuid(String gdGuid)
            throws Exception;

    /**
     * 更新挂地信息
     * @param taskId
     * @param tgdxmBg
     * @throws Exception
     */
    public void updateTgdxmByTgdxmBg(String taskId, TgdxmBg tgdxmBg)
            throws Exception;

    /**
     * 变更驳回时更新挂地信息
     * @param taskId taskId
     * @throws Exception Exception
     */
    public void updateTgdxmBack(String taskId, String gdGuid)
            throws Exception;

    /**
     * 删除征法用地信息
     * @param taskId taskId
     * @throws Exception Exception
     */
    public void deleteTcrjZfydListByGdGuid(String taskId)
            throws Exception;

    /**
     * 删除挂牌联系人信息
     * @param taskId taskId
     * @throws Exception Exception
     */
    public void deleteTcrgyKzByGdGuid(String taskId)
            throws Exception;

    /**
     * 删除移交资料
     * @param taskId taskId
     * @throws Exception Exception
     */
    public void deleteTchurangZjByGdGuid(String taskId)
            throws Exception;

    /**
     * 删除挂牌信息
     * @param taskId taskId
     * @throws Exception Exception
     */
    public void deleteTgdxmByGdGuid( String taskId)
            throws Exception;

    /**
     * 删除移交被征地农民安置信息
     * @param taskId taskId
     * @throws Exception Exception
     */
    public void deleteTchurangBengbuByGdGuid(String taskId)
            throws Exception;

    /**
     * 删除变更信息
     * @param taskId taskId
     * @throws Exception Exception
     */
    public void deleteTgdxmBgByGdGuid(String taskId)
            throws Exception;

    /**
     * 删除变更土地关联信息
     * @param bgId bgId
     * @throws Exception Exception
     */
    public void deleteTgdxmBgRelByBgId(String bgId)
            throws Exception;

    /**
     * Returns each pbid linked to gdxmid, without repeats.
     */
    public List<String> getdistPbidbyGdxmid(String gdxmid) throws Exception;

    /**
     * The result is a Double and may be null when nothing matches.
     */
    public Double getSymjByPbidAndGdxmid(String pbid,String gdxmid)throws Exception;

    public TgdxmNzzRel getOriRelByPbidAndGdxmid(String pbid,String gdxmid)throws Exception;

    /**
     * Removes every original link for gdxmid, so getOriRelByPbidAndGdxmid finds nothing for it
     * afterwards.
     */
    public void deleteOriRelByGdxmid(String gdxmid)throws Exception;
}
