/*
 * Handles the industrial land-supply annual plan record (`GyNdgdjh`) in a Struts2 web layer.
 * `execute` sets up a paged list query with no filters and shows the list page. `openRecord` loads
 * the plan whose id equals `proid`, or creates and saves an empty one, then shows the edit page.
 * `saveRecord` updates the plan bound from the request and replies with JSON. `goPagePrint` loads
 * the plan by `proid` and streams it as print XML. `openRecord` stores the plan under an id equal
 * to its `proid`, so `goPagePrint` can find it by `proid` alone.
 */
package cn.syvatec.buildland.web.action.landsource;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.GyNdgdjh;
import cn.syvatec.buildland.entity.PublicVo;
import cn.syvatec.buildland.print.XMLBuildHelper;
import cn.syvatec.buildland.utils.CalendarUtil;
import cn.syvatec.buildland.utils.CommonUtil;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.generic.util.Struts2Utils;
import com.gtis.web.SplitParam;
import com.gtis.web.SplitParamImpl;

import java.io.PrintWriter;
import java.util.HashMap;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.apache.struts2.ServletActionContext;
import org.apache.struts2.convention.annotation.Result;
import org.apache.struts2.convention.annotation.Results;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * Maps the two view names returned by the action methods to their JSP pages; the methods that
 * return "none" write the response themselves instead.
 */
@Results({@Result(name = "success", location = "/WEB-INF/views/landsource/ndgdjh/gdxm-ndgdjh-list.jsp"),
        @Result(name = "record", location = "/WEB-INF/views/landsource/ndgdjh/gdxm-ndgdjh-gyjhb.jsp")
})
public class GyGdxmGdjhAction {

    @Autowired
    private BaseDao baseDao;

    // Request-bound key of the plan; it doubles as the record id once `openRecord` copies it into
    // `gdjhId`.
    private String proid;
    private String gdjhId;
    // Bound from request fields on save and exposed to the JSP pages through its getter after
    // load.
    private GyNdgdjh gyNdgdjh;


    // Filled from the Spring bean named "yearList" rather than from the request, so the views
    // always get the same list of year options.
    @Resource
    @Qualifier("yearList")
    private List<PublicVo> yearList;

    // Created fresh by `execute` and read by the list page through `getSplitParam` to run the
    // paged query.
    private SplitParam splitParam;


    /**
     * 工业供地年度计划项目列表
     *
     * @return
     */
    @SuppressWarnings("unchecked")
    public String execute() throws Exception {
        splitParam = new SplitParamImpl();

        // An empty parameter map means the named query runs with no filter values.
        HashMap param = new HashMap();
        splitParam.setQueryParam(param);

        // Names the query the paging component runs; the query text itself is defined outside this
        // class.
        splitParam.setQueryString("get_GY_NDGDJH");
        return "success";
    }

    /**
     * 跳转编制年度供地计划列表
     *
     * @return
     */
    public String openRecord() throws Exception {
        // A blank `proid` means a new plan, so a fresh UUID becomes its key.
        if (StringUtils.isBlank(proid))
            proid = UUIDGenerator.generate();
        // The plan id is set equal to `proid`, giving one plan per `proid`; `goPagePrint` relies
        // on this when it looks plans up by `proid`.
        gdjhId = proid;
        gyNdgdjh = baseDao.getById(GyNdgdjh.class, gdjhId);

        // On first visit an empty row is saved at once, so the later `saveRecord` call has an
        // existing row to update.
        if (gyNdgdjh == null) {
            gyNdgdjh = new GyNdgdjh();
            gyNdgdjh.setGdjhId(gdjhId);
            gyNdgdjh.setProid(proid);
            baseDao.save(gyNdgdjh);
        }

        // A plan with no year shows the current year on the edit page; this is set on the object
        // after any save above.
        if (gyNdgdjh.getJhYear() == null) {
            gyNdgdjh.setJhYear(CalendarUtil.getYear());
        }

        return "record";
    }

    /**
     * 保存记录
     */
    public String saveRecord() throws Exception {
        try {
            // Writes only when the bound plan carries an id; with no plan or a blank id nothing is
            // written, yet the reply below still reports success.
            if (gyNdgdjh != null && StringUtils.isNotBlank(gyNdgdjh.getGdjhId())) {
                baseDao.update(gyNdgdjh);
            }
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(true, null, "保存成功！"));
        } catch (Exception e) {
            // Any failure during the update is printed and turned into a JSON failure reply
            // instead of an error page.
            e.printStackTrace();
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(false, null, "保存失败！"));
        }
        return "none";
    }

    /**
     * 跳转打印页面
     *
     * @return
     */    
    public String goPagePrint() throws Exception {
        XMLBuildHelper xmlBuildHelper = new XMLBuildHelper();
        // Looked up by `proid`, which works because `openRecord` stores plans under an id equal to
        // their `proid`.
        gyNdgdjh = baseDao.getById(GyNdgdjh.class, proid);
        // If no plan is found, a blank one carrying the request's `gdjhId` is printed, so the
        // print page still receives well-formed XML.
        if (gyNdgdjh == null) {
            gyNdgdjh = new GyNdgdjh();
            gyNdgdjh.setGdjhId(gdjhId);
        }
        StringBuilder xml = new StringBuilder();
        xml.append(xmlBuildHelper.voToXml(gyNdgdjh));

        String res = xmlBuildHelper.getPrintXml(xml.toString());
        // The print XML is declared as GBK text; returning "none" afterwards stops Struts from
        // rendering a view over this output.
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

    public String getGdjhId() {
        return gdjhId;
    }

    public void setGdjhId(String gdjhId) {
        this.gdjhId = gdjhId;
    }

    public GyNdgdjh getGyNdgdjh() {
        return gyNdgdjh;
    }

    public void setGyNdgdjh(GyNdgdjh gyNdgdjh) {
        this.gyNdgdjh = gyNdgdjh;
    }


    // Read by the JSP pages to fill the year selector.
    public List<PublicVo> getYearList() {
        return yearList;
    }

    public void setYearList(List<PublicVo> yearList) {
        this.yearList = yearList;
    }

    public SplitParam getSplitParam() {
        return splitParam;
    }

    public void setSplitParam(SplitParam splitParam) {
        this.splitParam = splitParam;
    }
}
