package cn.syvatec.buildland.web.action.landsource;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.dao.ibatis.PublicDao;
import cn.syvatec.buildland.entity.GyCrcbb;
import cn.syvatec.buildland.entity.GyGdxm;
import cn.syvatec.buildland.entity.GyGdxmCjqrs;
import cn.syvatec.buildland.entity.GyGdxmGg;
import cn.syvatec.buildland.entity.PublicVo;
import cn.syvatec.buildland.model.XzqModel;
import cn.syvatec.buildland.print.XMLBuildHelper;
import cn.syvatec.buildland.service.GyCrgyKzService;
import cn.syvatec.buildland.service.GyGdxmGgService;
import cn.syvatec.buildland.service.GyGdxmService;
import cn.syvatec.buildland.utils.CommonUtil;
import cn.syvatec.buildland.utils.PlatformHelper;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.generic.util.Struts2Utils;

import java.io.PrintWriter;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.apache.struts2.ServletActionContext;
import org.apache.struts2.convention.annotation.Result;
import org.apache.struts2.convention.annotation.Results;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

@Results({
        @Result(name = "dkgpgg",location = "/WEB-INF/views/landsource/zhaopaigua/guapai-dk-gpcrgg.jsp"),
        @Result(name = "gpnblxd",location = "/WEB-INF/views/landsource/zhaopaigua/guapai-nblxd.jsp"),
        @Result(name = "cjqrs",location = "/WEB-INF/views/landsource/zhaopaigua/guapai-cjqrs.jsp")
})
public class GyChurangAction {
    @Autowired
    BaseDao baseDao;
    @Autowired
    PublicDao publicDao;
    @Autowired
    GyGdxmService gdxmService;
    @Autowired
    GyCrgyKzService crgyKzService;
    @Autowired
    GyGdxmGgService gyGdxmGgService;
    @Autowired
    XzqModel xzqModel;
    // Form-bound state: filled by the open methods for the JSP, and filled by Struts from request
    // parameters before a save method runs.
    GyGdxmGg gyGdxmGg;
    GyCrcbb gyCrcbb;
    GyGdxmCjqrs gyGdxmCjqrs;
    // Option list injected by bean name and exposed through its getter, so the page can build its
    // choices.
    @Resource
    @Qualifier("crType")
    List<PublicVo> crType;
    @Resource
    @Qualifier("tdytType")
    List<PublicVo> tdytType;
    // Shared key for GyCrcbb, GyGdxmGg and GyGdxmCjqrs rows; when blank, each open method replaces
    // it with a fresh UUID.
    String proid;
    String cjqrsId;

    public String execute() throws Exception {


        return "success";
    }

    public String openRecord() throws Exception {

        // With a fresh UUID both lookups below find nothing, so the page opens on a new empty
        // announcement row saved under that id.
        if (StringUtils.isBlank(proid)) {
            proid = UUIDGenerator.generate();
        }

        gyCrcbb = baseDao.getById(GyCrcbb.class, proid);
        if (gyCrcbb == null) {
            gyCrcbb = new GyCrcbb();
        }

        gyGdxmGg = baseDao.getById(GyGdxmGg.class, proid);
        // A missing announcement is saved at once with only its id and sflp=false, so that
        // saveRecord later has a row to update.
        if (gyGdxmGg == null) {
            gyGdxmGg = new GyGdxmGg();
            gyGdxmGg.setGgid(proid);
            gyGdxmGg.setSflp(false);
            baseDao.save(gyGdxmGg);
        }

        // Defaults come from GyCrcbb only where the announcement field is blank; nothing in this
        // method saves them after they are set.
        if (StringUtils.isBlank(gyGdxmGg.getGgBh())) {
            gyGdxmGg.setGgBh(gyCrcbb.getTdbh());
        }

        if (StringUtils.isBlank(gyGdxmGg.getTdyt())) {
            gyGdxmGg.setTdyt(gyCrcbb.getGhyt());
        }

        // Null and non-positive areas count as unset: a stored ydArea of 0 is replaced by crtdsl.
        if (gyGdxmGg.getYdArea() == null || gyGdxmGg.getYdArea() <= 0) {
            gyGdxmGg.setYdArea(gyCrcbb.getCrtdsl());
        }
        // Unlike the other defaults, the location text is rebuilt from GyCrcbb on every open,
        // whatever value is already stored; gyCrcbb must be loaded before this call because
        // organizeTdzl reads it.
        gyGdxmGg.setLxdYdwz(organizeTdzl());

        return "dkgpgg";
    }

    public String saveRecord() throws Exception {
        try {

            // Without a bound ggid nothing is updated, yet the JSON below still reports success;
            // sflp is forced back to false on every save.
            if (gyGdxmGg != null && StringUtils.isNotBlank(gyGdxmGg.getGgid())) {
                gyGdxmGg.setSflp(false);
                gyGdxmGgService.update(gyGdxmGg);
            }

            Struts2Utils.renderJson(CommonUtil.generateJsonResult(true, null, "保存成功！"));
        } catch (Exception e) {
            e.printStackTrace();
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(false, null, "保存失败！"));
        }

        // "none" tells Struts to render no view, since the JSON has already been written.
        return "none";
    }

    public String goPagePrint() throws Exception {
        XMLBuildHelper xmlBuildHelper=new XMLBuildHelper();


        // GyCrcbb is loaded here but does not go into the XML; only the announcement below is
        // serialised.
        gyCrcbb = baseDao.getById(GyCrcbb.class, proid);
        if (gyCrcbb == null) {
            gyCrcbb = new GyCrcbb();
        }

        gyGdxmGg = baseDao.getById(GyGdxmGg.class, proid);
        // A missing announcement is printed as an empty object carrying only its id and is not
        // saved.
        if (gyGdxmGg == null) {
            gyGdxmGg = new GyGdxmGg();
            gyGdxmGg.setGgid(proid);
        }

        StringBuilder xml = new StringBuilder();

        xml.append(xmlBuildHelper.voToXml(gyGdxmGg));

        String res=xmlBuildHelper.getPrintXml(xml.toString());

        // The XML is written in GBK, and the writer is closed after flushing, so nothing else may
        // write to this response afterwards.
        ServletActionContext.getResponse().setContentType("text/xml; charset=GBK");
        PrintWriter out;
        out = ServletActionContext.getResponse().getWriter();
        out.write(res);


        out.flush();
        out.close();

       return "none";
    }

    public String openGpnblxdRecord() throws Exception {
        if (StringUtils.isBlank(proid)) {
            proid = UUIDGenerator.generate();
        }

        gyCrcbb = baseDao.getById(GyCrcbb.class, proid);
        if (gyCrcbb == null) {
            gyCrcbb = new GyCrcbb();
        }

        gyGdxmGg = baseDao.getById(GyGdxmGg.class, proid);
        if (gyGdxmGg == null) {
            gyGdxmGg = new GyGdxmGg();
            gyGdxmGg.setGgid(proid);
            gyGdxmGg.setSflp(false);
            baseDao.save(gyGdxmGg);
        }

        // Every contact-sheet field is filled only when blank, so values the user saved earlier
        // survive reopening the page.
        if (StringUtils.isBlank(gyGdxmGg.getLxdTdyt())) {
            gyGdxmGg.setLxdTdyt(gyCrcbb.getGhyt());
        }
        if (StringUtils.isBlank(gyGdxmGg.getLxdYdwz())) {
            gyGdxmGg.setLxdYdwz(organizeTdzl());
        }
        // As in openRecord, an area of null, zero or below falls back to crtdsl.
        if (gyGdxmGg.getLxdYdArea() == null || gyGdxmGg.getLxdYdArea() <= 0) {
            gyGdxmGg.setLxdYdArea(gyCrcbb.getCrtdsl());
        }
        if (StringUtils.isBlank(gyGdxmGg.getLxdGdfs())) {
            gyGdxmGg.setLxdGdfs(gyCrcbb.getCrfs());
        }
        return "gpnblxd";
    }

    public String saveGpnblxdRecord() throws Exception {

        try {

            // No id check here, unlike saveRecord: a missing or unbound announcement reaches
            // updateLxd, and any exception it throws is returned as the failure JSON.
            gyGdxmGgService.updateLxd(gyGdxmGg);
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(true, null, "保存成功！"));
        } catch (Exception e) {
            e.printStackTrace();
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(false, null, "保存失败！"));
        }

        return "none";
    }

    public String goPagePrintGpnblxd() throws Exception {
        XMLBuildHelper xmlBuildHelper=new XMLBuildHelper();


        gyCrcbb = baseDao.getById(GyCrcbb.class, proid);
        if (gyCrcbb == null) {
            gyCrcbb = new GyCrcbb();
        }

        gyGdxmGg = baseDao.getById(GyGdxmGg.class, proid);
        if (gyGdxmGg == null) {
            gyGdxmGg = new GyGdxmGg();
            gyGdxmGg.setGgid(proid);
        }

        StringBuilder xml = new StringBuilder();

        xml.append(xmlBuildHelper.voToXml(gyGdxmGg));

        String res=xmlBuildHelper.getPrintXml(xml.toString());
        ServletActionContext.getResponse().setContentType("text/xml; charset=GBK");
        PrintWriter out;
        out = ServletActionContext.getResponse().getWriter();
        out.write(res);


        out.flush();
        out.close();

        return "none";
    }

    public String openCjqrsRecord() throws Exception {
        if (StringUtils.isBlank(proid)) {
            proid = UUIDGenerator.generate();
        }

        // The incoming proid may be a project id; when its project has a gyId, that gyId replaces
        // proid for every lookup below. Example: proid P whose project has gyId G loads GyCrcbb,
        // GyGdxmGg and the confirmation all under G.
        GyGdxm gdxm=this.gdxmService.findByProid(proid);
        if(gdxm!=null&&StringUtils.isNotBlank(gdxm.getGyId())){
            proid=gdxm.getGyId();
        }
        // The confirmation shares its key with the announcement, so at most one confirmation
        // exists per key.
        cjqrsId=proid;

        gyCrcbb = baseDao.getById(GyCrcbb.class, proid);
        if (gyCrcbb == null) {
            gyCrcbb = new GyCrcbb();
        }

        gyGdxmGg = baseDao.getById(GyGdxmGg.class, proid);
        // Unlike the other open methods, a missing announcement is not saved here; it only
        // supplies empty price fields below.
        if (gyGdxmGg == null) {
            gyGdxmGg = new GyGdxmGg();
            gyGdxmGg.setGgid(proid);
        }
        gyGdxmCjqrs=baseDao.getById(GyGdxmCjqrs.class,cjqrsId);
        // A new confirmation is saved before its defaults are set, so it holds only its id and
        // proid until saveCjqrsRecord runs.
        if(gyGdxmCjqrs==null){
            gyGdxmCjqrs=new GyGdxmCjqrs();
            gyGdxmCjqrs.setCjqrsId(cjqrsId);
            gyGdxmCjqrs.setProid(proid);
            baseDao.save(gyGdxmCjqrs);
        }

        if(StringUtils.isBlank(gyGdxmCjqrs.getGpr())){
            gyGdxmCjqrs.setGpr(PlatformHelper.getGTZYJ());
        }
        if(StringUtils.isBlank(gyGdxmCjqrs.getDkmc())){
            gyGdxmCjqrs.setDkmc(gyCrcbb.getTdbh());
        }
        // Numeric fields are filled only when null; a stored zero is kept, unlike the area checks
        // in the other open methods.
        if(gyGdxmCjqrs.getTdmj()==null){
            gyGdxmCjqrs.setTdmj(gyCrcbb.getCrtdsl());
        }

        // Unit price, total price and deposit are copied from the announcement's deal figures.
        if(gyGdxmCjqrs.getJmdj()==null){
            gyGdxmCjqrs.setJmdj(gyGdxmGg.getCjdj());
        }

        if(gyGdxmCjqrs.getTdzj()==null){
            gyGdxmCjqrs.setTdzj(gyGdxmGg.getCjj());
        }
        if(gyGdxmCjqrs.getLybzj()==null){
            gyGdxmCjqrs.setLybzj(gyGdxmGg.getLybzj());
        }

        return "cjqrs";
    }

    public String saveCjqrsRecord() throws Exception {
        // When the bound confirmation or its id is missing, no JSON is rendered at all, so the
        // caller receives an empty response.
        if (gyGdxmCjqrs != null && StringUtils.isNotBlank(gyGdxmCjqrs.getCjqrsId())) {
            try {
                baseDao.update(gyGdxmCjqrs);
                Struts2Utils.renderJson(CommonUtil.generateJsonResult(true, null, "保存成功！"));
            } catch (Exception e) {
                e.printStackTrace();
                Struts2Utils.renderJson(CommonUtil.generateJsonResult(false, null, "保存失败！"));
            }
        }


        return "none";
    }

    public String goPagePrintCjqrs() throws Exception {
        XMLBuildHelper xmlBuildHelper=new XMLBuildHelper();


        // proid is used directly as the confirmation id without the gyId lookup done in
        // openCjqrsRecord, so the request must carry the key that page ended on (cjqrsId).
        gyGdxmCjqrs=baseDao.getById(GyGdxmCjqrs.class,proid);
        if(gyGdxmCjqrs==null){
            gyGdxmCjqrs=new GyGdxmCjqrs();
        }

        StringBuilder xml = new StringBuilder();

        xml.append(xmlBuildHelper.voToXml(gyGdxmCjqrs));

        String res=xmlBuildHelper.getPrintXml(xml.toString());

        ServletActionContext.getResponse().setContentType("text/xml; charset=GBK");
        PrintWriter out;
        out = ServletActionContext.getResponse().getWriter();
        out.write(res);


        out.flush();
        out.close();

        return "none";
    }
    // Joins the east/west/south/north boundaries of the parcel into one description
    private String organizeTdzl(){
        // Each side that is non-null and non-empty adds a labelled part with a trailing space;
        // with east "A" and north "B" the result is "东：A 北：B ", and with all four sides empty it
        // is "".
        String tempPmjz ="";

        if(gyCrcbb.getTdzlEast()!=null && !gyCrcbb.getTdzlEast().equals("")){
            tempPmjz ="东："+gyCrcbb.getTdzlEast()+" ";
        }
        if(gyCrcbb.getTdzlWest()!=null && !gyCrcbb.getTdzlWest().equals("")){
            tempPmjz +="西："+gyCrcbb.getTdzlWest()+" ";
        }
        if(gyCrcbb.getTdzlSouth()!=null && !gyCrcbb.getTdzlSouth().equals("")){
            tempPmjz +="南："+gyCrcbb.getTdzlSouth()+" ";
        }
        if(gyCrcbb.getTdzlNorth()!=null && !gyCrcbb.getTdzlNorth().equals("")){
            tempPmjz +="北："+gyCrcbb.getTdzlNorth()+" ";
        }
        return tempPmjz;
    }
    public GyGdxmGg getGyGdxmGg() {
        return gyGdxmGg;
    }

    public void setGyGdxmGg(GyGdxmGg gyGdxmGg) {
        this.gyGdxmGg = gyGdxmGg;
    }

    public GyCrcbb getGyCrcbb() {
        return gyCrcbb;
    }

    public void setGyCrcbb(GyCrcbb gyCrcbb) {
        this.gyCrcbb = gyCrcbb;
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public List<PublicVo> getCrType() {
        return crType;
    }

    public void setCrType(List<PublicVo> crType) {
        this.crType = crType;
    }

    public List<PublicVo> getTdytType() {
        return tdytType;
    }

    public void setTdytType(List<PublicVo> tdytType) {
        this.tdytType = tdytType;
    }

    public GyGdxmCjqrs getGyGdxmCjqrs() {
        return gyGdxmCjqrs;
    }

    public void setGyGdxmCjqrs(GyGdxmCjqrs gyGdxmCjqrs) {
        this.gyGdxmCjqrs = gyGdxmCjqrs;
    }

    public String getCjqrsId() {
        return cjqrsId;
    }

    public void setCjqrsId(String cjqrsId) {
        this.cjqrsId = cjqrsId;
    }
}
