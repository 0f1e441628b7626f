/*
 * Spring service that reads and writes land-parcel records (GyGdxmDk) through BaseDao. A full
 * update copies a fixed field set onto the loaded entity, while the partial updates each write one
 * form's column group with a single JPQL update keyed by dkid. The deleteXxxByProid methods first
 * check that a head record exists for the given key, then clear related tables in array order,
 * either with JPQL deletes built from table names or by calling the injected services. Every write
 * method is @Transactional, so all deletes made in one call commit or roll back together.
 */
package cn.syvatec.buildland.service.impl;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.dao.ibatis.PublicDao;
import cn.syvatec.buildland.entity.GyGdxm;
import cn.syvatec.buildland.entity.GyGdxmBgsrrRel;
import cn.syvatec.buildland.entity.GyGdxmDk;
import cn.syvatec.buildland.entity.GyGdxmGgDkRel;
import cn.syvatec.buildland.entity.GyGdxmGpwjzz;
import cn.syvatec.buildland.entity.GyGdxmJgqrb;
import cn.syvatec.buildland.entity.GyGdxmPzs;
import cn.syvatec.buildland.entity.GyGdxmSjlx;
import cn.syvatec.buildland.service.GdxmBgsrrService;
import cn.syvatec.buildland.service.GyGdxmBmbjxxService;
import cn.syvatec.buildland.service.GyGdxmDkService;
import cn.syvatec.buildland.service.GyGdxmGgDkRelService;
import cn.syvatec.buildland.service.GyGdxmGgService;
import cn.syvatec.buildland.service.GyGdxmService;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class GyGdxmDkServiceImpl implements GyGdxmDkService {
    @Autowired
    BaseDao baseDao;

    /**
     * Used only by deleteBzcrfaByProid.
     */
    @Autowired
    private PublicDao publicDao;

    /**
     * Holds the same service type as gyGdxmGgDkRelService below; delete uses this field, while
     * deleteZpgByProid uses the other.
     */
    @Autowired
    GyGdxmGgDkRelService gdxmGgDkRelService;

    @Autowired
    GyGdxmGgDkRelService gyGdxmGgDkRelService;

    @Autowired
    GyGdxmGgService gyGdxmGgService;

    @Autowired
    GyGdxmService gyGdxmService;

    @Autowired
    GdxmBgsrrService gdxmBgsrrService;

    @Autowired
    GyGdxmBmbjxxService gyGdxmBmbjxxService;

    @Override
    @Transactional
    public void insert(GyGdxmDk gyGdxmDk) throws Exception {
        // A missing sflp flag is stored as false rather than null; updateGgJjqk applies the same
        // default.
        if (gyGdxmDk.getSflp() == null) {
            gyGdxmDk.setSflp(false);
        }
        baseDao.save(gyGdxmDk);
    }

    @Override
    @Transactional
    public void update(GyGdxmDk gyGdxmDk) throws Exception {
        // Loads the stored row and copies only the listed fields onto it, so columns outside this
        // list keep their stored values; examples are the nsrr contact fields, the cl* area fields
        // and the auction fields that the partial updates write. If no row has this dkid, nothing
        // is written.
        GyGdxmDk dk = baseDao.getById(GyGdxmDk.class, gyGdxmDk.getDkid());
        if (dk != null) {
            // Null flags become false before copying, so an unset flag clears the stored value
            // instead of writing null.
            if (gyGdxmDk.getDkSfjd() == null) {
                gyGdxmDk.setDkSfjd(false);
            }
            if (gyGdxmDk.getSfddmzccr() == null) {
                gyGdxmDk.setSfddmzccr(false);
            }
            dk.setDjh(gyGdxmDk.getDjh());
            dk.setDkbh(gyGdxmDk.getDkbh());
            dk.setTdzl(gyGdxmDk.getTdzl());
            dk.setKfqmc(gyGdxmDk.getKfqmc());
            dk.setSsqy(gyGdxmDk.getSsqy());
            dk.setTdyt(gyGdxmDk.getTdyt());
            dk.setCrnx(gyGdxmDk.getCrnx());
            dk.setGhyt(gyGdxmDk.getGhyt());
            dk.setCrdw(gyGdxmDk.getCrdw());
            dk.setYdArea(gyGdxmDk.getYdArea());
            dk.setNydArea(gyGdxmDk.getNydArea());
            dk.setXzjsydArea(gyGdxmDk.getXzjsydArea());
            dk.setNkgsj(gyGdxmDk.getNkgsj());
            dk.setNjgsj(gyGdxmDk.getNjgsj());
            dk.setNjdsj(gyGdxmDk.getNjdsj());
            dk.setQzfJyjg(gyGdxmDk.getQzfJyjg());
            dk.setDsrryq(gyGdxmDk.getDsrryq());
            dk.setSzDong(gyGdxmDk.getSzDong());
            dk.setSzNan(gyGdxmDk.getSzNan());
            dk.setSzXi(gyGdxmDk.getSzXi());
            dk.setSzBei(gyGdxmDk.getSzBei());
            dk.setGylcyml(gyGdxmDk.getGylcyml());
            dk.setXmtzHyxz(gyGdxmDk.getXmtzHyxz());
            dk.setDkSfjd(gyGdxmDk.getDkSfjd());
            dk.setSfjdSm(gyGdxmDk.getSfjdSm());
            dk.setSfddmzccr(gyGdxmDk.getSfddmzccr());
            dk.setDmzcmj(gyGdxmDk.getDmzcmj());
            dk.setDmzcjg(gyGdxmDk.getDmzcjg());
            dk.setTzqd(gyGdxmDk.getTzqd());
            dk.setXmXmwjTzed(gyGdxmDk.getXmXmwjTzed());
            dk.setKflyRjlMin(gyGdxmDk.getKflyRjlMin());
            dk.setMinRjlTag(gyGdxmDk.getMinRjlTag());
            dk.setMaxRjlTag(gyGdxmDk.getMaxRjlTag());
            dk.setKflyRjlMax(gyGdxmDk.getKflyRjlMax());
            dk.setJzzmj(gyGdxmDk.getJzzmj());
            dk.setJzSymj(gyGdxmDk.getJzSymj());
            dk.setJzSymjBl(gyGdxmDk.getJzSymjBl());
            dk.setJzBgmj(gyGdxmDk.getJzBgmj());
            dk.setJzJzmj(gyGdxmDk.getJzJzmj());
            dk.setJzQtmj(gyGdxmDk.getJzQtmj());
            dk.setKflyJzxgMin(gyGdxmDk.getKflyJzxgMin());
            dk.setMinJzXgTag(gyGdxmDk.getMinJzXgTag());
            dk.setMaxJzXgTag(gyGdxmDk.getMaxJzXgTag());
            dk.setKflyJzxgMax(gyGdxmDk.getKflyJzxgMax());
            dk.setKflyJzmdMin(gyGdxmDk.getKflyJzmdMin());
            dk.setMinJzMdTag(gyGdxmDk.getMinJzMdTag());
            dk.setMaxJzMdTag(gyGdxmDk.getMaxJzMdTag());
            dk.setKflyJzmdMax(gyGdxmDk.getKflyJzmdMax());
            dk.setKflyLhlMin(gyGdxmDk.getKflyLhlMin());
            dk.setMinLhlTag(gyGdxmDk.getMinLhlTag());
            dk.setMaxLhlTag(gyGdxmDk.getMaxLhlTag());
            dk.setKflyLhlMax(gyGdxmDk.getKflyLhlMax());
            dk.setBgjshssbl(gyGdxmDk.getBgjshssbl());
            dk.setXmGhwjGhtjwh(gyGdxmDk.getXmGhwjGhtjwh());
            dk.setXmGhwjGhtjDate(gyGdxmDk.getXmGhwjGhtjDate());
            dk.setNjdtj(gyGdxmDk.getNjdtj());
            dk.setBz(gyGdxmDk.getBz());
            // Null values in the listed fields overwrite the stored ones, because every listed
            // field is copied whether or not it is set.
            baseDao.update(dk);
        }
    }

    @Override
    @Transactional
    public void delete(String dkid) throws Exception {
        // A blank id does nothing. Announcement-parcel relations for the parcel are deleted before
        // the parcel itself.
        if (StringUtils.isNotBlank(dkid)) {
            gdxmGgDkRelService.deleteByDkid(dkid);
            baseDao.delete(GyGdxmDk.class, dkid);
        }
    }

    @Override
    @Transactional
    public void updateYsqs(GyGdxmDk gyGdxmDk) throws Exception {
        // Each array position supplies the matching ?n parameter, so dkid at index 5 binds the
        // where clause. This writes the contact fields plus nsrrSqDate; updateCns writes the same
        // contact fields plus nsrrCnDate.
        Object[] objArr = {gyGdxmDk.getNsrrLxr(), gyGdxmDk.getNsrrLxdh(), gyGdxmDk.getNsrrLxdz(), gyGdxmDk.getNsrrYzbm(), gyGdxmDk.getNsrrSqDate(), gyGdxmDk.getDkid()};
        String jpql = "update GyGdxmDk t set t.nsrrLxr=?0,t.nsrrLxdh=?1,t.nsrrLxdz=?2,t.nsrrYzbm=?3,t.nsrrSqDate=?4 where t.dkid=?5";
        baseDao.executeJpql(jpql, objArr);
    }

    @Override
    @Transactional
    public void updateCns(GyGdxmDk gyGdxmDk) throws Exception {
        Object[] objArr = {gyGdxmDk.getNsrrLxr(), gyGdxmDk.getNsrrLxdh(), gyGdxmDk.getNsrrLxdz(), gyGdxmDk.getNsrrYzbm(), gyGdxmDk.getNsrrCnDate(), gyGdxmDk.getDkid()};
        String jpql = "update GyGdxmDk t set t.nsrrLxr=?0,t.nsrrLxdh=?1,t.nsrrLxdz=?2,t.nsrrYzbm=?3,t.nsrrCnDate=?4 where t.dkid=?5";
        baseDao.executeJpql(jpql, objArr);
    }

    @Override
    @Transactional
    public void updateShd(GyGdxmDk gyGdxmDk) throws Exception {
        // Touches only the two xmtz columns; every other column of the row is left as stored.
        Object[] objArr = {gyGdxmDk.getXmtzHyxz(), gyGdxmDk.getXmtzFhzc(), gyGdxmDk.getDkid()};
        String jpql = "update GyGdxmDk t set t.xmtzHyxz=?0,t.xmtzFhzc=?1 where t.dkid=?2";
        baseDao.executeJpql(jpql, objArr);
    }

    @Override
    @Transactional
    public void updateTdlyGyGdxmDk(GyGdxmDk gyGdxmDk) throws Exception {
        // Writes the nine cl/pc/xz area columns of one parcel, null values included;
        // updateTdlyGyGdxm writes the same nine columns on the project row, keyed by gyId.
        Object[] objArr = {gyGdxmDk.getClMj(), gyGdxmDk.getClXzcrMj(), gyGdxmDk.getClGbxzcrMj(), gyGdxmDk.getClQtMj(), gyGdxmDk.getClType(), gyGdxmDk.getClXq(), gyGdxmDk.getPcMj(), gyGdxmDk.getXzMj(), gyGdxmDk.getClXzMj(), gyGdxmDk.getDkid()};
        String jpql = "update GyGdxmDk t set t.clMj=?0,t.clXzcrMj=?1,t.clGbxzcrMj=?2,t.clQtMj=?3,t.clType=?4,t.clXq=?5,t.pcMj=?6,t.xzMj=?7,t.clXzMj=?8 where t.dkid=?9";
        baseDao.executeJpql(jpql, objArr);
    }

    @Override
    @Transactional
    public void updateTdlyGyGdxm(GyGdxm gyGdxm) throws Exception {
        // The project key gyId is the tenth value, bound to ?9 in the where clause.
        Object[] objArr = {gyGdxm.getClMj(), gyGdxm.getClXzcrMj(), gyGdxm.getClGbxzcrMj(), gyGdxm.getClQtMj(), gyGdxm.getClType(), gyGdxm.getClXq(), gyGdxm.getPcMj(), gyGdxm.getXzMj(), gyGdxm.getClXzMj(), gyGdxm.getGyId()};
        String jpql = "update GyGdxm t set t.clMj=?0,t.clXzcrMj=?1,t.clGbxzcrMj=?2,t.clQtMj=?3,t.clType=?4,t.clXq=?5,t.pcMj=?6,t.xzMj=?7,t.clXzMj=?8 where t.gyId=?9";
        baseDao.executeJpql(jpql, objArr);
    }

    @Override
    public List<GyGdxmDk> findGyGdxmDkListByDkids(String[] dkids) throws Exception {
        List<GyGdxmDk> gyGdxmDkList = new ArrayList<>();
        // A null or empty array returns an empty list. Each id costs one getById call, and input
        // order is kept. Ids with no row, or whose row has a blank dkid, are skipped, so the list
        // can be shorter than the input; a repeated id appears twice.
        if (dkids != null && dkids.length > 0) {
            for (int i = 0; i < dkids.length; i++) {
                GyGdxmDk dk = baseDao.getById(GyGdxmDk.class, dkids[i]);
                if (dk != null && StringUtils.isNotBlank(dk.getDkid())) {
                    gyGdxmDkList.add(dk);
                }
            }
        }
        return gyGdxmDkList;
    }

    @Override
    @Transactional
    public void updateGgDkqd(GyGdxmDk gyGdxmDk) throws Exception {
        // Eight values, with dkid last, bound to ?7.
        Object[] objArr = {gyGdxmDk.getCrnx(), gyGdxmDk.getBgjshssbl(), gyGdxmDk.getYdkgsj(),
                gyGdxmDk.getYdjgsj(), gyGdxmDk.getDkqk(), gyGdxmDk.getBz(), gyGdxmDk.getNsrrDwmc(),
                gyGdxmDk.getDkid()};
        String jpql = "update GyGdxmDk t set t.crnx=?0,t.bgjshssbl=?1,t.ydkgsj=?2,t.ydjgsj=?3," +
                "t.dkqk=?4,t.bz=?5,t.nsrrDwmc=?6 where t.dkid=?7";
        baseDao.executeJpql(jpql, objArr);
    }

    @Override
    @Transactional
    public void updateGgJjqk(GyGdxmDk gyGdxmDk) throws Exception {
        // Same sflp default as insert, so the flag column is written as false rather than null.
        if (gyGdxmDk.getSflp() == null) {
            gyGdxmDk.setSflp(false);
        }
        Object[] objArr = {gyGdxmDk.getXh(), gyGdxmDk.getGpqsj(), gyGdxmDk.getJjdw(),
                gyGdxmDk.getJjfd(), gyGdxmDk.getCjj(), gyGdxmDk.getJmbzj(),
                gyGdxmDk.getLybzj(), gyGdxmDk.getLyrq(), gyGdxmDk.getSflp(),
                gyGdxmDk.getDkid()};
        String jpql = "update GyGdxmDk t set t.xh=?0,t.gpqsj=?1,t.jjdw=?2,t.jjfd=?3,t.cjj=?4," +
                "t.jmbzj=?5,t.lybzj=?6,t.lyrq=?7,t.sflp=?8 where t.dkid=?9";
        baseDao.executeJpql(jpql, objArr);
    }

    @Override
    @Transactional
    public void updateGgJyfa(GyGdxmDk gyGdxmDk) throws Exception {
        Object[] objArr = {gyGdxmDk.getGpqsjmjdj(), gyGdxmDk.getZrtj(),
                gyGdxmDk.getHbyq(), gyGdxmDk.getDkid()};
        String jpql = "update GyGdxmDk t set t.gpqsjmjdj=?0,t.zrtj=?1,t.hbyq=?2 where t.dkid=?3";
        baseDao.executeJpql(jpql, objArr);
    }

    @Override
    @Transactional
    public void updateNewDkxmwj(GyGdxmDk gyGdxmDk) throws Exception {
        // Array order differs from the order in the update text. dkid sits at index 14 and binds
        // the where clause through ?14, while lyrq and crjJnsj at indexes 15 and 16 bind ?15 and
        // ?16. Adding or moving a value means renumbering both the array and the JPQL.
        Object[] objArr = {gyGdxmDk.getXmXmwjFwdw(), gyGdxmDk.getXmXmwjXmpzDate(),
                gyGdxmDk.getXmXmwjXmnr(), gyGdxmDk.getXmXmwjXmwh(), gyGdxmDk.getXmXmwjTzed(),
                gyGdxmDk.getXmGhwjGhxkzh(), gyGdxmDk.getXmGhwjGhxkDate(),
                gyGdxmDk.getXmGhwjGhtjwh(), gyGdxmDk.getXmGhwjGhtjDate(),
                gyGdxmDk.getXmGhwjYdxz(), gyGdxmDk.getXmGhwjJsgm(), gyGdxmDk.getNsrrDwmc(), gyGdxmDk.getDkbh(),
                gyGdxmDk.getTdzl(), gyGdxmDk.getDkid(), gyGdxmDk.getLyrq(), gyGdxmDk.getCrjJnsj()};
        String jpql = "update GyGdxmDk t set t.xmXmwjFwdw=?0,t.xmXmwjXmpzDate=?1,t.xmXmwjXmnr=?2," +
                "t.xmXmwjXmwh=?3,t.xmXmwjTzed=?4,t.xmGhwjGhxkzh=?5,t.xmGhwjGhxkDate=?6," +
                "t.xmGhwjGhtjwh=?7,t.xmGhwjGhtjDate=?8,t.xmGhwjYdxz=?9,t.xmGhwjJsgm=?10,t.nsrrDwmc=?11, t.dkbh=?12," +
                "t.tdzl=?13,t.lyrq=?15,t.crjJnsj=?16 where t.dkid=?14";
        baseDao.executeJpql(jpql, objArr);
    }

    @Override
    public GyGdxmJgqrb getGyGdxmJgqrbByDkid(String dkid) {
        // Returns the first row the DAO gives back when more than one matches, and null when none
        // does.
        String jpql = "from GyGdxmJgqrb where dkid=?0";
        List<GyGdxmJgqrb> jgqrbList = baseDao.getByJpql(jpql, dkid);
        if (CollectionUtils.isNotEmpty(jgqrbList))
            return jgqrbList.get(0);
        return null;
    }

    @Override
    @Transactional
    public void deleteJgtlbRecordByDkid(String dkid) throws Exception {
        // The argument may hold several comma-separated ids, for example "a,b", which runs one
        // delete for a and then one for b. StringUtils.split collapses adjacent commas, so "a,,b"
        // also yields only those two ids.
        String[] dkids = StringUtils.split(dkid, ",");
        for (String id: dkids) {
            String jpql = "delete from GyGdxmJgtlbRel t where t.dkid=?0";
            baseDao.executeJpql(jpql, id);
        }
    }

    @Override
    @Transactional
    public void deleteJgqrbRecordByDkid(String dkid) throws Exception {
        // Same comma-separated handling as deleteJgtlbRecordByDkid, applied to the GyGdxmJgqrbRel
        // table.
        String[] dkids = StringUtils.split(dkid, ",");
        for (String id: dkids) {
            String jpql = "delete from GyGdxmJgqrbRel t where t.dkid=?0";
            baseDao.executeJpql(jpql, id);
        }
    }

    @Override
    @Transactional
    public void deleteBzcrfaByProid(String proid) throws Exception {
        // The proid value is used both as the GyGdxmDk primary key and as the dkid value in every
        // delete. The publicDao call runs first; the loop then clears the related tables and
        // deletes GyGdxmDk itself last.
        GyGdxmDk gyGdxmDk = baseDao.getById(GyGdxmDk.class, proid);
        if (gyGdxmDk != null) {
            publicDao.deleteObjectAndForeignTable(proid);
            String[] tableNames = {"GyGdxmDkPcRel", "GyGdxmTdlyRel", "GyGdxmDjpgb", "GyGdxmJgtlb", "GyGdxmJgqrb", "GyGdxmDk"};
            for (String tableName: tableNames) {
                String jpql = "delete from " + tableName + " where dkid=?0";
                baseDao.executeJpql(jpql, proid);
            }
        }
    }

    @Override
    @Transactional
    public void deleteDkjgtlqrByProid(String proid) throws Exception {
        // Runs only when a GyGdxmSjlx row has this id. Both relation tables are cleared by proid
        // before the GyGdxmSjlx row itself.
        GyGdxmSjlx sjlx = baseDao.getById(GyGdxmSjlx.class, proid);
        if (sjlx != null) {
            String[] tableNames = {"GyGdxmJgtlbRel", "GyGdxmJgqrbRel", "GyGdxmSjlx"};
            for (String tableName: tableNames) {
                String jpql = "delete from " + tableName + " where proid=?0";
                baseDao.executeJpql(jpql, proid);
            }
        }
    }

    @Override
    @Transactional
    public void deleteDccrfaByProid(String proid) throws Exception {
        // Both tables are filtered on gpwjzzId with the same value: the GyGdxmGpwjzz row first,
        // then its relation rows.
        GyGdxmGpwjzz gpwjzz = baseDao.getById(GyGdxmGpwjzz.class, proid);
        if (gpwjzz != null) {
            String[] tableNames = {"GyGdxmGpwjzz", "GyGdxmGpwjzzRel"};
            for (String tableName: tableNames) {
                String jpql = "delete from " + tableName + " where gpwjzzId=?0";
                baseDao.executeJpql(jpql, proid);
            }
        }
    }

    @Override
    @Transactional
    public void deleteZpgByProid(String proid) throws Exception {
        // Proceeds only if the announcement has at least one parcel relation. Steps run in order:
        // GyGdxmBz by proid, then the two Tkgd tables with tkgdId equal to proid, then the
        // announcement through gyGdxmGgService, and the relations last.
        List<GyGdxmGgDkRel> ggDkRelList = gyGdxmGgDkRelService.findGyGdxmGgDkRelListByGgid(proid);
        if (CollectionUtils.isNotEmpty(ggDkRelList)) {
            String jpql = "delete from GyGdxmBz where proid=?0";
            baseDao.executeJpql(jpql, proid);
            String[] tableNames = {"GyGdxmTkgd", "GyGdxmTkgdRel"};
            for (String tableName: tableNames) {
                jpql = "delete from " + tableName + " where tkgdId=?0";
                baseDao.executeJpql(jpql, proid);
            }
            gyGdxmGgService.delete(proid);
            gyGdxmGgDkRelService.deleteByGgid(proid);
        }
    }

    @Override
    @Transactional
    public void deleteHtscByProid(String proid) throws Exception {
        // The proid resolves to a project. GyGdxmScbpbwd is deleted by proid; the other tables are
        // deleted by that project's gyId.
        GyGdxm gyGdxm = gyGdxmService.findByProid(proid);
        if (gyGdxm != null) {
            String jpql = "delete from GyGdxmScbpbwd where proid=?0";
            baseDao.executeJpql(jpql, proid);
            String[] tableNames = {"GyCrjZfyd", "GyCrgyKz", "GyGdxmCjqrs", "GyCrcbb", "GyGdxm"};
            String[] ids = {"gyId", "gyId", "cjqrsId", "crcbbId", "gyId"};
            // tableNames and ids are parallel arrays, so each index pairs a table with its key
            // column; index 2, for example, builds "delete from GyGdxmCjqrs where cjqrsId=?0".
            // GyGdxm itself comes last.
            for (int i = 0; i < tableNames.length; i++ ) {
                jpql = "delete from " + tableNames[i] + " where " + ids[i] + "=?0";
                baseDao.executeJpql(jpql, gyGdxm.getGyId());
            }
        }
    }

    @Override
    @Transactional
    public void deleteYdpzsByProid(String proid) throws Exception {
        GyGdxmPzs pzs = baseDao.getById(GyGdxmPzs.class, proid);
        if (pzs != null) {
            String[] tableNames = {"GyGdxmBwd", "GyGdxmPzsJbxx", "GyGdxmPzs"};
            String[] ids = {"bwdId", "proId", "pzsId"};
            // Same paired-array scheme: bwdId, proId and pzsId are each matched against proid, and
            // GyGdxmPzs is deleted last.
            for (int i = 0; i < tableNames.length; i++) {
                String jpql = "delete from " + tableNames[i] + " where " + ids[i] + "=?0";
                baseDao.executeJpql(jpql, proid);
            }
        }
    }

    @Override
    @Transactional
    public void deleteBgsrrByProid(String proid) throws Exception {
        // The relation found by proid supplies the gyId passed to delteByDkid; the bwd rows and
        // then the relation itself are then removed by proid.
        GyGdxmBgsrrRel gyGdxmBgsrrRel = gdxmBgsrrService.findGyGdxmBgsrrRelByProid(proid);
        if (gyGdxmBgsrrRel != null) {
            gyGdxmBmbjxxService.delteByDkid(gyGdxmBgsrrRel.getGyId());
            gdxmBgsrrService.deleteGyGdxmBgsrrBwdByProid(proid);
            gdxmBgsrrService.deleteGyGdxmBgsrrRelByProid(proid);
        }
    }

    @Override
    public GyGdxmDk findByGyId(String dkid) throws Exception {
        // Looks the record up by its primary key, dkid.
        return baseDao.getById(GyGdxmDk.class, dkid);
    }

    @Override
    public GyGdxmDk findByProid(String proid) throws Exception {
        // A blank proid returns null. Otherwise the proid column is tried first; if no row
        // matches, the value is retried as a dkid primary key through findByGyId.
        if (StringUtils.isNotBlank(proid)) {
            String jpql = "select t from GyGdxmDk t where t.proid=?0";
            GyGdxmDk gyGdxmDk = (GyGdxmDk) baseDao.getUniqueResultByJpql(jpql, proid);
            if (gyGdxmDk == null) {
                gyGdxmDk = findByGyId(proid);
            }
            return gyGdxmDk;
        }
        return null;
    }
}
