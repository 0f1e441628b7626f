/*
 * Loads or creates the three records keyed by proid for the bwd page, then saves the edited
 * GyGdxmBwd back. Struts fills proid and the entity fields through the setters before an action
 * method runs, and the JSP reads them through the getters afterwards. openBwd resolves GyGdxmBwd,
 * GyGdxm and GyCrgyKz in turn from the same proid, and forwards to the view mapped as bwd. saveBwd
 * only calls update, so it expects a GyGdxmBwd row that already exists, such as the one openBwd
 * saves.
 */
package cn.syvatec.buildland.web.action.landsource;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.GyCrgyKz;
import cn.syvatec.buildland.entity.GyGdxm;
import cn.syvatec.buildland.entity.GyGdxmBwd;
import cn.syvatec.buildland.entity.PublicVo;
import cn.syvatec.buildland.service.GyCrgyKzService;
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
        @Result(name = "bwd", location = "/WEB-INF/views/landsource/jingying/cjhtsh-bwd.jsp")
})
public class CjhtshBwdAction {
    private String proid;
    private GyGdxmBwd gyGdxmBwd;
    private GyGdxm gyGdxm;
    private GyCrgyKz gyCrgyKz;
    @Autowired
    private BaseDao baseDao;
    @Autowired
    private GyCrgyKzService crgyKzService;

    // List injected by the bean name tzztxzType and exposed to the page through its getter.
    @Resource
    @Qualifier("tzztxzType")
    List<PublicVo> tzztxzType;

    public String execute() throws Exception {
        return "success";
    }

    /**
     * 打开页面，缺少的记录即新建
     * @return
     * @throws Exception
     */
    public String openBwd() throws Exception{
        // 编号
        if(StringUtils.isBlank(proid)){
            // Without a proid, a fresh UUID becomes the shared key, so all three records are
            // looked up under an id that has no data yet.
            proid = UUIDGenerator.generate();
        }
        gyGdxmBwd = baseDao.getById(GyGdxmBwd.class, proid);
        // A missing record is saved at once holding only its id, so a later saveBwd has a row to
        // update.
        if(gyGdxmBwd==null){
            gyGdxmBwd = new GyGdxmBwd();
            gyGdxmBwd.setBwdId(proid);
            baseDao.save(gyGdxmBwd);
        }else if(StringUtils.isBlank(gyGdxmBwd.getCbOpinion())){
            String opinion = "该单位于[ ]年[ ]月[ ]日在"+PlatformHelper.getGTZYJ()+"举办的国有土地使用权挂牌出让活动中，竞得位于[ ]公顷土地；用途："
                    + "[ ]；出让年限：[ ]年。 经审核，拟同意办理国有建设用地出让手续，妥否，请领导批示！";
            gyGdxmBwd.setCbOpinion(opinion);

        }
        // 供地项目
        gyGdxm = baseDao.getById(GyGdxm.class, proid );
        // Unlike the other two records, a missing GyGdxm is only built in memory, with the user's
        // region code taken from the request.
        if(gyGdxm==null){
            gyGdxm = new GyGdxm();
            gyGdxm.setGyId(proid);
            gyGdxm.setXzqDm(PlatformHelper.getUserRegionCode(ServletActionContext.getRequest()));

        }
        // 控制
        gyCrgyKz = crgyKzService.findByGyId(proid);
        if(gyCrgyKz==null){
            gyCrgyKz = crgyKzService.createNew();
            gyCrgyKz.setCrkzId(UUIDGenerator.generate());
            gyCrgyKz.setGyId(proid);
            crgyKzService.insert(gyCrgyKz);
        }
        return "bwd";
    }

    /**
     * 保存信息
     * @return
     * @throws Exception
     */
    public String saveBwd() throws Exception {
        try {
            // If no gyGdxmBwd fields were posted the field stays null, nothing is written, and the
            // reply still says success.
            if(gyGdxmBwd!= null){
                baseDao.update(gyGdxmBwd);
            }
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(true, null, "保存成功！"));
        } catch (Exception e) {
            e.printStackTrace();
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(false, null, "保存失败！"));
        }
        // The JSON is already written to the response, so returning none skips the result mapping.
        return "none";
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public GyGdxmBwd getGyGdxmBwd() {
        return gyGdxmBwd;
    }

    public void setGyGdxmBwd(GyGdxmBwd gyGdxmBwd) {
        this.gyGdxmBwd = gyGdxmBwd;
    }

    public GyGdxm getGyGdxm() {
        return gyGdxm;
    }

    public void setGyGdxm(GyGdxm gyGdxm) {
        this.gyGdxm = gyGdxm;
    }

    public GyCrgyKz getGyCrgyKz() {
        return gyCrgyKz;
    }

    public void setGyCrgyKz(GyCrgyKz gyCrgyKz) {
        this.gyCrgyKz = gyCrgyKz;
    }

    public List<PublicVo> getTzztxzType() {
        return tzztxzType;
    }

    public void setTzztxzType(List<PublicVo> tzztxzType) {
        this.tzztxzType = tzztxzType;
    }
}
