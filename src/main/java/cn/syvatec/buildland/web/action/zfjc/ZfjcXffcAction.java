/*
 * Struts action that shows, saves and prints one ZfjcXffc record identified by proid. execute
 * loads the stored record, or builds an unsaved one that carries proid. saveRecord inserts or
 * updates the record bound from the request, depending on whether a row with proid already exists,
 * and answers with JSON. goPagePrint reuses execute, turns the record and its signature data into
 * print XML, and writes that XML straight to the response. Struts injects the request and response
 * through the Aware setters, and goPagePrint depends on both.
 */
package cn.syvatec.buildland.web.action.zfjc;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.ZfjcXffc;
import cn.syvatec.buildland.print.XMLBuildHelper;
import cn.syvatec.buildland.utils.CommonUtil;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.generic.util.Struts2Utils;

import java.io.PrintWriter;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.apache.struts2.interceptor.ServletRequestAware;
import org.apache.struts2.interceptor.ServletResponseAware;
import org.springframework.beans.factory.annotation.Autowired;

public class ZfjcXffcAction  implements ServletRequestAware, ServletResponseAware {
    @Autowired
    BaseDao baseDao;
    private String proid;
    private ZfjcXffc zfjcXffc;
    private HttpServletRequest request;
    private HttpServletResponse response;

    /**
     * A blank proid is replaced by a freshly generated id, so zfjcXffc is never null afterwards:
     * it is either the stored row or a new unsaved object whose proid is set to that id.
     */
    public String execute() throws Exception {
        if(StringUtils.isBlank(proid)){
            proid= UUIDGenerator.generate();
        }
        zfjcXffc=baseDao.getById(ZfjcXffc.class,proid);
        if(null==zfjcXffc){
            zfjcXffc=new ZfjcXffc();
            zfjcXffc.setProid(proid);
        }
        return "success";
    }
    /**
     * The existence check only chooses between save and update; what gets written is the zfjcXffc
     * bound from the request, not tempVo. Any persistence exception is caught and reported as a
     * failure JSON result, and returning "none" keeps Struts from rendering a view after the JSON.
     */
    public String saveRecord() throws Exception {
        if(StringUtils.isBlank(proid)){
            proid= UUIDGenerator.generate();
        }
        ZfjcXffc tempVo=baseDao.getById(ZfjcXffc.class,proid);
        try{
            if(null==tempVo){
                baseDao.save(zfjcXffc);
            }else{
                baseDao.update(zfjcXffc);
            }
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(true,null,"保存成功!"));
        }catch(Exception e){
            e.printStackTrace();
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(false,null,"保存失败!"));
        }
        return "none";
    }
    public String goPagePrint() throws Exception {
        StringBuilder xml = new StringBuilder();
        XMLBuildHelper xmlBuildHelper = new XMLBuildHelper();
        // This call overwrites any request-bound zfjcXffc with the stored record or a new one, and
        // fills in proid if it was blank, so the XML and the signature lookup below use the same
        // id.
        execute();
        xml.append(xmlBuildHelper.voToXml(zfjcXffc));
        // All seven signature keys are passed with the value false to getSignToXml, together with
        // proid and the request.
        HashMap<String,Boolean> keyMap = new HashMap<String,Boolean>();
        keyMap.put("xffcYwrnSign",false);
        keyMap.put("xffcFzrSign",false);
        keyMap.put("xffcXgldpsSign",false);
        keyMap.put("xffcZyldpsSign",false);
        keyMap.put("xffcCbksFzrSign",false);
        keyMap.put("xffcKsfgldSign",false);
        keyMap.put("xffcJldSign",false);
        xml.append(xmlBuildHelper.getSignToXml(proid,request,keyMap));
        String res = xmlBuildHelper.getPrintXml(xml.toString());
        // The content type, including the GBK charset, is set before getWriter is called, because
        // the servlet API applies the charset to the writer only in that order.
        response.setContentType("text/xml; charset=GBK");
        PrintWriter out = response.getWriter();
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

    public ZfjcXffc getZfjcXffc() {
        return zfjcXffc;
    }

    public void setZfjcXffc(ZfjcXffc zfjcXffc) {
        this.zfjcXffc = zfjcXffc;
    }


    @Override
    public void setServletResponse(HttpServletResponse httpServletResponse) {
        this.response=httpServletResponse;
    }

    @Override
    public void setServletRequest(HttpServletRequest httpServletRequest) {
        this.request=httpServletRequest;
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
}
