/*
 * Struts2 action for a land transfer-fee payment certificate (crjjnzm) and its approval sheet
 * (crjjnzmspb), which both edit one GyGdxmCrjjn record. Opening either page finds the record by
 * proid or has the service build one, then defaults its dates to today and its handling unit to
 * the platform value. The two save methods pass the same bound entity to different service update
 * methods. Printing looks the record up by crjjnId rather than proid and writes GBK XML straight
 * to the response.
 */
package cn.syvatec.buildland.web.action.landsource;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.GyGdxmCrjjn;
import cn.syvatec.buildland.print.XMLBuildHelper;
import cn.syvatec.buildland.service.GyGdxmCrjjnService;
import cn.syvatec.buildland.utils.CalendarUtil;
import cn.syvatec.buildland.utils.CommonUtil;
import cn.syvatec.buildland.utils.PlatformHelper;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.generic.util.Struts2Utils;

import java.io.PrintWriter;

import org.apache.commons.lang.StringUtils;
import org.apache.struts2.ServletActionContext;
import org.apache.struts2.convention.annotation.Result;
import org.apache.struts2.convention.annotation.Results;
import org.springframework.beans.factory.annotation.Autowired;

@Results({
        @Result(name = "crjjnzm",location = "/WEB-INF/views/landsource/crjjnzm/gdxm-crjjnzm.jsp"),
        @Result(name = "crjjnzmspb",location = "/WEB-INF/views/landsource/crjjnzm/gdxm-crjjnzm-spb.jsp")
})
public class GyGdxmCrjjnAction {
    @Autowired
    private BaseDao baseDao;
    @Autowired
    private GyGdxmCrjjnService gyGdxmCrjjnService;
    // Business key used by the open methods; when blank, a fresh UUID is used instead, so
    // buildGyGdxmCrjjn receives a key that matches no existing record.
    private String proid;
    // Record id used only by goPagePrint; the open and save methods go by proid and the bound
    // entity.
    private String crjjnId;
    private GyGdxmCrjjn gyGdxmCrjjn;

    public String execute() throws Exception {

        return "success";
    }


    public String openCrjjnzmRecord() throws Exception {
        if(StringUtils.isBlank(proid)){
            proid= UUIDGenerator.generate();
        }
        gyGdxmCrjjn=gyGdxmCrjjnService.findByProid(proid);
        if(gyGdxmCrjjn==null){
            gyGdxmCrjjn=gyGdxmCrjjnService.buildGyGdxmCrjjn(proid);
        }
        // Each default is applied only when the field is empty, so dates and units the user saved
        // are kept on reopening.
        if(gyGdxmCrjjn.getJnDate()==null){
            gyGdxmCrjjn.setJnDate(CalendarUtil.getCurDate());
        }
        if(gyGdxmCrjjn.getBlDate()==null){
            gyGdxmCrjjn.setBlDate(CalendarUtil.getCurDate());
        }
        if(StringUtils.isBlank(gyGdxmCrjjn.getBlDw())){
            gyGdxmCrjjn.setBlDw(PlatformHelper.getGTZYJ());
        }
        return "crjjnzm";
    }

    public String saveCrjjnzmRecord() throws Exception {

        try {
            // With no bound record or no crjjnId nothing is written, but the success JSON is still
            // rendered.
            if(gyGdxmCrjjn!=null&& StringUtils.isNotBlank(gyGdxmCrjjn.getCrjjnId())){
                gyGdxmCrjjnService.updateGyGdxmCrjjnZm(gyGdxmCrjjn);
            }
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(true, null, "保存成功！"));
        } catch (Exception e) {
            e.printStackTrace();
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(false, null, "保存失败！"));
        }

        return "none";
    }

    public String openCrjjnzmSpbRecord() throws Exception {
        // Reuses the certificate's loading and defaults for its side effect on gyGdxmCrjjn and
        // discards its result name, so both pages show the same record.
        openCrjjnzmRecord();
        return "crjjnzmspb";
    }

    public String saveCrjjnzmSpbRecord() throws Exception {

        try {
            if(gyGdxmCrjjn!=null&& StringUtils.isNotBlank(gyGdxmCrjjn.getCrjjnId())){
                // Same guard as saveCrjjnzmRecord, but it calls the approval-sheet update, so each
                // page saves through its own service method.
                gyGdxmCrjjnService.updateGyGdxmCrjjnSpb(gyGdxmCrjjn);
            }
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(true, null, "保存成功！"));
        } catch (Exception e) {
            e.printStackTrace();
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(false, null, "保存失败！"));
        }

        return "none";
    }


    public String goPagePrint() throws Exception {
        XMLBuildHelper xmlBuildHelper=new XMLBuildHelper();
        gyGdxmCrjjn=baseDao.getById(GyGdxmCrjjn.class,crjjnId);
        // For an unknown crjjnId a throwaway record with the request's proid and a fresh UUID is
        // printed; it is never saved, so the printout is blank.
        if(gyGdxmCrjjn==null){
            gyGdxmCrjjn=new  GyGdxmCrjjn();
            gyGdxmCrjjn.setProid(proid);
            gyGdxmCrjjn.setCrjjnId(UUIDGenerator.generate());
        }
        StringBuilder xml = new StringBuilder();
        xml.append(xmlBuildHelper.voToXml(gyGdxmCrjjn));
        String res=xmlBuildHelper.getPrintXml(xml.toString());
        ServletActionContext.getResponse().setContentType("text/xml; charset=GBK");
        PrintWriter out;
        out = ServletActionContext.getResponse().getWriter();
        out.write(res);
        // The response is flushed and closed here, and "none" stops Struts from rendering any view
        // on top of it.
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

    public String getCrjjnId() {
        return crjjnId;
    }

    public void setCrjjnId(String crjjnId) {
        this.crjjnId = crjjnId;
    }

    public GyGdxmCrjjn getGyGdxmCrjjn() {
        return gyGdxmCrjjn;
    }

    public void setGyGdxmCrjjn(GyGdxmCrjjn gyGdxmCrjjn) {
        this.gyGdxmCrjjn = gyGdxmCrjjn;
    }
}
