/*
 * Represents one group built by PlotAreaModel. It inherits the record list, the area unit and the
 * area sums, and adds key fields such as owner, ownership kind and village names, plus
 * comma-joined certificate and tfh strings. Records enter through addBlArea, and resetQlrName
 * copies names from a record when the group is created.
 */
package cn.syvatec.buildland.model;

import cn.syvatec.buildland.entity.BlSurveyArea;

import java.util.ArrayList;

import org.apache.commons.lang.StringUtils;

public class PlotRegionAreaModel extends PlotAreaModel {
    /**
     * These fields start as empty strings rather than null, except tbh, so equals calls and the
     * indexOf tests in addBlArea work before anything is set.
     */
    private String qlrName = "";
    private String qsxz = "";
    private String certNo = "";
    private String tfh = "";
    private String tbh;
    private String villgeName = "";
    private String countysideName= "";
    private String groupName="";
    private String zhenCun = "";


    /**
     * Appends the record to the inherited list, creating the list on first use, then extends
     * certNo and tfh. A non-blank value is added after a comma only when indexOf does not find it
     * in the joined string, e.g. certificate values C1, C2, C1 give C1,C2.
     */
    public void addBlArea(BlSurveyArea blSurveyArea) {
        if (this.getBlSurveyAreaList() == null) {
            this.setBlSurveyAreaList(new ArrayList<BlSurveyArea>());
        }
        this.getBlSurveyAreaList().add(blSurveyArea);
        if (StringUtils.isNotBlank(blSurveyArea.getCertNo()) && certNo.indexOf(blSurveyArea.getCertNo())<0) {
            if(StringUtils.isNotBlank(certNo)){
                certNo= certNo+",";
            }
            certNo = certNo + blSurveyArea.getCertNo();
        }
        if (StringUtils.isNotBlank(blSurveyArea.getTfh()) && tfh.indexOf(blSurveyArea.getTfh())<0) {
            if(StringUtils.isNotBlank(tfh)){
                tfh= tfh+",";
            }
            tfh = tfh + blSurveyArea.getTfh();
        }
    }

    /**
     * 重新设置行政村名和组名
     */
    public void resetQlrName(BlSurveyArea blSurveyArea) {
        this.qlrName = blSurveyArea.getLandOwner();
        this.villgeName = blSurveyArea.getVillage();
        this.countysideName = blSurveyArea.getCountyside();
        this.groupName = blSurveyArea.getGroupName();
    }

    /**
     * 该行政村或组的地块数量
     */
    public int getCount() {
        // Counts the records added so far; the list exists only after the first addBlArea or
        // setBlSurveyAreaList call.
        return this.getBlSurveyAreaList().size();
    }

    /**
     * 所属行政村组、土地权利人
     */
    public String getQlrName() {
        return qlrName;
    }

    public void setQlrName(String qlrName) {
        this.qlrName = qlrName;
    }

    /**
     * 权证号
     */
    public String getCertNo() {
        return certNo;
    }

    public void setCertNo(String certNo) {
        this.certNo = certNo;
    }

    public String getTfh() {
        return tfh;
    }

    public void setTfh(String tfh) {
        this.tfh = tfh;
    }

    public String getTbh() {
        return tbh;
    }

    public void setTbh(String tbh) {
        this.tbh = tbh;
    }

    public String getCountysideName() {
        return countysideName;
    }

    public void setCountysideName(String countysideName) {
        this.countysideName = countysideName;
    }

    public String getVillgeName() {
        return villgeName;
    }

    public void setVillgeName(String villgeName) {
        this.villgeName = villgeName;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
    public String getZhenCun() {
		return zhenCun;
	}
    
	public void setZhenCun(String zhenCun) {
		this.zhenCun = zhenCun;
	}

	public String getQsxz() {
		return qsxz;
	}

	public void setQsxz(String qsxz) {
		this.qsxz = qsxz;
	}
	
}
