/*
 * Struts action for a project's plan censor page. execute gathers the BlBuildlanditem, an existing
 * or new BlPlanCensor, the area model and four zone-area totals into fields for the view.
 * saveRecord stores edits bound from the form, and goPagePrint builds an XML print document from
 * entity fields, signature flags and area figures and writes it straight to the response. The
 * request and response arrive through the ServletRequestAware and ServletResponseAware callbacks
 * before any action method, and goPagePrint needs both.
 */
package cn.syvatec.buildland.web.action.plot;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.AnaGhJsydgzq;
import cn.syvatec.buildland.entity.BlBuildlanditem;
import cn.syvatec.buildland.entity.BlPlanCensor;
import cn.syvatec.buildland.model.PlotAreaModel;
import cn.syvatec.buildland.print.XMLBuildHelper;
import cn.syvatec.buildland.service.BlLandareaService;
import cn.syvatec.buildland.service.BlPlanCensorService;
import cn.syvatec.buildland.service.BlProjBuildService;
import cn.syvatec.buildland.service.BlSurveyBoundService;
import cn.syvatec.buildland.utils.CommonUtil;
import cn.syvatec.buildland.utils.PlatformHelper;
import cn.syvatec.buildland.web.util.WebPrintUitl;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.generic.util.Struts2Utils;

import java.io.PrintWriter;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.apache.struts2.convention.annotation.Result;
import org.apache.struts2.convention.annotation.Results;
import org.apache.struts2.interceptor.ServletRequestAware;
import org.apache.struts2.interceptor.ServletResponseAware;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Only the development-zone view is mapped here; "success" resolves to the default view by the
 * Struts convention.
 */
@Results({
        @Result(name = "plotCensorMainKfq", location = "/WEB-INF/views/plot/plot-censor-main-kfq.jsp")
})
public class PlotCensorMainAction implements ServletRequestAware, ServletResponseAware {
    private HttpServletRequest request;
    private HttpServletResponse response;
    @Autowired
    BaseDao baseDao;
    @Autowired
    BlProjBuildService blProjBuildService;
    @Autowired
    BlPlanCensorService blPlanCensorService;
    @Autowired
    BlLandareaService blLandareaService;
    @Autowired
    BlSurveyBoundService blSurveyBoundService;
    private String proid;
    private String isKfq;
    private BlPlanCensor blPlanCensor;
    private BigDecimal yxjsydq;//允许建设用地区块的面积合计
    private BigDecimal xzjsydq;//限制建设用地区块的面积合计
    private BigDecimal ytjjsydq;//有条件建设用地区块的面积合计
    private BigDecimal jzjsydq;//禁止建设用地区块的面积合计

    //返回参数
    private String paramString;
    //宗地信息
    private BlBuildlanditem blBuildlanditem;
    //面积信息
    private PlotAreaModel plotAreaModel;

    // A blank proid is replaced by a fresh UUID, so the lookups find no stored rows for it.
    public String execute() throws Exception {
        if (StringUtils.isBlank(proid)) {
            proid = UUIDGenerator.generate();
        }
        blBuildlanditem = baseDao.getById(BlBuildlanditem.class, proid);
        blPlanCensor = blPlanCensorService.findByProId(proid);
        if (null == blPlanCensor) {
            // A new censor gets a fresh pcId and the PlatformHelper.getRMZF() department name, but
            // it is not saved here; it reaches the database only through saveRecord.
            blPlanCensor = new BlPlanCensor();
            blPlanCensor.setPcId(UUIDGenerator.generate());
            blPlanCensor.setProId(proid);
            blPlanCensor.setApprDepname(PlatformHelper.getRMZF());
        } else if (StringUtils.isBlank(blPlanCensor.getApprDepname())) {
            blPlanCensor.setApprDepname(PlatformHelper.getRMZF());
        }

        //设置面积
        plotAreaModel = blSurveyBoundService.getPlotAreaModelByProId(proid);
        // This assumes getPlotAreaModelByProId returned a model, since setAreaUnit is called on it
        // without a null check.
        plotAreaModel.setAreaUnit(10000);
        // The JPQL positional parameter ?0 is bound to proid.
        List<AnaGhJsydgzq> anaGhJsydgzqList = baseDao.getByJpql("select t from AnaGhJsydgzq t where t.proId=?0", proid);
        // The list always has four entries in a fixed order: permitted, restricted, conditional
        // and prohibited totals.
        List<BigDecimal> tempgzq = sumJsydgzqAreas(anaGhJsydgzqList);
        yxjsydq = tempgzq.get(0);
        xzjsydq = tempgzq.get(1);
        ytjjsydq = tempgzq.get(2);
        jzjsydq = tempgzq.get(3);
        // Only the exact string "1" selects the development-zone view; null or any other value
        // renders "success".
        if ("1".equals(isKfq)) {
            return "plotCensorMainKfq";
        }
        return "success";
    }

    // Null areas count as zero. lxmc must match one of the three labels exactly; anything else,
    // null included, goes into the prohibited total. For example, rows (允许建设用地区, 2.5), (限制建设用地区,
    // null) and (other, 1) give [2.5, 0, 0, 1], and an empty list gives four zeros.
    private List<BigDecimal> sumJsydgzqAreas(List<AnaGhJsydgzq> anaGhJsydgzqList) {
        List<BigDecimal> result = new ArrayList<BigDecimal>(4);
        BigDecimal yxjsydq = BigDecimal.ZERO;
        BigDecimal xzjsydq = BigDecimal.ZERO;
        BigDecimal ytjjsydq = BigDecimal.ZERO;
        BigDecimal jzjsydq = BigDecimal.ZERO;
        for (AnaGhJsydgzq anaGhJsydgzq : anaGhJsydgzqList) {
            String lxmc = anaGhJsydgzq.getLxmc();
            BigDecimal anaArea = null == anaGhJsydgzq.getAnaArea() ? BigDecimal.ZERO : anaGhJsydgzq.getAnaArea();
            if ("允许建设用地区".equals(lxmc)) {
                yxjsydq = yxjsydq.add(anaArea);
            } else if ("限制建设用地区".equals(lxmc)) {
                xzjsydq = xzjsydq.add(anaArea);
            } else if ("有条件建设用地区".equals(lxmc)) {
                ytjjsydq = ytjjsydq.add(anaArea);
            } else {
                jzjsydq = jzjsydq.add(anaArea);
            }
        }
        result.add(yxjsydq);
        result.add(xzjsydq);
        result.add(ytjjsydq);
        result.add(jzjsydq);
        return result;
    }

    public String saveRecord() throws Exception {
        try {
            // Both objects must be bound from the request; if either is missing, nothing is
            // written but the success JSON is still sent.
            if (blPlanCensor != null && blBuildlanditem != null) {
                baseDao.update(blPlanCensor);
                // The stored item is reloaded by the censor's proId, and only non-blank form
                // values are copied onto it, so empty form fields keep the stored values. If no
                // item is found, the null reference throws and the failure JSON is sent after the
                // censor was already updated.
                BlBuildlanditem tempVo = baseDao.getById(BlBuildlanditem.class, blPlanCensor.getProId());
                if (StringUtils.isNotBlank(blBuildlanditem.getProSpace())) {
                    tempVo.setProSpace(blBuildlanditem.getProSpace());
                }
                if (StringUtils.isNotBlank(blBuildlanditem.getProName())) {
                    tempVo.setProName(blBuildlanditem.getProName());
                }
                if (StringUtils.isNotBlank(blBuildlanditem.getProCode())) {
                    tempVo.setProCode(blBuildlanditem.getProCode());
                }
                baseDao.update(tempVo);
            }
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(true, null, "保存成功！"));
        } catch (Exception e) {
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(false, null, "保存失败！"));
        }
        return "none";
    }

    // The locals shadow the blBuildlanditem and blPlanCensor fields, so form-bound values are
    // ignored here, while the plotAreaModel field is overwritten.
    public String goPagePrint() throws Exception {
        XMLBuildHelper xmlBuildHelper = new XMLBuildHelper();
        StringBuilder xml = new StringBuilder();
        BlBuildlanditem blBuildlanditem = baseDao.getById(BlBuildlanditem.class, proid);
        BlPlanCensor blPlanCensor = blPlanCensorService.findByProId(proid);
        if (blPlanCensor == null) {
            // With no stored censor, the blank censor's proId is null, and that null is what goes
            // to getSignToXml.
            blPlanCensor = new BlPlanCensor();
        }
        plotAreaModel = blSurveyBoundService.getPlotAreaModelByProId(proid);
        xml.append(xmlBuildHelper.voToXml(blBuildlanditem));
        xml.append(xmlBuildHelper.voToXml(blPlanCensor));
        // Each of the six signature keys is passed to getSignToXml with the value false.
        HashMap<String, Boolean> keyMap = new HashMap();
        keyMap.put("countyGhConfirmerSign", false);
        keyMap.put("countyGhPrincipalSign", false);
        keyMap.put("cityGhConfirmerSign", false);
        keyMap.put("cityGhPrincipalSign", false);
        keyMap.put("provGhConfirmerSign", false);
        keyMap.put("provGhPrincipalSign", false);
        xml.append(xmlBuildHelper.getSignToXml(blPlanCensor.getProId(), request, keyMap));
        // Each data element wraps one CalArea result. A null code gives the area_hj figure, and
        // each other element uses the code in its name.
        xml.append("<data name=\"area_hj\" type=\"String\">");
        xml.append(WebPrintUitl.CalArea(plotAreaModel, null, true, true, 4));
        xml.append("</data>");
        xml.append("<data name=\"area_11\" type=\"String\">");
        xml.append(WebPrintUitl.CalArea(plotAreaModel, "11", true, true, 4));
        xml.append("</data>");
        xml.append("<data name=\"area_21\" type=\"String\">");
        xml.append(WebPrintUitl.CalArea(plotAreaModel, "21", true, true, 4));
        xml.append("</data>");
        xml.append("<data name=\"area_12\" type=\"String\">");
        xml.append(WebPrintUitl.CalArea(plotAreaModel, "12", true, true, 4));
        xml.append("</data>");
        xml.append("<data name=\"area_22\" type=\"String\">");
        xml.append(WebPrintUitl.CalArea(plotAreaModel, "22", true, true, 4));
        xml.append("</data>");
        xml.append("<data name=\"area_13\" type=\"String\">");
        xml.append(WebPrintUitl.CalArea(plotAreaModel, "13", true, true, 4));
        xml.append("</data>");
        xml.append("<data name=\"area_23\" type=\"String\">");
        xml.append(WebPrintUitl.CalArea(plotAreaModel, "23", true, true, 4));
        xml.append("</data>");
        xml.append("<data name=\"area_15\" type=\"String\">");
        xml.append(WebPrintUitl.CalArea(plotAreaModel, "15", true, true, 4));
        xml.append("</data>");
        xml.append("<data name=\"area_3\" type=\"String\">");
        xml.append(WebPrintUitl.CalArea(plotAreaModel, "3", true, true, 4));
        xml.append("</data>");
        // getPrintXml wraps the collected fragments into the final print document.
        String res = xmlBuildHelper.getPrintXml(xml.toString());
        // The content type is set before getWriter, so the writer encodes the text in GBK.
        response.setContentType("text/xml; charset=GBK");
        PrintWriter out = response.getWriter();
        out.write(res);
        out.flush();
        out.close();
        // "none" because the XML has already been written and closed on the response.
        return "none";
    }

    // Struts calls these setters before the action method runs.
    public void setServletRequest(HttpServletRequest request) {
        this.request = request;
    }

    public void setServletResponse(HttpServletResponse response) {
        this.response = response;
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public BlPlanCensor getBlPlanCensor() {
        return blPlanCensor;
    }

    public void setBlPlanCensor(BlPlanCensor blPlanCensor) {
        this.blPlanCensor = blPlanCensor;
    }

    public String getParamString() {
        return paramString;
    }

    public void setParamString(String paramString) {
        this.paramString = paramString;
    }

    public BlBuildlanditem getBlBuildlanditem() {
        return blBuildlanditem;
    }

    public void setBlBuildlanditem(BlBuildlanditem blBuildlanditem) {
        this.blBuildlanditem = blBuildlanditem;
    }

    public PlotAreaModel getPlotAreaModel() {
        return plotAreaModel;
    }

    public void setPlotAreaModel(PlotAreaModel plotAreaModel) {
        this.plotAreaModel = plotAreaModel;
    }

    public BigDecimal getYxjsydq() {
        return yxjsydq;
    }

    public void setYxjsydq(BigDecimal yxjsydq) {
        this.yxjsydq = yxjsydq;
    }

    public BigDecimal getXzjsydq() {
        return xzjsydq;
    }

    public void setXzjsydq(BigDecimal xzjsydq) {
        this.xzjsydq = xzjsydq;
    }

    public BigDecimal getYtjjsydq() {
        return ytjjsydq;
    }

    public void setYtjjsydq(BigDecimal ytjjsydq) {
        this.ytjjsydq = ytjjsydq;
    }

    public BigDecimal getJzjsydq() {
        return jzjsydq;
    }

    public void setJzjsydq(BigDecimal jzjsydq) {
        this.jzjsydq = jzjsydq;
    }

    public String getIsKfq() {
        return isKfq;
    }

    public void setIsKfq(String isKfq) {
        this.isKfq = isKfq;
    }
}
