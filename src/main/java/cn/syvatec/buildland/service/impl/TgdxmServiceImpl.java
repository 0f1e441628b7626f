/*
 * Reads, writes and deletes the records held under one project guid through the shared BaseDao:
 * the Tgdxm row, its TcrjZfyd rows, the TcrgyKz row, the TchurangZj row, TgdxmBg change records
 * and their TgdxmBgRel rows. updateTgdxmByTgdxmBg copies present, positive values from a change
 * record onto those rows. updateTgdxmBack rebuilds the rows under proid from clones of the rows
 * under oriProid, deleting proid's rows first, and then reopens the change relation. Queries bind
 * positional JPQL parameters ?0 and ?1. Single-entity finders return the first row of the list, or
 * null when it is empty.
 */
package cn.syvatec.buildland.service.impl;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.TchurangBengbu;
import cn.syvatec.buildland.entity.TchurangZj;
import cn.syvatec.buildland.entity.TcrgyKz;
import cn.syvatec.buildland.entity.TcrjZfyd;
import cn.syvatec.buildland.entity.Tgdxm;
import cn.syvatec.buildland.entity.TgdxmBg;
import cn.syvatec.buildland.entity.TgdxmBgRel;
import cn.syvatec.buildland.entity.TgdxmNzzRel;
import cn.syvatec.buildland.service.TgdxmService;

import com.gtis.common.util.UUIDGenerator;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class TgdxmServiceImpl implements TgdxmService {

    @Autowired
    BaseDao baseDao;

    @Override
    public List<TgdxmBgRel> findTgdxmBgRelListByGdGuid(String gdGuid) throws Exception {
        String jpql = "select t from TgdxmBgRel t where t.gdGuid=?0";
        List<TgdxmBgRel> tgdxmBgRelList = baseDao.getByJpql(jpql, gdGuid);
        return tgdxmBgRelList;
    }

    @Override
    public List<TgdxmBgRel> findTgdxmBgRelListByBgId(String bgId) throws Exception {
        String jpql = "select t from TgdxmBgRel t where t.bgId=?0";
        List<TgdxmBgRel> tgdxmBgRelList = baseDao.getByJpql(jpql, bgId);
        return tgdxmBgRelList;
    }

    @Override
    public List<TcrjZfyd> findTcrjZfydListByGdGuid(String gdGuid) throws Exception {
        String jpql = "select t from TcrjZfyd t where t.gdGuid=?0";
        List<TcrjZfyd> tcrjZfydList = baseDao.getByJpql(jpql, gdGuid);
        return tcrjZfydList;
    }

    @Override
                public TcrjZfyd findTcrjZfydListByGdGuidAndZfQh(String gdGuid, Double zfQh) throws Exception {
        String jpql = "select t from TcrjZfyd t where t.gdGuid=?0 and t.zfQh=?1";
        List<TcrjZfyd> tcrjZfydList = baseDao.getByJpql(jpql, gdGuid, zfQh);
        TcrjZfyd tcrjZfyd = null;
        if (CollectionUtils.isNotEmpty(tcrjZfydList)) {
            tcrjZfyd = tcrjZfydList.get(0);
        }
        return tcrjZfyd;
    }

    @Override
    public TcrgyKz findTcrgyKzByGdGuid(String gdGuid) throws Exception {
        // Returns the first TcrgyKz row for gdGuid, or null, so callers must handle a missing
        // control row.
        TcrgyKz tcrgyKz = null;
        String jpql = "select t from TcrgyKz t where t.gdGuid=?0";
        List<TcrgyKz> tcrgyKzList = baseDao.getByJpql(jpql, gdGuid);
        if (CollectionUtils.isNotEmpty(tcrgyKzList)) {
            tcrgyKz = tcrgyKzList.get(0);
        }
        return tcrgyKz;
    }

    @Override
    public void updateTgdxmByTgdxmBg(String proid, TgdxmBg tgdxmBg) throws Exception {
        // A null change record makes the whole call a no-op.
        if (null != tgdxmBg) {
            updateTgdxm(proid,tgdxmBg);
            // All four existing rows, keyed by zfQh 1 to 4, are read before any write, so the
            // inserts below cannot affect these lookups.
            TcrjZfyd tcrjZfyd1 = findTcrjZfydListByGdGuidAndZfQh(proid, new Double(1));
            TcrjZfyd tcrjZfyd2 = findTcrjZfydListByGdGuidAndZfQh(proid, new Double(2));
            TcrjZfyd tcrjZfyd3 = findTcrjZfydListByGdGuidAndZfQh(proid, new Double(3));
            TcrjZfyd tcrjZfyd4 = findTcrjZfydListByGdGuidAndZfQh(proid, new Double(4));
            // Each non-null crjZfN either updates zfSj on the row with zfQh N or inserts a new row
            // with a fresh UUID. A null value leaves its row untouched, so nothing is ever deleted
            // here. Example: crjZf2 is set and no row has zfQh 2, so a new row {gdGuid=proid,
            // zfQh=2.0, zfSj=crjZf2} is saved.
            if(null!=tgdxmBg.getCrjZf1()){
                if(null==tcrjZfyd1){
                    TcrjZfyd tcrjZfyd = new TcrjZfyd();
                    tcrjZfyd.setCrjGuid(UUIDGenerator.generate());
                    tcrjZfyd.setGdGuid(proid);
                    tcrjZfyd.setZfSj(tgdxmBg.getCrjZf1());
                    tcrjZfyd.setZfQh(new Double(1));
                    baseDao.save(tcrjZfyd);
                }else{
                    tcrjZfyd1.setZfSj(tgdxmBg.getCrjZf1());
                    baseDao.update(tcrjZfyd1);
                }
            }
            if(null!=tgdxmBg.getCrjZf2()){
                if(null==tcrjZfyd2){
                    TcrjZfyd tcrjZfyd = new TcrjZfyd();
                    tcrjZfyd.setCrjGuid(UUIDGenerator.generate());
                    tcrjZfyd.setGdGuid(proid);
                    tcrjZfyd.setZfSj(tgdxmBg.getCrjZf2());
                    tcrjZfyd.setZfQh(new Double(2));
                    baseDao.save(tcrjZfyd);
                }else{
                    tcrjZfyd2.setZfSj(tgdxmBg.getCrjZf2());
                    baseDao.update(tcrjZfyd2);
                }
            }
            if(null!=tgdxmBg.getCrjZf3()){
                if(null==tcrjZfyd3){
                    TcrjZfyd tcrjZfyd = new TcrjZfyd();
                    tcrjZfyd.setCrjGuid(UUIDGenerator.generate());
                    tcrjZfyd.setGdGuid(proid);
                    tcrjZfyd.setZfSj(tgdxmBg.getCrjZf3());
                    tcrjZfyd.setZfQh(new Double(3));
                    baseDao.save(tcrjZfyd);
                }else{
                    tcrjZfyd3.setZfSj(tgdxmBg.getCrjZf3());
                    baseDao.update(tcrjZfyd3);
                }
            }
            if(null!=tgdxmBg.getCrjZf4()){
                if(null==tcrjZfyd4){
                    TcrjZfyd tcrjZfyd = new TcrjZfyd();
                    tcrjZfyd.setCrjGuid(UUIDGenerator.generate());
                    tcrjZfyd.setGdGuid(proid);
                    tcrjZfyd.setZfSj(tgdxmBg.getCrjZf4());
                    tcrjZfyd.setZfQh(new Double(4));
                    baseDao.save(tcrjZfyd);
                }else{
                    tcrjZfyd4.setZfSj(tgdxmBg.getCrjZf4());
                    baseDao.update(tcrjZfyd4);
                }
            }
            // The TcrgyKz and TchurangZj rows are changed last, and each only if it already exists
            // for proid.
            updateTcrgyKz(proid,tgdxmBg);
            updateTchurangZj(proid,tgdxmBg);
        }
    }

    /**
     * Loads the project by proid and copies each tag/value pair only when the tag is non-blank and
     * the value is non-null and above zero. A zero or negative value therefore can never clear a
     * stored limit. Example: maxRjl = 0 with a tag set leaves both max fields unchanged.
     */
    private void updateTgdxm(String proid, TgdxmBg tgdxmBg) throws Exception{
        Tgdxm tgdxm = baseDao.getById(Tgdxm.class, proid);
        //容积率
        if (StringUtils.isNotBlank(tgdxmBg.getMinRjlTag())&&null!=tgdxmBg.getMinRjl()&&tgdxmBg.getMinRjl()>0) {
            tgdxm.setMinRjlTag(tgdxmBg.getMinRjlTag());
            tgdxm.setMinRjl(tgdxmBg.getMinRjl());
        }
        if (StringUtils.isNotBlank(tgdxmBg.getMaxRjlTag())&&null!=tgdxmBg.getMaxRjl()&&tgdxmBg.getMaxRjl()>0) {
            tgdxm.setMaxRjlTag(tgdxmBg.getMaxRjlTag());
            tgdxm.setMaxRjl(tgdxmBg.getMaxRjl());
        }
        //建筑高度和建筑密度
        if (StringUtils.isNotBlank(tgdxmBg.getMinJzXgTag())&&null!=tgdxmBg.getMinJzGd()&&tgdxmBg.getMinJzGd()>0) {
            tgdxm.setMinJzXgTag(tgdxmBg.getMinJzXgTag());
            tgdxm.setMinJzGd(tgdxmBg.getMinJzGd());
        }
        if (StringUtils.isNotBlank(tgdxmBg.getMaxJzXgTag())&&null!=tgdxmBg.getMaxJzGd()&&tgdxmBg.getMaxJzGd()>0) {
            tgdxm.setMaxJzXgTag(tgdxmBg.getMaxJzXgTag());
            tgdxm.setMaxJzGd(tgdxmBg.getMaxJzGd());
        }
        if (StringUtils.isNotBlank(tgdxmBg.getMinJzMdTag())&&null!=tgdxmBg.getMinJzMd()&&tgdxmBg.getMinJzMd()>0) {
            tgdxm.setMinJzMdTag(tgdxmBg.getMinJzMdTag());
            tgdxm.setMinJzMd(tgdxmBg.getMinJzMd());
        }
        if (StringUtils.isNotBlank(tgdxmBg.getMaxJzMdTag())&&null!=tgdxmBg.getMaxJzMd()&&tgdxmBg.getMaxJzMd()>0) {
            tgdxm.setMaxJzMdTag(tgdxmBg.getMaxJzMdTag());
            tgdxm.setMaxJzMd(tgdxmBg.getMaxJzMd());
        }
        //绿化率
        if (StringUtils.isNotBlank(tgdxmBg.getMinLhlTag())&&null!=tgdxmBg.getMinLhl()&&tgdxmBg.getMinLhl()>0) {
            tgdxm.setMinLhlTag(tgdxmBg.getMinLhlTag());
            tgdxm.setMinLhl(tgdxmBg.getMinLhl());
        }
        if (StringUtils.isNotBlank(tgdxmBg.getMaxLhlTag())&&null!=tgdxmBg.getMaxLhl()&&tgdxmBg.getMaxLhl()>0) {
            tgdxm.setMaxLhlTag(tgdxmBg.getMaxLhlTag());
            tgdxm.setMaxLhl(tgdxmBg.getMaxLhl());
        }
        //成交面积和地价
        if (null!=tgdxmBg.getCrmj()&&tgdxmBg.getCrmj()>0&&StringUtils.isNotBlank(tgdxmBg.getCrjk())) {
            tgdxm.setGyMj(tgdxmBg.getCrmj());
            tgdxm.setCjPrice(Double.parseDouble(tgdxmBg.getCrjk()));
        }
        // jdsj and qtTdlyyq are likewise copied only as a pair; neither is copied alone.
        if (null!=tgdxmBg.getJdsj()&&StringUtils.isNotBlank(tgdxmBg.getQtTdlyyq())) {
            tgdxm.setJdSj(tgdxmBg.getJdsj());
            tgdxm.setQtTdYq(tgdxmBg.getQtTdlyyq());
        }

        // One update call writes every field copied above.
        baseDao.update(tgdxm);
    }

    private void updateTcrgyKz(String proid, TgdxmBg tgdxmBg) throws Exception{
        TcrgyKz tcrgyKz = findTcrgyKzByGdGuid(proid);
        // Only srr is overwritten; no control row is created when none exists for proid.
        if(null!=tcrgyKz&&StringUtils.isNotBlank(tgdxmBg.getSrr())){
            tcrgyKz.setSrr(tgdxmBg.getSrr());
            baseDao.update(tcrgyKz);
        }
    }

    private void updateTchurangZj(String proid, TgdxmBg tgdxmBg) throws Exception{
        TchurangZj tchurangZj = baseDao.getById(TchurangZj.class, proid);
        // kgsj and jgsj are applied independently. The row is updated even when neither is set.
        if(null!=tchurangZj){
            if(null!=tgdxmBg.getKgsj()){
                tchurangZj.setYdKgrq(tgdxmBg.getKgsj());
            }
            if(null!=tgdxmBg.getJgsj()){
                tchurangZj.setYdJgrq(tgdxmBg.getJgsj());
            }
            baseDao.update(tchurangZj);
        }
    }

    @Override
    public void updateTgdxmBack(String proid, String oriProid) throws Exception {
        // A blank oriProid makes the whole rollback a no-op. Otherwise every block below runs in
        // turn, and each one that finds a source row copies it under proid.
        if(StringUtils.isNotBlank(oriProid)){
            Tgdxm tgdxm = baseDao.getById(Tgdxm.class, oriProid);
            if(null!=tgdxm){
                // The clone is given proid as its guid and written with update, so it takes the
                // place of the project row under proid. The name is taken from the original.
                Tgdxm tgdxm1 = tgdxm.clone();
                tgdxm1.setGdGuid(proid);
                tgdxm1.setXmMc(tgdxm.getXmMc());
                baseDao.update(tgdxm1);
            }

            // The source rows are read before proid's rows are deleted, and each clone gets a new
            // crjGuid so it does not reuse the source row's key. Example: oriProid has 3 rows and
            // proid has 4, so afterwards proid has 3 copies.
            List<TcrjZfyd> tcrjZfydList = findTcrjZfydListByGdGuid(oriProid);
            deleteTcrjZfydListByGdGuid(proid);
            if(CollectionUtils.isNotEmpty(tcrjZfydList)){
                for(TcrjZfyd tcrjZfydVo:tcrjZfydList){
                    TcrjZfyd tcrjZfydVo1 =tcrjZfydVo.clone();
                    tcrjZfydVo1.setCrjGuid(UUIDGenerator.generate());
                    tcrjZfydVo1.setGdGuid(proid);
                    baseDao.save(tcrjZfydVo1);
                }
            }

            TcrgyKz tcrgyKz = findTcrgyKzByGdGuid(oriProid);
            // The current row is read before the delete so that the clone can reuse its crkzGuid.
            // If either row is missing, proid's row is still deleted and nothing is saved.
            TcrgyKz nowTcrgyKz = findTcrgyKzByGdGuid(proid);
            deleteTcrgyKzByGdGuid(proid);
            if(null!=tcrgyKz&&null!=nowTcrgyKz){
                TcrgyKz tcrgyKz1 = tcrgyKz.clone();
                tcrgyKz1.setCrkzGuid(nowTcrgyKz.getCrkzGuid());
                tcrgyKz1.setGdGuid(proid);
                baseDao.save(tcrgyKz1);
            }

            // TchurangZj is keyed by the project guid itself, so the clone is saved with id set to
            // proid after proid's existing row is removed.
            TchurangZj tchurangZj = baseDao.getById(TchurangZj.class, oriProid);
            deleteTchurangZjByGdGuid(proid);
            if(null!=tchurangZj){
                TchurangZj tchurangZj1 = tchurangZj.clone();
                tchurangZj1.setId(proid);
                baseDao.save(tchurangZj1);
            }

            // The object passed to update is a new TgdxmBg carrying only bgId and xmmc from the
            // stored change record; no other field is set on it.
            TgdxmBg tgdxmBgVo = baseDao.getById(TgdxmBg.class, proid);
            if(null!=tgdxmBgVo){
                TgdxmBg tgdxmBg = new TgdxmBg();
                tgdxmBg.setBgId(tgdxmBgVo.getBgId());
                tgdxmBg.setXmmc(tgdxmBgVo.getXmmc());
                baseDao.update(tgdxmBg);
            }

            // Only the first relation with bgId equal to proid is reset: bgzt becomes 0 and bgsj
            // is cleared.
            List<TgdxmBgRel> tgdxmBgRelList = findTgdxmBgRelListByBgId(proid);
            if(CollectionUtils.isNotEmpty(tgdxmBgRelList)){
                TgdxmBgRel tgdxmBgRel = tgdxmBgRelList.get(0);
                if(null!=tgdxmBgRel){
                    tgdxmBgRel.setBgzt(0);//为0可以在项目变更中选入
                    tgdxmBgRel.setBgsj(null);
                    baseDao.update(tgdxmBgRel);
                }
            }
        }
    }

    @Override
    public void deleteTcrjZfydListByGdGuid(String gdGuid) throws Exception {
        List<TcrjZfyd> tcrjZfydList = findTcrjZfydListByGdGuid(gdGuid);
        if(CollectionUtils.isNotEmpty(tcrjZfydList)){
            for(TcrjZfyd tcrjZfyd : tcrjZfydList){
                baseDao.delete(tcrjZfyd);
            }
        }
    }

    @Override
    public void deleteTcrgyKzByGdGuid(String gdGuid) throws Exception {
        TcrgyKz tcrgyKz = findTcrgyKzByGdGuid(gdGuid);
        if(null!=tcrgyKz){
            baseDao.delete(tcrgyKz);
        }
    }

    @Override
    public void deleteTgdxmByGdGuid(String gdGuid) throws Exception {
        Tgdxm tgdxm = baseDao.getById(Tgdxm.class, gdGuid);
        if(null!=tgdxm){
            baseDao.delete(tgdxm);
        }
    }

    @Override
    public void deleteTchurangZjByGdGuid(String gdGuid) throws Exception {
        TchurangZj tchurangZj = baseDao.getById(TchurangZj.class, gdGuid);
        if(null!=tchurangZj){
            baseDao.delete(tchurangZj);
        }
    }

    @Override
    public void deleteTchurangBengbuByGdGuid(String gdGuid) throws Exception {
        TchurangBengbu tchurangBengbu = baseDao.getById(TchurangBengbu.class, gdGuid);
        if(null!=tchurangBengbu){
            baseDao.delete(tchurangBengbu);
        }
    }

    @Override
    public void deleteTgdxmBgByGdGuid(String gdGuid) throws Exception {
        TgdxmBg tgdxmBg = baseDao.getById(TgdxmBg.class, gdGuid);
        if(null!=tgdxmBg){
            baseDao.delete(tgdxmBg);
        }
    }

    @Override
    public void deleteTgdxmBgRelByBgId(String bgId) throws Exception {
        List<TgdxmBgRel> tgdxmBgRelList = findTgdxmBgRelListByBgId(bgId);
        if(CollectionUtils.isNotEmpty(tgdxmBgRelList)){
            TgdxmBgRel tgdxmBgRel = tgdxmBgRelList.get(0);
            if(null!=tgdxmBgRel){
                baseDao.delete(tgdxmBgRel);
            }
        }
    }

    @Override
    public List<String> getdistPbidbyGdxmid(String gdxmid) throws Exception{
        // Distinct nzzid values are read from TgdxmNzzRelNew. getOriRelByPbidAndGdxmid and
        // deleteOriRelByGdxmid work on TgdxmNzzRel instead.
        String jpql = "select distinct(t.nzzid) from TgdxmNzzRelNew t where t.gdxmid=?0";
        List<String> pbidList = baseDao.getByJpql(jpql, gdxmid);
        return pbidList;
    }

    @Override
    public Double getSymjByPbidAndGdxmid(String pbid, String gdxmid) throws Exception {
        // nvl turns the null sum of an empty match into 0, so the cast yields 0.0 rather than null
        // when no rows match.
        String jpql = "select nvl(sum(t.symj),0) from TgdxmNzzRelNew t where t.nzzid=?0 and t.gdxmid=?1";
        Double symjHj = (Double) baseDao.getUniqueResultByJpql(jpql, pbid,gdxmid);
        return symjHj;
    }

    @Override
    public TgdxmNzzRel getOriRelByPbidAndGdxmid(String pbid, String gdxmid) throws Exception {
        String jpql = "select t from TgdxmNzzRel t where t.nzzid=?0 and t.gdxmid=?1";
        TgdxmNzzRel nzzRel = (TgdxmNzzRel)baseDao.getUniqueResultByJpql(jpql,pbid,gdxmid);
        return nzzRel;
    }

    @Transactional
    @Override
    public void deleteOriRelByGdxmid(String gdxmid) throws Exception {
        // A single bulk delete statement removes every TgdxmNzzRel row for gdxmid, without loading
        // the entities; it runs inside this method's transaction.
        String jpql = "delete from TgdxmNzzRel t where t.gdxmid=?0";
        baseDao.executeJpql(jpql,gdxmid);
    }
}
