package cn.syvatec.buildland.service;

import cn.syvatec.buildland.entity.BlBuildlanditem;
import cn.syvatec.buildland.entity.TlandDknbscCsb;

import java.util.HashMap;
import java.util.List;

/**
 * Holds candidate reclamation plot child rows and the valuation sheet rows with their totals.
 */
public interface BlBuildlanditemService {

    /**
     * @param blBuildlanditem 一条拟复垦图斑子表信息
     * @return 新增一条拟复垦图斑子表信息
     */
    void insert(BlBuildlanditem blBuildlanditem);

    /**
     * @param blBuildlanditem 一条拟复垦图斑子表信息
     * @return 更新一条拟复垦图斑子表信息
     */
    void update(BlBuildlanditem blBuildlanditem);

    /**
     * @param id 拟复垦图斑子表Id
     * @return 使用Id，删除一条拟复垦图斑子表信息
     */
    void delete(String id) throws Exception;

    /**
     * @param proId 项目Id
     * @return 使用项目Id进入方案调整，构建子表
     */
    void buildBuildlanditem(String proId, HashMap<String, String> proIdMap) throws Exception;

    /**
     * 合并方案时，查询导入项目的拟复垦图斑
     *
     * @param proIds
     * @return
     */
    List<BlBuildlanditem> findBlBuildlanditemListByProIds(String[] proIds);


    /**
     * 刷新草图数据地类
     *
     * @param proId
     */
    boolean refreshBuildlanditem(String proId) throws Exception;

    /**
     * 参与复垦估价量算表  根据项目id查询相关信息  需要单独把计算得到的总补偿标准重新赋值
     *
     * @param proId
     * @return
     * @throws Exception
     */
    List<TlandDknbscCsb> findTlandDknbscCsbListByProid(String proId) throws Exception;

    /**
     * 根据方案id查询相关信息  不需要做合计处理
     *
     * @param pbId
     * @return
     * @throws Exception
     */
    List<TlandDknbscCsb> findTlandDknbscCsbListByPbId(String pbId) throws Exception;

    /**
     * 根据项目id获取合计信息
     *
     * @param proId
     * @return
     * @throws Exception
     */
    TlandDknbscCsb getTlandDknbscCsbHjByProId(String proId) throws Exception;

    /**
     * 根据方案id获取合计信息
     *
     * @param pbId
     * @return
     * @throws Exception
     */
    TlandDknbscCsb getTlandDknbscCsbHjByPbId(String pbId) throws Exception;

    /**
     * 根据参与复垦地块估价量算表集合 计算合计
     */
    TlandDknbscCsb getTlandDknbscCsbHj(List<TlandDknbscCsb> tlandDknbscCsbList) throws Exception;

    /**
     * 添加参与复垦地块估价量算表合计
     */
    void insertTlandDknbscCsb(TlandDknbscCsb tlandDknbscCsb);

    /**
     * 更新参与复垦地块估价量算表合计
     */
    void updateTlandDknbscCsb(TlandDknbscCsb tlandDknbscCsb);

    /**
     * 删除参与复垦地块估价量算表合计
     */
    void deleteTlandDknbscCsb(TlandDknbscCsb tlandDknbscCsb);


    /**
     * 参与复垦地块估价量算表  加载前本地先删除该项目的所有参与复垦地块估价量算表
     * 参与复垦地块估价量算表合计也要删除
     */
    void deleteTlandDknbscCsbByProid(String proId);


    /**
     * 根据项目ID，查询拟复垦图斑中特定地类的图斑个数
     */

    Integer queryProjNo(String proId);


}
