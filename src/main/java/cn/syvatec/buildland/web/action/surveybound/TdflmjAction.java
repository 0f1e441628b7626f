/*
 * Builds a per-group land-area table for one project, identified by proid, and hands it to the
 * view through getters. execute picks a data source. If a BlProjBuild with a non-blank pbId exists
 * for proid, the plot model and region list come from BlProjBuildService. Otherwise they come from
 * BlSurveyBoundService, and the region list is taken from the plot model itself. Each region row
 * then becomes a PcInfo holding its total and per-code areas, and gddl reuses the whole
 * computation under another result name.
 */
package cn.syvatec.buildland.web.action.surveybound;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.BlBuildlanditem;
import cn.syvatec.buildland.entity.BlProjBuild;
import cn.syvatec.buildland.entity.PcInfo;
import cn.syvatec.buildland.model.PlotAreaModel;
import cn.syvatec.buildland.model.PlotRegionAreaModel;
import cn.syvatec.buildland.service.BlProjBuildService;
import cn.syvatec.buildland.service.BlProjPlotRelService;
import cn.syvatec.buildland.service.BlSurveyBoundService;
import cn.syvatec.buildland.utils.PublicSortForObjectList;

import com.gtis.common.util.UUIDGenerator;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;

public class TdflmjAction {
    @Autowired
    BaseDao baseDao;

    @Autowired
    BlSurveyBoundService blSurveyBoundService;
    @Autowired
    BlProjPlotRelService blProjPlotRelService;
    @Autowired
    BlProjBuildService blProjBuildService;

    /**
     * Key used for both lookups, BlProjBuild and BlBuildlanditem. When it is blank, execute skips
     * all work and just returns "success", so the output fields keep whatever they already held
     * (null at first).
     */
    String proid;
    /**
     * 地类面积区域列表
     */
    List<PlotRegionAreaModel> plotRegionAreaModelList;
    PlotAreaModel plotAreaModel;

    private String projName; //项目名称
    private List<PcInfo> pcInfoList;//地类面积表格集合
    private String type;//页面选择的分组类型
    /** 页面提交的表格列数值 */
    private String[] pcInfoIdArr;
    private String[] zhenArr;
    private String[] njxmArr;
    private String[] zmjArr;
    private String[] nydAreaArr;
    private String[] gdAreaArr;
    private String[] qtnydAreaArr;
    private String[] jsydAreaArr;
    private String[] wlydAreaArr;
    private String[] bzArr;


    /**
     * 按分组统计地类面积
     */
    public String execute() throws Exception {
        if (StringUtils.isNotBlank(proid)) {
            // Grouping falls back to "zhencunzu" when the page sends none. The value is passed on
            // to both region-list sources.
            if (StringUtils.isBlank(type)) {
                type = "zhencunzu";
            }
            // In the project branch areaUnit is given both to the model and to the region-list
            // query. In the survey branch it is set only on the model, and the region list is
            // derived from that model.
            Integer areaUnit = 10000;//设置单位 10000 表示以ha为单位
            BlProjBuild
            blProjBuild = baseDao.getById(BlProjBuild.class, proid);
            // The project record is used only if it exists and has a non-blank pbId. Otherwise the
            // code falls back to survey-bound data keyed by the same proid.
            if (blProjBuild != null && StringUtils.isNotBlank(blProjBuild.getPbId())) {
                projName = blProjBuild.getProjName();
                //暂无设置单位后台功能
                plotAreaModel = blProjBuildService.getPlotAreaModelByPbId(proid);
                if (plotAreaModel != null) plotAreaModel.setAreaUnit(areaUnit);
                plotRegionAreaModelList = blProjBuildService.getPlotRegionAreaModelListByPbId(proid,areaUnit, type);
            } else {
                plotAreaModel = blSurveyBoundService.getPlotAreaModelByProId(proid);
                plotAreaModel.setAreaUnit(areaUnit);
                // Starts as an empty string, so the model gets "" rather than null when no
                // BlBuildlanditem matches proid.
                String dkName = "";
                BlBuildlanditem blBuildlanditem = baseDao.getById(BlBuildlanditem.class, proid);
                if (null != blBuildlanditem) {
                    dkName = blBuildlanditem.getProName();
                }
                plotAreaModel.setDkName(dkName);
                plotRegionAreaModelList = plotAreaModel.getPlotRegionAreaModelList(type);
            }
            // Ensures the view always gets a plotAreaModel with the unit set, even when the
            // project service returned null.
            if (plotAreaModel == null) {
                plotAreaModel = new PlotAreaModel(null);
                plotAreaModel.setAreaUnit(areaUnit);
            }
            // The list is rebuilt on every run, so it stays empty rather than null when there are
            // no region rows.
            pcInfoList = new ArrayList<PcInfo>();

            if (CollectionUtils.isNotEmpty(plotRegionAreaModelList)) {
                for (PlotRegionAreaModel tempVo : plotRegionAreaModelList
                        ) {
                    PcInfo pcInfo = new PcInfo();
                    // Each row gets a freshly generated id and the requested proid. zhen comes
                    // from the region's qlrName and njxm from its dkName.
                    pcInfo.setPcInfoId(UUIDGenerator.generate());
                    pcInfo.setProid(proid);
                    pcInfo.setZhen(tempVo.getQlrName());
                    pcInfo.setNjxm(tempVo.getDkName());
                    // A null code yields the row's total area, and the following calls pass fixed
                    // codes. The two true flags are the same in every call, so all columns are
                    // computed the same way.
                    pcInfo.setZmj(tempVo.getAreaBydlmAndqsxz(null, true, true));
                    pcInfo.setNydArea(tempVo.getAreaBydlmAndqsxz("1", true, true));
                    pcInfo.setGdArea(tempVo.getAreaBydlmAndqsxz("11", true, true));
                    pcInfo.setQtnydArea(tempVo.getAreaBydlmAndqsxz("15", true, true));
                    pcInfo.setJsydArea(tempVo.getAreaBydlmAndqsxz("2", true, true));
                    pcInfo.setWlydArea(tempVo.getAreaBydlmAndqsxz("3", true, true));
                    pcInfoList.add(pcInfo);
                }
            }
            PublicSortForObjectList<PcInfo> sortList = new PublicSortForObjectList<PcInfo>();

            // Orders the rows by the values of the named accessor getZhen, descending.
            sortList.sort(pcInfoList, "getZhen", "desc");//按镇名称排序
        }

        return "success";
    }

    /**
     * Runs the full execute computation and discards its "success" result, returning "gddl" so a
     * different view renders the same data.
     */
    public String gddl() throws Exception {
        execute();
        return "gddl";
    }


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

    public List<PcInfo> getPcInfoList() {
        return pcInfoList;
    }

    public void setPcInfoList(List<PcInfo> pcInfoList) {
        this.pcInfoList = pcInfoList;
    }

    public void setPlotRegionAreaModelList(List<PlotRegionAreaModel> plotRegionAreaModelList) {
        this.plotRegionAreaModelList = plotRegionAreaModelList;
    }

    public void setPlotAreaModel(PlotAreaModel plotAreaModel) {
        this.plotAreaModel = plotAreaModel;
    }

    public String[] getPcInfoIdArr() {
        return pcInfoIdArr;
    }

    public void setPcInfoIdArr(String[] pcInfoIdArr) {
        this.pcInfoIdArr = pcInfoIdArr;
    }

    public String[] getZhenArr() {
        return zhenArr;
    }

    public void setZhenArr(String[] zhenArr) {
        this.zhenArr = zhenArr;
    }

    public String[] getNjxmArr() {
        return njxmArr;
    }

    public void setNjxmArr(String[] njxmArr) {
        this.njxmArr = njxmArr;
    }

    public String[] getZmjArr() {
        return zmjArr;
    }

    public void setZmjArr(String[] zmjArr) {
        this.zmjArr = zmjArr;
    }

    public String[] getNydAreaArr() {
        return nydAreaArr;
    }

    public void setNydAreaArr(String[] nydAreaArr) {
        this.nydAreaArr = nydAreaArr;
    }

    public String[] getGdAreaArr() {
        return gdAreaArr;
    }

    public void setGdAreaArr(String[] gdAreaArr) {
        this.gdAreaArr = gdAreaArr;
    }

    public String[] getQtnydAreaArr() {
        return qtnydAreaArr;
    }

    public void setQtnydAreaArr(String[] qtnydAreaArr) {
        this.qtnydAreaArr = qtnydAreaArr;
    }

    public String[] getJsydAreaArr() {
        return jsydAreaArr;
    }

    public void setJsydAreaArr(String[] jsydAreaArr) {
        this.jsydAreaArr = jsydAreaArr;
    }

    public String[] getWlydAreaArr() {
        return wlydAreaArr;
    }

    public void setWlydAreaArr(String[] wlydAreaArr) {
        this.wlydAreaArr = wlydAreaArr;
    }

    public String[] getBzArr() {
        return bzArr;
    }

    public void setBzArr(String[] bzArr) {
        this.bzArr = bzArr;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
