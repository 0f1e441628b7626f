/*
 * Mirrors the GyCrgyKz service for the GyCrgyKzSt entity: BaseDao insert, update and delete inside
 * Spring transactions, lookups by id, gyId or proid, and a factory that presets grantor details
 * and contract defaults. findByProid queries the proid column and, on a miss, repeats the lookup
 * against gyId with the same value.
 */
package cn.syvatec.buildland.service.impl;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.GyCrgyKzSt;
import cn.syvatec.buildland.service.GyCrgyKzStService;
import cn.syvatec.buildland.utils.PlatformHelper;

import com.gtis.config.AppConfig;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class GyCrgyKzStServiceImpl implements GyCrgyKzStService {
    @Autowired
    BaseDao baseDao;

    @Override
    @Transactional
    public void insert(GyCrgyKzSt gyCrgyKz) throws Exception {
        baseDao.save(gyCrgyKz);
    }

    @Override
    @Transactional
    public void update(GyCrgyKzSt gyCrgyKz) throws Exception {
        baseDao.update(gyCrgyKz);
    }

    @Override
    @Transactional
    public void delete(String crkzId) throws Exception {
        // crkzId is the primary key here; this method does not accept a gyId or proid.
        baseDao.delete(GyCrgyKzSt.class, crkzId);
    }

    @Override
    public GyCrgyKzSt findByGyId(String gyId) throws Exception {
        String jpql = "select t from GyCrgyKzSt t where t.gyId=?0";
        return (GyCrgyKzSt) baseDao.getUniqueResultByJpql(jpql, gyId);
    }

    @Override
    public GyCrgyKzSt findById(String crkzId) throws Exception {
        return baseDao.getById(GyCrgyKzSt.class, crkzId);
    }

    @Override
    public GyCrgyKzSt createNew() throws Exception {
        // Nothing is persisted here, so insert must be called on the result. crrDz and crrKfh join
        // the region name from PlatformHelper with buildland.crr_dz and buildland.crr_kfh, and the
        // other contact fields copy their properties directly.
        GyCrgyKzSt gyCrgyKz = new GyCrgyKzSt();
        gyCrgyKz.setCrr(PlatformHelper.getGTZYJ());//出让人
        gyCrgyKz.setCrrDz(PlatformHelper.getConfigXzqname() + AppConfig.getProperty("buildland.crr_dz"));
        gyCrgyKz.setCrrDh(AppConfig.getProperty("buildland.crr_dh"));
        gyCrgyKz.setCrrCz(AppConfig.getProperty("buildland.crr_cz"));
        gyCrgyKz.setCrrYb(AppConfig.getProperty("buildland.crr_yb"));
        gyCrgyKz.setCrrKfh(PlatformHelper.getConfigXzqname() + AppConfig.getProperty("buildland.crr_kfh"));
        gyCrgyKz.setCrrZh(AppConfig.getProperty("buildland.crr_zh"));

        // All five ratio fields default to 1.0, and htZys, fs and mfs start from fixed values.
        gyCrgyKz.setZljBl(1.0);
        gyCrgyKz.setKgYqWyjBl(1.0);//开工逾期违约金比例
        gyCrgyKz.setJgYqWyjBl(1.0);
        gyCrgyKz.setLyWyjBl(1.0);
        gyCrgyKz.setJdYqWyjBl(1.0);
        gyCrgyKz.setZyZcDw(PlatformHelper.getConfigXzqname());//仲裁委员会
        gyCrgyKz.setHtZys("19");
        gyCrgyKz.setFs(4);//份数
        gyCrgyKz.setMfs(2);
        return gyCrgyKz;
    }

    @Override
    public GyCrgyKzSt findByProid(String proid) throws Exception {
        // A blank or null proid returns null without touching the database. Otherwise, for proid
        // "B", a miss on t.proid = B is followed by a query on t.gyId = B.
        if (StringUtils.isNotBlank(proid)) {
            String jpql = "select t from GyCrgyKzSt t where t.proid=?0";
            GyCrgyKzSt gyCrgyKz = (GyCrgyKzSt) baseDao.getUniqueResultByJpql(jpql, proid);
            if (gyCrgyKz == null) {
                gyCrgyKz = findByGyId(proid);
            }
            return gyCrgyKz;
        } else {
            return null;
        }

    }
}
