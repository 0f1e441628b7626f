/*
 * Struts action for the land-owner censor page of one project, keyed by proid. execute finds or
 * creates and saves the BlLandOwnerCensor, loads the survey bound and wraps its survey areas in a
 * PlotAreaModel for the view, and fills the supply plot's name and use from the bound when they
 * are blank. save and saveCertNoEdit write certificate numbers onto BlSurveyArea rows from
 * index-paired request arrays and answer with a JSON flag. openCertNoEdit loads the rows that the
 * batch edit page lists. Struts binds proid and the arrays through the setters before each call.
 */
package cn.syvatec.buildland.web.action.plot;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.dao.ibatis.PublicDao;
import cn.syvatec.buildland.entity.BlBuildlanditem;
import cn.syvatec.buildland.entity.BlLandOwnerCensor;
import cn.syvatec.buildland.entity.BlProjBuild;
import cn.syvatec.buildland.entity.BlSupplyPlot;
import cn.syvatec.buildland.entity.BlSurveyArea;
import cn.syvatec.buildland.entity.BlSurveyBound;
import cn.syvatec.buildland.model.PlotAreaModel;
import cn.syvatec.buildland.model.PlotRegionAreaModel;
import cn.syvatec.buildland.service.BlLandOwnerCensorService;
import cn.syvatec.buildland.service.BlProjPlotRelService;
import cn.syvatec.buildland.service.BlSupplyPlotService;
import cn.syvatec.buildland.service.BlSurveyBoundService;
import cn.syvatec.buildland.utils.CommonUtil;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.generic.util.Struts2Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang.StringUtils;
import org.apache.struts2.convention.annotation.Result;
import org.apache.struts2.convention.annotation.Results;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.support.ReloadableResourceBundleMessageSource;

@Results({
        @Result(name = "save", location = "plot-censor-area.action?proid=${proid}", type = "redirect"),
        @Result(name = "certNoEdit", location = "/WEB-INF/views/plot/plot-censor-certno-edit.jsp")
})
public class PlotCensorAreaAction {
    @Autowired
    BaseDao baseDao;
    @Autowired
    PublicDao publicDao;
    @Autowired
    BlSurveyBoundService blSurveyBoundService;
    @Autowired
    BlLandOwnerCensorService blLandOwnerCensorService;
    @Autowired
    ReloadableResourceBundleMessageSource reloadableResourceBundleMessageSource;
    @Autowired
    BlSupplyPlotService blSupplyPlotService;
    @Autowired
    BlProjPlotRelService blProjPlotRelService;
    String proid;
    BlSurveyBound blSurveyBound;
    PlotAreaModel plotAreaModel;
    BlLandOwnerCensor blLandOwnerCensor;
    private BlSupplyPlot blSupplyPlot;
    // saIdArr and certNoArr are read by index together in save, so certNoArr must be at least as
    // long as saIdArr.
    private String[] saIdArr;
    private String[] certNoArr;
    List<PlotRegionAreaModel> plotRegionAreaModelList;
    private List<HashMap> certNoList;
    // Each element holds a comma-separated list of survey-area ids that all receive the
    // certificate number at the same index of certNoArr.
    private String[] saIdsArr;

    // Does nothing but return "success" when proid is blank, so every view field stays null.
    public String execute() throws Exception {

        if (StringUtils.isNotBlank(proid)) {
            blLandOwnerCensor = blLandOwnerCensorService.findByProId(proid);
            // A missing censor is created with a fresh locId and a default cityDjOpinion from the
            // message bundle, then saved at once, so a later save() gets back a non-blank locId.
            if (blLandOwnerCensor == null) {
                blLandOwnerCensor = new BlLandOwnerCensor();
                blLandOwnerCensor.setLocId(UUIDGenerator.generate());
                blLandOwnerCensor.setProId(proid);
                blLandOwnerCensor.setCityDjOpinion(reloadableResourceBundleMessageSource.getMessage("buildland.plot.plotCensor.cityDjOpinion", null, Locale.getDefault()));
                baseDao.save(blLandOwnerCensor);
            }
            blSurveyBound = blSurveyBoundService.findByProId(proid);
            if (blSurveyBound != null) {
                // Only a bound with areas builds plotAreaModel; otherwise plotAreaModel and
                // plotRegionAreaModelList stay null.
                if (blSurveyBound.getBlSurveyAreas().size() > 0) {
                    List<BlSurveyArea> result = new ArrayList(blSurveyBound.getBlSurveyAreas());
                    //若界定书中证书为空，则赋值为权属证明
                    resetCertNo(result);
                    // resetCertNo changed the area objects in place, so the model sees the
                    // filled-in certificate numbers; its return value is not needed.
                    plotAreaModel = new PlotAreaModel(result);
                    plotAreaModel.setAreaUnit(10000);
                    plotRegionAreaModelList = plotAreaModel.getPlotRegionAreaModelList();
                }
            } else {
                // The empty bound lets the getProjName and getLandUse fallbacks below run without
                // a null check.
                blSurveyBound = new BlSurveyBound();
            }
            // Any failure in the supply-plot lookup is only printed. The page still renders
            // "success", and blSupplyPlot may be left null.
            try {
                // pbid stays empty when no project build is linked to proid, and that empty value
                // is passed to findByLandCode.
                String pbid = "";
                BlProjBuild blProjBuild = blProjPlotRelService.findBlProjBuildByProId(proid);
                if (blProjBuild != null) {
                    pbid = blProjBuild.getPbId();
                }
                blSupplyPlot = blSupplyPlotService.findByLandCode(proid, pbid);
                if (blSupplyPlot == null) {
                    blSupplyPlot = new BlSupplyPlot();
                }
                // Blank landName and useMode are taken from the survey bound, which may itself be
                // the empty bound created above.
                if (StringUtils.isBlank(blSupplyPlot.getLandName())) {
                    blSupplyPlot.setLandName(blSurveyBound.getProjName());
                }
                if (StringUtils.isBlank(blSupplyPlot.getUseMode())) {
                    blSupplyPlot.setUseMode(blSurveyBound.getLandUse());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "success";
    }

    // Needs a bound censor with a non-blank locId; without one, nothing is written and the failure
    // JSON is sent.
    public String save() throws Exception {
        if (blLandOwnerCensor != null && StringUtils.isNotBlank(blLandOwnerCensor.getLocId())) {

            if (saIdArr != null && certNoArr != null) {
                for (int i = 0; i < saIdArr.length; i++) {
                    BlSurveyArea blSurveyArea = baseDao.getById(BlSurveyArea.class, saIdArr[i]);
                    // Ids that match no row are skipped without error.
                    if (blSurveyArea != null) {
                        blSurveyArea.setCertNo(certNoArr[i]);
                        baseDao.update(blSurveyArea);
                    }
                }
            }
            BlBuildlanditem blBuildlanditem = baseDao.getById(BlBuildlanditem.class, proid);
            // The censor is written only when a BlBuildlanditem exists under proid, yet the
            // success JSON is sent either way.
            if (blBuildlanditem != null) {
                blLandOwnerCensor.setProId(proid);
                baseDao.update(blLandOwnerCensor);
            }
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(true, null, "保存成功！"));
        } else {
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(false, null, "保存失败！"));
        }

        // "none" leaves the already rendered JSON as the whole response.
        return "none";
    }

    //批量修改权属证号
    public String openCertNoEdit() throws Exception {
        // The iBATIS statement "getQlrAndCertNo" receives proid under the key "PROID".
        HashMap param = new HashMap();
        param.put("PROID", proid);
        certNoList = publicDao.getHashMapListByIbatisStr(param, "getQlrAndCertNo");
        return "certNoEdit";
    }

    // For example, saIdsArr {"a,b","c"} with certNoArr {"X","Y"} sets a and b to X and c to Y. An
    // id with no row makes getById return null, which throws; the catch then sends the failure
    // JSON, but rows updated before it are not reverted here.
    public String saveCertNoEdit() throws Exception {
        try {
            if (saIdsArr != null && certNoArr != null) {
                for (int i = 0; i < saIdsArr.length; i++) {
                    String[] saIds = saIdsArr[i].split(",");
                    for (int j = 0; j < saIds.length; j++) {
                        BlSurveyArea blSurveyArea = baseDao.getById(BlSurveyArea.class, saIds[j]);
                        blSurveyArea.setCertNo(certNoArr[i]);
                        baseDao.update(blSurveyArea);
                    }
                }
            }
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(true, null, "保存成功！"));
        } catch (Exception e) {
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(false, null, "保存失败！"));
        }
        return "none";
    }

    // Only blank certificate numbers change, under one of two conditions: ownerKind is blank and
    // gyArea is above 0, or ownerKind is exactly "1". For example, blank certNo, null ownerKind
    // and gyArea 0 stays blank.
    private List<BlSurveyArea> resetCertNo(List<BlSurveyArea> result) {
        for (BlSurveyArea blSurveyArea : result) {
            if (StringUtils.isBlank(blSurveyArea.getCertNo())) {
                if (StringUtils.isBlank(blSurveyArea.getOwnerKind()) && blSurveyArea.getGyArea() > 0) {
                    blSurveyArea.setCertNo("权属证明");
                } else if ("1".equals(blSurveyArea.getOwnerKind())) {
                    blSurveyArea.setCertNo("权属证明");
                }
            }
        }
        return result;
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public List<PlotRegionAreaModel> getPlotRegionAreaModelList() {
        return plotRegionAreaModelList;
    }

    public PlotAreaModel getPlotAreaModel() {
        return plotAreaModel;
    }

    public void setPlotAreaModel(PlotAreaModel plotAreaModel) {
        this.plotAreaModel = plotAreaModel;
    }

    public BlSurveyBound getBlSurveyBound() {
        return blSurveyBound;
    }

    public void setBlSurveyBound(BlSurveyBound blSurveyBound) {
        this.blSurveyBound = blSurveyBound;
    }

    public BlLandOwnerCensor getBlLandOwnerCensor() {
        return blLandOwnerCensor;
    }

    public void setBlLandOwnerCensor(BlLandOwnerCensor blLandOwnerCensor) {
        this.blLandOwnerCensor = blLandOwnerCensor;
    }

    public BlSupplyPlot getBlSupplyPlot() {
        return blSupplyPlot;
    }

    public void setBlSupplyPlot(BlSupplyPlot blSupplyPlot) {
        this.blSupplyPlot = blSupplyPlot;
    }

    public String[] getSaIdArr() {
        return saIdArr;
    }

    public void setSaIdArr(String[] saIdArr) {
        this.saIdArr = saIdArr;
    }

    public String[] getCertNoArr() {
        return certNoArr;
    }

    public void setCertNoArr(String[] certNoArr) {
        this.certNoArr = certNoArr;
    }

    public List<HashMap> getCertNoList() {
        return certNoList;
    }

    public void setCertNoList(List<HashMap> certNoList) {
        this.certNoList = certNoList;
    }

    public String[] getSaIdsArr() {
        return saIdsArr;
    }

    public void setSaIdsArr(String[] saIdsArr) {
        this.saIdsArr = saIdsArr;
    }
}
