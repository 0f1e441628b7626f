/*
 * Looks up one project by proid and returns it, together with an extension record chosen by type,
 * as a single JSON object written straight to the response.
 */
package cn.syvatec.buildland.web.action.upload;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.GyGdxm;
import cn.syvatec.buildland.entity.GyJttdKz;
import cn.syvatec.buildland.service.GyCrgyKzService;
import cn.syvatec.buildland.service.GyGdxmService;
import cn.syvatec.buildland.service.GyHbgyKzService;

import java.util.HashMap;
import java.util.Map;

import org.apache.struts2.ServletActionContext;
import org.apache.struts2.json.JSONUtil;
import org.springframework.beans.factory.annotation.Autowired;

public class UploadInfoAction {

    @Autowired
    GyGdxmService gdxmService;

    @Autowired
    GyCrgyKzService crgyKzService;

    @Autowired
    BaseDao baseDao;

    @Autowired
    GyHbgyKzService hbgyKzService;

    String proid;

    String type;

    private static final String CONTENT_TYPE_JSON = "application/json";

    public String execute() throws Exception {
        Map<String, Object> result=new HashMap<String, Object>();
        GyGdxm gdxm= gdxmService.findByProid(proid);
        result.put("main",gdxm);
        // "1" loads the hbgy record, "2" the crgy record and "3" the GyJttdKz row whose id is the
        // project's gyId; any other type leaves out the "kz" key.
        if("1".equals(type))
        {
            result.put("kz", hbgyKzService.findByGyId(gdxm.getGyId()));
        }
        else if("2".equals(type))
        {
            result.put("kz",crgyKzService.findByGyId(gdxm.getGyId()));
        }else if("3".equals(type))
        {
            result.put("kz",baseDao.getById(GyJttdKz.class,gdxm.getGyId()));
        }
        // The map is serialized with Struts' JSONUtil and written as UTF-8 JSON; "none" tells
        // Struts not to render a view.
        String info=JSONUtil.serialize(result);
        ServletActionContext.getResponse().setContentType(CONTENT_TYPE_JSON);
        ServletActionContext.getResponse().setCharacterEncoding("utf-8");
        ServletActionContext.getResponse().getWriter().println(info);
        return "none";
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
