/*
 * Backs the supplementary-tilth scheme form of one project, its save action and its print output.
 * execute loads or creates the scheme record keyed by proid and fills its empty unit and standard
 * fields. It also loads the yearly balance rows and the two mend-tilth plot lists, and derives the
 * two area figures when they are missing. saveRecord merges four posted figures into the stored
 * record and answers with JSON. goPagePrint reruns execute and turns the same fields into print
 * XML written straight to the response. Balance rows are tied to the scheme record through its
 * stcId, plot lists to the project through proid.
 */
package cn.syvatec.buildland.web.action.report;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.BlLandarea;
import cn.syvatec.buildland.entity.BlMendtilth;
import cn.syvatec.buildland.entity.BlMendtilthPlot;
import cn.syvatec.buildland.entity.BlProjBuild;
import cn.syvatec.buildland.entity.BlSupplyImplementBal;
import cn.syvatec.buildland.entity.BlSupplyTilthCensor;
import cn.syvatec.buildland.print.XMLBuildHelper;
import cn.syvatec.buildland.service.BlLandareaService;
import cn.syvatec.buildland.service.BlMendtilthService;
import cn.syvatec.buildland.service.BlProjBuildService;
import cn.syvatec.buildland.service.BlSupplyTilthCensorService;
import cn.syvatec.buildland.utils.CommonUtil;
import cn.syvatec.buildland.utils.PlatformHelper;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.generic.util.Struts2Utils;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.apache.struts2.convention.annotation.Results;
import org.apache.struts2.interceptor.ServletRequestAware;
import org.apache.struts2.interceptor.ServletResponseAware;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.support.ReloadableResourceBundleMessageSource;

@Results({
})
public class ReportSupplyTilthSchemeBbAction implements ServletRequestAware,
        ServletResponseAware {

    private HttpServletRequest request;
    private HttpServletResponse response;
    @Autowired
    BaseDao baseDao;
    @Autowired
    BlProjBuildService blProjBuildService;
    @Autowired
    BlSupplyTilthCensorService blSupplyTilthCensorService;
    @Autowired
    BlMendtilthService blMendtilthService;
    @Autowired
    BlLandareaService blLandareaService;
    @Autowired
    ReloadableResourceBundleMessageSource reloadableResourceBundleMessageSource;

    // Yearly balance rows of the scheme record, loaded by stcId in execute and padded to three in
    // goPagePrint.
    List<BlSupplyImplementBal> blSupplyImplementBalList;

    private BlProjBuild blProjBuild;
    private BlSupplyTilthCensor blSupplyTilthCensor;
    private BlLandarea blLandarea;                      //用地信息

    private String proid;//等同于项目表主键：pb_id
    private String result;
    private String message;
    private String ids;
    private String operateType;
    private String stcId;
    private String itemIds;
    private BlMendtilth blMendtilth;
    // Plot rows of type "0" and "1" from the mend-tilth service, filled by execute and printed as
    // two detail sections.
    private List<BlMendtilthPlot> plotGdList;
    private List<BlMendtilthPlot> plotJbntList;


    @Override
    public void setServletRequest(HttpServletRequest httpServletRequest) {
        request = httpServletRequest;
    }


    @Override
    public void setServletResponse(HttpServletResponse httpServletResponse) {
        response = httpServletResponse;
    }

    public String execute() throws Exception {
        if (StringUtils.isBlank(proid)) {
            proid = UUIDGenerator.generate();
        }
        // blProjBuild may be null here; nothing below reads it.
        blProjBuild = baseDao.getById(BlProjBuild.class, proid);

        blSupplyTilthCensor = blSupplyTilthCensorService.findByPbId(proid);
        // A missing scheme record is saved at once with a new stcId, so merely opening or printing
        // the form creates the row, and the balance rows below are looked up by that stcId.
        if (null == blSupplyTilthCensor) {
            blSupplyTilthCensor = new BlSupplyTilthCensor();
            blSupplyTilthCensor.setProId(proid);
            blSupplyTilthCensor.setStcId(UUIDGenerator.generate());
            baseDao.save(blSupplyTilthCensor);
        }
        // These defaults fill only empty fields, so values already stored are shown unchanged.
        if(StringUtils.isBlank(blSupplyTilthCensor.getDutyUnit())){
            blSupplyTilthCensor.setDutyUnit(PlatformHelper.getRMZF());
        }
        if(StringUtils.isBlank(blSupplyTilthCensor.getTakeUnit())){
            blSupplyTilthCensor.setTakeUnit(PlatformHelper.getGTZYJ());
        }
        if(StringUtils.isBlank(blSupplyTilthCensor.getStandard())){
            blSupplyTilthCensor.setStandard(reloadableResourceBundleMessageSource.getMessage("buildland.report.supplyTilthScheme.sfbz", null, Locale.getDefault()));
        }
        blSupplyImplementBalList = blSupplyTilthCensorService.findBlSupplyImplementBalListByStcId(blSupplyTilthCensor.getStcId());
        if(blSupplyImplementBalList == null){
            blSupplyImplementBalList = new ArrayList<BlSupplyImplementBal>();
        }

        // Type "0" fills plotGdList and type "1" fills plotJbntList; both are kept non-null
        // because goPagePrint writes them out without checks.
        plotGdList = blMendtilthService.findBlMendtilthPlotListByProId(proid, "0");
        if(plotGdList==null){
            plotGdList = new ArrayList<BlMendtilthPlot>();
        }
        plotJbntList = blMendtilthService.findBlMendtilthPlotListByProId(proid, "1");
        if(plotJbntList==null){
            plotJbntList = new ArrayList<BlMendtilthPlot>();
        }

        blLandarea = blLandareaService.findByProId(proid);
        if (null == blLandarea) {
            blLandarea = new BlLandarea();
        }

        // prjTilth falls back to the land-area row's collectArea11 when it is null or not
        // positive; with no land-area row it stays null and the step below is skipped.
        if (null == blSupplyTilthCensor.getPrjTilth() || blSupplyTilthCensor.getPrjTilth() <= 0) {
            blSupplyTilthCensor.setPrjTilth(blLandarea.getCollectArea11());
        }
        // tilthNeedsupply is derived only when it is null or not positive: prjTilth 10.5 with
        // tilthSlope25 2.0 gives 8.5, and a null tilthSlope25 gives prjTilth itself.
        if (null != blSupplyTilthCensor.getPrjTilth() && (blSupplyTilthCensor.getTilthNeedsupply() == null || blSupplyTilthCensor.getTilthNeedsupply() <= 0)) {
            if (null == blSupplyTilthCensor.getTilthSlope25()) {
                blSupplyTilthCensor.setTilthNeedsupply(blSupplyTilthCensor.getPrjTilth());
            } else {
                blSupplyTilthCensor.setTilthNeedsupply(blSupplyTilthCensor.getPrjTilth() - blSupplyTilthCensor.getTilthSlope25());
            }
        }
        return "success";
    }


    /**
     * 保存补充耕地面积信息
     *
     * @return
     * @throws Exception
     */
    public String saveRecord() throws Exception {
        // blSupplyTilthCensor is bound from the posted form and must carry the stcId of a stored
        // record; with no match nothing is written but success is still sent.
        try {
            BlSupplyTilthCensor tempTilthCensor;
            try {
                tempTilthCensor = baseDao.getById(BlSupplyTilthCensor.class, blSupplyTilthCensor.getStcId());
                if (null != tempTilthCensor) {
                    // Only these four figures are copied, so the units, standard and other stored
                    // columns are left as they are.
                    tempTilthCensor.setPrjTilth(blSupplyTilthCensor.getPrjTilth());
                    tempTilthCensor.setTilthSlope25(blSupplyTilthCensor.getTilthSlope25());
                    tempTilthCensor.setTilthNeedsupply(blSupplyTilthCensor.getTilthNeedsupply());
                    tempTilthCensor.setRemark(blSupplyTilthCensor.getRemark());
                    baseDao.update(tempTilthCensor);
                }
            } catch (Exception e) {
                e.printStackTrace();
                throw e;
            }

            Struts2Utils.renderJson(CommonUtil.generateJsonResult(true, null, "保存成功！"));
        } catch (Exception e) {
            // The inner catch rethrows into this one, which sends the failure JSON and does not
            // rethrow, so the action still returns "none".
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(false, null, "保存失败！"));
            e.printStackTrace();

        }
        return "none";
    }


    public String goPagePrint() throws Exception {
        // Reruns execute for its fields, record creation and defaults included, so the printout
        // shows the same values as the form.
        execute();

        StringBuilder xml = new StringBuilder();
        StringBuilder detailXml = new StringBuilder();
        XMLBuildHelper xmlBuildHelper = new XMLBuildHelper();
        xml.append(xmlBuildHelper.voToXml(blSupplyTilthCensor));
        //不足三年的补空行
        if(blSupplyImplementBalList.size() <3){
            for(int i = blSupplyImplementBalList.size(); i < 3; i++){
                BlSupplyImplementBal bal = new BlSupplyImplementBal();
                blSupplyImplementBalList.add(i, bal);
            }
        }
        for(int i = 0; i < blSupplyImplementBalList.size(); i++){
            BlSupplyImplementBal tempVo = blSupplyImplementBalList.get(i);
            String year = "year" + i;
            String mj = "mj" + i;
            String zj = "zj" + i;
            xml.append("<data name=\"" + year + "\" type=\"String\">");
            // A null value becomes an empty string, so each data element is always written.
            xml.append(tempVo.getYears() == null ? "" : tempVo.getYears());
            xml.append("</data>");

            xml.append("<data name=\"" + mj + "\" type=\"String\">");
            xml.append(tempVo.getFinishArea() == null ? "" : tempVo.getFinishArea());
            xml.append("</data>");

            xml.append("<data name=\"" + zj + "\" type=\"String\">");
            xml.append(tempVo.getFinance() == null ? "" : tempVo.getFinance());
            xml.append("</data>");
        }

        // The two plot lists go into separate detail sections, plotGdList under BCGDDKQK and
        // plotJbntList under BCJBNTQK.
        detailXml.append("<detail ID=\"BCGDDKQK\">\n");
        detailXml.append(xmlBuildHelper.voListToXml(plotGdList));
        detailXml.append("<detail ID=\"BCJBNTQK\">\n");
        detailXml.append(xmlBuildHelper.voListToXml(plotJbntList));
        String res = xmlBuildHelper.getPrintXml(xml.toString(),detailXml.toString());
        // The XML is written as GBK text straight to the response and the writer is closed, so
        // "none" tells the framework to render nothing more.
        response.setContentType("text/xml; charset=GBK");
        PrintWriter out = response.getWriter();
        out.write(res);
        out.flush();
        out.close();
        return "none";
    }

    public List<BlSupplyImplementBal> getBlSupplyImplementBalList() {
        return blSupplyImplementBalList;
    }

    public void setBlSupplyImplementBalList(List<BlSupplyImplementBal> blSupplyImplementBalList) {
        this.blSupplyImplementBalList = blSupplyImplementBalList;
    }

    public BlProjBuild getBlProjBuild() {
        return blProjBuild;
    }

    public void setBlProjBuild(BlProjBuild blProjBuild) {
        this.blProjBuild = blProjBuild;
    }

    public BlSupplyTilthCensor getBlSupplyTilthCensor() {
        return blSupplyTilthCensor;
    }

    public void setBlSupplyTilthCensor(BlSupplyTilthCensor blSupplyTilthCensor) {
        this.blSupplyTilthCensor = blSupplyTilthCensor;
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public String getOperateType() {
        return operateType;
    }

    public void setOperateType(String operateType) {
        this.operateType = operateType;
    }

    public String getItemIds() {
        return itemIds;
    }

    public void setItemIds(String itemIds) {
        this.itemIds = itemIds;
    }

    public String getStcId() {
        return stcId;
    }

    public void setStcId(String stcId) {
        this.stcId = stcId;
    }

    public BlMendtilth getBlMendtilth() {
        return blMendtilth;
    }

    public void setBlMendtilth(BlMendtilth blMendtilth) {
        this.blMendtilth = blMendtilth;
    }

    public List<BlMendtilthPlot> getPlotGdList() {
        return plotGdList;
    }

    public void setPlotGdList(List<BlMendtilthPlot> plotGdList) {
        this.plotGdList = plotGdList;
    }

    public List<BlMendtilthPlot> getPlotJbntList() {
        return plotJbntList;
    }

    public void setPlotJbntList(List<BlMendtilthPlot> plotJbntList) {
        this.plotJbntList = plotJbntList;
    }
}
