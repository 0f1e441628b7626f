/*
 * Lists, opens, saves and prints approval records of type GySyqLsytbgSpb. execute prepares a
 * paging parameter object for the list page that names the query get_GY_SYQ_LSYTBG_SPB. openRecord
 * loads or creates the record whose id equals proid and forwards to the input page. saveRecord
 * updates the record bound from the form, and goPagePrint loads it again by lsytbgId and writes
 * print XML to the response.
 */
package cn.syvatec.buildland.web.action.tdsyq;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.GySyqLsytbgSpb;
import cn.syvatec.buildland.print.XMLBuildHelper;
import cn.syvatec.buildland.utils.CommonUtil;
import cn.syvatec.buildland.utils.PlatformHelper;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.generic.util.Struts2Utils;
import com.gtis.web.SplitParam;
import com.gtis.web.SplitParamImpl;

import java.io.PrintWriter;
import java.util.HashMap;

import org.apache.commons.lang.StringUtils;
import org.apache.struts2.ServletActionContext;
import org.apache.struts2.convention.annotation.Result;
import org.apache.struts2.convention.annotation.Results;
import org.springframework.beans.factory.annotation.Autowired;

@Results({
        @Result(name = "success", location = "/WEB-INF/views/tdsyq/tdsyq-lsytbg-list.jsp"),
        @Result(name = "record", location = "/WEB-INF/views/tdsyq/tdsyq-lsytbg-input.jsp")
})
public class TdsyqLsytbgAction {
    @Autowired
    private BaseDao baseDao;

    private String proid;
    private String lsytbgId;
    private GySyqLsytbgSpb gySyqLsytbgSpb;
    // Paging settings the list page reads through getSplitParam.
    private SplitParam splitParam;

    public String execute() throws Exception {
        // An empty parameter map passes no filter values to the named query.
        splitParam = new SplitParamImpl();
        HashMap param = new HashMap();
        splitParam.setQueryParam(param);
        splitParam.setQueryString("get_GY_SYQ_LSYTBG_SPB");
        return "success";
    }


    // A missing proid gets a fresh UUID, which then leads to a new saved record with that id. If
    // the record's tdsyqr is blank, it is filled from the project name for display, after any save
    // call.
    public String openRecord() throws Exception {
        if (StringUtils.isBlank(proid)) {
            proid = UUIDGenerator.generate();
        }
        this.gySyqLsytbgSpb=baseDao.getById(GySyqLsytbgSpb.class,proid);
        if(this.gySyqLsytbgSpb==null){
            gySyqLsytbgSpb=new GySyqLsytbgSpb();
            gySyqLsytbgSpb.setLsytbgId(proid);
            baseDao.save(gySyqLsytbgSpb);
        }
        if(StringUtils.isBlank(gySyqLsytbgSpb.getTdsyqr())){
            gySyqLsytbgSpb.setTdsyqr(PlatformHelper.getProNameByProId(proid));
        }
        return "record";
    }

    // Success JSON is rendered even when no update ran because the bound record is null or has a
    // blank id. Only an exception from the update or the rendering leads to the failure reply.
    public String saveRecord() throws Exception{
        try {
            if (gySyqLsytbgSpb != null && StringUtils.isNotBlank(gySyqLsytbgSpb.getLsytbgId())) {
                baseDao.update(this.gySyqLsytbgSpb);
            }
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(true, null, "保存成功！"));
        }catch (Exception e){
            e.printStackTrace();
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(false, null, "保存失败！"));
        }
        return "none";
    }

    public String goPagePrint() throws Exception {
        XMLBuildHelper xmlBuildHelper = new XMLBuildHelper();
        // Looked up by lsytbgId rather than proid. A missing record becomes an empty one, so
        // printing still yields XML.
        gySyqLsytbgSpb = baseDao.getById(GySyqLsytbgSpb.class, lsytbgId);
        if (gySyqLsytbgSpb == null) {
            gySyqLsytbgSpb = new GySyqLsytbgSpb();
        }
        StringBuilder xml = new StringBuilder();
        xml.append(xmlBuildHelper.voToXml(gySyqLsytbgSpb));
        // Four signature keys, each set to false, passed with the record id to getSignToXml.
        HashMap<String, Boolean> keyMap = new HashMap<String, Boolean>();
        keyMap.put("gtsyj", false);
        keyMap.put("jbryj", false);
        keyMap.put("shyj", false);
        keyMap.put("jldspyj", false);
        xml.append(xmlBuildHelper.getSignToXml(lsytbgId, ServletActionContext.getRequest(), keyMap));
        String res = xmlBuildHelper.getPrintXml(xml.toString());
        // Output goes straight to the response as GBK XML, so returning "none" tells Struts to
        // render no view.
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

    public String getLsytbgId() {
        return lsytbgId;
    }

    public void setLsytbgId(String lsytbgId) {
        this.lsytbgId = lsytbgId;
    }

    public GySyqLsytbgSpb getGySyqLsytbgSpb() {
        return gySyqLsytbgSpb;
    }

    public void setGySyqLsytbgSpb(GySyqLsytbgSpb gySyqLsytbgSpb) {
        this.gySyqLsytbgSpb = gySyqLsytbgSpb;
    }

    public SplitParam getSplitParam() {
        return splitParam;
    }

    public void setSplitParam(SplitParam splitParam) {
        this.splitParam = splitParam;
    }
}
