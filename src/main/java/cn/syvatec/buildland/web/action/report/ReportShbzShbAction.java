/*
 * Struts action for the social-security report sheet on a project: openRecord loads or builds the
 * BlShbzShb record together with the project and its land-area summary for the report-shbz-shb
 * page. saveRecord updates the record bound from the posted form, and goPagePrint serializes the
 * three objects and the signatures found under shbzShbId into print XML written to the response.
 */
package cn.syvatec.buildland.web.action.report;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.BlLandarea;
import cn.syvatec.buildland.entity.BlProjBuild;
import cn.syvatec.buildland.entity.BlShbzShb;
import cn.syvatec.buildland.print.XMLBuildHelper;
import cn.syvatec.buildland.service.BlLandareaService;
import cn.syvatec.buildland.service.BlProjBuildService;
import cn.syvatec.buildland.service.BlShbzShbService;
import cn.syvatec.buildland.utils.CommonUtil;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.generic.util.Struts2Utils;

import java.io.PrintWriter;
import java.util.HashMap;

import org.apache.commons.lang.StringUtils;
import org.apache.struts2.ServletActionContext;
import org.apache.struts2.convention.annotation.Result;
import org.apache.struts2.convention.annotation.Results;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Only the "shbzshb" result is mapped here; the results of execute and the other methods are
 * resolved elsewhere.
 */
@Results({
        @Result(name = "shbzshb", location = "/WEB-INF/views/report/report-shbz-shb.jsp")
})
public class ReportShbzShbAction{
    @Autowired
    private BaseDao baseDao;

    @Autowired
    BlProjBuildService blProjBuildService;

    @Autowired
    private BlShbzShbService blShbzShbService;

    @Autowired
    BlLandareaService blLandareaService;

    // Project id from the request; openRecord replaces a blank value with a fresh UUID.
    private String proid;
    //用于收集相关部签
    private String shbzShbId;
    //主对象
    private BlShbzShb blShbzShb;
    private BlProjBuild blProjBuild;
    private BlLandarea blLandarea;


    // Does no work of its own and only returns the success result.
    public String execute() throws Exception{

        return "success";
    }

    public String openRecord() throws Exception{

        // A generated id matches no stored row, so the lookups below fall through to newly built
        // objects.
        if(StringUtils.isBlank(proid)){
            proid= UUIDGenerator.generate();
        }
        blShbzShb=blShbzShbService.findByProid(proid);
        if(blShbzShb==null){
            // The service builds the record; whether it is persisted at this point depends on
            // buildBlShbzShb.
            blShbzShb=blShbzShbService.buildBlShbzShb(proid);
        }
        blProjBuild = baseDao.getById(BlProjBuild.class, proid);
        if (blProjBuild == null) {
            blProjBuild = new BlProjBuild();
            blProjBuild.setPbId(proid);
        }
        blLandarea = blLandareaService.findByProId(proid);
        if (blLandarea == null) {
            blLandarea = new BlLandarea();
        }
        return "shbzshb";
    }

    public String saveRecord() throws Exception{
        try {
            // Update runs only for a bound record with a non-blank id; otherwise nothing is
            // written, yet the success message below is still sent.
            if(blShbzShb!=null &&StringUtils.isNotBlank(blShbzShb.getShbzShbId())){
                baseDao.update(blShbzShb);
            }
            // Success is reported unless update throws; the reply is written directly, so "none"
            // skips view rendering.
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(true, null, "保存成功！"));
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception from update is printed to stderr and turned into a failure message
            // instead of propagating.
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(false, null, "保存失败！"));
        }
        return "none";
    }

    // Unlike openRecord, a blank proid is not replaced here, so the lookups simply return nothing
    // and the empty fallbacks are printed.
    public String goPagePrint() throws Exception{
        XMLBuildHelper xmlBuildHelper= new XMLBuildHelper();
        blShbzShb=blShbzShbService.findByProid(proid);
        if(blShbzShb==null) {
            blShbzShb=new BlShbzShb();
        }
        blProjBuild = baseDao.getById(BlProjBuild.class, proid);
        if(blProjBuild==null) {
            // This fallback project gets no pbId, unlike the one built in openRecord.
            blProjBuild = new BlProjBuild();
        }
        blLandarea = blLandareaService.findByProId(proid);
        if (blLandarea == null) {
            blLandarea = new BlLandarea();
        }
        StringBuilder xml=new StringBuilder();
        xml.append(xmlBuildHelper.voToXml(blShbzShb));
        xml.append(xmlBuildHelper.voToXml(blProjBuild));
        xml.append(xmlBuildHelper.voToXml(blLandarea));
        //获取签章
        HashMap<String,Boolean> keyMap=new HashMap<>();
        // Each of the three signature keys starts as false; getSignToXml receives this map along
        // with shbzShbId and the current request.
        keyMap.put("sxgtj", false);
        keyMap.put("xldbzj", false);
        keyMap.put("sldbzj",false);
        // Signatures are looked up by the separate shbzShbId parameter, not by the record's own
        // id.
        xml.append(xmlBuildHelper.getSignToXml(shbzShbId, ServletActionContext.getRequest(), keyMap));

        String res=xmlBuildHelper.getPrintXml(xml.toString());
        // The request and response come from ServletActionContext because this action does not
        // implement the servlet-aware interfaces.
        ServletActionContext.getResponse().setContentType("text/xml; charset=GBK");
        PrintWriter out = ServletActionContext.getResponse().getWriter();
        out.write(res);
        out.flush();
        out.close();
        return "none";
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public String getShbzShbId() {
        return shbzShbId;
    }

    public void setShbzShbId(String shbzShbId) {
        this.shbzShbId = shbzShbId;
    }

    public BlShbzShb getBlShbzShb() {
        return blShbzShb;
    }

    public void setBlShbzShb(BlShbzShb blShbzShb) {
        this.blShbzShb = blShbzShb;
    }

    public BlProjBuild getBlProjBuild() {
        return blProjBuild;
    }

    public void setBlProjBuild(BlProjBuild blProjBuild) {
        this.blProjBuild = blProjBuild;
    }

    public BlLandarea getBlLandarea() {
        return blLandarea;
    }

    public void setBlLandarea(BlLandarea blLandarea) {
        this.blLandarea = blLandarea;
    }
}
