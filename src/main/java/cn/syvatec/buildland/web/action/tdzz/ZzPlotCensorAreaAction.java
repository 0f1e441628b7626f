/*
 * For one proid, loads the plot record and its survey boundary. When the boundary has area
 * entries, it builds a PlotAreaModel from them and exposes the model's grouped region areas to the
 * single success view. With a blank proid nothing is loaded and every exposed field stays null.
 */
package cn.syvatec.buildland.web.action.tdzz;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.BlSurveyArea;
import cn.syvatec.buildland.entity.BlSurveyBound;
import cn.syvatec.buildland.entity.ZzPlot;
import cn.syvatec.buildland.model.PlotAreaModel;
import cn.syvatec.buildland.model.PlotRegionAreaModel;
import cn.syvatec.buildland.service.BlSurveyBoundService;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.struts2.convention.annotation.Result;
import org.apache.struts2.convention.annotation.Results;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 宗地审核测量面积信息
 */
@Results({
        @Result(name = "success", location = "/WEB-INF/views/tdzz/zz-plot-censor-area.jsp")
})
public class ZzPlotCensorAreaAction {
    @Autowired
    BaseDao baseDao;

    @Autowired
    BlSurveyBoundService blSurveyBoundService;

    // The only input, bound from the request before execute runs.
    private String proid;

    //宗地信息
    private ZzPlot zzPlot;

    //界址点信息
    BlSurveyBound blSurveyBound;

    //面积计算
    PlotAreaModel plotAreaModel;

    //分组面积
    List<PlotRegionAreaModel> plotRegionAreaModelList;


    /**
     * 宗地审核测量面积
     */
    public String execute() throws Exception {
        if(StringUtils.isNotBlank(proid)){
            //宗地数据
            if (StringUtils.isNotBlank(proid)) {
                zzPlot = baseDao.getById(ZzPlot.class, proid);
            }
            //界址点信息
            blSurveyBound = blSurveyBoundService.findByProId(proid);
            // A boundary without area entries leaves plotAreaModel and the region list null.
            if(blSurveyBound != null) {
                if (blSurveyBound.getBlSurveyAreas().size() > 0) {
                    // Copies the boundary's area collection into a list, the form PlotAreaModel's
                    // constructor takes.
                    List<BlSurveyArea> result = new ArrayList<BlSurveyArea>(blSurveyBound.getBlSurveyAreas());
                    plotAreaModel = new PlotAreaModel(result);
                    // The area unit is set to 10000 before the region list is read from the model.
                    plotAreaModel.setAreaUnit(10000);
                    plotRegionAreaModelList = plotAreaModel.getPlotRegionAreaModelList();
                }
            } else {
                // With no boundary found, an empty BlSurveyBound is exposed so the view gets an
                // object, but no area model is built.
                blSurveyBound = new BlSurveyBound();
            }
        }
        // Forwards to the same view whatever was found.
        return "success";
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public ZzPlot getZzPlot() {
        return zzPlot;
    }

    public void setZzPlot(ZzPlot zzPlot) {
        this.zzPlot = zzPlot;
    }

    public BlSurveyBound getBlSurveyBound() {
        return blSurveyBound;
    }

    public void setBlSurveyBound(BlSurveyBound blSurveyBound) {
        this.blSurveyBound = blSurveyBound;
    }

    public PlotAreaModel getPlotAreaModel() {
        return plotAreaModel;
    }

    public void setPlotAreaModel(PlotAreaModel plotAreaModel) {
        this.plotAreaModel = plotAreaModel;
    }

    public List<PlotRegionAreaModel> getPlotRegionAreaModelList() {
        return plotRegionAreaModelList;
    }

    public void setPlotRegionAreaModelList(List<PlotRegionAreaModel> plotRegionAreaModelList) {
        this.plotRegionAreaModelList = plotRegionAreaModelList;
    }
}
