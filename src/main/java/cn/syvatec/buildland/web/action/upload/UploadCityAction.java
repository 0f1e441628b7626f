/*
 * Reports one land-supply project to a city-level service. To build the JSON, execute requests one
 * of this action's own template views over HTTP, then posts that JSON to the matching city
 * endpoint, pushing progress text to WebPushInfo under the caller's sessionid. The four view
 * methods load the project, its extension record and the region name into fields that the
 * FreeMarker templates read through the getters. buildJson must run before postUrl, because it
 * sets both postCityUrl and jsonRespose, and info lets the client fetch the pushed progress text.
 */
package cn.syvatec.buildland.web.action.upload;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.GyCrgyKz;
import cn.syvatec.buildland.entity.GyGdxm;
import cn.syvatec.buildland.model.XzqModel;
import cn.syvatec.buildland.service.GyCrgyKzService;
import cn.syvatec.buildland.service.GyGdxmService;
import cn.syvatec.buildland.web.util.WebPushInfo;

import com.gtis.config.AppConfig;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.apache.struts2.ServletActionContext;
import org.apache.struts2.convention.annotation.Result;
import org.apache.struts2.convention.annotation.Results;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;

/**
 * Maps each view method's return value to the FreeMarker template that formats the JSON for that
 * report type.
 */
@Results({
        @Result(name = "GYXDJK", location = "/WEB-INF/views/upload/gyxdjk.ftl"),
        @Result(name = "JYXDJK", location = "/WEB-INF/views/upload/jyxdjk.ftl"),
        @Result(name = "HBYDDJK", location = "/WEB-INF/views/upload/hbyddjk.ftl"),
        @Result(name = "JTTDDJK", location = "/WEB-INF/views/upload/jttddjk.ftl")
})
public class UploadCityAction {

    // Key for WebPushInfo progress messages; execute and info do nothing without it.
    String sessionid;
    String proid;
    // Set by buildJson to the city endpoint for the project's report type and read by postUrl.
    String postCityUrl;
    // JSON text fetched by buildJson from this application's own view and posted unchanged by
    // postUrl.
    String jsonRespose;
    String xzmc;
    GyGdxm gdxm;
    GyCrgyKz crgyKz;

    private static final String CONTENT_TYPE_HTML = "text/html";

    @Autowired
    GyGdxmService gdxmService;

    @Autowired
    GyCrgyKzService crgyKzService;

    @Autowired
    BaseDao baseDao;

    public String execute() throws Exception {
        if(StringUtils.isNotBlank(sessionid))
       {
           WebPushInfo.addInfo(sessionid, "开始组织数据");
           try {
               buildJson();
               WebPushInfo.addInfo(sessionid, "开始上报数据");
               String result =postUrl();
               // The city service answers "1" on success; any other body, including the empty
               // string postUrl returns on a non-200 status, is reported as an error code.
               if("1".equals(result))
               {
                   WebPushInfo.addInfo(sessionid, "上报成功！");
               }else {
                   WebPushInfo.addInfo(sessionid, "上报失败！错误代码："+result);
               }
           }catch (Exception ex)
           {
               // Exceptions from either request are pushed as a failure message, and the finally
               // block still pushes the end message so a client polling info sees the run finish.
               WebPushInfo.addInfo(sessionid, "上报失败！"+ex.getMessage());
           }finally {
               WebPushInfo.addInfo(sessionid, "程序结束！");
           }
        }
        return "none";
    }


    public String info() throws Exception
    {
        if(StringUtils.isNotBlank(sessionid)) {
            ServletActionContext.getResponse().setContentType(CONTENT_TYPE_HTML);
            ServletActionContext.getResponse().setCharacterEncoding("utf-8");
            // Writes whatever WebPushInfo holds for this session as UTF-8 HTML; returning "none"
            // means no view is rendered afterwards.
            ServletActionContext.getResponse().getWriter().println(WebPushInfo.getInfo(sessionid));
        }
        return "none";
    }

    public String gyxdjk() throws Exception {
        // Loads the project by proid, then its extension record by gyId, then the region name from
        // xzqDm; the other three view methods do the same and differ only in the template they
        // select.
        gdxm=gdxmService.findByProid(proid);
        crgyKz=crgyKzService.findByGyId(gdxm.getGyId());
        XzqModel xzqModel=new XzqModel(gdxm.getXzqDm());
        xzmc=xzqModel.getXzqname();
        return "GYXDJK";
    }

    public String jyxdjk() throws Exception {
        gdxm=gdxmService.findByProid(proid);
        crgyKz=crgyKzService.findByGyId(gdxm.getGyId());
        XzqModel xzqModel=new XzqModel(gdxm.getXzqDm());
        xzmc=xzqModel.getXzqname();
        return "JYXDJK";
    }

    public String hbyddjk() throws Exception {
        gdxm=gdxmService.findByProid(proid);
        crgyKz=crgyKzService.findByGyId(gdxm.getGyId());
        XzqModel xzqModel=new XzqModel(gdxm.getXzqDm());
        xzmc=xzqModel.getXzqname();
        return "HBYDDJK";
    }

    public String jttddjk() throws Exception {
        gdxm=gdxmService.findByProid(proid);
        crgyKz=crgyKzService.findByGyId(gdxm.getGyId());
        XzqModel xzqModel=new XzqModel(gdxm.getXzqDm());
        xzmc=xzqModel.getXzqname();
        return "JTTDDJK";
    }

    public GyCrgyKz getCrgyKz() {
        return crgyKz;
    }

    public String getSessionid() {
        return sessionid;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public GyGdxm getGdxm() {
        return gdxm;
    }


    private String postUrl() throws Exception
    {
        HttpClient client =new DefaultHttpClient();
        HttpPost post =new HttpPost(postCityUrl);
        StringEntity s=new StringEntity(jsonRespose, "UTF-8");
        s.setContentEncoding("UTF-8");
        s.setContentType("application/json");
        post.setEntity(s);
        HttpResponse res=client.execute(post);
        // Only HTTP 200 returns the response body; any other status pushes its code as a message
        // and returns "", which execute treats as a failure.
        if(res.getStatusLine().getStatusCode()== HttpStatus.OK.value())
        {
            HttpEntity entity=res.getEntity();
            return  EntityUtils.toString(entity,"UTF-8");
        }
        WebPushInfo.addInfo(sessionid, "数据提交失败，错误码："+String.valueOf(res.getStatusLine().getStatusCode()));
        return "";
    }

    private void buildJson() throws Exception{
        HttpClient client =new DefaultHttpClient();
        gdxm=gdxmService.findByProid(proid);
        // buildland.url addresses this application so its own views can render the JSON, and
        // postcity.url is the city service's base address.
        String baseUrl= AppConfig.getProperty("buildland.url");
        String baseCityUrl= AppConfig.getProperty("postcity.url");
        String getUrl ="";
        // qsXz "20" with a gyFs starting "2" or "3" goes to GYXDJK when remiseType is "1" and to
        // JYXDJK otherwise; "20" with a gyFs starting "1" goes to HBYDDJK; any other qsXz goes to
        // JTTDDJK. Other gyFs prefixes under "20" assign neither URL here.
        if("20".equals(gdxm.getQsXz()))
        {
            if(gdxm.getGyFs().startsWith("2")||gdxm.getGyFs().startsWith("3"))
            {
                if("1".equals(gdxm.getRemiseType())) {
                    getUrl = baseUrl + "/upload/upload-city!gyxdjk.action?proid=" + proid;
                    postCityUrl=baseCityUrl+"/GYXDJK";
                }
               else{
                    getUrl=baseUrl+"/upload/upload-city!jyxdjk.action?proid="+proid;
                    postCityUrl=baseCityUrl+"/JYXDJK";
                }
            }else if(gdxm.getGyFs().startsWith("1")) {
                getUrl = baseUrl + "/upload/upload-city!hbyddjk.action?proid=" + proid;
                postCityUrl=baseCityUrl+"/HBYDDJK";
            }
        }else{
            getUrl=baseUrl+"/upload/upload-city!jttddjk.action?proid="+proid;
            postCityUrl=baseCityUrl+"/JTTDDJK";
        }
        HttpGet get =new HttpGet(getUrl);
        HttpResponse res=client.execute(get);
        // jsonRespose is replaced only on HTTP 200; otherwise it keeps its earlier value and
        // postUrl still runs.
        if(res.getStatusLine().getStatusCode()== HttpStatus.OK.value())
        {
            HttpEntity entity=res.getEntity();
            jsonRespose=  EntityUtils.toString(entity,"UTF-8");
        }
    }

    public  String getXzmc()
    {
        return xzmc;
    }
}
