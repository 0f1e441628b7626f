/*
 * Struts action that loads land-area figures for one project and shows them as a JSP page or
 * writes them out as print XML. execute reads the request's wiid, proid and type and fills the
 * shared fields projName, plotAreaModel, plotRegionAreaModelList and detaillist. goPagePrint and
 * gddl both call execute first and then read those fields, so they rely on that order of calls.
 * goPagePrint turns the fields into per-owner area rows, three total rows and a list of owner
 * details, and writes the XML to the HTTP response itself.
 */
package cn.syvatec.buildland.web.action.surveybound;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.BlBuildlanditem;
import cn.syvatec.buildland.entity.BlLandOwnerCensorDtl;
import cn.syvatec.buildland.entity.BlProjBuild;
import cn.syvatec.buildland.entity.BlSurveyBound;
import cn.syvatec.buildland.model.DlbmModel;
import cn.syvatec.buildland.model.PlotAreaModel;
import cn.syvatec.buildland.model.PlotRegionAreaModel;
import cn.syvatec.buildland.print.XMLBuildHelper;
import cn.syvatec.buildland.service.BlLandOwnerCensorService;
import cn.syvatec.buildland.service.BlProjBuildService;
import cn.syvatec.buildland.service.BlProjPlotRelService;
import cn.syvatec.buildland.service.BlSurveyBoundService;
import cn.syvatec.buildland.utils.CommonUtil;
import cn.syvatec.buildland.utils.PublicUtil;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.struts2.ServletActionContext;
import org.apache.struts2.convention.annotation.Result;
import org.apache.struts2.convention.annotation.Results;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Maps the "gddl" and "pc-area" result names to views; goPagePrint returns "none", which in Struts
 * means no view is rendered.
 */
@Results({@Result(name = "gddl", location = "kcdj-area-gd.jsp"),
        @Result(name="pc-area", location="/WEB-INF/views/report/report-kcdj-area.jsp")
})
public class KcdjAreaAction {
	@Autowired
	BaseDao baseDao;
	@Autowired
	BlSurveyBoundService blSurveyBoundService;
	@Autowired
	BlProjPlotRelService blProjPlotRelService;
	@Autowired
	BlProjBuildService blProjBuildService;
	@Autowired
	private BlLandOwnerCensorService blLandOwnerCensorService;
	/**
	 * 宗地明细
	 */
	private List<BlLandOwnerCensorDtl> detaillist;
	String proid; // 项目id，对于草测地籍，与surveybound的proid一致，为1:1
	// When non-blank, execute copies this into proid, so it takes precedence over a proid passed
	// in the same request.
	private String wiid;
	// Filled by execute from either the build-project service or the survey-bound model;
	// goPagePrint emits one area row per element.
	List<PlotRegionAreaModel> plotRegionAreaModelList;
	// Holds the totals over all plots; goPagePrint reads its collective, state-owned and overall
	// totals.
	PlotAreaModel plotAreaModel;
	// 临变量，页面显示用
	private String projName;

	// Passed unchanged to both region-list lookups in execute, so it filters the per-plot rows on
	// either branch.
	private String type;

	// Always returns "success"; with a blank proid it skips the area lookup but still loads
	// detaillist.
	public String execute() throws Exception {
		// 传递workflow id
		if (StringUtils.isNotBlank(wiid)) {
			proid = wiid;
		}
		// 返回结果
		String returnStr = "success";
		// 若项目id有值,根据项目id获取本部权籍调查模型
		if (StringUtils.isNotBlank(proid)) {
			// 默认面积单位
			Integer areaUnit = 1;
			// 先按建设项目获取数据
			BlProjBuild blProjBuild = baseDao.getById(BlProjBuild.class, proid);
			// A build-project record with a non-blank pbId selects the build-project branch;
			// otherwise the figures come from the survey-bound records for the same id.
			if (blProjBuild != null && StringUtils.isNotBlank(blProjBuild.getPbId())) {
				this.projName = blProjBuild.getProjName();
				// 根据流程id，获取宗地汇总数据
				plotAreaModel = blProjBuildService.getPlotAreaModelByPbId(proid);
				// 设置面积单位
				if (plotAreaModel != null)
					plotAreaModel.setAreaUnit(areaUnit);
				// 根据项目id，获取每个宗地的权利人、面积、权属性质信息
				plotRegionAreaModelList = blProjBuildService.getPlotRegionAreaModelListByPbId(proid, areaUnit, type);
			} else {
				plotAreaModel = blSurveyBoundService.getPlotAreaModelByProId(proid);
				// 设置面积单位
				plotAreaModel.setAreaUnit(areaUnit);
				// On this branch the per-plot list is taken from the loaded model itself, filtered
				// by type, rather than from a separate query.
				plotRegionAreaModelList = plotAreaModel.getPlotRegionAreaModelList(type);
				BlSurveyBound sb = blSurveyBoundService.findByProId(proid);
				if (sb != null)
					this.projName = sb.getProjName();
			}
			// Makes sure views and goPagePrint get an empty model carrying the area unit instead
			// of null.
			if (plotAreaModel == null) {
				plotAreaModel = new PlotAreaModel(null);
				// 设置面积单位
				plotAreaModel.setAreaUnit(areaUnit);
			}
		}
		// Runs even when proid is blank, so the detail list is fetched in every case.
		detaillist = blLandOwnerCensorService.findBlLandOwnerCensorDtlByProId(proid);
		return returnStr;
	}
	
    /**
     * 打印预览
     */
    public String goPagePrint() throws Exception {
        // Fills the shared fields; proid may now hold wiid, so the lookups below use the same id
        // as execute did.
        this.execute();
        StringBuilder xml = new StringBuilder();
        StringBuilder detailXml = new StringBuilder();
        XMLBuildHelper xmlBuildHelper = new XMLBuildHelper();

        // 宗地列表
        try {
            // 打印条码
            BlProjBuild blProjBuild = baseDao.getById(BlProjBuild.class, proid);
            // Both entities are looked up by the same id; the build-project record is used only
            // when its fromBpjNo is non-blank.
            BlBuildlanditem blBuildlanditem = baseDao.getById(BlBuildlanditem.class, proid);
            String txm = "";
            if (blProjBuild != null && StringUtils.isNotBlank(blProjBuild.getFromBpjNo())) {
                txm = blProjBuild.getTxm() == null ? "0000000000000" : blProjBuild.getTxm();
            } else if (blBuildlanditem != null) {
                txm = blBuildlanditem.getTxm() == null ? "0000000000000" : blBuildlanditem.getTxm();
            } else {
                txm = PublicUtil.getPlotTxm("");
            }
            xml.append("<data name=\"txm\" type=\"String\">");
            xml.append(txm);
            xml.append("</data>");

            xml.append("<data name=\"proname\" type=\"String\">");
            xml.append(StringEscapeUtils.escapeXml(projName));
            xml.append("</data>");

            // Iteration order of this map fixes the column order, and each key k becomes a column
            // named area_k.
            LinkedHashMap<String, String> newDldmMap = DlbmModel.newDldmMap;

            // A null list leaves hasData true, and the loop below then throws, which the catch
            // passes on.
            boolean hasData = true;
            // An empty list runs the loop zero times, so only the three total rows are written,
            // with every area blank.
            if (this.plotRegionAreaModelList != null && this.plotRegionAreaModelList.size() == 0)
                hasData = false; // 无数据时，不输出（仅打印空模板）

            List<HashMap<String, String>> areaList = new ArrayList<HashMap<String, String>>();
            for (int i = 0; i < plotRegionAreaModelList.size(); i++) {
                PlotRegionAreaModel model = plotRegionAreaModelList.get(i);
                LinkedHashMap<String, String> areaMap = new LinkedHashMap<String, String>();
                // 权利人名称
                areaMap.put("qlr", !hasData ? "" : model.getQlrName());
                // 总用地面积：全部权属性质总和
                areaMap.put("area_total", !hasData ? "" : model.getAreaByNewdlmAndqsxz(null, true, true, 0));

                // 各地类面积
                for (Map.Entry<String, String> entry : newDldmMap.entrySet()) {
                    String dldm = entry.getKey();
                    areaMap.put("area_" + dldm, !hasData ? "" : model.getAreaByNewdlmAndqsxz(dldm, true, true, 0));
                }
                areaList.add(areaMap);
            }
            // 集体用地合计
            LinkedHashMap<String, String> areaMap = new LinkedHashMap<String, String>();
            areaMap.put("qlr", "集体合计");
            // The two flags select ownership kinds: false,true gives this collective row,
            // true,false the state-owned row, and true,true the overall total.
            areaMap.put("area_total", !hasData ? "" : plotAreaModel.getAreaByNewdlmAndqsxz(null, false, true, 0));
            for (Map.Entry<String, String> entry : newDldmMap.entrySet()) {
                String dldm = entry.getKey();
                areaMap.put("area_" + dldm, !hasData ? "" : plotAreaModel.getAreaByNewdlmAndqsxz(dldm, false, true, 0));
            }
            areaList.add(areaMap);

            // 国有用地合计
            areaMap = new LinkedHashMap<String, String>();
            areaMap.put("qlr", "国有合计");
            areaMap.put("area_total", !hasData ? "" : plotAreaModel.getAreaByNewdlmAndqsxz(null, true, false, 0));
            for (Map.Entry<String, String> entry : newDldmMap.entrySet()) {
                String dldm = entry.getKey();
                areaMap.put("area_" + dldm, !hasData ? "" : plotAreaModel.getAreaByNewdlmAndqsxz(dldm, true, false, 0));
            }
            areaList.add(areaMap);

            // 合计
            areaMap = new LinkedHashMap<String, String>();
            areaMap.put("qlr", "合计");
            areaMap.put("area_total", !hasData ? "" : plotAreaModel.getAreaByNewdlmAndqsxz(null, true, true, 0));
            for (Map.Entry<String, String> entry : newDldmMap.entrySet()) {
                String dldm = entry.getKey();
                areaMap.put("area_" + dldm, !hasData ? "" : plotAreaModel.getAreaByNewdlmAndqsxz(dldm, true, true, 0));
            }
            areaList.add(areaMap);

            // 转换为xml字符串
            detailXml.append("<detail ID=\"AREALIST\">");
            detailXml.append(xmlBuildHelper.hashMapListToXml(areaList));

            List<HashMap<String, String>> qlyList = new ArrayList<HashMap<String, String>>();
            // Null entries are skipped, so the number of rows can be smaller than the size of the
            // list.
            for (int i = 0; i < detaillist.size(); i++) {
                BlLandOwnerCensorDtl dtl = detaillist.get(i);
                if (dtl != null) {
                    LinkedHashMap<String, String> qlrMap = new LinkedHashMap<String, String>();
                    qlrMap.put("dkName", dtl.getDkbh());
                    qlrMap.put("qlrName", dtl.getObligee());
                    qlrMap.put("certNo", dtl.getCertNo());
                    qlrMap.put("tfh", dtl.getMapNo());
                    qlrMap.put("tbh", dtl.getMapBlockNo());
                    // Turns the land-type code into its name; a code not in the map yields null.
                    qlrMap.put("landType", DlbmModel.dlmcMap.get(dtl.getLandType()));
                    if (dtl.getArea() != null)
                        dtl.setArea(dtl.getArea() * 10000);
                    qlrMap.put("area", CommonUtil.DoubleToString(dtl.getArea(), 4, false));//保留四位小数
                    qlyList.add(qlrMap);
                }

            }
            detailXml.append("<detail ID=\"QLRINFO\">");
            detailXml.append(xmlBuildHelper.hashMapListToXml(qlyList));

        } catch (Exception e) {
            throw e;
        }

        // Merges the header fields (txm, proname) and the detail elements into one print document.
        String res = xmlBuildHelper.getPrintXml(xml.toString(), detailXml.toString());
        HttpServletResponse response = ServletActionContext.getResponse();
        // Declares GBK, so the page reading the XML has to decode it with that charset.
        response.setContentType("text/xml; charset=GBK");
        PrintWriter out = response.getWriter();
        out.write(res);
        out.flush();
        out.close();

        // The response has already been written, so no view is rendered.
        return "none";
    }
	// Loads the same data as execute and renders it with the kcdj-area-gd.jsp view.
	public String gddl() throws Exception{
		this.execute();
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

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public List<BlLandOwnerCensorDtl> getDetaillist() {
		return detaillist;
	}

	public void setDetaillist(List<BlLandOwnerCensorDtl> detaillist) {
		this.detaillist = detaillist;
	}

	public String getWiid() {
		return wiid;
	}

	public void setWiid(String wiid) {
		this.wiid = wiid;
	}
	
	
	
}
