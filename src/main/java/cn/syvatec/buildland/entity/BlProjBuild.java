/*
 * Maps one construction project record to BL_PROJ_BUILD. The plot fee and project-plot link
 * entities carry a pbId string column named the same as this key. The fields hold the project's
 * names and numbers, issue-number and date pairs for several approval levels, batch numbering,
 * contact details and status values. It is a plain JPA bean: the fields are mapped directly, and
 * each getter or setter only reads or replaces one field, with no checks.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * No generator is declared for pbId, so the caller must set it before persisting. As a String key,
 * it matches only on exact text, including case and spaces.
 */
@Entity
@Table(name = "BL_PROJ_BUILD")
public class BlProjBuild implements Serializable {
   //建设项目中间表（来自项目批次）实体
   @Id
   @Column
   private String pbId; //ID
   @Column
   private String projName; //项目名称
   @Column
   private String projectLocation; //项目位置
   @Column
   private String projectNo; //项目编号
   @Column
   private String unitName; //建设单位
   @Column
   private String fromBpjNo; //转型文件编号
   @Column
   private String sendUntName; //行政主管部门
   @Column
   private String projType;
   /**
    * The date fields hold java.util.Date, which is mutable. Each getter returns the field's own
    * object, so calling setTime on a returned value also changes this entity's state.
    */
   @Column
   private Date acceptDate; //受理时间
   @Column
   private String regionCode;
   @Column
   private String apprIssue; //审批文号
   @Column
   private Date apprDate; //审批批准日期
   @Column
   private String replyIssue; //供地文号
   @Column
   private Date replyDate; //供地时间
   @Column
   private String remark;
   @Column
   private String subCode; //退件编码
   /**
    * The province, city and county issue numbers and their dates are separate columns. Nothing
    * here requires both halves of a pair to be present, or the dates to follow any order.
    */
   @Column
   private String provinceIssue; //省预审文号
   @Column
   private Date provinceDate; //省预审时间
   @Column
   private String cityIssue; //市预审文号
   @Column
   private Date cityDate; //市预审时间
   @Column
   private String countryIssue;//县预审文号
   @Column
   private Date countryDate; //县预审时间
   @Column
   private String projYear; //项目年度
   @Column
   private String pcNo; //批次编号
   @Column
   private String txm; //条形码
   /**
    * This flag is an Integer, so a row that was never marked loads as null rather than 0. A check
    * such as getProvinceImport() == 1 unboxes and throws on null, while
    * Integer.valueOf(1).equals(getProvinceImport()) just returns false.
    */
   @Column
   private Integer provinceImport; //省导入标识 0否1是
   @Column
   private String pcNum;
   @Column
   private String pcNumType;
   /**
    * pcNum and pcNumType are text, while pcNumBh and ggNumBh are Integer. Numeric order, such as 9
    * before 10, holds only for the Integer fields; as text, "10" sorts before "9".
    */
   @Column
   private Integer pcNumBh;
   @Column
   private String xxpfwh; //旧项批复文号
   @Column
   private String qrxx; //权利人信息
   @Column
   private String submission;
   @Column
   private Date toDate;
   @Column
   private String acceptor; //接收人
   /**
    * Keeping the phone number as text preserves leading zeros and separators, which a numeric
    * column would drop.
    */
   @Column
   private String tel;
   @Column
   private String ywlb; //业务类别省导入
   @Column
   private String result;
   /**
    * Unlike provinceImport, this status is a String, so it must be compared as text with "0" or
    * "1". Calling equals with an Integer argument is always false.
    */
   @Column
   private String xmzt; //项目状态（0正常1销项）
   @Column
   private Integer ggNumBh;
   @Column
   private Date kcdjGroupDate;

   /**
    * JPA does not allow changing the key of a managed instance, so set it only on new or detached
    * objects.
    */
   public void setPbId(String value) {
      this.pbId = value;
   }

   public String getPbId() {
      return this.pbId;
   }

   public void setProjName(String value) {
      this.projName = value;
   }

   public String getProjName() {
      return this.projName;
   }

   public void setProjectLocation(String value) {
      this.projectLocation = value;
   }

   public String getProjectLocation() {
      return this.projectLocation;
   }

   public void setProjectNo(String value) {
      this.projectNo = value;
   }

   public String getProjectNo() {
      return this.projectNo;
   }

   public void setUnitName(String value) {
      this.unitName = value;
   }

   public String getUnitName() {
      return this.unitName;
   }

   public void setFromBpjNo(String value) {
      this.fromBpjNo = value;
   }

   public String getFromBpjNo() {
      return this.fromBpjNo;
   }

   public void setSendUntName(String value) {
      this.sendUntName = value;
   }

   public String getSendUntName() {
      return this.sendUntName;
   }

   public void setProjType(String value) {
      this.projType = value;
   }

   public String getProjType() {
      return this.projType;
   }

   public void setAcceptDate(Date value) {
      this.acceptDate = value;
   }

   public Date getAcceptDate() {
      return this.acceptDate;
   }

   public void setRegionCode(String value) {
      this.regionCode = value;
   }

   public String getRegionCode() {
      return this.regionCode;
   }

   public void setApprIssue(String value) {
      this.apprIssue = value;
   }

   public String getApprIssue() {
      return this.apprIssue;
   }

   public void setApprDate(Date value) {
      this.apprDate = value;
   }

   public Date getApprDate() {
      return this.apprDate;
   }

   public void setReplyIssue(String value) {
      this.replyIssue = value;
   }

   public String getReplyIssue() {
      return this.replyIssue;
   }

   public void setReplyDate(Date value) {
      this.replyDate = value;
   }

   public Date getReplyDate() {
      return this.replyDate;
   }

   public void setRemark(String value) {
      this.remark = value;
   }

   public String getRemark() {
      return this.remark;
   }

   public void setSubCode(String value) {
      this.subCode = value;
   }

   public String getSubCode() {
      return this.subCode;
   }

   public String getProvinceIssue() {
      return provinceIssue;
   }

   public void setProvinceIssue(String provinceIssue) {
      this.provinceIssue = provinceIssue;
   }

   public Date getProvinceDate() {
      return provinceDate;
   }

   public void setProvinceDate(Date provinceDate) {
      this.provinceDate = provinceDate;
   }

   public String getCityIssue() {
      return cityIssue;
   }

   public void setCityIssue(String cityIssue) {
      this.cityIssue = cityIssue;
   }

   public Date getCityDate() {
      return cityDate;
   }

   public void setCityDate(Date cityDate) {
      this.cityDate = cityDate;
   }

   public String getCountryIssue() {
      return countryIssue;
   }

   public void setCountryIssue(String countryIssue) {
      this.countryIssue = countryIssue;
   }

   public Date getCountryDate() {
      return countryDate;
   }

   public void setCountryDate(Date countryDate) {
      this.countryDate = countryDate;
   }

   public String getProjYear() {
      return projYear;
   }

   public void setProjYear(String projYear) {
      this.projYear = projYear;
   }

   public String getPcNo() {
      return pcNo;
   }

   public void setPcNo(String pcNo) {
      this.pcNo = pcNo;
   }

   public Integer getProvinceImport() {
      return provinceImport;
   }

   public void setProvinceImport(Integer provinceImport) {
      this.provinceImport = provinceImport;
   }

   public String getTxm() {
      return txm;
   }

   public void setTxm(String txm) {
      this.txm = txm;
   }

   public String getPcNum() {
      return pcNum;
   }

   public void setPcNum(String pcNum) {
      this.pcNum = pcNum;
   }

   public String getPcNumType() {
      return pcNumType;
   }

   public void setPcNumType(String pcNumType) {
      this.pcNumType = pcNumType;
   }

   public Integer getPcNumBh() {
      return pcNumBh;
   }

   public void setPcNumBh(Integer pcNumBh) {
      this.pcNumBh = pcNumBh;
   }

   public String getXxpfwh() {
      return xxpfwh;
   }

   public void setXxpfwh(String xxpfwh) {
      this.xxpfwh = xxpfwh;
   }

   public String getQrxx() {
      return qrxx;
   }

   public void setQrxx(String qrxx) {
      this.qrxx = qrxx;
   }

   public String getSubmission() {
      return submission;
   }

   public void setSubmission(String submission) {
      this.submission = submission;
   }

   public String getAcceptor() {
      return acceptor;
   }

   public void setAcceptor(String acceptor) {
      this.acceptor = acceptor;
   }

   public String getTel() {
      return tel;
   }

   public void setTel(String tel) {
      this.tel = tel;
   }

   public String getYwlb() {
      return ywlb;
   }

   public void setYwlb(String ywlb) {
      this.ywlb = ywlb;
   }

   public String getResult() {
      return result;
   }

   public void setResult(String result) {
      this.result = result;
   }

   public Date getToDate() {
      return toDate;
   }

   public void setToDate(Date toDate) {
      this.toDate = toDate;
   }

   public String getXmzt() {
      return xmzt;
   }

   public void setXmzt(String xmzt) {
      this.xmzt = xmzt;
   }

   public Integer getGgNumBh() {
      return ggNumBh;
   }

   public void setGgNumBh(Integer ggNumBh) {
      this.ggNumBh = ggNumBh;
   }

   public Date getKcdjGroupDate() {
      return kcdjGroupDate;
   }

   public void setKcdjGroupDate(Date kcdjGroupDate) {
      this.kcdjGroupDate = kcdjGroupDate;
   }
}
