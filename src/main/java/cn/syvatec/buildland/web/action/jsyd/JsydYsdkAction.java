/*
 * Returns one project's TblYssqb record to the client as URL-encoded JSON. execute only primes an
 * empty SplitParam and returns success. getBusiJSONProperty loads the record by the proid value,
 * copies each non-null field into a flat string map under upper-case keys, adds the configured
 * region code, and writes the encoded JSON straight to the response. Struts must inject the
 * response through setServletResponse and proid through setProid before getBusiJSONProperty runs,
 * because it reads both from fields.
 */
package cn.syvatec.buildland.web.action.jsyd;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.dao.ibatis.PublicDao;
import cn.syvatec.buildland.entity.TblYssqb;

import com.gtis.config.AppConfig;
import com.gtis.web.SplitParam;
import com.gtis.web.SplitParamImpl;

import java.io.PrintWriter;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.apache.struts2.convention.annotation.Result;
import org.apache.struts2.convention.annotation.Results;
import org.apache.struts2.interceptor.ServletRequestAware;
import org.apache.struts2.interceptor.ServletResponseAware;
import org.apache.struts2.json.JSONUtil;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Only the excel result is declared here. getBusiJSONProperty skips views by returning none, and
 * execute returns success, which this annotation does not map.
 */
@Results({
        @Result(name = "excel", location = "/common/jsp/DownExcel.jsp")
})
public class JsydYsdkAction implements ServletRequestAware, ServletResponseAware {

    private HttpServletRequest request;
    private HttpServletResponse response;
    private SplitParam splitParam;
    private String paramString;
    private String ids;
    // Key of the TblYssqb record to load, and echoed back as PROID when it is not blank.
    private String proid;

    @Autowired
    BaseDao baseDao;

    @Autowired
    private PublicDao publicDao;

    // Leaves an empty query map and an empty query string in splitParam, so getSplitParam returns
    // a primed, non-null object after this call.
    public String execute() {
        splitParam = new SplitParamImpl();
        HashMap param = new HashMap();
        splitParam.setQueryParam(param);
        splitParam.setQueryString("");
        return "success";
    }

    public String getBusiJSONProperty() throws Exception {
        HashMap<String, String> param = new HashMap<String, String>();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // If no record matches, item is null and every field below is skipped, REGIONCODE
        // included. The body is then the encoded empty object %7B%7D.
        TblYssqb item = baseDao.getById(TblYssqb.class, proid);
        if (item != null) {
            if (!StringUtils.isBlank(proid)) {
                param.put("PROID", proid);
            }
            //"项目名称"
            if (null != item.getXmmc()) {
                param.put("PRONAME", item.getXmmc());
            }
            if (null != item.getHyfl()) {
                param.put("HYFL", item.getHyfl());
            }
            //"项目投资"
            if (null != item.getXmtz()) {
                // Values read through toString become JSON strings; for example, an amount of 12.5
                // is sent as "12.5".
                param.put("XMTZ", item.getXmtz().toString());
            }
            if (null != item.getXmjsyj()) {
                param.put("XMJSYJ", item.getXmjsyj().toString());
            }
            //用地总规模
            if (null != item.getYdzgm()) {
                param.put("YDZGM", item.getYdzgm().toString());
            }
            //"农用地面积"
            if (null != item.getNydmj()) {
                param.put("NYDMJ", item.getNydmj().toString());
            }
            //"耕地面积"
            if (null != item.getGdmj()) {
                param.put("GDMJ", item.getGdmj().toString());
            }
            //"建设用地"
            if (null != item.getJsyd()) {
                param.put("JSYD", item.getJsyd().toString());
            }
            //"未利用地"
            if (null != item.getWlyd()) {
                param.put("WLYD", item.getWlyd().toString());
            }
            if (null != item.getWth()) {
                param.put("WTH", item.getWth().toString());
            }
            //ND
            if (null != item.getNd()) {
                param.put("ND", item.getNd());
            }
            //项目批准类型
            if (null != item.getXmpzlx()) {
                param.put("XMPZLX", item.getXmpzlx());
            }
            //项目批准结果
            if (null != item.getXmpzjg()) {
                param.put("XMPZJG", item.getXmpzjg());
            }
            //"拟建地点"
            if (null != item.getXmnjdd()) {
                param.put("XMNJDD", item.getXmnjdd());
            }
            //"行政区代码"
            String xzqdm = AppConfig.getProperty("buildland.xzqdm");
            // A missing or empty setting only prints a notice to standard output. The value read,
            // possibly null, is still put under REGIONCODE below.
            if (xzqdm == null || xzqdm.equals("")) {
                System.out.println("\\buildland\\application.properties中(buildland.xzqdm)行政区代码未配置");
            }
            param.put("REGIONCODE", xzqdm);
        }
        // Content type and charset are set before getWriter, so the writer is created with UTF-8.
        response.setContentType("text/html;charset=utf-8");
        PrintWriter out = response.getWriter();
        System.out.println(JSONUtil.serialize(param));

        // The JSON text is URL-encoded as UTF-8 before writing, so the client must decode it. For
        // example, {"PROID":"7"} is sent as %7B%22PROID%22%3A%227%22%7D.
        out.print(URLEncoder.encode(JSONUtil.serialize(param), "UTF-8"));
        out.flush();
        out.close();
        // none tells Struts to render no view, since the body has already been written and closed.
        return "none";

    }

    // Struts calls this through ServletResponseAware before the action method, supplying the
    // response that getBusiJSONProperty writes to.
    public void setServletResponse(HttpServletResponse response) {
        this.response = response;
    }

    public void setServletRequest(HttpServletRequest request) {
        this.request = request;
    }


    public SplitParam getSplitParam() {
        return splitParam;
    }

    public void setSplitParam(SplitParam splitParam) {
        this.splitParam = splitParam;
    }


    public String getParamString() {
        return paramString;
    }

    public void setParamString(String paramString) {
        this.paramString = paramString;
    }

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public HttpServletRequest getRequest() {
        return request;
    }

    public void setRequest(HttpServletRequest request) {
        this.request = request;
    }

    public HttpServletResponse getResponse() {
        return response;
    }

    public void setResponse(HttpServletResponse response) {
        this.response = response;
    }


    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }
}
