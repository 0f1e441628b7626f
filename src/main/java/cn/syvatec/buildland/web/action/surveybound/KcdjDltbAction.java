/*
 * Backs the pages that show a project's land owners, add an owner placeholder, delete an owner's
 * records, and show and save that owner's area for each land-type code. Request values arrive
 * through the setters: proid, qlr, the three owner-location parts, a certificate number and
 * parallel code and area arrays. Each action method reads them and calls the survey-bound service
 * and the DAO. Results are left in fields that the JSP views read through the getters, or a JSON
 * reply is written directly and "none" is returned. openDltbEdit turns the land-type dictionary
 * into a three-level row table filled with the owner's stored areas, and saveDltbEdit takes the
 * posted rows back and inserts, updates or deletes one area record per code.
 */
package cn.syvatec.buildland.web.action.surveybound;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.BlBuildlanditem;
import cn.syvatec.buildland.entity.BlSurveyArea;
import cn.syvatec.buildland.entity.BlSurveyBound;
import cn.syvatec.buildland.entity.DltbEditVo;
import cn.syvatec.buildland.model.DlbmModel;
import cn.syvatec.buildland.model.PlotAreaModel;
import cn.syvatec.buildland.model.PlotRegionAreaModel;
import cn.syvatec.buildland.service.BlBuildlanditemService;
import cn.syvatec.buildland.service.BlProjBuildService;
import cn.syvatec.buildland.service.BlProjPlotRelService;
import cn.syvatec.buildland.service.BlSurveyBoundService;
import cn.syvatec.buildland.utils.CommonUtil;
import cn.syvatec.buildland.utils.PublicUtil;

import com.gtis.generic.util.Struts2Utils;
import com.gtis.common.util.UUIDGenerator;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.struts2.ServletActionContext;
import org.apache.struts2.convention.annotation.Result;
import org.apache.struts2.convention.annotation.Results;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 一张蓝图“空测登记面积表”，地类面积编辑
 */
@Results({
        // Each action method returns one of these names; the JSON-writing methods return "none"
        // instead, so no view is rendered for them.
        @Result(name = "success", location = "/WEB-INF/views/surveybound/kcdj-dltb.jsp"),
        @Result(name = "dltbDetail", location = "/WEB-INF/views/surveybound/kcdj-dltb-detail.jsp"),
        @Result(name = "qlrInput",location = "/WEB-INF/views/surveybound/kcdj-qlr-input.jsp")
})
public class KcdjDltbAction {

    // Spring injects the DAO and services. All per-request data lives in the plain fields further
    // down, not in these.
    @Autowired
    BaseDao baseDao;
    @Autowired
    BlSurveyBoundService blSurveyBoundService;
    @Autowired
    BlProjPlotRelService blProjPlotRelService;
    @Autowired
    BlProjBuildService blProjBuildService;
    @Autowired
    BlBuildlanditemService blBuildlanditemService;

    // Project id, used as the key for the build-land item, the survey bound and every area lookup.
    String proid;
    List<PlotRegionAreaModel> plotRegionAreaModelList;
    PlotAreaModel plotAreaModel;
    private String projName;
    BlBuildlanditem blBuildlanditem;
    // Land-owner name used as the lookup key for area records. deleteRecord receives it
    // URL-encoded and decodes it before use.
    private String qlr;
    private String qlr_zhen;//权利人镇
    private String qlr_cun;//权利人村
    private String qlr_zu;//权利人组
    private String tdzh;//土地证号
    private List<String> qlrList;
    // dlbmArr, jtAreaArr and gyAreaArr are parallel: index i in all three describes one posted
    // table row. saveDltbEdit indexes the area arrays by the code array's index, so they must be
    // at least as long as dlbmArr.
    private String[] dlbmArr;
    private Double[] jtAreaArr;
    private Double[] gyAreaArr;
    // result holds the text "true" or "false" rather than a boolean. It is compared with "true"
    // when the JSON reply is built.
    private String message;
    private String result;
    // Rows for the detail page in display order: each parent row comes before its children, and a
    // totals row comes last.
    private List<DltbEditVo> dltbList;

    // The owner record that addRecord creates and that saveRecord receives back from the input
    // form.
    private BlSurveyArea blQlr;

    /**
     * 默认进入执行该方法，跳转地类图斑编辑首页
     *
     * @return
     * @throws Exception
     */
    public String execute() throws Exception {
        // Loads the build-land item and the project's owner names. The first owner becomes the
        // preselected qlr, and qlr stays unset when the list is null or empty.
        blBuildlanditem = baseDao.getById(BlBuildlanditem.class, proid);
        qlrList = blSurveyBoundService.getLandOwnerByProId(proid);
        if (qlrList != null && qlrList.size() > 0) {
            qlr = qlrList.get(0);
        }
        if (qlrList != null && qlrList.size() > 0) {
            qlr = qlrList.get(0);
        }
        return "success";
    }

    /**
     * 进入添加权利人信息页面
     * @return
     * @throws Exception
     */
    public String addRecord() throws Exception {
        // A fresh id is assigned here so that the form posts it back. saveRecord does nothing
        // unless that id is non-blank.
        blQlr=new BlSurveyArea();
        blQlr.setSaId(UUIDGenerator.generate());
        return "qlrInput";
    }

    /**
     * 保存权利人信息
     * @return
     * @throws Exception
     */
    public String saveRecord() throws Exception{
        // Both fields start as failure, so a blank id or a caught exception still produces a
        // failure reply.
        message = "操作失败";
        result = "false";
        try {
            if (StringUtils.isNotBlank(blQlr.getSaId()) ){
                // Joins the three location parts into the owner name. A null part is concatenated
                // as the text "null", which the replace below strips. Example: "A" + null + "3"
                // gives "Anull3", which becomes "A3".
                qlr=blQlr.getVillage()+blQlr.getCountyside()+blQlr.getGroupName();
                qlr= StringUtils.trim(qlr);
                qlr=StringUtils.replace(qlr,"null","");
                // Any existing record for this project and owner name blocks the insert, which
                // keeps owner names unique per project.
                List<BlSurveyArea> areaList=blSurveyBoundService.getSurveyAreaListByProIdAndQlr(proid,qlr);
                if (areaList==null || areaList.size()==0){
                    // The placeholder record starts with land type "011" and all areas set to 0.
                    // When no survey bound exists for proid, nothing is saved and the reply keeps
                    // the failure set at the top.
                    BlSurveyBound blSurveyBound = blSurveyBoundService.findByProId(proid);
                    if (blSurveyBound != null) {
                        blQlr.setBlSurveyBound(blSurveyBound);
                        blQlr.setLandOwner(qlr);
                        blQlr.setLandType("011");
                        blQlr.setArea(0d);
                        blQlr.setGyArea(0d);
                        blQlr.setJtArea(0d);
                        baseDao.save(blQlr);
                        message = "保存成功";
                        result = "true";
                    }
                }else{
                    message = "系统已存在该权利人信息，请重新填写！";
                    result = "false";
                }
            }
        } catch (Exception e) {
            // The exception is printed and swallowed. The reply below still goes out with whatever
            // message and result were last set.
            e.printStackTrace();
        }

        // Writes the JSON reply straight to the response. Returning "none" keeps Struts from
        // rendering a view.
        Struts2Utils.renderJson(CommonUtil.generateJsonResult(result.equals("true"), result, message));
        return "none";
    }

    /**
     * 删除地界表中权利人信息
     *
     * @return
     * @throws Exception
     */
    public String deleteRecord() throws Exception {
        try {
            if (StringUtils.isNotBlank(proid) && StringUtils.isNotBlank(qlr)) {
                // The page sends the name URL-encoded, so it is decoded as UTF-8 before it is
                // matched against stored names. A decoding error lands in the catch and reports
                // failure.
                qlr=URLDecoder.decode(qlr, "UTF-8");
                blSurveyBoundService.deleteSurveyAreaListByProIdAndQlr(proid,qlr);
            }
            message = "删除数据成功！";
            result = "true";
        } catch (Exception e) {
            e.printStackTrace();
            message = "删除数据失败！";
            result = "false";
        }
        // The reply is written through the current servlet response rather than through a view.
        return PublicUtil.returnAjaxResponse(ServletActionContext.getResponse(), message, result);
    }

    /**
     * 打开地类图斑面积编辑页面
     *
     * @return
     * @throws Exception
     */
    public String openDltbEdit() throws Exception {
        // The list starts empty, so the page receives no rows when proid or qlr is blank or when a
        // query throws.
        dltbList = new ArrayList<DltbEditVo>();
        if (StringUtils.isNotBlank(proid) && StringUtils.isNotBlank(qlr)) {
            try {
                // Builds the tree depth-first: each level-one row is followed by its level-two
                // rows, and each level-two row is followed by its level-three rows.
                List<Object[]> dlList1 = baseDao.getByJpql("select distinct t.dlbmYj,t.dlmcYj from TDicDlbmCategory t order by t.dlbmYj");
                if (dlList1 != null && dlList1.size() > 0) {
                    for (int i = 0; i < dlList1.size(); i++) {
                        Object[] dlArr1 = dlList1.get(i);
                        String dlbm1 = dlArr1[0].toString();
                        String dlmc1 = dlArr1[1].toString();
                        // rowspan counts the row itself plus every row beneath it. Example: a
                        // level-one entry with two level-two entries that have 3 and 0 children
                        // gives rowspan2 values of 4 and 1, and rowspan1 = 1 + 4 + 1 = 6, which is
                        // exactly the number of rows it heads.
                        Integer rowspan1 = 1;
                        List<DltbEditVo> tempList2 = new ArrayList<DltbEditVo>();
                        if (StringUtils.isNotBlank(dlbm1) && StringUtils.isNotBlank(dlmc1)) {
                            List<Object[]> dlList2 = baseDao.getByJpql("select distinct t.dlbmEj,t.dlmcEj from TDicDlbmCategory t where t.dlbmYj ='" + dlbm1 + "' order by t.dlbmEj");
                            if (dlList2 != null && dlList2.size() > 0) {
                                for (int j = 0; j < dlList2.size(); j++) {
                                    Object[] dlArr2 = dlList2.get(j);
                                    String dlbm2 = dlArr2[0].toString();
                                    String dlmc2 = dlArr2[1].toString();
                                    Integer rowspan2 = 1;
                                    List<DltbEditVo> tempList3 = new ArrayList<DltbEditVo>();//三级地类
                                    if (StringUtils.isNotBlank(dlbm2) && StringUtils.isNotBlank(dlmc2)) {
                                        List<Object[]> dlList3 = baseDao.getByJpql("select distinct t.dlbm,t.dlmc from TDicDlbmCategory t where t.dlbmEj ='" + dlbm2 + "' order by t.dlbm");
                                        if (dlList3 != null && dlList3.size() > 0) {
                                            // A level-two row spans itself plus one row per
                                            // level-three entry.
                                            rowspan2 = rowspan2 + dlList3.size();
                                            for (int k = 0; k < dlList3.size(); k++) {
                                                Object[] dlArr3 = dlList3.get(k);
                                                String dlbm3 = dlArr3[0].toString();
                                                String dlmc3 = dlArr3[1].toString();
                                                DltbEditVo dltb3 = new DltbEditVo();
                                                dltb3.setDlbm(dlbm3);
                                                dltb3.setDlmc(dlmc3);
                                                dltb3.setRowspan(1);
                                                dltb3.setDljb(3);
                                                tempList3.add(dltb3);
                                            }
                                        }
                                    }

                                    DltbEditVo dltb2 = new DltbEditVo();
                                    // Level-one and level-two rows store their code mapped through
                                    // DlbmModel.dldmMap, while level-three rows store the raw
                                    // dictionary code. A code missing from the map leaves dlbm
                                    // null, and that row then gets no areas below.
                                    dltb2.setDlbm(DlbmModel.dldmMap.get(dlbm2));
                                    dltb2.setDlmc(dlmc2);
                                    dltb2.setRowspan(rowspan2);
                                    dltb2.setDljb(2);
                                    tempList2.add(dltb2);

                                    if (tempList3 != null && tempList3.size() > 0) {
                                        tempList2.addAll(tempList3);
                                    }
                                    // The child's span is added only after its own children are
                                    // counted, so the level-one span includes every grandchild.
                                    rowspan1 = rowspan1 + rowspan2;
                                }
                            }
                        }
                        DltbEditVo dltb = new DltbEditVo();
                        dltb.setDlbm(DlbmModel.dldmMap.get(dlbm1));
                        dltb.setDlmc(dlmc1);
                        dltb.setRowspan(rowspan1);
                        dltb.setDljb(1);
                        dltbList.add(dltb);
                        if (tempList2 != null && tempList2.size() > 0) {
                            dltbList.addAll(tempList2);
                        }
                    }

                    // The owner's stored area records. The first record supplies the location
                    // parts and certificate number that prefill the form.
                    List<BlSurveyArea> areaList=blSurveyBoundService.getSurveyAreaListByProIdAndQlr(proid,qlr);
                    if(areaList!=null && areaList.size()>0){
                        qlr_zhen=areaList.get(0).getVillage();
                        qlr_cun=areaList.get(0).getCountyside();
                        qlr_zu=areaList.get(0).getGroupName();
                        tdzh=areaList.get(0).getCertNo();
                        // With no certificate number and ownerKind "1", a fixed label is shown in
                        // place of the number.
                        if(StringUtils.isBlank(tdzh) && "1".equals(areaList.get(0).getOwnerKind())){
                            tdzh="权属证明";
                        }
                    }
                    plotAreaModel = new PlotAreaModel();
                    plotAreaModel.setBlSurveyAreaList(areaList);
                    // Each row takes three sums from the owner's records. area uses both flags
                    // true, gyArea uses only the first flag, and jtArea uses only the second flag.
                    plotAreaModel.setAreaUnit(1);
                    if (dltbList != null && dltbList.size() > 0) {
                        for (int i = 0; i < dltbList.size(); i++) {
                            DltbEditVo dltbVo = dltbList.get(i);
                            if (dltbVo != null && StringUtils.isNotBlank(dltbVo.getDlbm())) {
                                dltbVo.setArea(plotAreaModel.getAreaBydlmAndqsxz(dltbVo.getDlbm(), true, true));
                                dltbVo.setGyArea(plotAreaModel.getAreaBydlmAndqsxz(dltbVo.getDlbm(), true, false));
                                dltbVo.setJtArea(plotAreaModel.getAreaBydlmAndqsxz(dltbVo.getDlbm(), false, true));
                            }
                            dltbList.set(i, dltbVo);
                        }
                        // The totals row has code "0" and level 0 and passes null in place of a
                        // code. It is added only when the tree has at least one row.
                        DltbEditVo dltb = new DltbEditVo();
                        dltb.setDlbm("0");
                        dltb.setDlmc("合计");
                        dltb.setRowspan(1);
                        dltb.setDljb(0);
                        dltb.setArea(plotAreaModel.getAreaBydlmAndqsxz(null, true, true));
                        dltb.setGyArea(plotAreaModel.getAreaBydlmAndqsxz(null, true, false));
                        dltb.setJtArea(plotAreaModel.getAreaBydlmAndqsxz(null, false, true));
                        dltbList.add(dltb);
                    }
                }
            } catch (Exception e) {
                // Errors are printed, and the page still renders with whatever rows were built
                // before the failure.
                e.printStackTrace();
            }
        }
        return "dltbDetail";

    }

    /**
     * 保存地类图斑编辑
     *
     * @return
     * @throws Exception
     */
    public String saveDltbEdit() throws Exception {
        // Defaults to failure. If proid or qlr is blank, nothing is written and no JSON reply is
        // rendered; only "none" is returned.
        message = "操作失败！";
        result = "false";
        if (StringUtils.isNotBlank(proid) && StringUtils.isNotBlank(qlr)) {
            try {
                BlSurveyBound blSurveyBound = blSurveyBoundService.findByProId(proid);
                if (blSurveyBound != null) {
                    if (dlbmArr != null && dlbmArr.length > 0) {
                        List<BlSurveyArea> areaList=blSurveyBoundService.getSurveyAreaListByProIdAndQlr(proid,qlr);
                        // A blank town from the form is filled from the first existing record, so
                        // the rebuilt owner name below keeps its town part.
                        if(areaList!=null && areaList.size()>0 && StringUtils.isBlank(qlr_zhen)){
                            qlr_zhen=areaList.get(0).getVillage();
                        }
                        for (int i = 0; i < dlbmArr.length; i++) {
                            String dlbm = dlbmArr[i];
                            // Codes of four or more characters are skipped entirely, so they are
                            // neither saved nor deleted.
                            if (StringUtils.isNotBlank(dlbm) && dlbm.length() < 4) {
                                // Null areas become 0 so that the sum below cannot fail on
                                // unboxing.
                                if(jtAreaArr[i]==null){
                                    jtAreaArr[i]=0d;
                                }
                                if(gyAreaArr[i]==null){
                                    gyAreaArr[i]=0d;
                                }
                                // Example: jt 12.5 and gy 0 give 12.5, so the row is saved. jt 0
                                // and gy 0 give 0, so any stored record for that code is deleted
                                // instead.
                                Double hjArea=jtAreaArr[i]+gyAreaArr[i];
                                if(hjArea!=null && hjArea>0){
                                    // Looks the record up by bound, qlr and code. A new record
                                    // gets a fresh id, the bound and its land type, while an
                                    // existing record keeps its id and type.
                                    BlSurveyArea blSurveyArea = blSurveyBoundService.getSurveyAreaListByProIdAndQlrAndDlbm(blSurveyBound, qlr, dlbm);
                                    boolean isinsert = false;
                                    if (blSurveyArea == null) {
                                        isinsert = true;
                                        blSurveyArea = new BlSurveyArea();
                                        blSurveyArea.setSaId(UUIDGenerator.generate());
                                        blSurveyArea.setBlSurveyBound(blSurveyBound);
                                        blSurveyArea.setLandType(dlbm);
                                    }

                                    // The name is rebuilt from the posted location parts the same
                                    // way saveRecord builds it. Records found under qlr are stored
                                    // under this rebuilt name, so changing a location part renames
                                    // the owner on every record saved here.
                                    String curqlr=qlr_zhen+qlr_cun+qlr_zu;
                                    curqlr= StringUtils.trim(curqlr);
                                    curqlr=StringUtils.replace(curqlr,"null","");
                                    blSurveyArea.setArea(CommonUtil.doubleToDouble(hjArea,0,false));
                                    blSurveyArea.setJtArea(CommonUtil.doubleToDouble(jtAreaArr[i],0,false));
                                    blSurveyArea.setGyArea(CommonUtil.doubleToDouble(gyAreaArr[i],0,false));
                                    blSurveyArea.setCertNo(tdzh);
                                    blSurveyArea.setVillage(qlr_zhen);
                                    blSurveyArea.setCountyside(qlr_cun);
                                    blSurveyArea.setGroupName(qlr_zu);
                                    blSurveyArea.setLandOwner(curqlr);
                                    if (!isinsert) {
                                        baseDao.update(blSurveyArea);
                                    } else {
                                        baseDao.save(blSurveyArea);
                                    }
                                }else{
                                    // A zero total removes the stored record for this project,
                                    // owner and code.
                                    blSurveyBoundService.deleteSurveyAreaListByProIdAndQlrAndDldm(proid,qlr,dlbm);
                                }
                            }
                        }
                    }
                    // Success is reported even when no codes were sent. In that case nothing is
                    // written, but the build-land item is still refreshed. When no survey bound
                    // exists for proid, the reply keeps the failure set at the top.
                    message = "保存成功！";
                    result = "true";
                }
                // The build-land item is refreshed after the save loop, and also when no bound was
                // found.
                blBuildlanditemService.refreshBuildlanditem(proid);
                Struts2Utils.renderJson(CommonUtil.generateJsonResult(result.equals("true"), result, message));
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception forces a false flag in the reply.
                Struts2Utils.renderJson(CommonUtil.generateJsonResult(false, result, message));
            }
        }

        return "none";
    }

    // The getters and setters below are how Struts binds request parameters into the fields and
    // how the JSP views read results back.
    public PlotAreaModel getPlotAreaModel() {
        return plotAreaModel;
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

    public String getProjName() {
        return projName;
    }

    public void setProjName(String projName) {
        this.projName = projName;
    }

    public BlBuildlanditem getBlBuildlanditem() {
        return blBuildlanditem;
    }

    public void setBlBuildlanditem(BlBuildlanditem blBuildlanditem) {
        this.blBuildlanditem = blBuildlanditem;
    }

    public String getQlr() {
        return qlr;
    }

    public void setQlr(String qlr) {
        this.qlr = qlr;
    }

    public List<String> getQlrList() {
        return qlrList;
    }

    public void setQlrList(List<String> qlrList) {
        this.qlrList = qlrList;
    }

    public List<DltbEditVo> getDltbList() {
        return dltbList;
    }

    public void setDltbList(List<DltbEditVo> dltbList) {
        this.dltbList = dltbList;
    }

    public String[] getDlbmArr() {
        return dlbmArr;
    }

    public void setDlbmArr(String[] dlbmArr) {
        this.dlbmArr = dlbmArr;
    }

    public Double[] getJtAreaArr() {
        return jtAreaArr;
    }

    // Set from the posted table. A null entry is turned into 0 by saveDltbEdit before it is used.
    public void setJtAreaArr(Double[] jtAreaArr) {
        this.jtAreaArr = jtAreaArr;
    }

    public Double[] getGyAreaArr() {
        return gyAreaArr;
    }

    public void setGyAreaArr(Double[] gyAreaArr) {
        this.gyAreaArr = gyAreaArr;
    }

    public String getQlr_zhen() {
        return qlr_zhen;
    }

    // The three location parts are posted from the detail form and joined into the owner name by
    // saveDltbEdit.
    public void setQlr_zhen(String qlr_zhen) {
        this.qlr_zhen = qlr_zhen;
    }

    public String getQlr_cun() {
        return qlr_cun;
    }

    public void setQlr_cun(String qlr_cun) {
        this.qlr_cun = qlr_cun;
    }

    public String getQlr_zu() {
        return qlr_zu;
    }

    public void setQlr_zu(String qlr_zu) {
        this.qlr_zu = qlr_zu;
    }

    public String getTdzh() {
        return tdzh;
    }

    // Stored as the certificate number on every record that saveDltbEdit saves in one request.
    public void setTdzh(String tdzh) {
        this.tdzh = tdzh;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public BlSurveyArea getBlQlr() {
        return blQlr;
    }

    // The input form binds the record's fields here, including the id assigned by addRecord.
    public void setBlQlr(BlSurveyArea blQlr) {
        this.blQlr = blQlr;
    }
}
