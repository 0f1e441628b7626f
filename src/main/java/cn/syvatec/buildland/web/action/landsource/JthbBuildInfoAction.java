/*
 * Drives three form screens (build information, allocation memo and notice), each opened by an
 * entry method that looks up its records by the request's proid, creates any that are missing and
 * forwards to a JSP result. proid is the shared key: a newly created project takes it as both gyId
 * and proid, the project's gyId keys the extension record, and the memo is stored under bwdId
 * equal to proid. The save methods rely on Struts2 binding the submitted form onto the gyGdxm,
 * gyJttdKz and gyGdxmBwd fields. They write those back, render a JSON success or failure message,
 * and return "none" so no view is rendered. Injected code lists reach the views through getters.
 */
package cn.syvatec.buildland.web.action.landsource;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.dao.ibatis.PublicDao;
import cn.syvatec.buildland.entity.GyGdxm;
import cn.syvatec.buildland.entity.GyGdxmBwd;
import cn.syvatec.buildland.entity.GyGdxmTdlyRel;
import cn.syvatec.buildland.entity.GyJttdKz;
import cn.syvatec.buildland.entity.PublicVo;
import cn.syvatec.buildland.entity.TdicXzqVo;
import cn.syvatec.buildland.model.XzqModel;
import cn.syvatec.buildland.service.GyGdxmService;
import cn.syvatec.buildland.service.GyGdxmTdlyRelService;
import cn.syvatec.buildland.service.GyHbgyKzService;
import cn.syvatec.buildland.utils.CommonUtil;
import cn.syvatec.buildland.utils.PlatformHelper;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.generic.util.Struts2Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.apache.struts2.ServletActionContext;
import org.apache.struts2.convention.annotation.Result;
import org.apache.struts2.convention.annotation.Results;
import org.apache.struts2.interceptor.ServletRequestAware;
import org.apache.struts2.interceptor.ServletResponseAware;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * 集体划拨-建设信息、备忘单及发文
 */
@Results({@Result(name = "success", location = "/WEB-INF/views/landsource/jitihuabo/jthb-build-info.jsp"),
        @Result(name = "jthbbwd", location = "/WEB-INF/views/landsource/jitihuabo/jthb-bwd.jsp"),
        @Result(name = "jthbfw", location = "/WEB-INF/views/landsource/jitihuabo/jthb-fw.jsp")})
public class JthbBuildInfoAction implements ServletRequestAware, ServletResponseAware {
    // Filled by the ServletRequestAware and ServletResponseAware callbacks, which Struts2 invokes
    // before the action method runs.
    private HttpServletRequest request;
    private HttpServletResponse response;

    @Autowired
    BaseDao baseDao;
    @Autowired
    GyGdxmService gdxmService;
    @Autowired
    GyHbgyKzService hbgyKzService;
    @Autowired
    PublicDao publicDao;
    @Autowired
    GyGdxmTdlyRelService gyGdxmTdlyRelService;
    @Autowired
    XzqModel xzqModel;
    // Each code list is a Spring bean picked out by its qualifier name and handed to the JSP
    // through a getter for drop-downs.
    @Resource
    @Qualifier("tzztxzType")
    List<PublicVo> tzztxzType;

    @Resource
    @Qualifier("jttdytType")
    List<PublicVo> jttdytType;//集体土地用途
    @Resource
    @Qualifier("tdytType")
    List<PublicVo> tdytType;
    @Resource
    @Qualifier("tjytType")
    List<PublicVo> tjytType;
    @Resource
    @Qualifier("jjkfqEmnu")
    List<PublicVo> jjkfqEmnu;//经济开发区枚举
    @Resource
    @Qualifier("sdcylbType")
    List<PublicVo> sdcylbType;
    @Resource
    @Qualifier("maxMinTypeList")
    List<PublicVo> maxMinTypeList;//大于等于 小于 小于等于
    @Resource
    @Qualifier("clTypeList")
    private List<PublicVo> clTypeList;
    @Resource
    @Qualifier("zbType")
    private List<PublicVo> zbType;
    @Resource
    @Qualifier("gyydType")
    private List<PublicVo> gyydType;
    @Resource
    @Qualifier("zzydType")
    private List<PublicVo> zzydType;
    // Set by the entry methods for rendering, and populated by Struts2 parameter binding when a
    // form is submitted to a save method.
    GyGdxm gyGdxm;
    GyJttdKz gyJttdKz;
    // Stored with its id equal to proid, so a project has at most one memo, and the memo and
    // notice screens edit the same record.
    GyGdxmBwd gyGdxmBwd;
    private String gyId;
    private String jttdId;
    private String gdGuid;
    // When the request omits it, each entry method generates a fresh UUID, so that request works
    // on brand-new records.
    private String proid;
    private String bwdId;
    private List<GyGdxmTdlyRel> clList;
    private List<GyGdxmTdlyRel> cbList;
    // Each row is a column-to-value map returned by the iBatis statement, not a typed entity.
    private List<HashMap> pcRelList;
    private List<TdicXzqVo> xzqList;

    // Loads or creates the project, then loads or creates its extension record, in that order
    // because the extension is keyed by the project's gyId.
    public String execute() throws Exception {
        if (StringUtils.isBlank(proid)) {
            proid = UUIDGenerator.generate();
        }
        // When nothing matches, the service builds a project with createJiti. It stamps proid as
        // both ids, takes the name from the platform by proid and the region from the logged-in
        // user's request, then inserts it immediately so later saves can update it.
        gyGdxm = gdxmService.findByProid(proid);
        if (gyGdxm == null) {
            gyGdxm = gdxmService.createJiti();
            gyGdxm.setGyId(proid);
            gyGdxm.setProid(proid);
            gyGdxm.setXmMc(PlatformHelper.getProNameByProId(proid));
            gyGdxm.setXzqDm(PlatformHelper.getUserRegionCode(ServletActionContext.getRequest()));
            gdxmService.insert(gyGdxm);
        }
        // A new extension record uses the project's gyId for both its own id and jttdId, and it is
        // saved before the view opens so saveRecord can later run an update rather than an insert.
        gyJttdKz = baseDao.getById(GyJttdKz.class, gyGdxm.getGyId());
        if (gyJttdKz == null) {
            gyJttdKz = new GyJttdKz();
            gyJttdKz.setGyId(gyGdxm.getGyId());
            gyJttdKz.setJttdId(gyGdxm.getGyId());
            baseDao.save(gyJttdKz);
        }
        xzqList = xzqModel.getXzqList();
        // Relation rows are looked up by gyId, which for a project created above equals proid.
        initTdlyList(gyGdxm.getGyId());
        return "success";
    }

    /**
     * 加载地块批次关联列表，并初始化空的土地利用列表
     * @param dkid
     */
    private void initTdlyList(String dkid) throws Exception {
        // A blank id skips the query entirely; if the query is skipped or returns null, an empty
        // list is used so the view can always iterate.
        if (StringUtils.isNotBlank(dkid)) {
            HashMap param = new HashMap();
            param.put("DKID", dkid);
            pcRelList = publicDao.getHashMapListByIbatisStr(param, "getGdxmDkPcRelList");
        }
        if (pcRelList == null) {
            pcRelList = new ArrayList<HashMap>();
        }
        // These two lists always start empty on each call and are never filled from storage here.
        clList = new ArrayList<GyGdxmTdlyRel>();
        cbList = new ArrayList<GyGdxmTdlyRel>();
    }

    // Does nothing when no gyGdxm was bound, which means no JSON is written and the response body
    // stays empty.
    public String saveRecord() throws Exception {
        if (gyGdxm != null) {
            try {
                // gyMj is derived rather than taken from the form: the total area gdZmj minus
                // helpreq minus civicArea, each first passed through CommonUtil.doubleToDouble
                // with 4. For example, values 10.0, 2.0 and 1.5 give 6.5.
                gyGdxm.setGyMj(CommonUtil.doubleToDouble(gyGdxm.getGdZmj(), 4) - CommonUtil.doubleToDouble(gyGdxm.getHelpreq(), 4) - CommonUtil.doubleToDouble(gyGdxm.getCivicArea(), 4));
                // Both records go through update, so they must already exist; execute guarantees
                // that for the same proid.
                gdxmService.update(gyGdxm);
                baseDao.update(gyJttdKz);
                Struts2Utils.renderJson(CommonUtil.generateJsonResult(true, null, "保存成功！"));
            } catch (Exception e) {
                e.printStackTrace();
                Struts2Utils.renderJson(CommonUtil.generateJsonResult(false, null, "保存失败！"));
            }
        }
        return "none";
    }


    //拨用答复单入口
    public String openJthbbwd() throws Exception {
        // The project is only read here, never created, so gyGdxm can be null when the build-info
        // screen was not opened first.
        if (StringUtils.isBlank(proid)) {
            proid = UUIDGenerator.generate();
        }
        gyGdxm = gdxmService.findByProid(proid);
        gyGdxmBwd = baseDao.getById(GyGdxmBwd.class, proid);
        // Saves an empty memo on first open so that savebwd can always run an update.
        if (gyGdxmBwd == null) {
            gyGdxmBwd = new GyGdxmBwd();
            gyGdxmBwd.setBwdId(proid);
            baseDao.save(gyGdxmBwd);
        }
        return "jthbbwd";
    }


    //保存拨用答复单
    public String savebwd() throws Exception {
        // With no bound memo, no JSON is rendered at all.
        if (gyGdxmBwd != null) {
            try {
                baseDao.update(gyGdxmBwd);
                Struts2Utils.renderJson(CommonUtil.generateJsonResult(true, null, "保存成功！"));
            } catch (Exception e) {
                e.printStackTrace();
                Struts2Utils.renderJson(CommonUtil.generateJsonResult(false, null, "保存失败！"));
            }
        }
        return "none";
    }

    //发文入口，首次打开时生成默认发文内容
    public String openFw() throws Exception {
        if (StringUtils.isBlank(proid)) {
            proid = UUIDGenerator.generate();
        }
        // Reads the project straight by primary key through baseDao, unlike the service lookup
        // used by the other entry methods.
        gyGdxm = baseDao.getById(GyGdxm.class, proid);
        gyGdxmBwd = baseDao.getById(GyGdxmBwd.class, proid);
        // An empty project stands in when none exists, so every field in the generated text falls
        // back to the "**" placeholder.
        if (gyGdxm == null) {
            gyGdxm = new GyGdxm();

        }
        // Only a missing memo receives the default subject, keywords and copy-to recipients.
        if (gyGdxmBwd == null) {
            gyGdxmBwd = new GyGdxmBwd();
            gyGdxmBwd.setBwdId(proid);
            gyGdxmBwd.setFwSy("关于同意[]拨用国有建设用地的通知");
            gyGdxmBwd.setFwZtc("拨用 国有 土地通知 ");
            gyGdxmBwd.setFwCs("市发展和改革委员会、财政局、统计局、规划局、农工办");
        }
        // Each range phrase below is built from optional lower and upper bounds. The min tag is
        // read as "bound ＜ value" and the max tag as "value ＜ bound". With minRjlTag "≤" and 1.0,
        // and maxRjlTag "＜" and 2.5, rjl becomes "大于等于1.0小于2.5". A null tag, or any tag other than
        // full-width "＜" or "≤", adds nothing.
        if (StringUtils.isBlank(gyGdxmBwd.getFwNr())) {
            String rjl = "";
            String jzmd = "";
            String lhl = "";

            if (gyGdxm.getMinRjlTag() != null) {
                if (StringUtils.equals(gyGdxm.getMinRjlTag(), "＜")) {
                    rjl = rjl + "大于" + gyGdxm.getMinRjl();
                }
                if (StringUtils.equals(gyGdxm.getMinRjlTag(), "≤")) {
                    rjl = rjl + "大于等于" + gyGdxm.getMinRjl();
                }
            }
            if (gyGdxm.getMaxRjlTag() != null) {
                if (StringUtils.equals(gyGdxm.getMaxRjlTag(), "＜")) {
                    rjl = rjl + "小于" + gyGdxm.getMaxRjl();
                }
                if (StringUtils.equals(gyGdxm.getMaxRjlTag(), "≤")) {
                    rjl = rjl + "小于等于" + gyGdxm.getMaxRjl();
                }
            }
            if (gyGdxm.getMinJzMdTag() != null) {
                if (StringUtils.equals(gyGdxm.getMinJzMdTag(), "＜")) {
                    jzmd = jzmd + "大于" + gyGdxm.getMinJzMd();
                }
                if (StringUtils.equals(gyGdxm.getMinJzMdTag(), "≤")) {
                    jzmd = jzmd + "大于等于" + gyGdxm.getMinJzMd();
                }
            }
            if (gyGdxm.getMaxJzMdTag() != null) {
                if (StringUtils.equals(gyGdxm.getMaxJzMdTag(), "＜")) {
                    jzmd = jzmd + "小于" + gyGdxm.getMaxJzMd();
                }
                if (StringUtils.equals(gyGdxm.getMaxJzMdTag(), "≤")) {
                    jzmd = jzmd + "小于等于" + gyGdxm.getMaxJzMd();
                }
            }
            if (gyGdxm.getMinLhlTag() != null) {
                if (StringUtils.equals(gyGdxm.getMinLhlTag(), "＜")) {
                    lhl = lhl + "大于" + gyGdxm.getMinLhl();
                }
                if (StringUtils.equals(gyGdxm.getMinLhlTag(), "≤")) {
                    lhl = lhl + "大于等于" + gyGdxm.getMinLhl();
                }
            }
            if (gyGdxm.getMaxLhlTag() != null) {
                if (StringUtils.equals(gyGdxm.getMaxLhlTag(), "＜")) {
                    lhl = lhl + "小于" + gyGdxm.getMaxLhl();
                }
                if (StringUtils.equals(gyGdxm.getMaxLhlTag(), "≤")) {
                    lhl = lhl + "小于等于" + gyGdxm.getMaxLhl();
                }
            }
            // Every null project field becomes "**". The sentence includes gyMj, so the area shown
            // is the derived value saved by saveRecord. The document code prefix comes from
            // PlatformHelper.getConfigSubcode.
            gyGdxmBwd.setFwNr("你单位关于拟在" + (gyGdxm.getTdZl() == null ? "**" : gyGdxm.getTdZl()) + "建设" + (gyGdxm.getXmMc() == null ? "**" : gyGdxm.getXmMc()) + "项目，申请使用国有建设用地的报告悉。" +
                    "经审核，同意将位于" + (gyGdxm.getTdZl() == null ? "**" : gyGdxm.getTdZl()) + "的" + (gyGdxm.getGyMj() == null ? "**" : gyGdxm.getGyMj()) + "公顷国有建设用地使用权划拨给你单位用于建设" + (gyGdxm.getXmMc() == null ? "**" : gyGdxm.getXmMc()) + "项目，用途为" + (gyGdxm.getTdYt() == null ? "**" : gyGdxm.getTdYt()) + "。" +
                    "你单位未经批准不得擅自改变用途建设其他设施、不得对外转让。项目总投资**万元，建筑容积率" + rjl + "，建筑密度" + jzmd + "，绿地率" + lhl + "。" +
                    "有关经济补偿、承包经营权调整、耕地占用税等均按省、市文件的有关规定和双方协议办理。接通知后，请按" + PlatformHelper.getConfigSubcode() + "发改投［2013］154号、" + PlatformHelper.getConfigSubcode() + "规要[2013]103号文件要求，按照集约用地的原则，切实做好项目的实施工作，并及时申领国有土地使用证。");

            // Persists the generated text right away, so a reopen finds fwNr filled and skips
            // generation.
            baseDao.update(gyGdxmBwd);

        }

        return "jthbfw";
    }

    //保存发文
    public String saveFw() throws Exception {
        try {
            if (gyGdxmBwd != null) {
                baseDao.update(gyGdxmBwd);
            }
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(true, null, "保存成功！"));
        } catch (Exception e) {
            e.printStackTrace();
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(false, null, "保存失败！"));
        }
        return "none";
    }

    public List<PublicVo> getTzztxzType() {
        return tzztxzType;
    }

    public void setTzztxzType(List<PublicVo> tzztxzType) {
        this.tzztxzType = tzztxzType;
    }

    // The JSP reads the loaded project here, and form fields named gyGdxm.xxx bind into it through
    // the setter.
    public GyGdxm getGyGdxm() {
        return gyGdxm;
    }

    public void setGyGdxm(GyGdxm gyGdxm) {
        this.gyGdxm = gyGdxm;
    }

    public List<PublicVo> getJjkfqEmnu() {
        return jjkfqEmnu;
    }

    public void setJjkfqEmnu(List<PublicVo> jjkfqEmnu) {
        this.jjkfqEmnu = jjkfqEmnu;
    }

    public String getGyId() {
        return gyId;
    }

    public void setGyId(String gyId) {
        this.gyId = gyId;
    }

    public String getJttdId() {
        return jttdId;
    }

    public void setJttdId(String jttdId) {
        this.jttdId = jttdId;
    }

    public String getGdGuid() {
        return gdGuid;
    }

    public void setGdGuid(String gdGuid) {
        this.gdGuid = gdGuid;
    }

    public GyJttdKz getGyJttdKz() {
        return gyJttdKz;
    }

    public void setGyJttdKz(GyJttdKz gyJttdKz) {
        this.gyJttdKz = gyJttdKz;
    }

    public List<PublicVo> getTdytType() {
        return tdytType;
    }

    public void setTdytType(List<PublicVo> tdytType) {
        this.tdytType = tdytType;
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public List<PublicVo> getSdcylbType() {
        return sdcylbType;
    }

    public void setSdcylbType(List<PublicVo> sdcylbType) {
        this.sdcylbType = sdcylbType;
    }

    public List<PublicVo> getJttdytType() {
        return jttdytType;
    }

    public List<PublicVo> getMaxMinTypeList() {
        return maxMinTypeList;
    }

    public void setMaxMinTypeList(List<PublicVo> maxMinTypeList) {
        this.maxMinTypeList = maxMinTypeList;
    }

    public void setJttdytType(List<PublicVo> jttdytType) {
        this.jttdytType = jttdytType;
    }

    // Always empty after execute.
    public List<GyGdxmTdlyRel> getClList() {
        return clList;
    }

    public void setClList(List<GyGdxmTdlyRel> clList) {
        this.clList = clList;
    }

    public List<GyGdxmTdlyRel> getCbList() {
        return cbList;
    }

    public void setCbList(List<GyGdxmTdlyRel> cbList) {
        this.cbList = cbList;
    }

    // Rows come from the "getGdxmDkPcRelList" statement and are never null after execute.
    public List<HashMap> getPcRelList() {
        return pcRelList;
    }

    public void setPcRelList(List<HashMap> pcRelList) {
        this.pcRelList = pcRelList;
    }

    public List<PublicVo> getClTypeList() {
        return clTypeList;
    }

    public void setClTypeList(List<PublicVo> clTypeList) {
        this.clTypeList = clTypeList;
    }

    // Struts2's servlet-config interceptor calls this and setServletResponse before the action
    // method.
    public void setServletRequest(HttpServletRequest servletRequest) {
        this.request = servletRequest;
    }

    @Override
    public void setServletResponse(HttpServletResponse httpServletResponse) {
        this.response = httpServletResponse;
    }

    public String getBwdId() {
        return bwdId;
    }

    public void setBwdId(String bwdId) {
        this.bwdId = bwdId;
    }

    public GyGdxmBwd getGyGdxmBwd() {
        return gyGdxmBwd;
    }

    public void setGyGdxmBwd(GyGdxmBwd gyGdxmBwd) {
        this.gyGdxmBwd = gyGdxmBwd;
    }

    public List<PublicVo> getZbType() {

        return zbType;
    }

    public void setZbType(List<PublicVo> zbType) {
        this.zbType = zbType;
    }

    // Only execute fills this list; it stays null on the memo and notice screens.
    public List<TdicXzqVo> getXzqList() {
        return xzqList;
    }

    public List<PublicVo> getTjytType() {
        return tjytType;
    }

    public void setTjytType(List<PublicVo> tjytType) {
        this.tjytType = tjytType;
    }

    // No setter exists for this list or zzydType, so their values come only from the qualified
    // injection.
    public List<PublicVo> getGyydType() {
        return gyydType;
    }

    public List<PublicVo> getZzydType() {
        return zzydType;
    }
}
