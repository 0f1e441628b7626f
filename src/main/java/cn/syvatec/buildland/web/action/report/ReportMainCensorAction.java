/*
 * Struts2 action behind a project's land-use planning review report, working on three records
 * found by the project id: the project, its planning review and its land-area record. execute
 * loads those records, or builds unsaved defaults, fills in default opinion texts and sums the
 * project's planning-zone analysis areas into four totals for the view. saveRecord writes the
 * form-bound review back and copies only the project location onto the stored project. goPagePrint
 * turns the same records, plus signature data, into print XML and writes it straight to the
 * response.
 */
package cn.syvatec.buildland.web.action.report;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.AnaGhJsydgzq;
import cn.syvatec.buildland.entity.BlLandarea;
import cn.syvatec.buildland.entity.BlPlanCensor;
import cn.syvatec.buildland.entity.BlProjBuild;
import cn.syvatec.buildland.print.XMLBuildHelper;
import cn.syvatec.buildland.service.BlLandareaService;
import cn.syvatec.buildland.service.BlPlanCensorService;
import cn.syvatec.buildland.service.BlProjBuildService;
import cn.syvatec.buildland.utils.CommonUtil;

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
 * Only the development-zone view is mapped here; execute returns this name when isKfq is "1".
 */
@Results({
        @Result(name="reportCensorMainKfq", location="/WEB-INF/views/report/report-censor-main-kfq.jsp")
})
public class ReportMainCensorAction implements ServletRequestAware,ServletResponseAware{
    // Set by Struts through the two Aware setters before any action method runs; goPagePrint needs
    // both, the request for signature lookup and the response for output.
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
    // Bound from the request; it keys every lookup in execute and goPagePrint.
    private String proid;
    private BlProjBuild blProjBuild;
    private BlPlanCensor blPlanCensor;
    private BlLandarea landArea;

    private String paramString;
    private String reportName;
    private String isKfq;


    // Filled by execute from sumJsydgzqAreas, in the list's fixed order 0 to 3.
    private BigDecimal yxjsydq;
    private BigDecimal xzjsydq;
    private BigDecimal ytjjsydq;
    private BigDecimal jzjsydq;

    public String execute()throws Exception{
        // A blank id becomes a fresh UUID, so the lookups below find nothing and the page starts
        // from new, unsaved objects.
        if (StringUtils.isBlank(proid)){
            proid = UUIDGenerator.generate();
        }
        //项目基本信息
        blProjBuild = baseDao.getById(BlProjBuild.class, proid);
        if(blProjBuild ==null){
            blProjBuild = new BlProjBuild();
            blProjBuild.setPbId(proid);
        }
        //用地规划审查
        blPlanCensor = blPlanCensorService.findByProId(proid);
        // A null location becomes empty, so the default opinions never contain the text "null".
        String xmdd =  blProjBuild.getProjectLocation()==null?"":blProjBuild.getProjectLocation();
        String opinion = "经规划审查，该批次项目选址符合"+xmdd+"土地利用总体规划。";
        String swopinion = "经规划审核，该批次项目选址符合" +xmdd+"土地利用总体规划。";
        // The new review gets its own id and the project id but is not persisted here; saving
        // happens only through saveRecord.
        if (blPlanCensor==null){
            blPlanCensor = new BlPlanCensor();
            blPlanCensor.setPcId(UUIDGenerator.generate());
            blPlanCensor.setProId(proid);
        }
        // Defaults fill only blank opinions, so text already stored or typed is kept.
        if (StringUtils.isBlank(blPlanCensor.getCountyGhOpinion())){
            blPlanCensor.setCountyGhOpinion(opinion);
        }
        if (StringUtils.isBlank(blPlanCensor.getCityGhOpinion())){
            blPlanCensor.setCityGhOpinion(swopinion);
        }
        // No fallback object is built here, so landArea can stay null for the view.
        landArea = blLandareaService.findByProId(proid);
       // 建设用地规则区信息
        List<AnaGhJsydgzq> anaGhJsydgzqList = baseDao.getByJpql("select t from AnaGhJsydgzq t where t.proId=?0",proid);
        // Index 0 to 3 order must match the buckets in sumJsydgzqAreas.
        List<BigDecimal> tempgzq = sumJsydgzqAreas(anaGhJsydgzqList);
        yxjsydq = tempgzq.get(0);
        xzjsydq = tempgzq.get(1);
        ytjjsydq = tempgzq.get(2);
        jzjsydq = tempgzq.get(3);

        // Any other value, null included, selects the "success" result.
        if("1".equals(isKfq)){
            return "reportCensorMainKfq";
        }
        return "success";
    }

    // Null areas count as zero, and any row whose type name matches none of the three literals,
    // null included, goes into the fourth total. Example: rows (允许建设用地区, 2.5), (限制建设用地区, null),
    // (other, 1.0), (允许建设用地区, 0.5) give [3.0, 0, 0, 1.0]; an empty list gives four zeros.
    private List<BigDecimal> sumJsydgzqAreas(List<AnaGhJsydgzq> anaGhJsydgzqList){
        List<BigDecimal> result = new ArrayList<>(4);
        BigDecimal yxjsydq = BigDecimal.ZERO;
        BigDecimal xzjsydq = BigDecimal.ZERO;
        BigDecimal ytjjsydq = BigDecimal.ZERO;
        BigDecimal jzjsydq = BigDecimal.ZERO;
        for(AnaGhJsydgzq anaGhJsydgzq:anaGhJsydgzqList){
            String lxmc = anaGhJsydgzq.getLxmc();
            BigDecimal anaArea = null==anaGhJsydgzq.getAnaArea()?BigDecimal.ZERO:anaGhJsydgzq.getAnaArea();
            if("允许建设用地区".equals(lxmc)){
                yxjsydq = yxjsydq.add(anaArea);
            }else if("限制建设用地区".equals(lxmc)){
                xzjsydq = xzjsydq.add(anaArea);
            }else if("有条件建设用地区".equals(lxmc)){
                ytjjsydq = ytjjsydq.add(anaArea);
            }else{
                jzjsydq = jzjsydq.add(anaArea);
            }
        }
        result.add(yxjsydq);
        result.add(xzjsydq);
        result.add(ytjjsydq);
        result.add(jzjsydq);
        return result;
    }


    /**
     * ajax 保存
     */
    public String saveRecord() throws Exception {
        try {
            // Both objects come from form binding; when either is missing nothing is written, yet
            // the success message is still rendered because no exception occurs.
            if (blPlanCensor != null && blProjBuild != null) {
                baseDao.update(blPlanCensor);
                //同步更新到对应项目上：避免2边的xmdd 不一致。
                BlProjBuild tempVo = baseDao.getById(BlProjBuild.class,blPlanCensor.getProId());
                if (tempVo != null) {
                    tempVo.setProjectLocation(blProjBuild.getProjectLocation());
                    baseDao.update(tempVo);
                }
            }

            Struts2Utils.renderJson(CommonUtil.generateJsonResult(true, null, "保存成功！"));
        } catch (Exception e) {
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(false, null, "保存失败！"));
        }

        // "none" tells Struts to render no view, since the JSON was already written.
        return "none";
    }

    public String goPagePrint() throws Exception {
        XMLBuildHelper xmlBuildHelper = new XMLBuildHelper();
        StringBuilder xml = new StringBuilder();
        // These locals shadow the fields, so printing depends only on proid, not on state left by
        // execute.
        BlProjBuild blProjBuild = baseDao.getById(BlProjBuild.class,proid);
        if(blProjBuild == null){
            blProjBuild = new BlProjBuild();
            blProjBuild.setPbId(proid);
        }
        BlPlanCensor blPlanCensor = blPlanCensorService.findByProId(proid);
        if(blPlanCensor == null){
            // Unlike execute, this fallback has no project id, so the signature lookup then
            // receives a null id.
            blPlanCensor = new BlPlanCensor();
        }
        BlLandarea landArea = blLandareaService.findByProId(proid);

        xml.append(xmlBuildHelper.voToXml(blProjBuild));

        xml.append(xmlBuildHelper.voToXml(blPlanCensor));
        xml.append(xmlBuildHelper.voToXml(landArea));

        // Each of the four signature field names is passed with false.
        HashMap<String, Boolean> keyMap = new HashMap<>();
        keyMap.put("countyGhConfirmerSign",false);//各级人员签名
        keyMap.put("countyGhPrincipalSign",false);
        keyMap.put("cityGhConfirmerSign",false);
        keyMap.put("cityGhPrincipalSign",false);
        xml.append(xmlBuildHelper.getSignToXml(blPlanCensor.getProId(), request,keyMap));

        // The fragments are appended in a fixed order: project, review, land area, signatures,
        // then this barcode value, before getPrintXml wraps them.
        xml.append("<data name=\"txm\" type=\"String\">");
        xml.append(blProjBuild.getTxm()==null?"0000000000000":blProjBuild.getTxm());
        xml.append("</data>");

        String res = xmlBuildHelper.getPrintXml(xml.toString());

        // The XML is declared as GBK; the writer is closed after one write.
        response.setContentType("text/xml; charset=GBK");
        PrintWriter out = response.getWriter();
        out.write(res);
        out.flush();
        out.close();
        return "none";
    }

    @Override
    public void setServletRequest(HttpServletRequest arg0) {
        this.request = arg0;
    }

    @Override
    public void setServletResponse(HttpServletResponse arg0) {
        this.response = arg0;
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

    public String getReportName() {
        return reportName;
    }

    public void setReportName(String reportName) {
        this.reportName = reportName;
    }

    public BlLandarea getLandArea() {
        return landArea;
    }

    public String getIsKfq() {
        return isKfq;
    }

    public void setIsKfq(String isKfq) {
        this.isKfq = isKfq;
    }
}
