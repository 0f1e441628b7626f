/*
 * Web actions that link a project to survey-bound data held by the separate survey-bound system,
 * which is reached through one of two configured modes. execute redirects the browser to that
 * system's selection page for the current proid. doKcdjImport posts the selected record's id to
 * the same system and passes the returned XML to the survey-bound service. It then refreshes the
 * land item and rebuilds the project's stored geometry from the saved point coordinates. The
 * outcome goes back as an Ajax response through the message and result fields, and result becomes
 * "true" only when every step succeeds.
 */
package cn.syvatec.buildland.web.action.surveybound;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.dao.ibatis.PublicDao;
import cn.syvatec.buildland.entity.BlPntCoord;
import cn.syvatec.buildland.service.BlBuildlanditemService;
import cn.syvatec.buildland.service.BlSurveyBoundService;
import cn.syvatec.buildland.utils.GeometryOperationUtil;
import cn.syvatec.buildland.utils.PlatformHelper;
import cn.syvatec.buildland.utils.PublicUtil;

import com.gtis.config.AppConfig;
import com.gtis.web.SplitParam;

import java.io.PrintWriter;
import java.util.HashMap;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpStatus;
import org.apache.commons.httpclient.NameValuePair;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.params.HttpMethodParams;
import org.apache.commons.lang.StringUtils;
import org.apache.struts2.convention.annotation.Result;
import org.apache.struts2.convention.annotation.Results;
import org.apache.struts2.interceptor.ServletRequestAware;
import org.apache.struts2.interceptor.ServletResponseAware;
import org.apache.struts2.json.JSONUtil;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Maps the success result name to the selection list view.
 */
@Results( { @Result(name = "success", location = "/WEB-INF/views/surveybound/kcdj-select-list.jsp") })
public class KcdjImportAction implements ServletRequestAware, ServletResponseAware {
    private HttpServletRequest request;
    private HttpServletResponse response;
    private String proid;
    private SplitParam splitParam;
    private String message;
    private String result;
    private String paramString;

    @Autowired
    BaseDao baseDao;

    @Autowired
    private PublicDao publicDao;

    @Autowired
    BlSurveyBoundService blSurveyBoundService;
    @Autowired
    BlBuildlanditemService blBuildlanditemService;

    // Passed unchanged to the service and geometry calls, which look up and store their records by
    // this value together with proid.
    private String busiType;

    public String execute() throws Exception
    {
        // When proid is blank or the mode is not recognised, url stays empty and is still passed
        // to sendRedirect.
        String url="";
        if(StringUtils.isNotBlank(proid)) {
            String type = AppConfig.getProperty("buildland.surveybound.type");
            if (StringUtils.isNotBlank(type)) {
                // Mode "1" uses the project list page with a fixed bpdk survey type. The second
                // branch tests endsWith("2"), so any value ending in 2, such as "12", selects the
                // survey-bound page.
                if(type.equals("1")){
                    url = PlatformHelper.getBusiSystemServerURL("surveybound") + "/kcdj!openKcdjXmxxList.action?surveyType=bpdk&proid=" + proid;
                }else if(type.endsWith("2")){
                    url = PlatformHelper.getBusiSystemServerURL("surveybound") + "/surveyBound.action?proid=" + proid;
                }
            }
            if(StringUtils.isBlank(url)){
                System.out.println("请检查buildland配置下是否有该配置：buildland.surveybound.type，且该配置参数应该为1或2！");
            }
        }
        System.out.println(url);
        response.sendRedirect(url);
        // The body written after the redirect carries message, which is null here unless a setter
        // has filled it.
        response.setContentType("text/html;charset=UTF-8");
        PrintWriter out = response.getWriter();
        out.println(message);
        out.flush();
        out.close();
        return "none";
    }

    public String doKcdjImport() throws Exception
    {
        // The failure values are set first, so any exit that still reaches the final return
        // reports failure.
        message = "操作失败";
        result = "false";
        boolean isok = false;
        try {
            if(StringUtils.isNotBlank(proid)) {
                if(StringUtils.isNotBlank(paramString)){
                    // PublicUtil turns paramString into a map, and which key is read from it
                    // depends on the mode below.
                    HashMap<String, String> param = PublicUtil.initParamString(paramString);
                    System.out.println(JSONUtil.serialize(param));
                    try {
                        String selectId = "";
                        String url = "";
                        String type = AppConfig.getProperty("buildland.surveybound.type");
                        // A one-slot array that each mode fills with the single id it sends. Mode
                        // 1 sends xmid, and mode 2 sends sbId taken from the SB_ID key.
                        NameValuePair[] data = {null};
                        if (StringUtils.isNotBlank(type)) {
                            if(type.equals("1")){
                                selectId = param.get("xmid");
                                NameValuePair xmid = new NameValuePair("xmid", selectId);
                                data[0] = xmid;
                                url =  PlatformHelper.getBusiSystemServerURL("surveybound") + "/kcdj!getKcdjXml.action";
                            }else if(type.endsWith("2")){
                                selectId = param.get("SB_ID");
                                NameValuePair sbid = new NameValuePair("sbId", selectId);
                                data[0] = sbid;
                                url = PlatformHelper.getBusiSystemServerURL("surveybound") + "/surveyBound!getKcdjXml.action";
                            }
                        }
                        if(StringUtils.isBlank(url)){
                            System.out.println("请检查buildland配置下是否有该配置：buildland.surveybound.type，且该配置参数应该为1或2！");
                        } else {
                            System.out.println(url);
                            HttpClient httpClient = new HttpClient();
                            PostMethod method = new PostMethod(url);
                            // Sets the request content charset to UTF-8 so the posted id is
                            // encoded as UTF-8.
                            method.getParams().setParameter(HttpMethodParams.HTTP_CONTENT_CHARSET, "UTF-8");
                            method.setRequestBody(data);
                            int statusCode = httpClient.executeMethod(method);
                            // A reply other than 200 returns "none" at once, without writing the
                            // Ajax response.
                            if (statusCode != HttpStatus.SC_OK) {
                                return "none";
                            }
                            String xml = method.getResponseBodyAsString();
                            // Closes pooled connections that have been idle for more than one
                            // millisecond once the body has been read.
                            httpClient.getHttpConnectionManager().closeIdleConnections(1L);
                            // A blank body leaves isok false, so the message comes from
                            // PublicUtil.msg below.
                            if (StringUtils.isNotBlank(xml)) {
                                // This result decides success, unless a geometry step below
                                // fails, which makes the request report failure.
                                isok = blSurveyBoundService.buildSurveyBound(proid, xml, busiType);
                                try {
                                    // The land item is refreshed after the survey bound is built.
                                    // The old geometry for proid and busiType is then deleted
                                    // before a new one is built from the stored point coordinates
                                    // and inserted.
                                    blBuildlanditemService.refreshBuildlanditem(proid);
                                    GeometryOperationUtil.delGeometry(proid, busiType);
                                    List<BlPntCoord> pntList = blSurveyBoundService.getPntCoordListByProId(proid, busiType);
                                    HashMap<String, String> busiMap = GeometryOperationUtil.getBusiMap(busiType,proid);
                                    String geometry = PublicUtil.getFeatureCollectionGeometry(pntList,busiMap);
                                    GeometryOperationUtil.insertGeometry(proid,busiType,"false",geometry);
                                }catch(Exception e){
                                    isok = false;
                                    // The rethrown exception lands in the catch below, which only
                                    // prints it. The message and result therefore keep their
                                    // failure values.
                                    throw e;
                                }
                            }
                        }
                        if (isok) {
                            result = "true";
                            message = "成功";
                        }else{
                            // On failure the message is read from PublicUtil.msg rather than from
                            // the service's return value.
                            message = PublicUtil.msg.get();
                        }
                    } catch (Exception e) {
                        // Any failure in this block leaves result "false" and the preset failure
                        // message.
                        System.out.println(e.getMessage());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Every path that reaches here, including a blank proid or paramString, sends the Ajax
        // response with the current message and result.
        return PublicUtil.returnAjaxResponse(response,message, result);
    }


    public void setServletResponse(HttpServletResponse response) {
        this.response = response;
    }


    public void setServletRequest(HttpServletRequest request) {
        this.request = request;
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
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

    public String getBusiType() {
        return busiType;
    }

    public void setBusiType(String busiType) {
        this.busiType = busiType;
    }

    public String getParamString() {
        return paramString;
    }

    public void setParamString(String paramString) {
        this.paramString = paramString;
    }
}
