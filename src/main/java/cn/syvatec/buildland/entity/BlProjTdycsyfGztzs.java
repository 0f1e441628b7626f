/*
 * Maps one work notice to BL_PROJ_TDYCSYF_GZTZS, keyed by a caller-assigned gztzsId and tied to a
 * survey record only through the proid string. The number is kept both as a full string and as
 * three parts: one String and two Integers. Nothing in this class builds one form from the other,
 * so callers must keep them consistent.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "BL_PROJ_TDYCSYF_GZTZS")
public class BlProjTdycsyfGztzs implements Serializable {
   //工作通知书实体
   @Id
   @Column
   private String gztzsId; //ID
   @Column
   private String proid; //调查要素ID
   @Column
   private String bh; //编号
   @Column
   private String bhOne; //编号一
   @Column
   private Integer bhTwo; //编号二
   @Column
   private Integer bhThree; //编号三
   @Column
   private Date tzsDate; //通知书日期
   @Column
   private String xzqdm; //行政区代码

   public void setGztzsId(String value) {
      this.gztzsId = value;
   }

   public String getGztzsId() {
      return this.gztzsId;
   }

   /**
    * The property is spelled proid, so its accessors are getProid and setProid rather than
    * getProId as on the other entities. Code that looks properties up by name must use this
    * spelling.
    */
   public void setProid(String value) {
      this.proid = value;
   }

   public String getProid() {
      return this.proid;
   }

   public void setBh(String value) {
      this.bh = value;
   }

   public String getBh() {
      return this.bh;
   }

   public void setBhOne(String value) {
      this.bhOne = value;
   }

   public String getBhOne() {
      return this.bhOne;
   }

   public void setBhTwo(Integer value) {
      this.bhTwo = value;
   }

   public Integer getBhTwo() {
      return this.bhTwo;
   }

   public void setBhThree(Integer value) {
      this.bhThree = value;
   }

   public Integer getBhThree() {
      return this.bhThree;
   }

   public void setTzsDate(Date value) {
      this.tzsDate = value;
   }

   public Date getTzsDate() {
      return this.tzsDate;
   }

   public void setXzqdm(String value) {
      this.xzqdm = value;
   }

   public String getXzqdm() {
      return this.xzqdm;
   }
}
