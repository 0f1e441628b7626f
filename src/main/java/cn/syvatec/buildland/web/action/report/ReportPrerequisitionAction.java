/*
 * Handles the prerequisition step of a project: showing the land-owner gather form with its
 * per-owner detail rows, saving edited areas back, and producing printable XML. execute loads or
 * creates the gather record keyed by the project id, then lists the detail rows plus a computed
 * totals row for the view. saveRecord updates the bound gather and, through the parallel arrays
 * logdIdArr, totalAreaArr and tilthAreaArr, the matching detail rows. goPagePrint builds the print
 * XML from the same data and writes it straight to the servlet response that Struts injects, so it
 * depends on setServletResponse having run.
 */
package cn.syvatec.buildland.web.action.report;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.BlLandOwnerGather;
import cn.syvatec.buildland.entity.BlLandOwnerGatherDtl;
import cn.syvatec.buildland.entity.BlProjBuild;
import cn.syvatec.buildland.print.XMLBuildHelper;
import cn.syvatec.buildland.service.BlLandOwnerGatherService;
import cn.syvatec.buildland.service.BlProjPlotRelService;
import cn.syvatec.buildland.utils.BuildlandConstants;
import cn.syvatec.buildland.utils.CalendarUtil;
import cn.syvatec.buildland.utils.CommonUtil;
import cn.syvatec.buildland.utils.PlatformHelper;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.generic.util.Struts2Utils;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.apache.struts2.interceptor.ServletRequestAware;
import org.apache.struts2.interceptor.ServletResponseAware;
import org.springframework.beans.factory.annotation.Autowired;

public class ReportPrerequisitionAction implements ServletRequestAware, ServletResponseAware {
    /**
     * Both are injected by Struts through the Aware interfaces before an action method runs;
     * goPagePrint writes its output to response.
     */
    private HttpServletRequest request;
    private HttpServletResponse response;


    @Autowired
    BaseDao baseDao;
    @Autowired
    BlLandOwnerGatherService blLandOwnerGatherService;
    @Autowired
    BlProjPlotRelService blProjPlotRelService;
    BlLandOwnerGather blLandOwnerGather;//前置条件
    private BlProjBuild blProjBuild;//项目信息
    private String proid;//受理编号
    List<BlLandOwnerGatherDtl> blLandOwnerGatherDtlList;//拟征地单位
    /**
     * Index i here, in totalAreaArr and in tilthAreaArr refers to the same detail row, so both
     * area arrays must be at least as long as this one wherever an id is non-blank.
     */
    private String[] logdIdArr;//批量主键数组
    private Double[] totalAreaArr;//总面积数组
    private Double[] tilthAreaArr;//耕地面积数组

    public String execute() throws Exception {
        // Unlike the sibling actions, proid is used as given. A missing project becomes an unsaved
        // placeholder carrying that id, so the view still has an object.
        blProjBuild=baseDao.getById(BlProjBuild.class,proid);
        if (blProjBuild==null){
            blProjBuild=new BlProjBuild();
            blProjBuild.setPbId(proid);
        }

        blLandOwnerGather = blLandOwnerGatherService.findByProId(proid);
        // On first visit the gather record is created and saved, stamped with the current time and
        // the inputer from PlatformHelper.getGTZYJ(), so saveRecord later finds a logId to update.
        if (blLandOwnerGather == null) {
            blLandOwnerGather = new BlLandOwnerGather();
            String logId = UUIDGenerator.generate();
            blLandOwnerGather.setLogId(logId);
            blLandOwnerGather.setProId(proid);
            blLandOwnerGather.setInputDate(Calendar.getInstance().getTime());
            blLandOwnerGather.setInputer(PlatformHelper.getGTZYJ());
            baseDao.save(blLandOwnerGather);
        }
        // This runs for new and stored records alike, and the filled value is persisted at once.
        if(StringUtils.isBlank(blLandOwnerGather.getInputer())){
            //登记人为空时补填
            blLandOwnerGather.setInputer(PlatformHelper.getGTZYJ());
            baseDao.update(blLandOwnerGather);
        }

        blLandOwnerGatherDtlList = blLandOwnerGatherService.findBlLandOwnerGatherDtlByProId(proid);
        if (blLandOwnerGatherDtlList == null) {
            blLandOwnerGatherDtlList = new ArrayList<BlLandOwnerGatherDtl>();
        }

        // Totals over all detail rows count a null area as zero. For example, gather areas 1.5,
        // null and 2.0 give tdmj 3.5.
        Double tdmj = 0.00;
        Double gdmj = 0.00;
        for (int i=0;i<blLandOwnerGatherDtlList.size();i++){
            // Despite its name, this local is a detail row; it shadows the gather field only
            // inside the loop.
            BlLandOwnerGatherDtl blLandOwnerGather = blLandOwnerGatherDtlList.get(i);
            tdmj += null==blLandOwnerGather.getGatherArea()?0.00:blLandOwnerGather.getGatherArea();
            gdmj += null==blLandOwnerGather.getGatherTilthArea()?0.00:blLandOwnerGather.getGatherTilthArea();
        }
        // The totals row, with the total caption and a blank owner kind, is appended to the list
        // the view reads; it exists only in that list and is not stored.
        BlLandOwnerGatherDtl vo = new BlLandOwnerGatherDtl();
        vo.setOwnerKind("");
        vo.setLandOwner("合计");
        vo.setGatherArea(tdmj);
        vo.setGatherTilthArea(gdmj);
        blLandOwnerGatherDtlList.add(vo);

        return "success";
    }

    /**
     * 前置条件保存
     *
     * @return
     * @throws Exception
     */
    public String saveRecord() throws Exception {
        try{

            // Only a bound gather with a logId is saved. Otherwise no JSON is written at all and
            // the request simply ends with none.
            if (blLandOwnerGather != null && StringUtils.isNotBlank(blLandOwnerGather.getLogId())) {
                baseDao.update(blLandOwnerGather);
                if(logdIdArr != null && logdIdArr.length > 0){
                    for(int i=0;i<logdIdArr.length;i++){
                        // Blank ids are skipped, but their positions still count, so the area
                        // arrays stay aligned by index.
                        if(StringUtils.isNotBlank(logdIdArr[i])){
                            BlLandOwnerGatherDtl tempvo = baseDao.getById(BlLandOwnerGatherDtl.class,logdIdArr[i]);
                            // An id that matches no stored detail row is passed over without
                            // notice. On a row that is found, only totalArea and tilthArea change.
                            if(tempvo != null) {
                                tempvo.setTotalArea(totalAreaArr[i]);
                                tempvo.setTilthArea(tilthAreaArr[i]);
                                baseDao.update(tempvo);
                            }
                        }
                    }
                }
                Struts2Utils.renderJson(CommonUtil.generateJsonResult(true, null, "保存成功！"));
            }
        }catch (Exception e){
            e.printStackTrace();
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(false, null, "保存失败！"));
        }

        return "none";
    }

    /**
     * 前置批量打印操作
     * @return
     * @throws Exception
     */
    public String goPagePrint() throws Exception{
        XMLBuildHelper xmlBuildHelper = new XMLBuildHelper();
        StringBuilder xml = new StringBuilder();
        // The project may stay null here; the txm element below then uses a fixed all-zero value.
        blProjBuild=baseDao.getById(BlProjBuild.class,proid);
        if (blProjBuild!=null){

        }

        blLandOwnerGather = blLandOwnerGatherService.findByProId(proid);
        if (blLandOwnerGather == null) {
            blLandOwnerGather = new BlLandOwnerGather();
        }
        // The input date is passed through CalendarUtil.formatDate on the in-memory object for
        // printing only; nothing is saved.
        if(null != blLandOwnerGather.getInputDate()){
            blLandOwnerGather.setInputDate(CalendarUtil.formatDate(blLandOwnerGather.getInputDate()));
        }

        // Unlike execute, no totals row is added here, so the print lists only stored rows.
        blLandOwnerGatherDtlList = blLandOwnerGatherService.findBlLandOwnerGatherDtlByProId(proid);
        if (blLandOwnerGatherDtlList == null) {
            blLandOwnerGatherDtlList = new ArrayList<BlLandOwnerGatherDtl>();
        }

        //项目信息
        xml.append(xmlBuildHelper.voToXml(blProjBuild));

        //前置条件表单
        blLandOwnerGather.setInputer(PlatformHelper.getGTZYJ());//登记人
        // The inputer is overwritten with PlatformHelper.getGTZYJ() just before serialising, so
        // the print shows that value rather than the stored one; this method does not save the
        // change.
        xml.append(xmlBuildHelper.voToXml(blLandOwnerGather));
        xml.append("<data name=\"txm\" type=\"String\">")
           .append(null==blProjBuild||null==blProjBuild.getTxm()?"0000000000000":blProjBuild.getTxm())
           .append("</data>");

        // Owner-kind codes equal to Qsxz.JT are replaced by its display name before the list is
        // serialised; other codes print as stored.
        for (int i=0;i<blLandOwnerGatherDtlList.size();i++){
            if(BuildlandConstants.Qsxz.JT.toString().equals(blLandOwnerGatherDtlList.get(i).getOwnerKind())){
                blLandOwnerGatherDtlList.get(i).setOwnerKind(BuildlandConstants.Qsxz.JT.getMc());
            }
        }
        //拟征地单位
        StringBuilder detailXml = new StringBuilder();
        // The detail section opens with the QLRINFO element, and getPrintXml joins it with the
        // form XML into the final document.
        detailXml.append("<detail ID=\"QLRINFO\">");
        detailXml.append(xmlBuildHelper.voListToXml(blLandOwnerGatherDtlList));
        String res=xmlBuildHelper.getPrintXml(xml.toString(), detailXml.toString());
        // The XML is written directly as GBK text and the writer is closed, so no view is rendered
        // after it.
        this.response.setContentType("text/xml; charset=GBK");
        PrintWriter out=this.response.getWriter();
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


    public BlLandOwnerGather getBlLandOwnerGather() {
        return blLandOwnerGather;
    }

    public void setBlLandOwnerGather(BlLandOwnerGather blLandOwnerGather) {
        this.blLandOwnerGather = blLandOwnerGather;
    }

    public BlProjBuild getBlProjBuild() {
        return blProjBuild;
    }

    public void setBlProjBuild(BlProjBuild blProjBuild) {
        this.blProjBuild = blProjBuild;
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public List<BlLandOwnerGatherDtl> getBlLandOwnerGatherDtlList() {
        return blLandOwnerGatherDtlList;
    }

    public void setBlLandOwnerGatherDtlList(List<BlLandOwnerGatherDtl> blLandOwnerGatherDtlList) {
        this.blLandOwnerGatherDtlList = blLandOwnerGatherDtlList;
    }

    public String[] getLogdIdArr() {
        return logdIdArr;
    }

    public void setLogdIdArr(String[] logdIdArr) {
        this.logdIdArr = logdIdArr;
    }

    public Double[] getTotalAreaArr() {
        return totalAreaArr;
    }

    public void setTotalAreaArr(Double[] totalAreaArr) {
        this.totalAreaArr = totalAreaArr;
    }

    public Double[] getTilthAreaArr() {
        return tilthAreaArr;
    }

    public void setTilthAreaArr(Double[] tilthAreaArr) {
        this.tilthAreaArr = tilthAreaArr;
    }
}
