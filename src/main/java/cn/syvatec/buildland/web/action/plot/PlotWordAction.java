/*
 * Struts2 action that collects a land project's data and turns it into a Word letter. execute
 * loads the BlBuildlanditem for proid and picks the rights holder qlr. It loads the plot area
 * model and puts the region name, sub-bureau name and total area into publicMap. openWordYskh runs
 * execute first, then merges the entity, publicMap and a document number from the first
 * BlPlotZddcjg record into one data map. WordExportUtil.createWordFile receives that map, and the
 * action returns "content". The proid, taskid, rid and regionArea values reach the action through
 * its setters before either method runs.
 */
package cn.syvatec.buildland.web.action.plot;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.BlBuildlanditem;
import cn.syvatec.buildland.entity.BlPlotZddcjg;
import cn.syvatec.buildland.entity.BlSdhz;
import cn.syvatec.buildland.entity.BlYczdbczj;
import cn.syvatec.buildland.model.DlbmModel;
import cn.syvatec.buildland.model.PlotAreaModel;
import cn.syvatec.buildland.model.PlotRegionAreaModel;
import cn.syvatec.buildland.model.WordExportModel;
import cn.syvatec.buildland.model.XzqModel;
import cn.syvatec.buildland.service.BlPlotZddcjgService;
import cn.syvatec.buildland.service.BlSdhzService;
import cn.syvatec.buildland.service.BlSurveyBoundService;
import cn.syvatec.buildland.service.BlYczdbczjService;
import cn.syvatec.buildland.utils.CalendarUtil;
import cn.syvatec.buildland.utils.WordExportUtil;

import cn.syvatec.buildland.web.util.SessionUtil;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.apache.struts2.convention.annotation.Result;
import org.apache.struts2.convention.annotation.Results;
import org.apache.struts2.interceptor.ServletRequestAware;
import org.apache.struts2.interceptor.ServletResponseAware;
import org.apache.struts2.json.JSONUtil;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Maps the "content" outcome of openWordYskh to the Word editing page; the "success" returned by
 * execute is not mapped here.
 */
@Results({
        @Result(name = "content", location = "/common/jsp/word-edit.jsp")
})
public class PlotWordAction implements ServletRequestAware, ServletResponseAware {

    private HttpServletRequest request;

    private HttpServletResponse response;

    @Autowired
    BaseDao baseDao;
    @Autowired
    BlSurveyBoundService blSurveyBoundService;
    @Autowired
    BlPlotZddcjgService blPlotZddcjgService;
    @Autowired
    BlSdhzService blSdhzService;
    @Autowired
    BlYczdbczjService blYczdbczjService;

    BlBuildlanditem blBuildlanditem;

    private String proid;
    private String sdhzId;
    private String sbId;
    private String qlr;
    private String mjgq;
    private double mjm;
    PlotAreaModel plotAreaModel;
    PlotRegionAreaModel plotRegionAreaModel;
    private List<String> qlrList;
    private BlPlotZddcjg blPlotZddcjg;
    private BlSdhz blSdhz;
    private BlYczdbczj blYczdbczj;
    private double regionArea;

    private WordExportModel wordExportModel;
    private String rid;
    private String taskid;

    // Shared state that execute fills and openWordYskh copies into the template data, so execute
    // must run before the copy.
    private HashMap publicMap = new HashMap();

    // Fills blBuildlanditem, qlr, plotAreaModel, plotRegionAreaModel and publicMap, which
    // openWordYskh and initAreaMap then read.
    public String execute() throws Exception {
        blBuildlanditem = baseDao.getById(BlBuildlanditem.class, proid);
        if (blBuildlanditem != null && StringUtils.isNotBlank(blBuildlanditem.getLandType())
                && blBuildlanditem.getLandType().equals("只转不征")) {//只转不征时，权利人置空
            qlr = "";
        } else {
            // Takes the first town or village name found for the project as qlr; an empty or null
            // list leaves qlr at whatever value the setter bound.
            qlrList = blSurveyBoundService.getZhenCunsByProId(proid);
            if (qlrList != null && qlrList.size() > 0) {
                qlr = qlrList.get(0);
            }
        }

        plotAreaModel = blSurveyBoundService.getPlotAreaModelByProId(proid);

        if (plotAreaModel != null) {
            // The unit is set before the per-holder region model is derived, so that model is
            // computed with it.
            plotAreaModel.setAreaUnit(10000);
            plotRegionAreaModel = plotAreaModel.getPlotZhenCunAreaModel(qlr);
        }
        // Both keys default to empty strings so the template finds them even when no region code
        // or name matches.
        publicMap.put("xzqmc", "");
        publicMap.put("xzqfj", "");
        if (StringUtils.isNotBlank(blBuildlanditem.getRegionCode())) {
            String xzqmc = XzqModel.xzqMap.get(blBuildlanditem.getRegionCode());
            if (StringUtils.isNotBlank(xzqmc)) {
                publicMap.put("xzqmc", xzqmc);
                // The sub-bureau name is built only for codes that are neither 4 characters long
                // nor end in "00". For example, code "330102" named "西湖区" drops its last character
                // and gives "西湖分局", while "330100" gets no sub-bureau name.
                if (StringUtils.length(blBuildlanditem.getRegionCode()) != 4 && !StringUtils.endsWith(blBuildlanditem.getRegionCode(), "00")) {
                    publicMap.put("xzqfj", xzqmc.substring(0, xzqmc.length() - 1) + "分局");
                }
            }
        }

        // Total area over all land classes, with both ownership flags true; this needs
        // plotAreaModel to be non-null.
        publicMap.put("zmj", plotAreaModel.getAreaBydlmAndqsxz(null, true, true));

        return "success";
    }

    // Depends on execute for blBuildlanditem, qlr and publicMap, then builds the advance-payment
    // letter from the "plot_yskh" template in the "plot" folder.
    public String openWordYskh() throws Exception {
        execute();

        wordExportModel = new WordExportModel();
        wordExportModel.setProid(proid);
        wordExportModel.setTaskid(taskid);
        wordExportModel.setRid(rid);
        wordExportModel.setFileName("征地项目预收款函");
        wordExportModel.setFtlDic("plot");
        wordExportModel.setFtlName("plot_yskh");
        wordExportModel.setLoginuser(SessionUtil.getUserName(request));

        HashMap data = new HashMap();
        // Serializing to JSON and back turns the entity's properties into plain map entries that
        // the template can address by name.
        data.putAll((HashMap) JSONUtil.deserialize(JSONUtil.serialize(blBuildlanditem)));
        // Added after the entity's properties, so publicMap entries replace any entity key of the
        // same name.
        data.putAll(publicMap);
        // The template reads the total area under a second key, "totalarea", with the same value
        // as zmj.
        data.put("totalarea",data.get("zmj"));
        // regionArea is not computed here; it holds whatever the setter received, or 0.0.
        data.put("regionArea",regionArea);
        data.put("qlr",qlr);

        // Only the first record is used; an empty or null list falls back to a new BlPlotZddcjg.
        List<BlPlotZddcjg> blPlotZddcjgList = blPlotZddcjgService.findListByProidAndQlr(proid);
        BlPlotZddcjg tempVo = new BlPlotZddcjg();
        if (blPlotZddcjgList!=null && blPlotZddcjgList.size() > 0) 
        {
            tempVo = blPlotZddcjgList.get(0);
        }
        String bhFirst="";
        String bhTwo="";
        String bhThree="";
        if (tempVo!=null && tempVo.getYckFirst()!=null) {
        	bhFirst = tempVo.getYckFirst().toString();
		}
        if (tempVo!=null && tempVo.getYckTwo()!=null) {
        	bhTwo = tempVo.getYckTwo().toString();
		}
        if (tempVo!=null && tempVo.getYckThree()!=null) {
        	bhThree = tempVo.getYckThree().toString();
		}
        // Missing parts become empty strings. For example, parts "A", 12 and 5 give "A[12]5号", and
        // all three missing gives "[]号".
        String bh = bhFirst+"["+bhTwo+"]"+bhThree+"号";
        data.put("zjhBh",bh);
        data.put("zdfy","");
        // Issue date, as the current date formatted as a Chinese year-month-day string.
        data.put("yfrq",CalendarUtil.getCurChinaYMDStrDate());
        System.out.println(JSONUtil.serialize(data));
        // The Word file is created before "content" is returned, so the page opens an existing
        // document.
        WordExportUtil.createWordFile(wordExportModel,data);

        return "content";
    }


    // For each land-class entry in DlbmModel.newDldmMap, stores three areas under prefixed keys.
    // "area_" uses both flags true, "area_jt_" has the second flag false, and "area_gy_" has the
    // third flag false. plotAreaModel must already be set, as execute does.
    public HashMap initAreaMap() {
        HashMap areaMap = new HashMap();

        LinkedHashMap<String, String> newDldmMap = DlbmModel.newDldmMap;

        if (newDldmMap != null) {
            for (Map.Entry<String, String> entry : newDldmMap.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                areaMap.put("area_" + key, plotAreaModel.getAreaBydlmAndqsxz(value, true, true));
                areaMap.put("area_jt_" + key, plotAreaModel.getAreaBydlmAndqsxz(value, false, true));
                areaMap.put("area_gy_" + key, plotAreaModel.getAreaBydlmAndqsxz(value, true, false));
            }
        }


        return areaMap;
    }


    public String getProid() {
        return proid;
    }


    public void setProid(String proid) {
        this.proid = proid;
    }


    public String getQlr() {
        return qlr;
    }


    public void setQlr(String qlr) {
        this.qlr = qlr;
    }


    public BlBuildlanditem getBlBuildlanditem() {
        return blBuildlanditem;
    }


    public void setBlBuildlanditem(BlBuildlanditem blBuildlanditem) {
        this.blBuildlanditem = blBuildlanditem;
    }


    public String getSbId() {
        return sbId;
    }


    public void setSbId(String sbId) {
        this.sbId = sbId;
    }


    public PlotAreaModel getPlotAreaModel() {
        return plotAreaModel;
    }

    public void setPlotAreaModel(PlotAreaModel plotAreaModel) {
        this.plotAreaModel = plotAreaModel;
    }

    public PlotRegionAreaModel getPlotRegionAreaModel() {
        return plotRegionAreaModel;
    }

    public void setPlotRegionAreaModel(PlotRegionAreaModel plotRegionAreaModel) {
        this.plotRegionAreaModel = plotRegionAreaModel;
    }

    public BlPlotZddcjg getBlPlotZddcjg() {
        return blPlotZddcjg;
    }

    public void setBlPlotZddcjg(BlPlotZddcjg blPlotZddcjg) {
        this.blPlotZddcjg = blPlotZddcjg;
    }

    public List<String> getQlrList() {
        return qlrList;
    }

    public void setQlrList(List<String> qlrList) {
        this.qlrList = qlrList;
    }

    @Override
    public void setServletRequest(HttpServletRequest httpServletRequest) {
        this.request = httpServletRequest;
    }

    @Override
    public void setServletResponse(HttpServletResponse httpServletResponse) {
        this.response = httpServletResponse;
    }

    public String getMjgq() {
        return mjgq;
    }

    public void setMjgq(String mjgq) {
        this.mjgq = mjgq;
    }

    public BlSdhz getBlSdhz() {
        return blSdhz;
    }

    public void setBlSdhz(BlSdhz blSdhz) {
        this.blSdhz = blSdhz;
    }

    public double getMjm() {
        return mjm;
    }

    public void setMjm(double mjm) {
        this.mjm = mjm;
    }

    public BlYczdbczj getBlYczdbczj() {
        return blYczdbczj;
    }

    public void setBlYczdbczj(BlYczdbczj blYczdbczj) {
        this.blYczdbczj = blYczdbczj;
    }

    public String getSdhzId() {
        return sdhzId;
    }

    public void setSdhzId(String sdhzId) {
        this.sdhzId = sdhzId;
    }

    public double getRegionArea() {
        return regionArea;
    }

    public void setRegionArea(double regionArea) {
        this.regionArea = regionArea;
    }

    public WordExportModel getWordExportModel() {
        return wordExportModel;
    }

    public void setWordExportModel(WordExportModel wordExportModel) {
        this.wordExportModel = wordExportModel;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getTaskid() {
        return taskid;
    }

    public void setTaskid(String taskid) {
        this.taskid = taskid;
    }
}
