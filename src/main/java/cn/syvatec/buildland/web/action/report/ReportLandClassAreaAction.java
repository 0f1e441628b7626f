/*
 * Struts2 action for the land-class area check report of one filing. execute loads the filing, its
 * plot-area summary, the land owner census record and its detail rows, and picks the
 * reportCensorMainKfq view when isKfq is "1". saveRecord stores the census record bound from the
 * submitted form and answers with JSON.
 */
package cn.syvatec.buildland.web.action.report;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.BlLandOwnerCensor;
import cn.syvatec.buildland.entity.BlLandOwnerCensorDtl;
import cn.syvatec.buildland.entity.BlProjBuild;
import cn.syvatec.buildland.model.PlotAreaModel;
import cn.syvatec.buildland.service.BlLandOwnerCensorService;
import cn.syvatec.buildland.service.BlProjBuildService;
import cn.syvatec.buildland.utils.CommonUtil;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.generic.util.Struts2Utils;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.struts2.convention.annotation.Result;
import org.apache.struts2.convention.annotation.Results;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 地类面积核对报告面积类
 */
@Results(value = {@Result(name = "reportCensorMainKfq", location = "/WEB-INF/views/report/report-land-class-area-kfq.jsp")

})
public class ReportLandClassAreaAction {


    @Autowired
    private BaseDao baseDao;
    @Autowired
    private BlLandOwnerCensorService blLandOwnerCensorService;
    @Autowired
    private BlProjBuildService blProjBuildService;

    private List<BlLandOwnerCensorDtl> detaillist;
    private BlProjBuild blProjBuild;//项目报件信息
    private PlotAreaModel plotAreaModel;//各类用地面积汇总信息

    private BlLandOwnerCensor blLandOwnerCensor;

    private String proid;
    private String isKfq;


    // A blank proid is replaced by a fresh UUID, so the lookups below run with a new random id
    // instead of a blank one.
    public String execute() throws Exception {
        if (StringUtils.isBlank(proid)) {
            proid = UUIDGenerator.generate();
        }
        blProjBuild = baseDao.getById(BlProjBuild.class, proid);
        // Without a filing there is no summary, and plotAreaModel stays null for the page.
        plotAreaModel = blProjBuild != null ? blProjBuildService.getPlotAreaModelByPbId(blProjBuild.getPbId()) : null;
        if(plotAreaModel!=null){
            // The summary's area unit is set to 10000 before the page reads it.
            plotAreaModel.setAreaUnit(1000*10);
        }
        blLandOwnerCensor=blLandOwnerCensorService.findByProId(proid);
        // Without a stored census record, a new unsaved one is created with proid as both proId
        // and locId, only so the page has a record to show.
        if(null==blLandOwnerCensor){
        	blLandOwnerCensor = new BlLandOwnerCensor();
        	blLandOwnerCensor.setProId(proid);
        	blLandOwnerCensor.setLocId(proid);
        }
        detaillist=blLandOwnerCensorService.findBlLandOwnerCensorDtlByPbid(proid);
        
        // Only the exact string "1" picks the alternate view; null or any other value gives
        // success.
        if("1".equals(isKfq)){
        	return "reportCensorMainKfq";
        }
        
        return "success";
    }

	// Updates the bound census record through baseDao.update; when none was bound nothing is
	// written and no JSON is rendered, while failures are logged and answered with a JSON failure.
	public String saveRecord() throws Exception {
		try {
			if (blLandOwnerCensor != null) {
				 baseDao.update(blLandOwnerCensor);
				 Struts2Utils.renderJson(CommonUtil.generateJsonResult(true, null,"保存成功！"));
			}
		} catch (Exception e) {
			e.printStackTrace();
			Struts2Utils.renderJson(CommonUtil.generateJsonResult(false, null,"保存失败！"));
		}
		return "none";
	}
    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public BlProjBuild getBlProjBuild() {
        return blProjBuild;
    }

    public void setBlProjBuild(BlProjBuild blProjBuild) {
        this.blProjBuild = blProjBuild;
    }

    public List<BlLandOwnerCensorDtl> getDetaillist() {
        return detaillist;
    }

    public void setDetaillist(List<BlLandOwnerCensorDtl> detaillist) {
        this.detaillist = detaillist;
    }

    public BlLandOwnerCensor getBlLandOwnerCensor() {
        return blLandOwnerCensor;
    }

    public void setBlLandOwnerCensor(BlLandOwnerCensor blLandOwnerCensor) {
        this.blLandOwnerCensor = blLandOwnerCensor;
    }

	public PlotAreaModel getPlotAreaModel() {
		return plotAreaModel;
	}

	public void setPlotAreaModel(PlotAreaModel plotAreaModel) {
		this.plotAreaModel = plotAreaModel;
	}


    public String getIsKfq() {
        return isKfq;
    }

    public void setIsKfq(String isKfq) {
        this.isKfq = isKfq;
    }
}
