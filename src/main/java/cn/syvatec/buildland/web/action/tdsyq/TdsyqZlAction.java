/*
 * Backs the list, edit, save, print and lookup screens for GySyqZlspb records. execute prepares
 * the named list query. openRecord loads or creates the record keyed by proid for the edit form,
 * and saveRecord rebuilds the combined number and updates the posted record. goPagePrint writes
 * printable XML for the record keyed by syqZlspId, and getBusiJSONProperty writes two fields as
 * URL-encoded JSON. Struts fills proid, syqZlspId and gySyqZlspb from request parameters through
 * their setters before an action method runs.
 */
package cn.syvatec.buildland.web.action.tdsyq;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.GySyqZlspb;
import cn.syvatec.buildland.print.XMLBuildHelper;
import cn.syvatec.buildland.utils.CalendarUtil;
import cn.syvatec.buildland.utils.CommonUtil;
import cn.syvatec.buildland.utils.PlatformHelper;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.generic.util.Struts2Utils;
import com.gtis.web.SplitParam;
import com.gtis.web.SplitParamImpl;

import java.io.PrintWriter;
import java.net.URLEncoder;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.apache.struts2.ServletActionContext;
import org.apache.struts2.convention.annotation.Result;
import org.apache.struts2.convention.annotation.Results;
import org.apache.struts2.interceptor.ServletRequestAware;
import org.apache.struts2.interceptor.ServletResponseAware;
import org.apache.struts2.json.JSONUtil;
import org.springframework.beans.factory.annotation.Autowired;

@Results({
        @Result(name = "success", location = "/WEB-INF/views/tdsyq/tdsyq-zl-list.jsp"),
        @Result(name = "record", location = "/WEB-INF/views/tdsyq/tdsyq-zl-input.jsp")
})
public class TdsyqZlAction implements ServletRequestAware,ServletResponseAware{
    // Injected by Struts through setServletRequest; goPagePrint passes it on to getSignToXml.
    private HttpServletRequest request;
    // Injected through setServletResponse and read only by getBusiJSONProperty; goPagePrint writes
    // through ServletActionContext instead.
    private HttpServletResponse response;

    @Autowired
    private BaseDao baseDao;

    // Record key for openRecord and getBusiJSONProperty; openRecord replaces a blank value with a
    // fresh UUID.
    private String proid;
    // Record key read only by goPagePrint.
    private String syqZlspId;

    private GySyqZlspb gySyqZlspb;
    private SplitParam splitParam;

    public String execute() throws Exception {
        // A new query object on each call, with an empty parameter map, so the list runs the named
        // query get_GY_SYQ_ZLSPB with no added parameters.
        splitParam = new SplitParamImpl();
        HashMap param = new HashMap();
        splitParam.setQueryParam(param);
        splitParam.setQueryString("get_GY_SYQ_ZLSPB");
        return "success";
    }

    public String openRecord() throws Exception {
        // A blank proid gets a new UUID, so the lookup below normally finds nothing and a new
        // record is created and saved under that id.
        if(StringUtils.isBlank(proid))
            proid = UUIDGenerator.generate();
        gySyqZlspb = baseDao.getById(GySyqZlspb.class, proid);

        if(gySyqZlspb == null)
        {
            // With no stored record, one is built whose number parts default to the config subcode
            // plus a fixed suffix, the current year and sequence 1. It is saved at once so later
            // saveRecord calls update it.
            gySyqZlspb = new GySyqZlspb();
            gySyqZlspb.setSyqZlspId(proid);
            gySyqZlspb.setBhFirst(PlatformHelper.getConfigSubcode()+"土租");
            gySyqZlspb.setBhTwo(CalendarUtil.getYear());
            gySyqZlspb.setBhThree(1);

            baseDao.save(gySyqZlspb);
        }
        // 如果承租单位为空，赋初值为所属项目名称
        if(StringUtils.isBlank(gySyqZlspb.getTdSyqr()))
            gySyqZlspb.setTdSyqr(PlatformHelper.getProNameByProId(proid));

        // Forwards to the input view, which reads the record through getGySyqZlspb.
        return "record";
    }

    public String saveRecord() throws Exception {
        try
        {
            // Only a posted record with a non-blank id is updated; otherwise nothing is written,
            // yet the success JSON is still sent.
            if(gySyqZlspb != null && StringUtils.isNotBlank(gySyqZlspb.getSyqZlspId()))
            {
                // Concatenation turns a null part into the text null, which the next line strips:
                // parts Q, null and 1 give Qnull1, then Q1.
                String bh = gySyqZlspb.getBhFirst() + gySyqZlspb.getBhTwo() + gySyqZlspb.getBhThree();
                bh = StringUtils.replace(bh, "null", "");

                gySyqZlspb.setBh(bh);
                baseDao.update(gySyqZlspb);
            }
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(true, null, "保存成功！"));
        } catch(Exception e)
        {
            // Any exception from the update is printed and reported to the client as a failed save
            // instead of propagating.
            e.printStackTrace();
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(false, null, "保存失败！"));
        }
        // The none result tells Struts to render no view, since the JSON has already been written.
        return "none";
    }

    public String goPagePrint() throws Exception {
        XMLBuildHelper xmlBuildHelper = new XMLBuildHelper();

        // Keyed by syqZlspId, not proid. When nothing is found, a transient record holding only
        // that id is printed and nothing is saved.
        gySyqZlspb = baseDao.getById(GySyqZlspb.class, syqZlspId);

        if(gySyqZlspb == null)
        {
            gySyqZlspb = new GySyqZlspb();
            gySyqZlspb.setSyqZlspId(syqZlspId);
        }

        StringBuilder xml = new StringBuilder();

        xml.append(xmlBuildHelper.voToXml(gySyqZlspb));
        // All four keys map to false and go with syqZlspId and the request to getSignToXml; its
        // output follows the record's own XML.
        HashMap<String,Boolean> keyMap = new HashMap<String, Boolean>();
        keyMap.put("gts",false);
        keyMap.put("jbr",false);
        keyMap.put("sh",false);
        keyMap.put("jldsp",false);
        xml.append(xmlBuildHelper.getSignToXml(syqZlspId, request,keyMap));

        // 报表xml
        String res = xmlBuildHelper.getPrintXml(xml.toString());

        // The XML is sent as GBK text/xml through ServletActionContext's response, and the writer
        // is flushed and closed here.
        ServletActionContext.getResponse().setContentType("text/xml; charset=GBK");
        PrintWriter out = ServletActionContext.getResponse().getWriter();

        out.write(res);
        out.flush();
        out.close();

        return "none";
    }

    public String getBusiJSONProperty()throws Exception
    {
        HashMap<String ,String> param=new HashMap<String, String>();

        // This local shadows the field, so the bound record is untouched. When no record exists
        // the map stays empty and the output is the encoded form of {}.
        GySyqZlspb gySyqZlspb = baseDao.getById(GySyqZlspb.class,proid);

        if(gySyqZlspb != null)
        {
            param.put("DKMC", gySyqZlspb.getTdSyqr());
            String xzqdm = PlatformHelper.getConfigXzqdm();

            param.put("XZQDM", xzqdm);
        }
        response.setContentType("text/html;charset=utf-8");
        PrintWriter out = response.getWriter();
        System.out.println(JSONUtil.serialize(param));
        // The JSON is URL-encoded as UTF-8 before printing, so the caller must decode it:
        // {"A":"b"} becomes %7B%22A%22%3A%22b%22%7D.
        out.print(URLEncoder.encode(JSONUtil.serialize(param), "UTF-8"));
        out.flush();
        out.close();
        return "none";
    }

    public void setServletRequest(HttpServletRequest arg0) {
        request = arg0;
    }

    public void setServletResponse(HttpServletResponse arg0) {
        response = arg0;
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public String getSyqZlspId() {
        return syqZlspId;
    }

    public void setSyqZlspId(String syqZlspId) {
        this.syqZlspId = syqZlspId;
    }

    public GySyqZlspb getGySyqZlspb() {
        return gySyqZlspb;
    }

    public void setGySyqZlspb(GySyqZlspb gySyqZlspb) {
        this.gySyqZlspb = gySyqZlspb;
    }

    public SplitParam getSplitParam() {
        return splitParam;
    }

    public void setSplitParam(SplitParam splitParam) {
        this.splitParam = splitParam;
    }
}
