/*
 * Looks up, builds and deletes the plan-censor record that belongs to a project id. buildFromPlot
 * reuses the project's existing record or makes a new one with a fresh UUID. It then refills the
 * input date and the message-bundle texts, putting the project's village names into the county
 * opinion template. Finally it updates or saves, depending on whether the record already existed.
 */
package cn.syvatec.buildland.service.impl;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.dao.ibatis.PublicDao;
import cn.syvatec.buildland.entity.BlPlanCensor;
import cn.syvatec.buildland.entity.BlProjBuild;
import cn.syvatec.buildland.service.BlPlanCensorService;
import cn.syvatec.buildland.utils.CalendarUtil;

import com.gtis.common.util.UUIDGenerator;

import java.util.HashMap;
import java.util.Locale;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.support.ReloadableResourceBundleMessageSource;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
public class BlPlanCensorServiceImpl implements BlPlanCensorService {

    @Autowired
    BaseDao baseDao;
    @Autowired
    PublicDao publicDao;

    @Autowired
    ReloadableResourceBundleMessageSource reloadableResourceBundleMessageSource;

    @Override
    public BlPlanCensor findByProId(String proId) {
        String jpql = "select t from BlPlanCensor t where t.proId=?0";
        // The ?0 placeholder is bound to proId as a unique-result query, and callers treat a null
        // result as meaning the project has no record yet.
        return (BlPlanCensor) baseDao.getUniqueResultByJpql(jpql, proId);
    }

    @Override
    public BlPlanCensor buildFromPlot(BlProjBuild blProjBuild, String[] proIds) throws Exception {
        // The flag remembers whether the record came from the database, which decides later
        // between update and save.
        boolean isupdate = true;
        BlPlanCensor blPlanCensor = findByProId(blProjBuild.getPbId());
        if (blPlanCensor == null) {
            blPlanCensor = new BlPlanCensor();
            blPlanCensor.setPcId(UUIDGenerator.generate());
            isupdate = false;
        }
        blPlanCensor.setProId(blProjBuild.getPbId());
        // The input date is reset on every call, so rebuilding an existing record overwrites its
        // earlier date.
        blPlanCensor.setInputDate(CalendarUtil.getCurDate());
        // This template text holds the placeholder XMSJXZ, which is replaced below by the village
        // names from the iBatis query.
        String countyGhOption = reloadableResourceBundleMessageSource.getMessage("buildland.report.planCensor.countyPlanOpinion", null, Locale.getDefault());
        HashMap param = new HashMap();
        param.put("PB_ID", blProjBuild.getPbId());
        String villages = (String) publicDao.getObjectByIbatisStr(param, "getVillageStrsByPbId");
        // Commons-lang replace leaves the text unchanged when the replacement is null. Turning a
        // blank result into "" makes the placeholder disappear instead of staying in the opinion.
        if (StringUtils.isBlank(villages)) {
            villages = "";
        }
        countyGhOption = StringUtils.replace(countyGhOption, "XMSJXZ", villages);
        blPlanCensor.setCountyGhOpinion(countyGhOption);
        blPlanCensor.setFileName(reloadableResourceBundleMessageSource.getMessage("buildland.report.planCensor.fileName", null, Locale.getDefault()));
        blPlanCensor.setPlanStatus(reloadableResourceBundleMessageSource.getMessage("buildland.report.planCensor.planStatus", null, Locale.getDefault()));
        if (isupdate)
            baseDao.update(blPlanCensor);
        else
            baseDao.save(blPlanCensor);
        return blPlanCensor;
    }

    @Override
    @Transactional
    public void delete(String proId) {
        // Blank ids and projects without a record are ignored, so deleting twice is harmless.
        if (StringUtils.isNotBlank(proId)) {
            BlPlanCensor blPlanCensor = findByProId(proId);
            if (blPlanCensor != null)
                baseDao.delete(blPlanCensor);
        }
    }

    @Override
    @Transactional
    public void updateplancensor(BlPlanCensor blPlanCensor){
        baseDao.update(blPlanCensor);
    }
}
