/*
 * Stores one header record per project and its plot rows keyed by the header's mtId; each plot row
 * carries an isTilth marker that queries can filter on. Insert and update write only when the
 * entity and its required ids are present, and otherwise return silently. Every delete that
 * removes a header first removes its plot rows, and project-level operations go through
 * findByProId to reach the mtId.
 */
package cn.syvatec.buildland.service.impl;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.BlMendtilth;
import cn.syvatec.buildland.entity.BlMendtilthPlot;
import cn.syvatec.buildland.service.BlMendtilthService;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class BlMendtilthServiceImpl implements BlMendtilthService {
    @Autowired
    BaseDao baseDao;

    /**
     * 根据项目编号查询永久改良互斥关系实体
     * @param proId
     * @return
     */
    @Override
    public BlMendtilth findByProId(String proId) throws Exception{
        // Unlike the other lookups, this one has no blank check: the id goes straight into the
        // query.
        String jpql = "select t from BlMendtilth t where t.proId=?0";
        return (BlMendtilth) baseDao.getUniqueResultByJpql(jpql,proId);
    }

    /**
     * 插入新的永久改良互斥关系实体
     * @param blMendtilth
     */
    @Override
    @Transactional
    public void insert(BlMendtilth blMendtilth) throws Exception{
        // A null entity or a blank mtId or proId makes this a silent no-op, so callers get no
        // error when nothing is saved.
        if(blMendtilth !=null && StringUtils.isNotBlank(blMendtilth.getMtId())
                && StringUtils.isNotBlank(blMendtilth.getProId())){

            baseDao.save(blMendtilth);
        }
    }

    /**
     * 更新永久改良互斥关系实体
     * @param blMendtilth
     */
    @Override
    @Transactional
    public void update(BlMendtilth blMendtilth) throws Exception{
        // Same guard as insert: nothing is updated, and no error is raised, when the entity or
        // either id is missing.
        if(blMendtilth !=null && StringUtils.isNotBlank(blMendtilth.getMtId())
                && StringUtils.isNotBlank(blMendtilth.getProId())){

            baseDao.update(blMendtilth);
        }
    }

    /**
     * 根据项目编号删除永久改良互斥关系实体
     * @param proId
     */
    @Override
    @Transactional
    public void deleteByProId(String proId) throws Exception{
        if(StringUtils.isNotBlank(proId)){
            //删除明细
            List<BlMendtilthPlot> plotList = findBlMendtilthPlotListByProId(proId,null);
            if(plotList!=null){
                for(int i=0;i<plotList.size();i++){
                    baseDao.delete(plotList.get(i));
                }
            }

            // The header goes after its plot rows so that no plot row is left whose mtId has no
            // header.
            BlMendtilth blMendtilth = findByProId(proId);
            if(blMendtilth!=null){
                baseDao.delete(blMendtilth);
            }
        }
    }

    /**
     * 根据主键查询永久改良互斥关系实体
     * @param mtId
     * @return
     */
    @Override
    public BlMendtilth findByKeyId(String mtId) throws Exception{
        return  baseDao.getById(BlMendtilth.class,mtId);
    }

    /**
     * 根据主键删除永久改良互斥关系实体
     * @param mtId
     */
    @Override
    @Transactional
    public void deleteByKeyId(String mtId) throws Exception{

        if(StringUtils.isNotBlank(mtId)){
            //删除明细
            List<BlMendtilthPlot> plotList = findBlMendtilthPlotByMtId(mtId,null);
            if(plotList!=null){
                for(int i=0;i<plotList.size();i++){
                    baseDao.delete(plotList.get(i));
                }
            }
            BlMendtilth blMendtilth = findByKeyId(mtId);
            if(blMendtilth!=null){
                baseDao.delete(blMendtilth);
            }
        }
    }

    /**
     * 根据项目编号查找永久改良的地块明细
     * @param proId
     * @param type  是否标记永久改良的地块 0标记非永久改良地 1 永久改良地
     * @return
     * @throws Exception
     */
    @Override
    public List<BlMendtilthPlot> findBlMendtilthPlotListByProId(String proId, String type) throws Exception {
        BlMendtilth blMendtilth = findByProId(proId);
        // Returns null, not an empty list, when the project has no header or the header has a
        // blank mtId; callers here check for null.
        if(blMendtilth!=null && StringUtils.isNotBlank(blMendtilth.getMtId())){
            return findBlMendtilthPlotByMtId(blMendtilth.getMtId(),type);
        }
        return null;
    }

    /**
     * 插入永久改良互斥明细实体
     * @throws Exception
     */
    @Transactional
    @Override
    public void insertBlMendtilthPlot(BlMendtilthPlot plot) throws Exception {

        // Both the parent mtId and the row's own mtpId must be non-blank, or the row is skipped
        // silently.
        if(plot!=null && StringUtils.isNotBlank(plot.getMtId())&& StringUtils.isNotBlank(plot.getMtpId())){
            baseDao.save(plot);
        }
    }

    /**
     * 更新永久改良互斥明细实体
     * @param plot
     * @throws Exception
     */
    @Transactional
    @Override
    public void updateBlMendtilthPlot(BlMendtilthPlot plot) throws Exception {
        if(plot!=null && StringUtils.isNotBlank(plot.getMtId())&& StringUtils.isNotBlank(plot.getMtpId())){
            baseDao.update(plot);
        }
    }

    /**
     * 通过项目编号删除永久改良互斥明细实体
     * @throws Exception
     */
    @Transactional
    @Override
    public void deleteBlMendtilthPlotByProId(String proId) throws Exception {
        //删除明细
        if(StringUtils.isNotBlank(proId)){
            // Removes only the plot rows; the header stays, so the project can be given new rows
            // later.
            List<BlMendtilthPlot> plotList = findBlMendtilthPlotListByProId(proId,null);
            if(plotList!=null){
                for(int i=0;i<plotList.size();i++){
                    baseDao.delete(plotList.get(i));
                }
            }
        }
    }

    /**
     * 根据主表编号查询永久改良互斥明细实体
     * @param mtId
     * @param type 是否标记永久改良的地块 0 标记非永久改良地 1 永久改良地
     * @return
     * @throws Exception
     */
    @Override
    public List<BlMendtilthPlot> findBlMendtilthPlotByMtId(String mtId, String type) throws Exception {
        // A blank mtId returns null rather than an empty list.
        if(StringUtils.isNotBlank(mtId)){

            String jpql = "select t from BlMendtilthPlot t where t.mtId=?0";
            // A blank type leaves the query unfiltered; for example, type "1" limits the result to
            // rows whose isTilth is "1".
            if(StringUtils.isNotBlank(type)){
                // 单引号转义，防止拼接注入
                jpql +=" and t.isTilth='" + type.replace("'", "''") +"'";
            }
            return  baseDao.getByJpql(jpql,mtId);
        }
        return null;
    }

    /**
     * 根据主表编号删除永久改良互斥明细实体
     * @param mtId
     * @throws Exception
     */
    @Transactional
    @Override
    public void deleteBlMendtilthPlotByMtId(String mtId) throws Exception {
        if(StringUtils.isNotBlank(mtId)){
            //删除明细
            List<BlMendtilthPlot> plotList = findBlMendtilthPlotByMtId(mtId,null);
            if(plotList!=null){
                for(int i=0;i<plotList.size();i++){
                    baseDao.delete(plotList.get(i));
                }
            }
        }
    }

    /**
     * 通过明细表的主键查询永久改良互斥明细实体
     * @param mtpId
     * @return
     * @throws Exception
     */
    @Override
    public BlMendtilthPlot findBlMendtilthPlotByKeyId(String mtpId) throws Exception {
        return baseDao.getById(BlMendtilthPlot.class,mtpId);
    }

    /**
     * 通过明细表的主键删除永久改良互斥明细实体
     * @param mtpId
     * @throws Exception
     */
    @Override
    @Transactional
    public void deleteBlMendtilthPlotByKeyId(String mtpId) throws Exception {
        // A blank id and a missing row both result in nothing being deleted.
        if(StringUtils.isNotBlank(mtpId)){
            BlMendtilthPlot plot = findBlMendtilthPlotByKeyId(mtpId);
            if(plot!=null){
                baseDao.delete(plot);
            }
        }
    }
}
