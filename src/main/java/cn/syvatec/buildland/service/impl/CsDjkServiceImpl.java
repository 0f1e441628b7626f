/*
 * Copies project-batch and supply-project data from local entities into external registration
 * tables through named iBatis statements. updateKcdjXmxx walks the plots linked to a batch and
 * updates one project row per plot survey number, then calls insertKcdjPcxx to create the batch
 * row if none exists yet. updateKcdjPcxx later rewrites that batch row with status "2" and the
 * reply number. updateGdkjXmxx fills a supply-project row from three entities that share one id.
 * The first three methods catch and print exceptions, so callers never see a failure, while
 * updateGdkjXmxx lets exceptions through.
 */
package cn.syvatec.buildland.service.impl;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.dao.ibatis.CsDjkDao;
import cn.syvatec.buildland.entity.BlBuildlanditem;
import cn.syvatec.buildland.entity.BlProjBuild;
import cn.syvatec.buildland.entity.BlSurveyBound;
import cn.syvatec.buildland.entity.GyGdxm;
import cn.syvatec.buildland.entity.GyGdxmDk;
import cn.syvatec.buildland.entity.GyGdxmPzs;
import cn.syvatec.buildland.service.BlProjPlotRelService;
import cn.syvatec.buildland.service.BlSurveyBoundService;
import cn.syvatec.buildland.service.CsDjkService;

import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 测算登记库相关信息
 */
@Service
public class CsDjkServiceImpl implements CsDjkService {

    @Autowired
    BaseDao baseDao;
    @Autowired
    CsDjkDao csDjkIbatisDao;
    @Autowired
    BlProjPlotRelService blProjPlotRelService;
    @Autowired
    BlSurveyBoundService blSurveyBoundService;

    /**
     * 测算登记库项目信息
     *
     * @param proid
     */
    @Override
    public void updateKcdjXmxx(String proid) {
        try {
            if (StringUtils.isNotBlank(proid)) {
                BlProjBuild blProjBuild = baseDao.getById(BlProjBuild.class, proid);
                if (blProjBuild != null) {
                    List<BlBuildlanditem> itemList = blProjPlotRelService.findBlBuildlanditemListByPbId(proid);
                    //关联地块查询项目编号
                    if (itemList != null && itemList.size() > 0) {
                        for (int i = 0; i < itemList.size(); i++) {
                            // Each linked plot's survey bound supplies sbNo, which becomes the
                            // XMBH key of the external project row. Plots with no bound or a blank
                            // number are skipped.
                            BlSurveyBound sb = blSurveyBoundService.findByProId(itemList.get(i).getProId());
                            if (sb != null && StringUtils.isNotBlank(sb.getSbNo())) {
                                HashMap param = new HashMap();
                                param.put("XMBH", sb.getSbNo());
                                List<HashMap> mapList = csDjkIbatisDao.getHashMapListByIbatisStr(param, "get_S_SJ_KCDJ_XMXX");
                                //更新登记库项目信息
                                if (mapList != null) {
                                    param.put("PCID", proid);
                                    csDjkIbatisDao.updateObjectByIbatisStr(param, "update_S_SJ_KCDJ_XMXX");
                                }
                            }
                        }
                    }
                    //新增登记库批次信息
                    insertKcdjPcxx(blProjBuild);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 新增登记库批次信息
     *
     * @param blProjBuild
     */
    @Override
    public void insertKcdjPcxx(BlProjBuild blProjBuild) {
        try {
            if (blProjBuild != null) {
                HashMap param = new HashMap();
                param.put("PCID", blProjBuild.getPbId());
                List<HashMap> mapList = csDjkIbatisDao.getHashMapListByIbatisStr(param, "get_S_SJ_KCDJ_PCXX");
                // The insert happens only when no row has this PCID, so repeated calls do not
                // duplicate the batch. A new row gets an empty PWH and ZT "1".
                if (mapList == null || mapList.size() == 0) {
                    param.put("PCYDDW", blProjBuild.getUnitName());
                    param.put("XMPC", blProjBuild.getProjName());
                    param.put("PCXMMC", blProjBuild.getProjName());
                    param.put("PWH", "");
                    param.put("ZT", "1");
                    param.put("ZTTODJ", "1");
                    param.put("PC_NUM", blProjBuild.getPcNum());
                    param.put("XMNF", blProjBuild.getProjYear());
                    param.put("REGION_CODE", blProjBuild.getRegionCode());
                    csDjkIbatisDao.insertObjectByIbatisStr(param, "insert_S_SJ_KCDJ_PCXX");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 测算库登记批次信息
     *
     * @param proid
     */
    @Override
    public void updateKcdjPcxx(String proid) {
        try {
            if (StringUtils.isNotBlank(proid)) {
                BlProjBuild blProjBuild = baseDao.getById(BlProjBuild.class, proid);
                if (blProjBuild != null) {
                    HashMap param = new HashMap();
                    param.put("PCID", proid);
                    List<HashMap> mapList = csDjkIbatisDao.getHashMapListByIbatisStr(param, "get_S_SJ_KCDJ_PCXX");
                    // As in updateKcdjXmxx, a non-null but empty result still triggers the update.
                    // The row then gets ZT "2" and the project's replyIssue as PWH.
                    if (mapList != null) {
                        param.put("PCYDDW", blProjBuild.getUnitName());
                        param.put("XMPC", blProjBuild.getProjName());
                        param.put("PCXMMC", blProjBuild.getProjName());
                        param.put("PWH", blProjBuild.getReplyIssue());
                        param.put("ZT", "2");
                        param.put("ZTTODJ", "1");
                        param.put("PC_NUM", blProjBuild.getPcNum());
                        param.put("XMNF", blProjBuild.getProjYear());
                        param.put("REGION_CODE", blProjBuild.getRegionCode());
                        csDjkIbatisDao.updateObjectByIbatisStr(param, "update_S_SJ_KCDJ_PCXX");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 测算登记库项目信息
     *
     * @param proid
     */
    @Override
    public void updateGdkjXmxx(String proid) {
        if (StringUtils.isNotBlank(proid)) {
            GyGdxmPzs pzs = baseDao.getById(GyGdxmPzs.class, proid);
            if (pzs != null) {
                HashMap param = new HashMap();
                // pzs.getGyId() is used as the primary key for both GyGdxmDk and GyGdxm, so both
                // entities must share that id.
                GyGdxmDk dk = baseDao.getById(GyGdxmDk.class, pzs.getGyId());
                if (dk != null && StringUtils.isNotBlank(dk.getXmbh())) {
                    param.put("XMBH", dk.getXmbh());
                    // YDWZ is left out of the parameters when tdzl is blank.
                    if (StringUtils.isNotBlank(dk.getTdzl())) {
                        param.put("YDWZ", dk.getTdzl());
                    }
                    GyGdxm gdxm = baseDao.getById(GyGdxm.class, pzs.getGyId());
                    if (gdxm != null) {
                        param.put("PZWH", gdxm.getBh());
                        String gyfs = gdxm.getGyFs();
                        // Only the codes "21", "22", "23" and "3" are turned into their labels, so
                        // "21" is sent as 招标, while any other code, such as "1", is sent
                        // unchanged.
                        if (StringUtils.equals("21", gyfs)) {
                            gyfs = "招标";
                        } else if (StringUtils.equals("22", gyfs)) {
                            gyfs = "挂牌";
                        } else if (StringUtils.equals("23", gyfs)) {
                            gyfs = "拍卖";
                        } else if (StringUtils.equals("3", gyfs)) {
                            gyfs = "协议";
                        }
                        param.put("GDFS", gyfs);
                        // The update runs only when the plot has an xmbh and the GyGdxm row
                        // exists; otherwise the method does nothing.
                        csDjkIbatisDao.updateObjectByIbatisStr(param, "update_S_SJ_GDKJ_XMXX");
                    }
                }
            }
        }
    }
}
