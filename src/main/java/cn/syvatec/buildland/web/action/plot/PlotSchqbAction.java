/*
 * Serves the list, edit form, save, delete and print steps for BlPlotSchqb records through
 * BaseDao. execute prepares the paging query for the list view, openRecord loads or prepares the
 * entity the input view edits, and saveRecord writes the submitted plotSchqb back as an insert or
 * an update depending on whether its key is already stored. deleteRecord and goPagePrint write
 * their answer directly to the response instead of forwarding to a view. In openRecord and
 * goPagePrint proid is used as the record key schcId.
 */
package cn.syvatec.buildland.web.action.plot;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.dao.ibatis.PublicDao;
import cn.syvatec.buildland.entity.BlPlotSchqb;
import cn.syvatec.buildland.print.XMLBuildHelper;
import cn.syvatec.buildland.utils.CalendarUtil;
import cn.syvatec.buildland.utils.CommonUtil;
import cn.syvatec.buildland.utils.PlatformHelper;
import cn.syvatec.buildland.utils.PublicUtil;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.generic.util.Struts2Utils;
import com.gtis.web.SplitParam;
import com.gtis.web.SplitParamImpl;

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

/**
 * Only the list and input views are mapped; handlers returning "none" produce their own output.
 */
@Results({
        @Result(name = "success", location = "/WEB-INF/views/plot/plot-schqb-list.jsp"),
        @Result(name = "input", location = "/WEB-INF/views/plot/plot-schqb-input.jsp")
})
public class PlotSchqbAction implements ServletRequestAware, ServletResponseAware {
    private HttpServletRequest request;
    private HttpServletResponse response;
    private String proid;
    private String schcId;
    private SplitParam splitParam;
    private String message;
    private String result;
    private BlPlotSchqb plotSchqb;
    @Autowired
    BaseDao baseDao;
    @Autowired
    private PublicDao publicDao;
    private String busiType;
    private String pageName;

    public String execute() {
        // Empty query parameters and the named query get_BL_PLOT_SCHQB reach the list view through
        // getSplitParam.
        this.splitParam = new SplitParamImpl();
        HashMap<String, String> param = new HashMap<String, String>();
        this.splitParam.setQueryParam(param);
        this.splitParam.setQueryString("get_BL_PLOT_SCHQB");
        return "success";
    }

    public String openRecord() {
        // With no proid a new id is generated, so the form opens on an unsaved record that
        // saveRecord will later insert.
        if (StringUtils.isBlank(proid)) {
            proid = UUIDGenerator.generate18();
        }
        // After the step above proid is never blank here, so schcId always ends up equal to proid
        // and any schcId sent with the request is replaced.
        if (StringUtils.isNotBlank(proid)) {
            schcId = proid;
        }
        if (StringUtils.isNotBlank(schcId)) {
            plotSchqb = baseDao.getById(BlPlotSchqb.class, schcId);
        }
        // No stored row yields a blank entity carrying only the key, so the form always has an
        // object to bind.
        if (plotSchqb == null) {
            plotSchqb = new BlPlotSchqb();
            plotSchqb.setSchcId(schcId);
        }
        // A blank xmMc is filled with the name PlatformHelper.getProNameByProId returns for proid;
        // a stored non-blank xmMc is kept.
        if (StringUtils.isBlank(plotSchqb.getXmMc())) {
            plotSchqb.setXmMc(PlatformHelper.getProNameByProId(proid));
        }
        return "input";
    }

    public String saveRecord() throws Exception {
        message = "操作失败";
        result = "false";
        // A null plotSchqb makes getSchcId throw inside the try, and the catch leaves the preset
        // failure reply; a blank key also keeps the failure values.
        try {
            if (StringUtils.isNotBlank(plotSchqb.getSchcId())) {
                BlPlotSchqb vo = baseDao.getById(BlPlotSchqb.class, plotSchqb.getSchcId());
                if (vo == null) {
                    // createDate is set only on first insert; an update writes the submitted
                    // entity as bound.
                    plotSchqb.setCreateDate(CalendarUtil.getCurDate());
                    baseDao.save(plotSchqb);
                } else {
                    baseDao.update(plotSchqb);
                }
                message = "操作成功";
                result = "true";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Struts2Utils.renderJson(CommonUtil.generateJsonResult(result.equals("true"), null, message));
        return "none";
    }


    public String deleteRecord() throws Exception {
        try {
            if (StringUtils.isNotBlank(schcId)) {
                // schcId may list several keys separated by commas; for example "a1,b2" deletes a1
                // and then b2. A blank schcId deletes nothing but still reports success.
                String[] idArray = schcId.split(",");
                if (idArray != null) {
                    for (int i = 0; i < idArray.length; i++) {
                        baseDao.delete(BlPlotSchqb.class, idArray[i]);
                    }
                }
            }
            message = "删除数据成功！";
            result = "true";
        } catch (Exception e) {
            e.printStackTrace();
            message = "删除数据失败！";
            result = "false";
        }
        return PublicUtil.returnAjaxResponse(this.response, message, result);
    }


    public String goPagePrint() throws Exception {
        StringBuilder xml = new StringBuilder();
        StringBuilder detailXml = new StringBuilder();
        XMLBuildHelper xmlBuildHelper = new XMLBuildHelper();
        // Starts from an empty entity so voToXml always receives a non-null object, whether proid
        // is blank or names a missing row.
        BlPlotSchqb vo = new BlPlotSchqb();
        if (StringUtils.isNotBlank(proid)) {
            vo = baseDao.getById(BlPlotSchqb.class, proid);
            if (vo == null) {
                vo = new BlPlotSchqb();
            }
        }
        xml.append(xmlBuildHelper.voToXml(vo));
        // No detail rows are printed; the detail part passed here is always empty.
        String res = xmlBuildHelper.getPrintXml(xml.toString(), detailXml.toString());
        // The XML is sent as GBK text and the writer is closed; "none" tells Struts to render no
        // view afterwards.
        response.setContentType("text/xml; charset=GBK");
        PrintWriter out = this.response.getWriter();
        out.write(res);
        out.flush();
        out.close();
        return "none";
    }

    @Override
    public void setServletRequest(HttpServletRequest request) {
        this.request = request;
    }

    @Override
    public void setServletResponse(HttpServletResponse response) {
        this.response = response;
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public String getSchcId() {
        return schcId;
    }

    public void setSchcId(String schcId) {
        this.schcId = schcId;
    }

    public SplitParam getSplitParam() {
        return splitParam;
    }

    public void setSplitParam(SplitParam splitParam) {
        this.splitParam = splitParam;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public BlPlotSchqb getPlotSchqb() {
        return plotSchqb;
    }

    public void setPlotSchqb(BlPlotSchqb plotSchqb) {
        this.plotSchqb = plotSchqb;
    }

    public String getBusiType() {
        return busiType;
    }

    public void setBusiType(String busiType) {
        this.busiType = busiType;
    }

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

}
