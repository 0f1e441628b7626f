/*
 * Manages GyGdxm records and the dependent rows around them through BaseDao and several link
 * services. Inserts fill in a generated gyId and the creation date. Finders look a record up by
 * proid (falling back to gyId), gdGuid, bh, or the GyGdxmStRel relation. The create* methods
 * return unsaved GyGdxm instances preset with fixed code values, the approving body from
 * PlatformHelper and the current date. deleteWork tears down a work item keyed by proid, removing
 * child rows before the parent within one transaction.
 */
package cn.syvatec.buildland.service.impl;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.GyCrgyKz;
import cn.syvatec.buildland.entity.GyCrjZfyd;
import cn.syvatec.buildland.entity.GyGdxm;
import cn.syvatec.buildland.entity.GyGdxmBwd;
import cn.syvatec.buildland.entity.GyGdxmCbcl;
import cn.syvatec.buildland.entity.GyGdxmDk;
import cn.syvatec.buildland.entity.GyGdxmGdfa;
import cn.syvatec.buildland.entity.GyGdxmGg;
import cn.syvatec.buildland.entity.GyGdxmGgDkRel;
import cn.syvatec.buildland.entity.GyGdxmPzs;
import cn.syvatec.buildland.entity.GyGdxmStRel;
import cn.syvatec.buildland.entity.GyHbgyKz;
import cn.syvatec.buildland.entity.GyJttdKz;
import cn.syvatec.buildland.service.GyCrjZfydService;
import cn.syvatec.buildland.service.GyGdxmDkPcRelService;
import cn.syvatec.buildland.service.GyGdxmGgDkRelService;
import cn.syvatec.buildland.service.GyGdxmService;
import cn.syvatec.buildland.service.GyGdxmTdlyRelService;
import cn.syvatec.buildland.utils.CalendarUtil;
import cn.syvatec.buildland.utils.PlatformHelper;

import com.gtis.common.util.UUIDGenerator;

import java.util.Calendar;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class GyGdxmServiceImpl implements GyGdxmService {
    @Autowired
    BaseDao baseDao;
    @Autowired
    GyCrjZfydService gyCrjZfydService;

    @Autowired
    GyGdxmGgDkRelService gyGdxmGgDkRelService;

    @Autowired
    GyGdxmDkPcRelService gyGdxmDkPcRelService;

    @Autowired
    GyGdxmTdlyRelService gyGdxmTdlyRelService;

    @Override
    @Transactional
    public void insert(GyGdxm gyGdxm) throws Exception {
        // A gyId supplied by the caller is kept, and only a blank one is replaced with a generated
        // UUID.
        if (StringUtils.isBlank(gyGdxm.getGyId())) {
            gyGdxm.setGyId(UUIDGenerator.generate());
        }
        // The creation date is always overwritten, even if the caller set one.
        gyGdxm.setCreateDate(Calendar.getInstance().getTime());
        baseDao.save(gyGdxm);
    }

    @Override
    @Transactional
    public void update(GyGdxm gyGdxm) throws Exception {
        baseDao.update(gyGdxm);
    }

    @Override
    @Transactional
    public void delete(String gyId) throws Exception {
        // Removes only the GyGdxm row by primary key; unlike deleteWork, it touches no dependent
        // rows.
        baseDao.delete(GyGdxm.class, gyId);
    }

    @Override
    @Transactional
    public void deleteWork(String proId) throws Exception {
        // A blank proId does nothing. The first block runs only when a GyGdxm with this proid
        // exists. The second block runs regardless and deletes rows keyed directly by proId.
        if (StringUtils.isNotBlank(proId)) {
            String jpql = "select t from GyGdxm t where t.proid=?0";
            GyGdxm gyGdxm = (GyGdxm) baseDao.getUniqueResultByJpql(jpql, proId);
            if (gyGdxm != null) {
                // Some rows here are keyed by proId and others below by the record's gyId, so both
                // identifiers are read from the loaded record before the parent is removed.
                baseDao.delete(GyGdxmCbcl.class, proId);
                String gdfaJpql = "select t from GyGdxmGdfa t where t.gyId=?0";
                GyGdxmGdfa gdxmGdfa = (GyGdxmGdfa) baseDao.getUniqueResultByJpql(gdfaJpql, proId);
                if (gdxmGdfa != null) {
                    baseDao.delete(gdxmGdfa);
                }

                String crgyKzJpql = "select t from GyCrgyKz t where t.gyId=?0";
                GyCrgyKz crgyKz = (GyCrgyKz) baseDao.getUniqueResultByJpql(crgyKzJpql, gyGdxm.getGyId());
                if (crgyKz != null) {
                    baseDao.delete(crgyKz);
                }

                String hbgyKzJpql = "select t from GyHbgyKz t where t.gyId=?0";
                GyHbgyKz hbgyKz = (GyHbgyKz) baseDao.getUniqueResultByJpql(hbgyKzJpql, gyGdxm.getGyId());
                if (hbgyKz != null) {
                    baseDao.delete(hbgyKz);
                }

                // GyJttdKz is deleted with gyId as its primary key, whereas GyCrgyKz and GyHbgyKz
                // above are first found by a query on their gyId column.
                baseDao.delete(GyJttdKz.class, gyGdxm.getGyId());
                // Each GyCrjZfyd row returned for this gyId is deleted individually. A null or
                // empty list skips the loop.
                List<GyCrjZfyd> gyCrjZfydList = gyCrjZfydService.findGyCrjZfydListByProid(gyGdxm.getGyId());
                if (gyCrjZfydList != null && gyCrjZfydList.size() != 0) {
                    for (int i = 0; i < gyCrjZfydList.size(); i++) {
                        baseDao.delete(gyCrjZfydList.get(i));
                    }
                }
                // The parent goes last, after the children that were looked up through its keys.
                baseDao.delete(gyGdxm);
            }
            // Removes links whose ggid equals proId. Because this sits outside the null check, it
            // also runs when no GyGdxm matched the proid.
            List<GyGdxmGgDkRel> gdxmGgDkRelList = gyGdxmGgDkRelService.findGyGdxmGgDkRelListByGgid(proId);
            if (gdxmGgDkRelList != null && gdxmGgDkRelList.size() != 0) {
                for (int i = 0; i < gdxmGgDkRelList.size(); i++) {
                    baseDao.delete(gdxmGgDkRelList.get(i));
                }
            }
            // These four deletes pass proId as the primary key of each entity type. The two
            // service calls that follow remove the relation rows whose dkid equals proId.
            baseDao.delete(GyGdxmDk.class, proId);
            baseDao.delete(GyGdxmGg.class, proId);
            baseDao.delete(GyGdxmBwd.class, proId);
            baseDao.delete(GyGdxmPzs.class, proId);
            gyGdxmDkPcRelService.deleteByDkid(proId);
            gyGdxmTdlyRelService.deleteByDkid(proId);
        }
    }

    @Override
    public GyGdxm findByProid(String proid) throws Exception {
        // A blank proid returns null without running a query.
        if (StringUtils.isNotBlank(proid)) {
            String jpql = "select t from GyGdxm t where t.proid=?0";
            GyGdxm gyGdxm = (GyGdxm) baseDao.getUniqueResultByJpql(jpql, proid);
            if (gyGdxm == null) {
                // If no record has this proid, the same string is tried as a gyId primary key, so
                // callers may pass either identifier.
                gyGdxm = this.findByGyId(proid);
            }
            return gyGdxm;
        }
        return null;
    }

    @Override
    public GyGdxm findByGyId(String gyId) throws Exception {
        return baseDao.getById(GyGdxm.class, gyId);
    }

    @Override
    public GyGdxm findByGdGuid(String gdGuid) throws Exception {
        String jpql = "select t from GyGdxm t where t.gdGuid=?0";
        return (GyGdxm) baseDao.getUniqueResultByJpql(jpql, gdGuid);
    }

    /**
     * Returns a new, unsaved GyGdxm. remiseType falls back to the fixed code "3" when the argument
     * is null, empty or whitespace, and isYhGy starts at 0.
     */
    @Override
    public GyGdxm createChuRangNew(String remiseType) {
        GyGdxm gyGdxm = new GyGdxm();
        gyGdxm.setQsXz("20");
        gyGdxm.setTzztXz("159");
        gyGdxm.setQySsLx("0");
        gyGdxm.setGyFs("22");
        gyGdxm.setHyFl("K72");
        gyGdxm.setIsYhGy(0);
        if (StringUtils.isNotBlank(remiseType)) {
            gyGdxm.setRemiseType(remiseType);
        } else {
            gyGdxm.setRemiseType("3");
        }
        gyGdxm.setPzJg(PlatformHelper.getRMZF());
        gyGdxm.setQdRq(CalendarUtil.getCurDate());
        return gyGdxm;
    }

    @Override
    public GyGdxm createHuaBoNew() {
        GyGdxm gyGdxm = new GyGdxm();
        gyGdxm.setQsXz("20");
        gyGdxm.setTzztXz("4");
        gyGdxm.setQySsLx("0");
        gyGdxm.setGyFs("1");
        gyGdxm.setHyFl("S94");
        gyGdxm.setPzJg(PlatformHelper.getRMZF());
        gyGdxm.setQdRq(CalendarUtil.getCurDate());
        return gyGdxm;
    }

    /**
     * Sets fewer fields than the other create methods: tzztXz, qySsLx and hyFl are left unset
     * here.
     */
    @Override
    public GyGdxm createJiti() {
        GyGdxm gyGdxm = new GyGdxm();
        gyGdxm.setQsXz("40");
        gyGdxm.setGyFs("7");
        gyGdxm.setPzJg(PlatformHelper.getRMZF());
        gyGdxm.setQdRq(CalendarUtil.getCurDate());
        return gyGdxm;
    }

    @Override
    public GyGdxm createQitaGuoyou() {
        GyGdxm gyGdxm = new GyGdxm();
        gyGdxm.setQsXz("20");
        gyGdxm.setTzztXz("159");
        gyGdxm.setQySsLx("0");
        gyGdxm.setGyFs("4");
        gyGdxm.setHyFl("K72");
        gyGdxm.setPzJg(PlatformHelper.getRMZF());
        gyGdxm.setQdRq(CalendarUtil.getCurDate());
        return gyGdxm;
    }

    @Override
    @Transactional
    public void updateGdZmj(GyGdxm gyGdxm) throws Exception {
        // gdZmj is bound first and gyId second, matching ?0 and ?1. Only this one column is
        // written.
        Object[] params = {gyGdxm.getGdZmj(), gyGdxm.getGyId()};
        String jpql = "update GyGdxm t set t.gdZmj=?0 where t.gyId=?1";
        baseDao.executeJpql(jpql, params);
    }

    @Override
    public GyGdxm findByBh(String bh) throws Exception {
    	GyGdxm gdxm = null;
    	String jpql = "select t from GyGdxm t where t.bh=?0";
    	List<GyGdxm> tempVolist = baseDao.getByJpql(jpql, bh);
    	// When several records share a bh, the first in query order is taken; there is no order
    	// by, so which one comes first is not fixed. When none match, null is returned.
    	if(CollectionUtils.isNotEmpty(tempVolist)){
    		gdxm = tempVolist.get(0);
    	}
    	return gdxm;
    }

    @Override
    public GyGdxmStRel findGyGdxmStRelByGyId(String gyid) throws Exception {
        String jpql = "select t from GyGdxmStRel t where t.gyId=?0";
        return (GyGdxmStRel)baseDao.getUniqueResultByJpql(jpql,gyid);
    }

    /**
     * Looks the relation up from the other side, matching gyIdSt instead of gyId.
     */
    @Override
    public GyGdxmStRel findGyGdxmStRelByGyIdSt(String gyid) throws Exception {
        String jpql = "select t from GyGdxmStRel t where t.gyIdSt=?0";
        return (GyGdxmStRel)baseDao.getUniqueResultByJpql(jpql,gyid);
    }

    @Override
    @Transactional
    public void deleteGyGdxmStRelByGyIdSt(String gyIdSt) throws Exception {
        // A no-op when no relation has this gyIdSt.
        GyGdxmStRel tempVo = findGyGdxmStRelByGyIdSt(gyIdSt);
        if(null != tempVo){
            baseDao.delete(tempVo);
        }
    }
}
