/*
 * Struts2 action behind a report form for one implementation-plan record, keyed by the project id,
 * and the child rows listed under it. Request parameters reach the fields through the setters
 * before an action method runs, and the same fields carry results back to the page. execute loads
 * the plan, the plot-area model and the rows. saveRecord reads the rows back from parallel arrays,
 * inserts or updates each one, then updates the plan. delRecord removes rows by id, and
 * goPagePrint builds a print XML of the plan, its area totals and its rows, then writes it to the
 * response.
 */
package cn.syvatec.buildland.web.action.report;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.BlProjBuild;
import cn.syvatec.buildland.entity.BlZjggJxqSsfa;
import cn.syvatec.buildland.entity.BlZjggJxqSsfaFkqk;
import cn.syvatec.buildland.model.PlotAreaModel;
import cn.syvatec.buildland.print.XMLBuildHelper;
import cn.syvatec.buildland.service.BlProjBuildService;
import cn.syvatec.buildland.service.ReportZjggService;
import cn.syvatec.buildland.utils.CommonUtil;
import cn.syvatec.buildland.utils.PublicUtil;
import cn.syvatec.buildland.web.util.WebPrintUitl;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.generic.util.Struts2Utils;

import java.io.PrintWriter;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.apache.struts2.ServletActionContext;
import org.apache.struts2.interceptor.ServletRequestAware;
import org.apache.struts2.interceptor.ServletResponseAware;
import org.springframework.beans.factory.annotation.Autowired;

public class ReportZjggAction implements ServletRequestAware,ServletResponseAware{
    private HttpServletRequest request;
    private HttpServletResponse response;
    @Autowired
    private BaseDao baseDao;
    @Autowired
    private ReportZjggService reportZjggService;
    @Autowired
    private BlProjBuildService blProjBuildService;
    //项目id
    private String proid;
    private BlZjggJxqSsfa blZjggJxqSsfa;
    private BlProjBuild blProjBuild;
    private PlotAreaModel plotAreaModel;

    /**
     * Parallel arrays posted from the form, where index i of each array describes the same row, so
     * the other three must be at least as long as qkIdArr.
     */
    private String[] qkIdArr;
    private String[] ysdwWhArr;
    private Double[] nydAreaArr;
    private Double[] qzgdAreaArr;
    private List<BlZjggJxqSsfaFkqk> fkqkList;

    /**
     * Comma-separated, URL-encoded row ids that delRecord consumes.
     */
    private String ids;

    /**
     * 加载页面数据
     */
    public String execute() throws Exception{
        // With no project id a fresh UUID is used, so getById finds nothing and the page gets a
        // new, empty plan under that id.
        if(StringUtils.isBlank(proid)){
            proid = UUIDGenerator.generate();
        }
        //取出项目id为proid的地块面积模型，并设置面积单位
        plotAreaModel = blProjBuildService.getPlotAreaModelByPbId(proid);
        // The area unit is set before the page reads the model; when no model exists the page
        // receives null.
        if(plotAreaModel!=null){
            plotAreaModel.setAreaUnit(10000);
        }
        blZjggJxqSsfa = baseDao.getById(BlZjggJxqSsfa.class,proid);
        //新建一个对象给前台，以便前台标签使用
        if(blZjggJxqSsfa==null){
            blZjggJxqSsfa = new BlZjggJxqSsfa();
            blZjggJxqSsfa.setSsfaId(proid);
        }
        //提取实施方案对应的情况列表
        fkqkList = reportZjggService.findBlZjggJxqSsfaFkqkListBySsfaId(proid);
        // A null result is replaced by an empty list so the template row below can still be
        // appended.
        if(fkqkList==null) {
            fkqkList = new ArrayList<BlZjggJxqSsfaFkqk>();
        }
        //增加一个空对象给前台，以便前台标签使用
        BlZjggJxqSsfaFkqk vo = new BlZjggJxqSsfaFkqk();
        // The "demo" id marks the template row, and saveRecord recognises that id and stores such
        // rows under a new UUID instead.
        vo.setQkId("demo");
        fkqkList.add(vo);
        return "success";
    }

    /**
     * 保存实施方案及其情况记录
     * @return
     * @throws Exception
     */
    public String saveRecord() throws Exception{
        try{
            // Rows are written and a result rendered only when a plan is bound and at least one
            // row id was posted; the plan's id becomes each row's parent id.
            if(blZjggJxqSsfa!=null&&qkIdArr!=null&&qkIdArr.length>0){
                for(int i=0;i<qkIdArr.length;i++){
                    // A row with any null value in the three value arrays is skipped rather than
                    // stored.
                    if(ysdwWhArr[i]==null||nydAreaArr[i]==null||qzgdAreaArr[i]==null) {
                        continue;
                    }
                    BlZjggJxqSsfaFkqk vo = new BlZjggJxqSsfaFkqk();
                    // Example: posted ids {"demo", "a1"} give the first row a new UUID and keep
                    // "a1" for the second.
                    if(qkIdArr[i]!=null && qkIdArr[i].equals("demo")) {
                        vo.setQkId(UUIDGenerator.generate());
                    } else{
                        vo.setQkId(qkIdArr[i]);
                    }
                    vo.setSsfaId(blZjggJxqSsfa.getSsfaId());
                    vo.setYsdwWh(ysdwWhArr[i]);
                    vo.setNydArea(nydAreaArr[i]);
                    vo.setQzgdArea(qzgdAreaArr[i]);
                    // This lookup decides between insert and update, so a posted id that is not
                    // yet stored is inserted under that same id.
                    BlZjggJxqSsfaFkqk tempvo = baseDao.getById(BlZjggJxqSsfaFkqk.class,vo.getQkId());
                    if(tempvo==null){
                        baseDao.save(vo);
                    }else{
                        baseDao.update(vo);
                    }
                }
                // The plan is updated only after all of its rows have been written.
                baseDao.update(blZjggJxqSsfa);
                Struts2Utils.renderJson(CommonUtil.generateJsonResult(true, null, "保存成功！"));
            }
        } catch (Exception e){
            // Any exception, including an index past the end of a shorter array, renders the
            // failure message instead of the success one.
            e.printStackTrace();
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(false, null, "保存失败！"));
        }
        return "none";
    }

    /**
     * 删除情况记录
     * @return
     * @throws Exception
     */
    public String delRecord() throws Exception{
        // These failure values are returned unless the whole block completes.
        String message = "操作异常";
        String result = "false";
        try{
            if(StringUtils.isNotBlank(ids)){
                // Example: "a1%2Ca2" decodes to "a1,a2" and both rows are deleted.
                String idParam = URLDecoder.decode(ids, "utf-8");
                String[] idArr = idParam.split(",");
                BlZjggJxqSsfaFkqk tempvo = null;
                for(int i=0;i<idArr.length;i++){
                    tempvo = baseDao.getById(BlZjggJxqSsfaFkqk.class,idArr[i]);
                    // Ids with no stored row are skipped, and success is still reported even when
                    // none of the ids matched.
                    if(tempvo!=null){
                        baseDao.delete(BlZjggJxqSsfaFkqk.class, idArr[i]);
                    }
                }
                message = "操作成功";
                result = "true";
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
        // The response helper receives the same message and result strings whether the deletion
        // succeeded or failed.
        return PublicUtil.returnAjaxResponse(ServletActionContext.getResponse(), message, result);
    }

    public String goPagePrint() throws Exception {
        XMLBuildHelper xmlBuildHelper = new XMLBuildHelper();
        StringBuilder xml = new StringBuilder();
        // Both lookups use proid, so the plan and the project share one id.
        blZjggJxqSsfa = baseDao.getById(BlZjggJxqSsfa.class, proid);
        blProjBuild = baseDao.getById(BlProjBuild.class, proid);

        //新建一个对象给前台，以便前台标签使用
        if(blZjggJxqSsfa==null){
            blZjggJxqSsfa = new BlZjggJxqSsfa();
            blZjggJxqSsfa.setSsfaId(proid);
        }
        xml.append(xmlBuildHelper.voToXml(blZjggJxqSsfa));
        // When there is no project or no txm, a fixed string of zeros is printed in its place.
        xml.append("<data name=\"txm\" type=\"String\">").append((blProjBuild==null||blProjBuild.getTxm()==null)?"0000000000000":blProjBuild.getTxm()).append("</data>");

        //取出项目id为proid的地块面积模型，并设置面积单位
        plotAreaModel = blProjBuildService.getPlotAreaModelByPbId(proid);
        WebPrintUitl util = new WebPrintUitl();
        boolean model = true;
        if(plotAreaModel!=null){
            plotAreaModel.setAreaUnit(10000);
        }
        // With model false, every area field below is written as an empty string instead of
        // calling CalArea with a null model.
        if(plotAreaModel==null){
            model = false;
        }
        //农用地面积（小计，国有，集体）
        xml.append("<data name=\"nyd_xj\" type=\"String\">").append(!model?"":WebPrintUitl.CalArea(plotAreaModel,util.GD_DLDM_1,true,true,4)).append("</data>");
        xml.append("<data name=\"nyd_gy\" type=\"String\">").append(!model?"":WebPrintUitl.CalArea(plotAreaModel,util.GD_DLDM_1,true,false,4)).append("</data>");
        xml.append("<data name=\"nyd_jt\" type=\"String\">").append(!model?"":WebPrintUitl.CalArea(plotAreaModel,util.GD_DLDM_1,false,true,4)).append("</data>");
        //耕地面积（小计，国有，集体）
        xml.append("<data name=\"gd_xj\" type=\"String\">").append(!model?"":WebPrintUitl.CalArea(plotAreaModel,"01",true,true,4)).append("</data>");
        xml.append("<data name=\"gd_gy\" type=\"String\">").append(!model?"":WebPrintUitl.CalArea(plotAreaModel,"01",true,false,4)).append("</data>");
        xml.append("<data name=\"gd_jt\" type=\"String\">").append(!model?"":WebPrintUitl.CalArea(plotAreaModel,"01",false,true,4)).append("</data>");
        //未利用地面积（小计，国有，集体）
        xml.append("<data name=\"wlyd_xj\" type=\"String\">").append(!model?"":WebPrintUitl.CalArea(plotAreaModel,util.GD_DLDM_3,true,true,4)).append("</data>");
        xml.append("<data name=\"wlyd_gy\" type=\"String\">").append(!model?"":WebPrintUitl.CalArea(plotAreaModel,util.GD_DLDM_3,true,false,4)).append("</data>");
        xml.append("<data name=\"wlyd_jt\" type=\"String\">").append(!model?"":WebPrintUitl.CalArea(plotAreaModel,util.GD_DLDM_3,false,true,4)).append("</data>");

        StringBuilder detailXml = new StringBuilder();
        //情况明细列表，为空时放一条空记录
        fkqkList = reportZjggService.findBlZjggJxqSsfaFkqkListBySsfaId(proid);
        // A null or empty list becomes one blank row so that the detail section still holds one
        // record.
        if(fkqkList==null||fkqkList.size()==0){
            fkqkList = new ArrayList<BlZjggJxqSsfaFkqk>();
            fkqkList.add(new BlZjggJxqSsfaFkqk());
        }
        detailXml.append("<detail ID=\"FKINFO\">").append(xmlBuildHelper.voListToXml(fkqkList));

        // The header fields and the detail rows are passed to getPrintXml as two separate strings.
        String res = xmlBuildHelper.getPrintXml(xml.toString(), detailXml.toString());
        // The XML is declared as GBK and written directly to the injected response, and "none"
        // tells Struts2 not to render a view.
        response.setContentType("text/xml; charset=GBK");
        PrintWriter out = response.getWriter();
        out.write(res);
        out.flush();
        out.close();
        return "none";
    }

    /**
     * 注入请求对象
     */
    public void setServletRequest(HttpServletRequest arg0) {
        this.request = arg0;
    }

    /**
     * 注入响应对象
     */
    public void setServletResponse(HttpServletResponse arg0) {
        // Struts2 calls these setters through its servlet interceptors, and goPagePrint writes its
        // output to the response stored here.
        this.response = arg0;
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public BlZjggJxqSsfa getBlZjggJxqSsfa() {
        return blZjggJxqSsfa;
    }

    public void setBlZjggJxqSsfa(BlZjggJxqSsfa blZjggJxqSsfa) {
        this.blZjggJxqSsfa = blZjggJxqSsfa;
    }

    public String[] getQkIdArr() {
        return qkIdArr;
    }

    public void setQkIdArr(String[] qkIdArr) {
        this.qkIdArr = qkIdArr;
    }

    public String[] getYsdwWhArr() {
        return ysdwWhArr;
    }

    public void setYsdwWhArr(String[] ysdwWhArr) {
        this.ysdwWhArr = ysdwWhArr;
    }

    public Double[] getNydAreaArr() {
        return nydAreaArr;
    }

    public void setNydAreaArr(Double[] nydAreaArr) {
        this.nydAreaArr = nydAreaArr;
    }

    public Double[] getQzgdAreaArr() {
        return qzgdAreaArr;
    }

    public void setQzgdAreaArr(Double[] qzgdAreaArr) {
        this.qzgdAreaArr = qzgdAreaArr;
    }

    public List<BlZjggJxqSsfaFkqk> getFkqkList() {
        return fkqkList;
    }

    public void setFkqkList(List<BlZjggJxqSsfaFkqk> fkqkList) {
        this.fkqkList = fkqkList;
    }

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public BlProjBuild getBlProjBuild() {
        return blProjBuild;
    }

    public void setBlProjBuild(BlProjBuild blProjBuild) {
        this.blProjBuild = blProjBuild;
    }

    public PlotAreaModel getPlotAreaModel() {
        return plotAreaModel;
    }

    public void setPlotAreaModel(PlotAreaModel plotAreaModel) {
        this.plotAreaModel = plotAreaModel;
    }

}
