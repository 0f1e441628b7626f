/*
 * Records quota transfers between regions as pairs of TdlyjhCz rows: an out record, whose jhczPid
 * holds the source Tdlyjh plan id, and an in record, whose jhczPid holds the out record's id.
 * Insert, delete and modify each move the three amounts xzjsydzl, mjNyd and mjGd together on the
 * source plan and the destination plan. After each change, the shared check keeps the order mjGd ≤
 * mjNyd ≤ xzjsydzl on the changed plans. The find methods build JPQL aggregate queries that sum
 * the three amounts per region or per plan type for the given years.
 */
package cn.syvatec.buildland.service.impl;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.Tdlyjh;
import cn.syvatec.buildland.entity.TdlyjhCz;
import cn.syvatec.buildland.exception.BuildLandException;
import cn.syvatec.buildland.model.XzqModel;
import cn.syvatec.buildland.service.TdlyjhCzService;
import cn.syvatec.buildland.service.TdlyjhService;
import cn.syvatec.buildland.utils.CommonUtil;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.config.AppConfig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 土地利用计划调出、调入记录
 */
@Service
public class TdlyjhCzServiceImpl implements TdlyjhCzService {

    /**
     * Loads, saves, updates and deletes TdlyjhCz rows directly; plan rows are read and written
     * only through tdlyjhService.
     */
    @Autowired
    BaseDao baseDao;
    @Autowired
    TdlyjhService tdlyjhService;

    /**
     * Takes the out record first and the in record second. The in record is linked to the out
     * record by id only after the out record has been saved.
     */
    @Override
    @Transactional
    public void insertTdlyjhCz(TdlyjhCz tcTdjhTdlyjhCz, TdlyjhCz trTdjhTdlyjhCz) throws Exception {
        Tdlyjh tdlyjh = null;
        //获取调出地土地利用计划
        Tdlyjh tdjhQuery = new Tdlyjh();
        // A plan is keyed by year, region code and plan type; the same three fields select the
        // destination plan further down.
        tdjhQuery.setNd(tcTdjhTdlyjhCz.getJhnd());
        tdjhQuery.setXzqdm(tcTdjhTdlyjhCz.getXzqdm());
        tdjhQuery.setJhlxId(tcTdjhTdlyjhCz.getJhlxId());
        List<Tdlyjh> tmpTdlyjhList = tdlyjhService.findTdlyjh(tdjhQuery);
        //如果当前地区没有土地利用计划，则添加计划；
        if (tmpTdlyjhList == null || tmpTdlyjhList.size() == 0) {
            // The new source plan starts at zero for all three amounts, so unless the
            // configured-region exemption below applies, the first transfer out of it fails the
            // remaining-quota checks.
            tdlyjh = new Tdlyjh();
            tdlyjh.setJhId(UUIDGenerator.generate());
            tdlyjh.setXzqdm(tcTdjhTdlyjhCz.getXzqdm());
            tdlyjh.setXzjsydzl(new BigDecimal(0));
            tdlyjh.setMjNyd(new BigDecimal(0));
            tdlyjh.setMjGd(new BigDecimal(0));
            tdlyjh.setNd(tcTdjhTdlyjhCz.getJhnd());
            tdlyjh.setJhlxId(tcTdjhTdlyjhCz.getJhlxId());
            tdlyjhService.insertTdlyjh(tdlyjh);
        } else {
            // Runs the same query a second time and takes the first match; if several plans share
            // the key, only that one is charged.
            tdlyjh = tdlyjhService.findTdlyjh(tdjhQuery).get(0);
        }
        // The out record remembers which plan it was charged to; deleteTdlyjhCz and modifyTdlyjhCz
        // later load that plan through this id.
        tcTdjhTdlyjhCz.setJhczPid(tdlyjh.getJhId());
        //调入地不是配置的行政区时，检查调出地剩余指标是否足够
        if (!trTdjhTdlyjhCz.getXzqdm().equals(AppConfig.getProperty("buildland.xzqdm"))) {
            XzqModel xzqModel = new XzqModel(tcTdjhTdlyjhCz.getXzqdm());
            StringBuilder exMsg = new StringBuilder();
            // Uses <= 0, so the requested amount must be strictly less than what remains. For
            // example, with 10 remaining and a request of -10, abs gives 10, the comparison
            // returns 0, and the call throws.
            if (tdlyjh.getXzjsydzl().compareTo(tcTdjhTdlyjhCz.getXzjsydzl().abs()) <= 0) {
                exMsg.append("当前下达的新增建设用地面积大于剩余指标量，请检查").append(xzqModel.getXzqname()).append("是否存在指标或者有可用新增建设用地指标量！");
                throw new BuildLandException(exMsg.toString());
            }
            if (tdlyjh.getMjNyd().compareTo(tcTdjhTdlyjhCz.getMjNyd().abs()) <= 0) {
                exMsg.append("当前下达的农用地面积大于剩余农用地面积，请检查").append(xzqModel.getXzqname()).append("是否存在指标或者有可用农用地地指标量！");
                throw new BuildLandException(exMsg.toString());
            }
            if (tdlyjh.getMjGd().compareTo(tcTdjhTdlyjhCz.getMjGd().abs()) <= 0) {
                exMsg.append("当前下达的耕地面积大于剩余耕地面积，请检查").append(xzqModel.getXzqname()).append("是否存在指标或者有可用耕地指标量！");
                throw new BuildLandException(exMsg.toString());
            }
        }
        //计算土地利用计划
        tdlyjh.setXzjsydzl(tdlyjh.getXzjsydzl().subtract(tcTdjhTdlyjhCz.getXzjsydzl().abs()));
        tdlyjh.setMjNyd(tdlyjh.getMjNyd().subtract(tcTdjhTdlyjhCz.getMjNyd().abs()));
        tdlyjh.setMjGd(tdlyjh.getMjGd().subtract(tcTdjhTdlyjhCz.getMjGd().abs()));
        //检查数据是否正常
        String tdjhCheck = chechTdjhTdlyjh(tdlyjh);
        if (StringUtils.isNotBlank(tdjhCheck))
            throw new BuildLandException("调出行政区剩余" + tdjhCheck);
        // The source plan is written only after the ordering check passes.
        tdlyjhService.modifyTdlyjh(tdlyjh);
        //保存调出记录
        baseDao.save(tcTdjhTdlyjhCz);
        //设置调入记录的父指标
        trTdjhTdlyjhCz.setJhczPid(tcTdjhTdlyjhCz.getJhczId());
        baseDao.save(trTdjhTdlyjhCz);
        //获取调入地土地利用计划
        //判断是否存在该计划，不存在添加，存在则累加面积
        tdjhQuery = new Tdlyjh();
        tdjhQuery.setNd(trTdjhTdlyjhCz.getJhnd());
        tdjhQuery.setXzqdm(trTdjhTdlyjhCz.getXzqdm());
        tdjhQuery.setJhlxId(trTdjhTdlyjhCz.getJhlxId());
        tmpTdlyjhList = tdlyjhService.findTdlyjh(tdjhQuery);
        // An existing destination plan gains the absolute in amounts. A non-blank bz on the in
        // record overwrites the plan's bz.
        if (tmpTdlyjhList != null && tmpTdlyjhList.size() != 0) {
            tdlyjh = tmpTdlyjhList.get(0);
            tdlyjh.setXzjsydzl(tdlyjh.getXzjsydzl().add(trTdjhTdlyjhCz.getXzjsydzl().abs()));
            tdlyjh.setMjNyd(tdlyjh.getMjNyd().add(trTdjhTdlyjhCz.getMjNyd().abs()));
            tdlyjh.setMjGd(tdlyjh.getMjGd().add(trTdjhTdlyjhCz.getMjGd().abs()));
            if (StringUtils.isNotBlank(trTdjhTdlyjhCz.getBz()))
                tdlyjh.setBz(trTdjhTdlyjhCz.getBz());
            tdlyjhService.modifyTdlyjh(tdlyjh);
        } else {
            //添加当前地区土地利用计划
            tdlyjh = new Tdlyjh();
            tdlyjh.setJhId(UUIDGenerator.generate());
            tdlyjh.setXzqdm(trTdjhTdlyjhCz.getXzqdm());
            tdlyjh.setNd(trTdjhTdlyjhCz.getJhnd());
            tdlyjh.setJhlxId(trTdjhTdlyjhCz.getJhlxId());
            tdlyjh.setXzjsydzl(trTdjhTdlyjhCz.getXzjsydzl());
            tdlyjh.setMjNyd(trTdjhTdlyjhCz.getMjNyd());
            tdlyjh.setMjGd(trTdjhTdlyjhCz.getMjGd());
            if (StringUtils.isNotBlank(trTdjhTdlyjhCz.getBz()))
                tdlyjh.setBz(trTdjhTdlyjhCz.getBz());
            tdlyjhService.insertTdlyjh(tdlyjh);
        }
        // The destination is checked after it has been written, unlike the source plan, which is
        // checked before its write.
        tdjhCheck = chechTdjhTdlyjh(tdlyjh);
        if (StringUtils.isNotBlank(tdjhCheck))
            throw new BuildLandException("调入行政区剩余" + tdjhCheck);
    }

    /**
     * The id passed in is the in record; its jhczPid leads to the out record, and the out record's
     * jhczPid leads to the source plan.
     */
    @Override
    @Transactional
    public void deleteTdlyjhCz(String jhczId) throws BuildLandException {
        TdlyjhCz trTdjhTdlyjhCz = baseDao.getById(TdlyjhCz.class, jhczId);
        TdlyjhCz tcTdjhTdlyjhCz = baseDao.getById(TdlyjhCz.class, trTdjhTdlyjhCz.getJhczPid());
        // The region code is placed straight into the where clause text passed to findTdlyjh.
        String queryXzqClause = "xzqdm = '" + trTdjhTdlyjhCz.getXzqdm() + "'";
        List<Tdlyjh> currentXzqTdjh = tdlyjhService.findTdlyjh(trTdjhTdlyjhCz.getJhnd(), trTdjhTdlyjhCz.getJhlxId(), queryXzqClause);
        if (currentXzqTdjh != null && currentXzqTdjh.size() > 0) {
            //判断这个地区是否存在未用指标量
            BigDecimal tmpXzjsydmj = new BigDecimal(0.0);
            // Sums xzjsydzl over all matching destination plans. The delete is refused when that
            // total is below the in record's xzjsydzl, compared with its sign.
            for (Tdlyjh tmpTdjhTdlyjh : currentXzqTdjh) {
                tmpXzjsydmj = tmpXzjsydmj.add(tmpTdjhTdlyjh.getXzjsydzl());
            }
            //未使用指标量若小于要删除的指标量，则不可删除
            if (tmpXzjsydmj.compareTo(trTdjhTdlyjhCz.getXzjsydzl()) == -1)
                throw new BuildLandException("当前行政区剩余土地计划指标小于要删除的计划指标量，删除失败！");
            //需要先删除记录后，再修改总计划面积
            if (tcTdjhTdlyjhCz.getXzjsydzl() != null && tcTdjhTdlyjhCz.getXzjsydzl().abs().compareTo(new BigDecimal(0)) > 0 &&
                    trTdjhTdlyjhCz.getXzjsydzl().abs().compareTo(tcTdjhTdlyjhCz.getXzjsydzl().abs()) == 1) {
                baseDao.delete(TdlyjhCz.class, trTdjhTdlyjhCz.getJhczId());
                tcTdjhTdlyjhCz.setXzjsydzl(tcTdjhTdlyjhCz.getXzjsydzl().add(trTdjhTdlyjhCz.getXzjsydzl()));
                tcTdjhTdlyjhCz.setMjNyd(tcTdjhTdlyjhCz.getMjNyd().add(trTdjhTdlyjhCz.getMjNyd()));
                tcTdjhTdlyjhCz.setMjGd(tcTdjhTdlyjhCz.getMjGd().add(trTdjhTdlyjhCz.getMjGd()));
                baseDao.update(tcTdjhTdlyjhCz);
            } else {
                baseDao.delete(TdlyjhCz.class, trTdjhTdlyjhCz.getJhczId());
                baseDao.delete(TdlyjhCz.class, tcTdjhTdlyjhCz.getJhczId());
            }
            //修改父指标的面积
            Tdlyjh tdjhTdlyjh = tdlyjhService.findTdlyjh(tcTdjhTdlyjhCz.getJhczPid());
            // The source plan gets the absolute in amounts back only when the out record's
            // xzjsydzl is non-zero. In the -5/8 example it is 3, so the source plan gains 8.
            if (tcTdjhTdlyjhCz.getXzjsydzl().compareTo(new BigDecimal(0)) != 0) {
                tdjhTdlyjh.setXzjsydzl(tdjhTdlyjh.getXzjsydzl().add(trTdjhTdlyjhCz.getXzjsydzl().abs()));
                tdjhTdlyjh.setMjNyd(tdjhTdlyjh.getMjNyd().add(trTdjhTdlyjhCz.getMjNyd().abs()));
                tdjhTdlyjh.setMjGd(tdjhTdlyjh.getMjGd().add(trTdjhTdlyjhCz.getMjGd().abs()));
            }
            tdlyjhService.modifyTdlyjh(tdjhTdlyjh);
            //修改调入地的土地利用计划
            Tdlyjh tdjhQuery = new Tdlyjh();
            tdjhQuery.setNd(trTdjhTdlyjhCz.getJhnd());
            tdjhQuery.setXzqdm(trTdjhTdlyjhCz.getXzqdm());
            tdjhQuery.setJhlxId(trTdjhTdlyjhCz.getJhlxId());
            // Takes the first destination plan for the in record's key and assumes at least one
            // exists.
            tdjhTdlyjh = tdlyjhService.findTdlyjh(tdjhQuery).get(0);
            tdjhTdlyjh.setXzjsydzl(tdjhTdlyjh.getXzjsydzl().subtract(trTdjhTdlyjhCz.getXzjsydzl().abs()));
            tdjhTdlyjh.setMjNyd(tdjhTdlyjh.getMjNyd().subtract(trTdjhTdlyjhCz.getMjNyd().abs()));
            tdjhTdlyjh.setMjGd(tdjhTdlyjh.getMjGd().subtract(trTdjhTdlyjhCz.getMjGd().abs()));
            tdlyjhService.modifyTdlyjh(tdjhTdlyjh);
        } else {
            throw new BuildLandException("当前行政区不存在计划指标，删除失败！");
        }
    }

    /**
     * Each id is deleted in turn through the single-id method. Because this is a direct self-call,
     * the loop runs within this method's transaction. The first exception stops the remaining ids.
     */
    @Override
    @Transactional
    public void deleteTdlyjhCz(Collection<String> jhczIds) throws BuildLandException {
        Iterator<String> iterator = jhczIds.iterator();
        while (iterator.hasNext()) {
            // Each element must be an in-record id, as the single-id delete expects.
            deleteTdlyjhCz(iterator.next());
        }
    }

    /**
     * 检查土地利用计划是否正常
     *
     * @param tdlyjh 土地利用计划
     * @return 异常问题描述
     */
    private String chechTdjhTdlyjh(Tdlyjh tdlyjh) {
        // Compares absolute values after CommonUtil.doubleToDouble with a precision argument of 4,
        // so the signs of the stored amounts do not matter.
        Double mjgd = CommonUtil.doubleToDouble(tdlyjh.getMjGd().abs().doubleValue(), 4);
        Double mjnyd = CommonUtil.doubleToDouble(tdlyjh.getMjNyd().abs().doubleValue(), 4);
        Double mjxzjsyd = CommonUtil.doubleToDouble(tdlyjh.getXzjsydzl().abs().doubleValue(), 4);
        // Returns the message for the first ordering it finds broken, or null when mjGd ≤ mjNyd ≤
        // xzjsydzl holds. Callers prefix the message with the side it came from.
        if (mjgd.compareTo(mjnyd) > 0) {
            return "耕地面积大于农用地面积！";
        }
        if (mjnyd.compareTo(mjxzjsyd) > 0) {
            return "农用地面积大于新增建设用地面积！";
        }
        if (mjgd.compareTo(mjxzjsyd) > 0) {
            return "耕地面积大于新增建设用地面积！";
        }
        return null;
    }

    /**
     * The first argument carries the new out amounts. The second argument only supplies ids: its
     * jhczPid locates the stored out record and its jhczId the stored in record.
     */
    @Override
    @Transactional
    public void modifyTdlyjhCz(TdlyjhCz tcTdjhTdlyjhCz, TdlyjhCz trTdjhTdlyjhCz) throws BuildLandException {
        TdlyjhCz oldTcTdjhTdlyjhCz = findTdlyjhCz(trTdjhTdlyjhCz.getJhczPid());
        TdlyjhCz oldTrTdjhTdlyjhCz = findTdlyjhCz(trTdjhTdlyjhCz.getJhczId());
        Tdlyjh tdjhTdlyjh = tdlyjhService.findTdlyjh(oldTcTdjhTdlyjhCz.getJhczPid());
        //判断是否存在问题，耕地<农用地<新增建设用地
        if (tcTdjhTdlyjhCz.getMjGd().abs().compareTo(tcTdjhTdlyjhCz.getMjNyd().abs()) > 0)
            throw new BuildLandException("调出的耕地面积大于农用地面积！");
        if (tcTdjhTdlyjhCz.getMjNyd().abs().compareTo(tcTdjhTdlyjhCz.getXzjsydzl().abs()) > 0)
            throw new BuildLandException("调出的农用地面积大于新增建设用地面积！");
        if (tcTdjhTdlyjhCz.getMjGd().abs().compareTo(tcTdjhTdlyjhCz.getXzjsydzl().abs()) > 0)
            throw new BuildLandException("调出的耕地面积大于新增建设用地面积！");
        //计算新旧数据的面积差，检查剩余指标是否足够
        BigDecimal tmpXzjsydzl = tcTdjhTdlyjhCz.getXzjsydzl().subtract(oldTcTdjhTdlyjhCz.getXzjsydzl());
        BigDecimal tmpNydMj = tcTdjhTdlyjhCz.getMjNyd().subtract(oldTcTdjhTdlyjhCz.getMjNyd());
        BigDecimal tmpGdMj = tcTdjhTdlyjhCz.getMjGd().subtract(oldTcTdjhTdlyjhCz.getMjGd());
        // Only a negative delta draws more from the source plan. With a delta of -2, a remaining 1
        // throws, while a remaining 2 passes, because equality is allowed here unlike in
        // insertTdlyjhCz.
        if (tmpXzjsydzl.compareTo(new BigDecimal(0)) == -1 && tdjhTdlyjh.getXzjsydzl().compareTo(tmpXzjsydzl.abs()) == -1)
            throw new BuildLandException("调出的新增建设用地面积大于剩余新增建设用地指标量");
        if (tmpGdMj.compareTo(new BigDecimal(0)) == -1 && tdjhTdlyjh.getMjGd().compareTo(tmpGdMj.abs()) == -1)
            throw new BuildLandException("调出的耕地面积大于剩余耕地指标量！");
        if (tmpNydMj.compareTo(new BigDecimal(0)) == -1 && tdjhTdlyjh.getMjNyd().compareTo(tmpNydMj.abs()) == -1)
            throw new BuildLandException("调出的农用地面积大于剩余农用地指标量！");
        //调出记录处理
        oldTcTdjhTdlyjhCz.setXzjsydzl(oldTcTdjhTdlyjhCz.getXzjsydzl().add(tmpXzjsydzl));
        oldTcTdjhTdlyjhCz.setMjNyd(oldTcTdjhTdlyjhCz.getMjNyd().add(tmpNydMj));
        oldTcTdjhTdlyjhCz.setMjGd(oldTcTdjhTdlyjhCz.getMjGd().add(tmpGdMj));
        baseDao.update(oldTcTdjhTdlyjhCz);
        //调入记录处理
        oldTrTdjhTdlyjhCz.setXzjsydzl(oldTrTdjhTdlyjhCz.getXzjsydzl().subtract(tmpXzjsydzl));
        oldTrTdjhTdlyjhCz.setMjNyd(oldTrTdjhTdlyjhCz.getMjNyd().subtract(tmpNydMj));
        oldTrTdjhTdlyjhCz.setMjGd(oldTrTdjhTdlyjhCz.getMjGd().subtract(tmpGdMj));
        baseDao.update(oldTrTdjhTdlyjhCz);

        //调出地土地利用计划处理
        tdjhTdlyjh.setXzjsydzl(tdjhTdlyjh.getXzjsydzl().add(tmpXzjsydzl));
        tdjhTdlyjh.setMjNyd(tdjhTdlyjh.getMjNyd().add(tmpNydMj));
        tdjhTdlyjh.setMjGd(tdjhTdlyjh.getMjGd().add(tmpGdMj));
        tdlyjhService.modifyTdlyjh(tdjhTdlyjh);
        String tdjhCheck = chechTdjhTdlyjh(tdjhTdlyjh);
        if (StringUtils.isNotBlank(tdjhCheck))
            throw new BuildLandException("调出行政区剩余" + tdjhCheck);

        Tdlyjh tdjhQuery = new Tdlyjh();
        tdjhQuery.setNd(oldTrTdjhTdlyjhCz.getJhnd());
        tdjhQuery.setXzqdm(oldTrTdjhTdlyjhCz.getXzqdm());
        tdjhQuery.setJhlxId(oldTrTdjhTdlyjhCz.getJhlxId());
        // The destination plan is looked up by the in record's key and has the delta subtracted:
        // +2 in the example.
        List<Tdlyjh> tmpTdlyjhList = tdlyjhService.findTdlyjh(tdjhQuery);
        if (tmpTdlyjhList != null && tmpTdlyjhList.size() != 0) {
            tdjhTdlyjh = tmpTdlyjhList.get(0);
            tdjhTdlyjh.setXzjsydzl(tdjhTdlyjh.getXzjsydzl().subtract(tmpXzjsydzl));
            tdjhTdlyjh.setMjNyd(tdjhTdlyjh.getMjNyd().subtract(tmpNydMj));
            tdjhTdlyjh.setMjGd(tdjhTdlyjh.getMjGd().subtract(tmpGdMj));
            tdlyjhService.modifyTdlyjh(tdjhTdlyjh);
        } else {
            //添加当前地区土地利用计划
            tdjhTdlyjh = new Tdlyjh();
            tdjhTdlyjh.setJhId(UUIDGenerator.generate());
            tdjhTdlyjh.setXzqdm(oldTrTdjhTdlyjhCz.getXzqdm());
            tdjhTdlyjh.setNd(oldTrTdjhTdlyjhCz.getJhnd());
            tdjhTdlyjh.setJhlxId(oldTrTdjhTdlyjhCz.getJhlxId());
            tdjhTdlyjh.setXzjsydzl(oldTrTdjhTdlyjhCz.getXzjsydzl());
            tdjhTdlyjh.setMjNyd(oldTrTdjhTdlyjhCz.getMjNyd());
            tdjhTdlyjh.setMjGd(oldTrTdjhTdlyjhCz.getMjGd());
            tdlyjhService.insertTdlyjh(tdjhTdlyjh);
        }
        tdjhCheck = chechTdjhTdlyjh(tdjhTdlyjh);
        if (StringUtils.isNotBlank(tdjhCheck))
            throw new BuildLandException("调入行政区剩余" + tdjhCheck);

    }

    /**
     * Plain lookup by primary key; the other methods use it and the DAO to reach both records of a
     * pair.
     */
    @Override
    public TdlyjhCz findTdlyjhCz(String jhczId) {
        return baseDao.getById(TdlyjhCz.class, jhczId);
    }

    @Override
    public List findTdjhCz(String nd, String jhlxId, Integer jhczlx, String xzqdmClause) throws BuildLandException {

        // Both the year and the plan type must be non-blank; the region filter is not checked.
        if (StringUtils.isBlank(nd))
            throw new BuildLandException("年度为空！");
        if (StringUtils.isBlank(jhlxId))
            throw new BuildLandException("计划类型为空！");
        StringBuilder jpql = new StringBuilder();
        //分组 按行政区代码统计面积和指标量
        jpql.append("select xzqdm,sum(xzjsydzl),sum(mjNyd),sum(mjGd) from TdjhTdlyjhCz where jhnd=?0 and czlx=?1 and jhlxId=?2 and xzjsydzl>0 ");
        // The region clause is inserted verbatim inside parentheses, so it must be a complete JPQL
        // condition on xzqdm.
        jpql.append(" and (" + xzqdmClause + ")");
        jpql.append(" group by xzqdm order by xzqdm");
        return baseDao.getByJpql(jpql.toString(), nd, jhczlx, jhlxId);

    }

    /**
     * Wraps the single year in a list and delegates to the list overload.
     */
    @Override
    public List findTdjhCzByClause(String nd, String jhlxClause, Integer jhczlx, String xzqdmClause) throws BuildLandException {
        if (StringUtils.isBlank(nd))
            throw new BuildLandException("年度为空！");
        List ndList = new ArrayList();
        ndList.add(nd);
        return findTdjhCzByClause(ndList, jhlxClause, jhczlx, xzqdmClause);
    }

    @Override
    public List findTdjhCzByClause(List<String> ndList, String jhlxClause, Integer jhczlx, String xzqdmClause) throws BuildLandException {
        if (ndList == null || ndList.size() == 0)
            throw new BuildLandException("年度为空！");
        if (StringUtils.isBlank(jhlxClause))
            throw new BuildLandException("计划类型为空！");
        // Joins the years with commas and no quoting; for example, ["1","2"] becomes "(1,2)".
        String ndClause = "(" + StringUtils.join(ndList, ",") + ")";
        StringBuilder jpql = new StringBuilder();
        //分组 按行政区代码统计面积和指标量
        jpql.append("select xzqdm,sum(xzjsydzl),sum(mjNyd),sum(mjGd) from TdjhTdlyjh where nd in ");
        jpql.append(ndClause);
        jpql.append(" and xzjsydzl>0 ");
        jpql.append(" and (" + xzqdmClause + ")");
        jpql.append(" and (" + jhlxClause + ")");
        jpql.append(" group by xzqdm order by xzqdm");
        return baseDao.getByJpql(jpql.toString());
    }

    /**
     * Single-year form of the per-plan-type summary; it delegates to the list overload.
     */
    @Override
    public List findTdjhCzByJhlx(String nd, Integer jhczlx, String xzqdmClause) throws BuildLandException {
        if (StringUtils.isBlank(nd))
            throw new BuildLandException("年度为空！");
        List ndList = new ArrayList();
        ndList.add(nd);
        return findTdjhCzByJhlx(ndList, jhczlx, xzqdmClause);
    }

    @Override
    public List findTdjhCzByJhlx(List<String> ndList, Integer jhczlx, String xzqdmClause) throws BuildLandException {

        if (ndList == null || ndList.size() == 0)
            throw new BuildLandException("年度为空！");
        String ndClause = "(" + StringUtils.join(ndList, ",") + ")";
        StringBuilder jpql = new StringBuilder();
        //分组 按计划类型统计面积和指标量
        jpql.append("select jhlxId,sum(xzjsydzl),sum(mjNyd),sum(mjGd) from TdjhTdlyjhCz where jhnd in");
        jpql.append(ndClause);
        jpql.append(" and czlx=?0 and xzjsydzl>0 ");
        jpql.append(" and (" + xzqdmClause + ")");
        jpql.append(" group by jhlxId order by jhlxId");
        return baseDao.getByJpql(jpql.toString(), jhczlx);
    }

    /**
     * Same summary as the overload above, but the regions come as a list. The list is joined with
     * commas into an in clause without quoting, so each element must already be valid JPQL literal
     * text.
     */
    @Override
    public List findTdjhCzByJhlx(List<String> ndList, Integer jhczlx, List<String> xzqList) throws BuildLandException {

        if (ndList == null || ndList.size() == 0)
            throw new BuildLandException("年度为空！");
        String ndClause = "(" + StringUtils.join(ndList, ",") + ")";
        String xzqClause = "(" + StringUtils.join(xzqList, ",") + ")";
        StringBuilder jpql = new StringBuilder();
        //分组 按计划类型统计面积和指标量
        jpql.append("select jhlxId,sum(xzjsydzl),sum(mjNyd),sum(mjGd) from TdjhTdlyjhCz where jhnd in");
        jpql.append(ndClause);
        jpql.append(" and czlx=?0 and xzjsydzl>0 ");
        jpql.append(" and xzqdm in" + xzqClause);
        jpql.append(" group by jhlxId order by jhlxId");
        return baseDao.getByJpql(jpql.toString(), jhczlx);
    }

}
