/*
 * Maps one land-use review opinion to BL_PROJ_YDSHYJ, keyed by a caller-assigned shyjId and tied
 * to a survey record through the proId string. Several fields hold numbered choice codes; the rest
 * hold free text, reviewer names and one review date. Every accessor stores or returns the raw
 * value without validation.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "BL_PROJ_YDSHYJ")
public class BlProjYdshyj implements Serializable {
   //用地审核意见实体
   @Id
   @Column
   private String shyjId; //ID
   @Column
   private String proId; //调查要素ID
   /**
    * The choice codes are Strings, so "1" and the Integer 1 are not equal under equals. Any text,
    * including a code outside the set listed in the field comment, is accepted and saved.
    */
   @Column
   private String zsmd; //征收目的（1供地2划拨3租赁）
   @Column
   private String sqydxz; //申请用地性质（1基础设施2公共设施3永久基本农田4其他农用地5国家独资6集体新增建设用地7收回国有新增建设用地）
   @Column
   private String ghlsqk; //规划落实情况（1.符合土地利用总体规划2.在基准年及基数40以内扣除城乡建设用地3.总体规划一致图斑4.七类以外）
   @Column
   private String zdbcqk; //征地补偿情况
   @Column
   private String bcgdqk; //补偿耕地情况
   @Column
   private String zdqssqk; //土地权属清晰情况
   @Column
   private String zdclqk; //是否存在名称或权属纠纷、土地抵押的情况
   @Column
   private String xysmsx; //需要说明的事项
   @Column
   private String shjl; //审核结论
   /**
    * The people fields are mapped as plain text, so loading an opinion loads no user record, and
    * renaming a person elsewhere does not change the names stored here.
    */
   @Column
   private String tbr; //填表人
   @Column
   private String csr; //初审人
   @Column
   private String shr; //审核人
   @Column
   private String jld; //局领导
   /**
    * The review date is a mutable java.util.Date, and its getter returns the field's own object,
    * so changing the returned value changes this entity too.
    */
   @Column
   private Date shrq; //审核日期
   /**
    * The four department fields are separate text columns, each filled independently. Whatever
    * value is given, whether null or an empty string, is stored as it is.
    */
   @Column
   private String djc; //调查
   @Column
   private String ghc; //规划
   @Column
   private String gbc; //估价
   @Column
   private String jcs; //计财
   @Column
   private String xmjbqk; //项目基本情况
   @Column
   private String yslsqk; //有审类受情况（只给大部项目科填写）
   @Column
   private String tdlyqk; //土地利用情况

   /**
    * Set the key only on new or detached objects, because JPA does not allow changing it on a
    * managed instance.
    */
   public void setShyjId(String value) {
      this.shyjId = value;
   }

   public String getShyjId() {
      return this.shyjId;
   }

   /**
    * proId is a plain column with no association, so deleting the survey record never removes
    * opinions through a JPA cascade.
    */
   public void setProId(String value) {
      this.proId = value;
   }

   public String getProId() {
      return this.proId;
   }

   public void setZsmd(String value) {
      this.zsmd = value;
   }

   public String getZsmd() {
      return this.zsmd;
   }

   public void setSqydxz(String value) {
      this.sqydxz = value;
   }

   public String getSqydxz() {
      return this.sqydxz;
   }

   public void setGhlsqk(String value) {
      this.ghlsqk = value;
   }

   public String getGhlsqk() {
      return this.ghlsqk;
   }

   public void setZdbcqk(String value) {
      this.zdbcqk = value;
   }

   public String getZdbcqk() {
      return this.zdbcqk;
   }

   public void setBcgdqk(String value) {
      this.bcgdqk = value;
   }

   public String getBcgdqk() {
      return this.bcgdqk;
   }

   public void setZdqssqk(String value) {
      this.zdqssqk = value;
   }

   public String getZdqssqk() {
      return this.zdqssqk;
   }

   public void setZdclqk(String value) {
      this.zdclqk = value;
   }

   public String getZdclqk() {
      return this.zdclqk;
   }

   public void setXysmsx(String value) {
      this.xysmsx = value;
   }

   public String getXysmsx() {
      return this.xysmsx;
   }

   public void setShjl(String value) {
      this.shjl = value;
   }

   public String getShjl() {
      return this.shjl;
   }

   public void setTbr(String value) {
      this.tbr = value;
   }

   public String getTbr() {
      return this.tbr;
   }

   public void setCsr(String value) {
      this.csr = value;
   }

   public String getCsr() {
      return this.csr;
   }

   public void setShr(String value) {
      this.shr = value;
   }

   public String getShr() {
      return this.shr;
   }

   public void setJld(String value) {
      this.jld = value;
   }

   public String getJld() {
      return this.jld;
   }

   public void setShrq(Date value) {
      this.shrq = value;
   }

   public Date getShrq() {
      return this.shrq;
   }

   public void setDjc(String value) {
      this.djc = value;
   }

   public String getDjc() {
      return this.djc;
   }

   public void setGhc(String value) {
      this.ghc = value;
   }

   public String getGhc() {
      return this.ghc;
   }

   public void setGbc(String value) {
      this.gbc = value;
   }

   public String getGbc() {
      return this.gbc;
   }

   public void setJcs(String value) {
      this.jcs = value;
   }

   public String getJcs() {
      return this.jcs;
   }

   public void setXmjbqk(String value) {
      this.xmjbqk = value;
   }

   public String getXmjbqk() {
      return this.xmjbqk;
   }

   public void setYslsqk(String value) {
      this.yslsqk = value;
   }

   public String getYslsqk() {
      return this.yslsqk;
   }

   public void setTdlyqk(String value) {
      this.tdlyqk = value;
   }

   public String getTdlyqk() {
      return this.tdlyqk;
   }
}
