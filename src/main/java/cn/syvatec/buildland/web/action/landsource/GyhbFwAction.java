/*
 * Struts action that loads the GyGdxm and GyGdxmBwd records keyed by proid, creating any that are
 * missing, and forwards to the gyhb-fw view. When GyGdxmBwd has no FwNr text yet, execute composes
 * that text from GyGdxm fields and persists it. The text includes range phrases built from paired
 * min/max tags. save writes a posted GyGdxmBwd back and renders a JSON success or failure message.
 */
package cn.syvatec.buildland.web.action.landsource;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.GyGdxm;
import cn.syvatec.buildland.entity.GyGdxmBwd;
import cn.syvatec.buildland.service.GyGdxmService;
import cn.syvatec.buildland.utils.CommonUtil;
import cn.syvatec.buildland.utils.PlatformHelper;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.generic.util.Struts2Utils;

import org.apache.commons.lang.StringUtils;
import org.apache.struts2.ServletActionContext;
import org.apache.struts2.convention.annotation.Result;
import org.apache.struts2.convention.annotation.Results;
import org.springframework.beans.factory.annotation.Autowired;

@Results(value = {
        @Result(name = "success", location = "/WEB-INF/views/landsource/huabo/gyhb-fw.jsp")
})
public class GyhbFwAction {
    @Autowired
    private BaseDao baseDao;

    @Autowired
    GyGdxmService gdxmService;

    private String proid;
    private GyGdxm gyGdxm;
    private GyGdxmBwd gyGdxmBwd;

    public String execute() throws Exception {
        // A blank id gets a fresh UUID, so a new record pair is built below.
        if(StringUtils.isBlank(proid)){
            proid = UUIDGenerator.generate();
        }

        gyGdxm = baseDao.getById(GyGdxm.class,proid);
        gyGdxmBwd = baseDao.getById(GyGdxmBwd.class,proid);

        // This GyGdxm is never saved here; the generated text reads its fields, and any still null
        // after createHuaBoNew show up as "**".
        if(gyGdxm ==null){
            gyGdxm = gdxmService.createHuaBoNew();
            gyGdxm.setGyId(proid);
            gyGdxm.setProid(proid);
            gyGdxm.setXmMc(PlatformHelper.getProNameByProId(proid));
            gyGdxm.setXzqDm(PlatformHelper.getUserRegionCode(ServletActionContext.getRequest()));
        }

        // bwdNew is captured before gyGdxmBwd is reassigned so the final step can choose save for
        // a new row or update for an existing one. An existing row whose FwNr is non-blank is left
        // untouched, so text already stored is never regenerated.
        boolean bwdNew = gyGdxmBwd==null;
        if(bwdNew || StringUtils.isBlank(gyGdxmBwd.getFwNr())){
            if(bwdNew){
                gyGdxmBwd=new GyGdxmBwd();
                gyGdxmBwd.setBwdId(proid);
                gyGdxmBwd.setFwSy("关于同意[]拨用国有建设用地的通知");
                gyGdxmBwd.setFwZtc("拨用 国有 土地通知 ");
                gyGdxmBwd.setFwCs("市发展和改革委员会、财政局、统计局、规划局、农工办");
            }

            // rjl, jzmd and lhl are built the same way. A min tag of "＜" or "≤" appends a
            // greater-than or greater-or-equal phrase with the min value, and a max tag appends a
            // less-than or less-or-equal phrase with the max value. Any other tag value adds
            // nothing, and an all-null pair leaves the string empty. For example, a min tag "≤"
            // with 1.0 and a max tag "＜" with 2.5 yields "大于等于1.0小于2.5".
            String rjl="";
            if(gyGdxm.getMinRjlTag()!=null){
                if(StringUtils.equals(gyGdxm.getMinRjlTag(),"＜")){
                    rjl+="大于"+gyGdxm.getMinRjl();
                }
                if(StringUtils.equals(gyGdxm.getMinRjlTag(),"≤")){
                    rjl+="大于等于"+gyGdxm.getMinRjl();
                }
            }
            if(gyGdxm.getMaxRjlTag()!=null){
                if(StringUtils.equals(gyGdxm.getMaxRjlTag(),"＜")){
                    rjl+="小于"+gyGdxm.getMaxRjl();
                }
                if(StringUtils.equals(gyGdxm.getMaxRjlTag(),"≤")){
                    rjl+="小于等于"+gyGdxm.getMaxRjl();
                }
            }
            String jzmd="";
            if(gyGdxm.getMinJzMdTag()!=null){
                if(StringUtils.equals(gyGdxm.getMinJzMdTag(),"＜")){
                    jzmd+="大于"+gyGdxm.getMinJzMd();
                }
                if(StringUtils.equals(gyGdxm.getMinJzMdTag(),"≤")){
                    jzmd+="大于等于"+gyGdxm.getMinJzMd();
                }
            }
            if(gyGdxm.getMaxJzMdTag()!=null){
                if(StringUtils.equals(gyGdxm.getMaxJzMdTag(),"＜")){
                    jzmd+="小于"+gyGdxm.getMaxJzMd();
                }
                if(StringUtils.equals(gyGdxm.getMaxJzMdTag(),"≤")){
                    jzmd+="小于等于"+gyGdxm.getMaxJzMd();
                }
            }
            String lhl="";
            if(gyGdxm.getMinLhlTag()!=null){
                if(StringUtils.equals(gyGdxm.getMinLhlTag(),"＜")){
                    lhl+="大于"+gyGdxm.getMinLhl();
                }
                if(StringUtils.equals(gyGdxm.getMinLhlTag(),"≤")){
                    lhl+="大于等于"+gyGdxm.getMinLhl();
                }
            }
            if(gyGdxm.getMaxLhlTag()!=null){
                if(StringUtils.equals(gyGdxm.getMaxLhlTag(),"＜")){
                    lhl+="小于"+gyGdxm.getMaxLhl();
                }
                if(StringUtils.equals(gyGdxm.getMaxLhlTag(),"≤")){
                    lhl+="小于等于"+gyGdxm.getMaxLhl();
                }
            }

            // Each null TdZl, XmMc, GyMj or TdYt becomes "**", and the investment amount is always
            // "**". PlatformHelper.getConfigSubcode() is prefixed to each of the two fixed
            // references near the end.
            gyGdxmBwd.setFwNr("你单位关于拟在"+(gyGdxm.getTdZl()==null?"**":gyGdxm.getTdZl())+"建设"+
                    (gyGdxm.getXmMc()==null?"**":gyGdxm.getXmMc())+"项目，申请使用国有建设用地的报告悉。经审核，同意将位于"+
                    (gyGdxm.getTdZl()==null?"**":gyGdxm.getTdZl())+"的"+(gyGdxm.getGyMj()==null?"**":gyGdxm.getGyMj())+
                    "公顷国有建设用地使用权划拨给你单位用于建设"+(gyGdxm.getXmMc()==null?"**":gyGdxm.getXmMc())+
                    "项目，用途为"+(gyGdxm.getTdYt()==null?"**":gyGdxm.getTdYt())+"。你单位未经批准不得擅自改变用途建设其他设施、不得对外转让。" +
                    "项目总投资**万元，建筑容积率"+rjl+"，建筑密度"+jzmd+"，绿地率"+lhl+"。有关经济补偿、承包经营权调整、耕地占用税等均按省、市文件的有关规定和双方协议办理。" +
                    "接通知后，请按"+ PlatformHelper.getConfigSubcode()+"发改投［2013］154号、"+PlatformHelper.getConfigSubcode()+
                    "规要[2013]103号文件要求，按照集约用地的原则，切实做好项目的实施工作，并及时申领国有土地使用证。");
            // A new row must be inserted, while a row that exists with blank FwNr only needs
            // updating.
            if(bwdNew){
                baseDao.save(gyGdxmBwd);
            }else{
                baseDao.update(gyGdxmBwd);
            }
        }
        return "success";
    }

    public String save()throws Exception{
        try{
            // Null when the request posts no GyGdxmBwd fields; nothing is updated, but success is
            // still reported.
            if(gyGdxmBwd!=null){
                baseDao.update(gyGdxmBwd);
            }
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(true, null, "保存成功！"));
        }catch (Exception e){
            e.printStackTrace();
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(false, null, "保存失败！"));
        }
        // Returning "none" stops Struts from resolving a view, because the JSON response has
        // already been written.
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
}
