/*
 * Serves a preview page and a print feed for a record pair that shares one id, proid, as the key
 * of both a TLandJsydysSpb and a GyGdxmBwd. execute loads both objects for the page and saves a
 * new GyGdxmBwd row when none exists. saveRecord writes the bound gdxmBwd back and replies with a
 * JSON status. goPagePrint turns both objects plus signature data into XML and streams it to the
 * client. Struts injects the request and response through the Aware interfaces before any of these
 * methods runs.
 */
package cn.syvatec.buildland.web.action.preview;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.GyGdxmBwd;
import cn.syvatec.buildland.entity.TLandJsydysSpb;
import cn.syvatec.buildland.print.XMLBuildHelper;
import cn.syvatec.buildland.utils.CommonUtil;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.generic.util.Struts2Utils;

import java.io.PrintWriter;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.apache.struts2.convention.annotation.Result;
import org.apache.struts2.convention.annotation.Results;
import org.apache.struts2.interceptor.ServletRequestAware;
import org.apache.struts2.interceptor.ServletResponseAware;
import org.springframework.beans.factory.annotation.Autowired;

@Results(
        @Result(name = "record", location = "/WEB-INF/views/preview/preview-bwd.jsp"))
public class PreviewBwdAction implements ServletRequestAware, ServletResponseAware {
    private HttpServletRequest request;
    private HttpServletResponse response;
    @Autowired
    BaseDao baseDao;
    /**
     * Shared key for both entities; it is bound from the request and, when blank, replaced in
     * execute by a freshly generated UUID.
     */
    private String proid;
    /**
     * Exposed to the view through getters; filled by execute or goPagePrint.
     */
    TLandJsydysSpb ysspbVo;
    /**
     * Besides the loads below, request parameters can bind into this before saveRecord runs.
     */
    GyGdxmBwd gdxmBwd;

    public String execute() throws Exception {

        // With no id supplied, a new UUID is used, so both lookups below miss and a blank record
        // pair is prepared under that id.
        if (StringUtils.isBlank(proid)) {
            proid = UUIDGenerator.generate();
        }
        ysspbVo = baseDao.getById(TLandJsydysSpb.class, proid);
        // The approval-form object is only built in memory with its id set; it is not saved here.
        if (ysspbVo == null) {
            ysspbVo = new TLandJsydysSpb();
            ysspbVo.setYsId(proid);
        }
        gdxmBwd = baseDao.getById(GyGdxmBwd.class, proid);
        // Unlike ysspbVo, a missing GyGdxmBwd is saved at once, so a later saveRecord, which only
        // updates, finds an existing row.
        if (gdxmBwd == null) {
            gdxmBwd = new GyGdxmBwd();
            gdxmBwd.setBwdId(proid);
            baseDao.save(gdxmBwd);
        }
        return "success";
    }

    /**
     * 保存表单信息
     */
    public String saveRecord() throws Exception {
        // Requires a bound gdxmBwd with a non-blank bwdId; otherwise no JSON is rendered and the
        // method just returns "none".
        if (gdxmBwd != null && StringUtils.isNotBlank(gdxmBwd.getBwdId())) {
            try {
                baseDao.update(gdxmBwd);
                Struts2Utils.renderJson(CommonUtil.generateJsonResult(true, null, "保存成功！"));
            } catch (Exception e) {
                e.printStackTrace();
                Struts2Utils.renderJson(CommonUtil.generateJsonResult(false, null, "保存失败！"));
            }
        }
        return "none";
    }


    public String goPagePrint() throws Exception {
        XMLBuildHelper xmlBuildHelper = new XMLBuildHelper();
        StringBuilder xml = new StringBuilder();
        // Missing records are replaced by empty objects without ids, so voToXml always has an
        // object to serialise.
        ysspbVo = baseDao.getById(TLandJsydysSpb.class, proid);
        if (ysspbVo == null) {
            ysspbVo = new TLandJsydysSpb();
        }
        gdxmBwd = baseDao.getById(GyGdxmBwd.class, proid);
        if (gdxmBwd == null) {
            gdxmBwd = new GyGdxmBwd();
        }
        xml.append(xmlBuildHelper.voToXml(ysspbVo));
        xml.append(xmlBuildHelper.voToXml(gdxmBwd));
        // Signature keys passed to the helper, each mapped to false.
        HashMap<String, Boolean> keyMap = new HashMap<String, Boolean>();
        keyMap.put("jbqk", false);
        keyMap.put("ksyj", false);
        keyMap.put("jldyj", false);
        xml.append(xmlBuildHelper.getSignToXml(proid, request, keyMap));
        String dataXml = xml.toString();
        String res = xmlBuildHelper.getPrintXml(dataXml);
        // The body is written directly as GBK-encoded XML, and returning "none" keeps Struts from
        // rendering a view.
        response.setContentType("text/xml; charset=GBK");
        PrintWriter out = response.getWriter();
        out.write(res);
        out.flush();
        out.close();
        return "none";
    }


    public void setServletRequest(HttpServletRequest httpServletRequest) {
        this.request = httpServletRequest;
    }

    public void setServletResponse(HttpServletResponse httpServletResponse) {
        this.response = httpServletResponse;
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public TLandJsydysSpb getYsspbVo() {
        return ysspbVo;
    }

    public void setYsspbVo(TLandJsydysSpb ysspbVo) {
        this.ysspbVo = ysspbVo;
    }

    public GyGdxmBwd getGdxmBwd() {
        return gdxmBwd;
    }

    public void setGdxmBwd(GyGdxmBwd gdxmBwd) {
        this.gdxmBwd = gdxmBwd;
    }
}
