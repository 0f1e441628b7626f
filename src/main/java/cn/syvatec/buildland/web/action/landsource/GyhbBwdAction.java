/*
 * Struts action that loads the GyGdxm and GyGdxmBwd records sharing the key proid, creating any
 * that are missing, and forwards to the gyhb-bwd view. save writes a posted GyGdxmBwd back and
 * answers with a JSON message instead of a view. save only ever calls update, so the GyGdxmBwd row
 * itself is created by execute.
 */
package cn.syvatec.buildland.web.action.landsource;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.GyGdxm;
import cn.syvatec.buildland.entity.GyGdxmBwd;
import cn.syvatec.buildland.entity.PublicVo;
import cn.syvatec.buildland.service.GyGdxmService;
import cn.syvatec.buildland.utils.CommonUtil;
import cn.syvatec.buildland.utils.PlatformHelper;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.generic.util.Struts2Utils;

import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.apache.struts2.ServletActionContext;
import org.apache.struts2.convention.annotation.Result;
import org.apache.struts2.convention.annotation.Results;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

@Results(value = {
        @Result(name = "success", location = "/WEB-INF/views/landsource/huabo/gyhb-bwd.jsp")
})
public class GyhbBwdAction {
    @Autowired
    private BaseDao baseDao;

    @Autowired
    GyGdxmService gdxmService;

    // Injected from the bean qualified as tzztxzType and exposed to the view through its getter;
    // neither execute nor save reads it.
    @Resource
    @Qualifier("tzztxzType")
    List<PublicVo> tzztxzType;

    // Bound from the request; the same value serves as the primary key of both GyGdxm and
    // GyGdxmBwd.
    private String proid;
    private GyGdxm gyGdxm;
    private GyGdxmBwd gyGdxmBwd;

    public String execute() throws Exception {
        // A blank id is replaced by a new UUID, so the lookups below are expected to find nothing
        // and a new pair is built.
        if(StringUtils.isBlank(proid)){
            proid = UUIDGenerator.generate();
        }
        gyGdxm = baseDao.getById(GyGdxm.class,proid);
        gyGdxmBwd = baseDao.getById(GyGdxmBwd.class,proid);

        // A missing GyGdxm is only built in memory here and is not saved.
        if(gyGdxm ==null){
            gyGdxm = gdxmService.createHuaBoNew();
            gyGdxm.setGyId(proid);
            gyGdxm.setProid(proid);
            gyGdxm.setXmMc(PlatformHelper.getProNameByProId(proid));
            gyGdxm.setXzqDm(PlatformHelper.getUserRegionCode(ServletActionContext.getRequest()));
        }

        // Unlike GyGdxm, a missing GyGdxmBwd is saved at once with fixed default text, so later
        // calls find it by proid.
        if(gyGdxmBwd==null){
            gyGdxmBwd=new GyGdxmBwd();
            gyGdxmBwd.setBwdId(proid);
            gyGdxmBwd.setFwSy("关于同意拨用国有建设用地的通知");
            gyGdxmBwd.setFwZtc("拨用 国有 土地通知 ");
            gyGdxmBwd.setFwCs("市发展和改革委员会、财政局、统计局、规划局、农工办");
            baseDao.save(gyGdxmBwd);
        }
        return "success";
    }

    public String save()throws Exception{
        try{
            // gyGdxmBwd stays null when the request carries none of its fields; nothing is
            // written, yet the success JSON is still rendered.
            if(gyGdxmBwd!=null){
                baseDao.update(gyGdxmBwd);
            }
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(true, null, "保存成功！"));
        }catch (Exception e){
            e.printStackTrace();
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(false, null, "保存失败！"));
        }
        // "none" tells Struts not to render a view, because the JSON response has already been
        // written.
        return "none";
    }


    // getter & setter
    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public GyGdxm getGyGdxm() {
        return gyGdxm;
    }

    public void setGyGdxm(GyGdxm gyGdxm) {
        this.gyGdxm = gyGdxm;
    }

    public GyGdxmBwd getGyGdxmBwd() {
        return gyGdxmBwd;
    }

    public void setGyGdxmBwd(GyGdxmBwd gyGdxmBwd) {
        this.gyGdxmBwd = gyGdxmBwd;
    }

    public List<PublicVo> getTzztxzType() {
        return tzztxzType;
    }

    public void setTzztxzType(List<PublicVo> tzztxzType) {
        this.tzztxzType = tzztxzType;
    }
}
