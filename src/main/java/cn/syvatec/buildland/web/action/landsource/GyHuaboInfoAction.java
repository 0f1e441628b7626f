/*
 * Struts action behind the allocation land supply info page. execute finds or creates a GyGdxm
 * project and its GyHbgyKz control record, both keyed by proid. It then loads the parcel's
 * land-source relation lists and the region list for the page. save updates both records from
 * form-bound objects and renders a JSON message. The injected dictionary lists feed the page's
 * choice fields through getters.
 */
package cn.syvatec.buildland.web.action.landsource;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.dao.ibatis.PublicDao;
import cn.syvatec.buildland.entity.GyGdxm;
import cn.syvatec.buildland.entity.GyGdxmTdlyRel;
import cn.syvatec.buildland.entity.GyHbgyKz;
import cn.syvatec.buildland.entity.PublicVo;
import cn.syvatec.buildland.entity.TdicXzqVo;
import cn.syvatec.buildland.model.XzqModel;
import cn.syvatec.buildland.service.GyGdxmGdfaService;
import cn.syvatec.buildland.service.GyGdxmService;
import cn.syvatec.buildland.service.GyGdxmTdlyRelService;
import cn.syvatec.buildland.service.GyHbgyKzService;
import cn.syvatec.buildland.utils.BuildlandConstants;
import cn.syvatec.buildland.utils.CommonUtil;
import cn.syvatec.buildland.utils.PlatformHelper;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.generic.util.Struts2Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.apache.struts2.ServletActionContext;
import org.apache.struts2.convention.annotation.Result;
import org.apache.struts2.convention.annotation.Results;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * The "save" mapping redirects back to this action with the same proid, but save renders JSON and
 * returns "none", so the mapping is not used by the methods shown.
 */
@Results({
        @Result(name = "success", location = "/WEB-INF/views/landsource/huabo/huabo-info.jsp"),
        @Result(name = "save", location = "/landsource/gy-huabo-info.action?proid=${proid}", type = "redirect")
})
public class GyHuaboInfoAction {
    @Autowired
    PublicDao publicDao;
    @Autowired
    GyGdxmService gdxmService;
    @Autowired
    GyHbgyKzService hbgyKzService;
    @Autowired
    GyGdxmTdlyRelService gyGdxmTdlyRelService;
    @Autowired
    BaseDao baseDao;
    @Autowired
    XzqModel xzqModel;
    @Autowired
    GyGdxmGdfaService gyGdxmGdfaService;
    // Named dictionary beans, each a list of PublicVo choices exposed to the page unchanged.
    @Resource
    @Qualifier("tzztxzType")
    List<PublicVo> tzztxzType;
    @Resource
    @Qualifier("qysslxType")
    List<PublicVo> qysslxType;
    @Resource
    @Qualifier("gyfsType")
    List<PublicVo> gyfsType;
    @Resource
    @Qualifier("tdjbType")
    List<PublicVo> tdjbType;
    @Resource
    @Qualifier("hyflType")
    List<PublicVo> hyflType;
    @Resource
    @Qualifier("boolListNumber")
    List<PublicVo> boolListNumber;
    @Resource
    @Qualifier("sdcylbType")
    List<PublicVo> sdcylbType;
    @Resource
    @Qualifier("tdytType")
    List<PublicVo> tdytType;

    @Resource
    @Qualifier("tjytType")
    List<PublicVo> tjytType;
    @Resource
    @Qualifier("gyydType")
    List<PublicVo> gyydType;

    @Resource
    @Qualifier("jjkfqEmnu")
    List<PublicVo> jjkfqEmnu;
    @Resource
    @Qualifier("maxMinTypeList")
    List<PublicVo> maxMinTypeList;
    @Resource
    @Qualifier("clTypeList")
    private List<PublicVo> clTypeList;
    // Loaded or created by execute for display, and bound from the submitted form when save runs.
    GyGdxm gyGdxm;
    GyHbgyKz gyHbgyKz;

    // Key for the project, its control record and the parcel lists; execute creates a new one when
    // blank.
    String proid;
    // Land-source relations split by the CL and CB TdlyType codes; both are kept non-null for the
    // page.
    private List<GyGdxmTdlyRel> clList;
    private List<GyGdxmTdlyRel> cbList;
    private List<HashMap> pcRelList;
    private List<TdicXzqVo> xzqList;

    public String execute() throws Exception {
        // A blank proid gets a fresh UUID, so the lookup below finds nothing and a new project is
        // created under that id.
        if (StringUtils.isBlank(proid)) {
            proid = UUIDGenerator.generate();
        }
        gyGdxm = gdxmService.findByProid(proid);
        // First visit inserts the project with gyId equal to proid, the name the platform holds
        // for proid, and the user's region code from the request.
        if (gyGdxm == null) {
            gyGdxm = gdxmService.createHuaBoNew();
            gyGdxm.setGyId(proid);
            gyGdxm.setProid(proid);
            gyGdxm.setXmMc(PlatformHelper.getProNameByProId(proid));
            gyGdxm.setXzqDm(PlatformHelper.getUserRegionCode(ServletActionContext.getRequest()));
            gdxmService.insert(gyGdxm);
        }

        // Found by proid, which equals gyId for projects created here.
        gyHbgyKz = hbgyKzService.findByGyId(proid);
        if (gyHbgyKz == null) {
            gyHbgyKz = hbgyKzService.createNew();
            // The control record uses the project id as both its own id and gyId, giving one
            // control record per project.
            gyHbgyKz.setHbkzId(gyGdxm.getGyId());
            gyHbgyKz.setGyId(gyGdxm.getGyId());
            hbgyKzService.insert(gyHbgyKz);
        }

        // The project id is passed as the parcel id for the relation queries.
        initTdlyList(gyGdxm.getGyId());
        xzqList = xzqModel.getXzqList();
        return "success";
    }

    // With a blank dkid the ibatis query is skipped, so pcRelList keeps its current value or
    // becomes an empty list. The two relation lookups still run with that dkid, and null results
    // become empty lists so the page can iterate them.
    private void initTdlyList(String dkid) throws Exception {
        if (StringUtils.isNotBlank(dkid)) {
            HashMap param = new HashMap();
            param.put("DKID", dkid);
            pcRelList = publicDao.getHashMapListByIbatisStr(param, "getGdxmDkPcRelList");

        }
        if (pcRelList == null) {
            pcRelList = new ArrayList<HashMap>();
        }

        clList = gyGdxmTdlyRelService.findGyGdxmTdlyRelListByDkid(dkid, BuildlandConstants.TdlyType.CL.getBm());
        if (clList == null) {
            clList = new ArrayList<GyGdxmTdlyRel>();
        }
        cbList = gyGdxmTdlyRelService.findGyGdxmTdlyRelListByDkid(dkid, BuildlandConstants.TdlyType.CB.getBm());
        if (cbList == null) {
            cbList = new ArrayList<GyGdxmTdlyRel>();
        }
    }

    // Updates only when a project was bound from the form; with none, nothing is written and
    // success is still reported. An exception from either update, run project first, yields the
    // failure message.
    public String save() throws Exception {
        try {
            if (gyGdxm != null) {
                gdxmService.update(gyGdxm);
                hbgyKzService.update(gyHbgyKz);
            }
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(true, null, "保存成功！"));
        } catch (Exception e) {
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(false, null, "保存失败！"));
        }

        // "none" keeps Struts from rendering a view after the JSON has been written.
        return "none";
    }


    public List<PublicVo> getTzztxzType() {
        return tzztxzType;
    }

    public void setTzztxzType(List<PublicVo> tzztxzType) {
        this.tzztxzType = tzztxzType;
    }

    public List<PublicVo> getQysslxType() {
        return qysslxType;
    }

    public void setQysslxType(List<PublicVo> qysslxType) {
        this.qysslxType = qysslxType;
    }

    public List<PublicVo> getGyfsType() {
        return gyfsType;
    }

    public void setGyfsType(List<PublicVo> gyfsType) {
        this.gyfsType = gyfsType;
    }

    public List<PublicVo> getTdjbType() {
        return tdjbType;
    }

    public void setTdjbType(List<PublicVo> tdjbType) {
        this.tdjbType = tdjbType;
    }

    public List<PublicVo> getHyflType() {
        return hyflType;
    }

    public void setHyflType(List<PublicVo> hyflType) {
        this.hyflType = hyflType;
    }

    public List<PublicVo> getBoolListNumber() {
        return boolListNumber;
    }

    public void setBoolListNumber(List<PublicVo> boolListNumber) {
        this.boolListNumber = boolListNumber;
    }

    public List<PublicVo> getSdcylbType() {
        return sdcylbType;
    }

    public void setSdcylbType(List<PublicVo> sdcylbType) {
        this.sdcylbType = sdcylbType;
    }

    public List<PublicVo> getTdytType() {
        return tdytType;
    }

    public void setTdytType(List<PublicVo> tdytType) {
        this.tdytType = tdytType;
    }


    public GyGdxm getGyGdxm() {
        return gyGdxm;
    }

    public void setGyGdxm(GyGdxm gyGdxm) {
        this.gyGdxm = gyGdxm;
    }

    public GyHbgyKz getGyHbgyKz() {
        return gyHbgyKz;
    }

    public void setGyHbgyKz(GyHbgyKz gyHbgyKz) {
        this.gyHbgyKz = gyHbgyKz;
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public List<PublicVo> getJjkfqEmnu() {
        return jjkfqEmnu;
    }

    public void setJjkfqEmnu(List<PublicVo> jjkfqEmnu) {
        this.jjkfqEmnu = jjkfqEmnu;
    }

    public List<PublicVo> getMaxMinTypeList() {
        return maxMinTypeList;
    }

    public void setMaxMinTypeList(List<PublicVo> maxMinTypeList) {
        this.maxMinTypeList = maxMinTypeList;
    }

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

    public List<TdicXzqVo> getXzqList() {
        return xzqList;
    }

    public void setXzqList(List<TdicXzqVo> xzqList) {
        this.xzqList = xzqList;
    }

    public List<PublicVo> getTjytType() {
        return tjytType;
    }

    public void setTjytType(List<PublicVo> tjytType) {
        this.tjytType = tjytType;
    }

    public List<PublicVo> getGyydType() {
        return gyydType;
    }

    public void setGyydType(List<PublicVo> gyydType) {
        this.gyydType = gyydType;
    }

}
