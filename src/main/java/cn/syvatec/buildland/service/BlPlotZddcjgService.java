package cn.syvatec.buildland.service;

import cn.syvatec.buildland.entity.BlPlotZddcjg;

import java.util.List;

/**
 * Designated survey results per project and rights holder, with yearly serial numbers.
 */
public interface BlPlotZddcjgService {

    /**
     * @param proId 指定流程Id
     * @param qlr   指定权利人
     * @return 使用项目Id获取一条指定调查结果表
     */
    BlPlotZddcjg findByProidAndQlr(String proId, String qlr);

    /**
     * @param proId 指定流程Id
     * @return 使用项目Id获取一条指定调查签收结果表
     */
    List<BlPlotZddcjg> findListByProidAndQlr(String proId);

    /**
     * 当没有指定调查阶段，构建指定调查阶段数据
     * @param proId 指定项目Id
     * @param qlr   指定调查权利人
     */
    void buildBlPlotZddcjg(String proId, String qlr);

    /**
     * @param proId 项目Id
     * @return      返回项目当年最大序号
     */
    int findCurrentYearMaxXh(String proId);

    /**
     * 判断序号是否有效
     * @param proId 项目Id
     * @param xh 序号
     * @return 序号是否有效
     */
    boolean checkXhIsValid(String proId, int xh);

}
