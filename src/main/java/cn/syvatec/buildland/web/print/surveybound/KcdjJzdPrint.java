/*
 * Builds the print XML for a survey bound's boundary points. getPrintXml loads the land item, and
 * the survey bound for proid and a business type, then writes the point count and txm. It copies
 * the supply plot's name and use onto the bound, then serializes the item, the bound and the point
 * list through the XMLBuildHelper methods. Each call's records stay in instance fields readable
 * through the getters, and busiType and parentProid, set through setters, steer the business-type
 * lookup.
 */
package cn.syvatec.buildland.web.print.surveybound;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.BlBuildlanditem;
import cn.syvatec.buildland.entity.BlPntCoord;
import cn.syvatec.buildland.entity.BlProjBuild;
import cn.syvatec.buildland.entity.BlSupplyPlot;
import cn.syvatec.buildland.entity.BlSurveyBound;
import cn.syvatec.buildland.print.IPrint;
import cn.syvatec.buildland.print.XMLBuildHelper;
import cn.syvatec.buildland.service.BlProjPlotRelService;
import cn.syvatec.buildland.service.BlSupplyPlotService;
import cn.syvatec.buildland.service.BlSurveyBoundService;
import cn.syvatec.buildland.utils.PublicUtil;

import com.gtis.common.util.UUIDGenerator;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("KcdjJzdPrint")
public class KcdjJzdPrint extends XMLBuildHelper implements IPrint {
    @Autowired
    BaseDao baseDao;
    @Autowired
    BlSurveyBoundService blSurveyBoundService;
    @Autowired
    BlSupplyPlotService blSupplyPlotService;
    @Autowired
    BlProjPlotRelService blProjPlotRelService;


    private String proid;
    private String xCoord;
    private String yCoord;
    //界址点信息
    private BlPntCoord blPntCoord;
    //用地项目信息表
    private BlBuildlanditem blBuildlanditem;
    //测量宗地
    private BlSurveyBound blSurveyBound;
    //测量宗地界址点
    private List<BlPntCoord> jzdlist;
    //界址点数量
    private int size;

    private String busiType;
    private String parentProid;

    /**
     * Synchronized because each call writes blBuildlanditem, blSurveyBound, jzdlist and size on
     * the instance. Without it, concurrent calls on the same object would overwrite each other's
     * records mid-build.
     */
    @Override
    public synchronized String getPrintXml(Map map, HttpServletRequest request) {
        StringBuilder xml=new StringBuilder();
        // This proid is read from the map and shadows the field, so setProid does not change the
        // lookups. A missing key gives the text "null".
        String proid =map.get("proid")+"";
        try {
            // The item is looked up before a blank proid is replaced. A blank id therefore gets an
            // empty BlBuildlanditem, and the generated id is used only by the later lookups.
            blBuildlanditem=baseDao.getById(BlBuildlanditem.class,proid);
            if (blBuildlanditem==null){
                blBuildlanditem=new BlBuildlanditem();
            }
            if (StringUtils.isBlank(proid)){
                proid=UUIDGenerator.generate();
            }
            // A busiType set through the setter skips the lookup from config; the value found here
            // is kept local to this call.
            String busiType = this.busiType;
            if(StringUtils.isBlank(busiType)){
                busiType = PublicUtil.getBusiTypeByConfig(proid);
            }
            // Only the first entry of a comma-separated list is used, e.g. "a,b" becomes "a". A
            // null busiType would throw here, and the outer catch then passes the failure on.
            if (busiType.indexOf(",")>-1){
                busiType = busiType.substring(0,busiType.indexOf(","));
            }

            // parentProid is consulted only when the value from the setter or config is still
            // blank after the comma trim.
            if (StringUtils.isBlank(busiType)){
                if (StringUtils.isNotBlank(parentProid)) {
                    busiType = PublicUtil.getBusiTypeByConfig(parentProid);
                }
            }
            blSurveyBound=blSurveyBoundService.findByProId(proid,busiType);
            // A missing bound becomes a new BlSurveyBound, so the calls on it below have an
            // object.
            if (blSurveyBound==null){
                blSurveyBound=new BlSurveyBound();
            }
            jzdlist=new ArrayList<>(blSurveyBound.getBlPntCoords());
            // The size element holds the number of boundary points copied from the bound.
            size=jzdlist.size();
            xml.append("<data name=\"size\" type=\"String\">");
            xml.append(size);
            xml.append("</data>");
            String txm="";
            if (blBuildlanditem!=null&& StringUtils.isNotBlank(blBuildlanditem.getProCode())){
                txm=blBuildlanditem.getProCode();
            }
            if (StringUtils.isBlank(txm)){
                txm=blSurveyBound.getSbNo();
            }

            xml.append("<data name=\"txm\" type=\"String\">");
            // A null txm on the land item is written as a thirteen-zero string.
            xml.append(blBuildlanditem.getTxm() == null ?  "0000000000000" : blBuildlanditem.getTxm());
            xml.append("</data>");
            // This lookup is optional: any failure in it is printed, and the build continues with
            // the bound's own name and use.
            try {
                String pbid = "";
                BlProjBuild blProjBuild = blProjPlotRelService.findBlProjBuildByProId(proid);
                if (blProjBuild != null) {
                    pbid = blProjBuild.getPbId();
                }
                BlSupplyPlot blSupplyPlot = blSupplyPlotService.findByLandCode(proid,pbid);
                if (blSupplyPlot != null) {
                    // Only non-blank values overwrite the bound's projName and landUse. This runs
                    // before the bound is serialized below, so the overrides appear in the output.
                    if (StringUtils.isNotBlank(blSupplyPlot.getLandName())) {
                        blSurveyBound.setProjName(blSupplyPlot.getLandName());
                    }
                    if (StringUtils.isNotBlank(blSupplyPlot.getUseMode())) {
                        blSurveyBound.setLandUse(blSupplyPlot.getUseMode());
                    }

                }
            }catch (Exception e){
                e.printStackTrace();
            }
            xml.append(super.voToXml(blBuildlanditem));
            xml.append(super.voToXml(blSurveyBound));
            xml.append("</datas>");
            xml.append("<detail ID=\"JZD\">");
            xml.append(super.voListToXml(jzdlist));
        }catch (Exception e ){
            throw new RuntimeException(e);
        }

        String res=xml.toString();
        return res;
    }



    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }



    /**
     * The getters return the records left by the most recent getPrintXml call. Values set through
     * these setters are overwritten at the start of the next call.
     */
    public BlBuildlanditem getBlBuildlanditem() {
        return blBuildlanditem;
    }

    public void setBlBuildlanditem(BlBuildlanditem blBuildlanditem) {
        this.blBuildlanditem = blBuildlanditem;
    }

    public BlSurveyBound getBlSurveyBound() {
        return blSurveyBound;
    }

    public void setBlSurveyBound(BlSurveyBound blSurveyBound) {
        this.blSurveyBound = blSurveyBound;
    }

    public List<BlPntCoord> getJzdlist() {
        return jzdlist;
    }

    public void setJzdlist(List<BlPntCoord> jzdlist) {
        this.jzdlist = jzdlist;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public BlPntCoord getBlPntCoord() {
        return blPntCoord;
    }

    public void setBlPntCoord(BlPntCoord blPntCoord) {
        this.blPntCoord = blPntCoord;
    }

    public String getBusiType() {
        return busiType;
    }

    /**
     * A busiType set here stays on the instance and takes the place of the config lookup in every
     * later getPrintXml call until it is set again.
     */
    public void setBusiType(String busiType) {
        this.busiType = busiType;
    }

    public String getParentProid() {
        return parentProid;
    }

    public void setParentProid(String parentProid) {
        this.parentProid = parentProid;
    }
}
