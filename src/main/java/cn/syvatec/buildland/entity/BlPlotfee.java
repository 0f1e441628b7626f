/*
 * Maps one plot's fee record to the BL_PLOTFEE table through JPA. The annotations sit on the
 * fields, so the provider reads and writes the private fields directly, and the public getters and
 * setters only expose them to other code. A row holds the plot's areas, the charged amounts and
 * one unit price, the names of the units handling each fee table, two sign-off flags, two area
 * standards, and the string IDs of the survey record and project batch it belongs to. This class
 * computes none of these values; callers fill them in before saving.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * The key pfId has no generator annotation, so the caller must assign it before persist. Merging
 * an object whose key already exists copies this object's whole state onto that row, including any
 * fields left null.
 */
@Entity
@Table(name = "BL_PLOTFEE")
public class BlPlotfee implements Serializable {
   //地块流水号（与其他表关联、更新整条记录的依据）
   @Id
   @Column
   private String pfId;
   //调查要素表ID
   @Column
   private String proId;
   //拟用地单位
   @Column
   private String unitName;
   //地块名称
   @Column
   private String proName;
   //地块编号
   @Column
   private String proCode;
   //总用地总量
   @Column
   private Double totalarea;
   //已批准农用地
   @Column
   private Double landarea11;
   //已批准新增建设用地
   @Column
   private Double landareaNewConstruct;
   //表1收费金额：补确认土地用途改变收费
   @Column
   private Double fee1;
   //表1收费金额：质量保证金
   @Column
   private Double fee2;
   //表2收费金额：建设临时用地土地补偿费1项
   @Column
   private Double fee3;
   //表2收费金额：建设临时用地土地补偿费2项
   @Column
   private Double fee4;
   //表2收费金额：建设临时用地地上附着物补偿费
   @Column
   private Double fee5;
   //表2收费金额：安置补助费
   @Column
   private Double fee6;
   //表2收费金额：新增建设用地有偿使用费
   @Column
   private Double fee7;
   //表2收费金额：新增建设用地耕地开垦费
   @Column
   private Double fee8;
   //表2收费金额：二级防汛基金
   @Column
   private Double fee9;
   //二级防汛基金单价
   @Column
   private Double fee10;
   //自来水费
   @Column
   private Double fee11;
   //收费工作单位表1
   @Column
   private String feeUnit1;
   //收费工作单位表2
   @Column
   private String feeUnit2;
   //收费工作单位表3
   @Column
   private String feeUnit3;
   //收费工作单位表4
   @Column
   private String feeUnit4;
   //收费工作单位表5
   @Column
   private String feeUnit5;
   //收费工作单位表6
   @Column
   private String feeUnit6;
   //收费工作单位表7
   @Column
   private String feeUnit7;
   //收费工作单位表8
   @Column
   private String feeUnit8;
   //收费工作单位表9
   @Column
   private String feeUnit9;
   /**
    * remark1 and remark2 have no length set here, so if the provider generates the schema each
    * becomes a column of the JPA default length of 255 characters.
    */
   @Column
   private String remark1;
   @Column
   private String remark2;
   //用地科签发用地通知书标识
   @Column
   private String yongdikeSign;
   //财务室签发缴款通知书标识
   @Column
   private String caiwushiSign;
   //市管土地面积标准（可调整）
   @Column
   private Double biaozhun1;
   //县管土地面积标准（可调整）
   @Column
   private Double biaozhun2;
   //地块所属的项目批次流水号
   @Column
   private String pbId;

   /**
    * JPA does not allow changing the key of an instance the persistence context already manages,
    * so set it only on new or detached objects.
    */
   public void setPfId(String value) {
      this.pfId = value;
   }

   public String getPfId() {
      return this.pfId;
   }

   public void setUnitName(String value) {
      this.unitName = value;
   }

   public String getUnitName() {
      return this.unitName;
   }

   public void setProName(String value) {
      this.proName = value;
   }

   public String getProName() {
      return this.proName;
   }

   public void setProCode(String value) {
      this.proCode = value;
   }

   public String getProCode() {
      return this.proCode;
   }

   /**
    * Every area and fee field is a boxed Double, so a NULL column loads as null rather than 0.0.
    * For example, getFee1() + getFee2() with fee2 null unboxes the null and throws
    * NullPointerException.
    */
   public void setTotalarea(Double value) {
      this.totalarea = value;
   }

   public Double getTotalarea() {
      return this.totalarea;
   }

   public void setLandarea11(Double value) {
      this.landarea11 = value;
   }

   public Double getLandarea11() {
      return this.landarea11;
   }

   public void setLandareaNewConstruct(Double value) {
      this.landareaNewConstruct = value;
   }

   public Double getLandareaNewConstruct() {
      return this.landareaNewConstruct;
   }

   /**
    * Amounts are binary floating point: adding 0.1 and 0.2 gives 0.30000000000000004, so sums of
    * fee fields need rounding before display or comparison.
    */
   public void setFee1(Double value) {
      this.fee1 = value;
   }

   public Double getFee1() {
      return this.fee1;
   }

   public void setFee2(Double value) {
      this.fee2 = value;
   }

   public Double getFee2() {
      return this.fee2;
   }

   public void setFee3(Double value) {
      this.fee3 = value;
   }

   public Double getFee3() {
      return this.fee3;
   }

   public void setFee4(Double value) {
      this.fee4 = value;
   }

   public Double getFee4() {
      return this.fee4;
   }

   public void setFee5(Double value) {
      this.fee5 = value;
   }

   public Double getFee5() {
      return this.fee5;
   }

   public void setFee6(Double value) {
      this.fee6 = value;
   }

   public Double getFee6() {
      return this.fee6;
   }

   public void setFee7(Double value) {
      this.fee7 = value;
   }

   public Double getFee7() {
      return this.fee7;
   }

   public void setFee8(Double value) {
      this.fee8 = value;
   }

   public Double getFee8() {
      return this.fee8;
   }

   public void setFee9(Double value) {
      this.fee9 = value;
   }

   public Double getFee9() {
      return this.fee9;
   }

   /**
    * fee10 is recorded as a unit price rather than a charged amount like the fields around it, so
    * a total built from the fee getters has to handle it apart from them.
    */
   public void setFee10(Double value) {
      this.fee10 = value;
   }

   public Double getFee10() {
      return this.fee10;
   }

   public void setFee11(Double value) {
      this.fee11 = value;
   }

   public Double getFee11() {
      return this.fee11;
   }

   /**
    * The nine feeUnit columns are independent strings numbered by table; nothing here ties a
    * feeUnit to particular fee fields or checks that it is filled.
    */
   public void setFeeUnit1(String value) {
      this.feeUnit1 = value;
   }

   public String getFeeUnit1() {
      return this.feeUnit1;
   }

   public void setFeeUnit2(String value) {
      this.feeUnit2 = value;
   }

   public String getFeeUnit2() {
      return this.feeUnit2;
   }

   public void setFeeUnit3(String value) {
      this.feeUnit3 = value;
   }

   public String getFeeUnit3() {
      return this.feeUnit3;
   }

   public void setFeeUnit4(String value) {
      this.feeUnit4 = value;
   }

   public String getFeeUnit4() {
      return this.feeUnit4;
   }

   public void setFeeUnit5(String value) {
      this.feeUnit5 = value;
   }

   public String getFeeUnit5() {
      return this.feeUnit5;
   }

   public void setFeeUnit6(String value) {
      this.feeUnit6 = value;
   }

   public String getFeeUnit6() {
      return this.feeUnit6;
   }

   public void setFeeUnit7(String value) {
      this.feeUnit7 = value;
   }

   public String getFeeUnit7() {
      return this.feeUnit7;
   }

   public void setFeeUnit8(String value) {
      this.feeUnit8 = value;
   }

   public String getFeeUnit8() {
      return this.feeUnit8;
   }

   public void setFeeUnit9(String value) {
      this.feeUnit9 = value;
   }

   public String getFeeUnit9() {
      return this.feeUnit9;
   }

   public void setRemark1(String value) {
      this.remark1 = value;
   }

   public String getRemark1() {
      return this.remark1;
   }

   public void setRemark2(String value) {
      this.remark2 = value;
   }

   public String getRemark2() {
      return this.remark2;
   }

   public void setYongdikeSign(String value) {
      this.yongdikeSign = value;
   }

   public String getYongdikeSign() {
      return this.yongdikeSign;
   }

   public void setCaiwushiSign(String value) {
      this.caiwushiSign = value;
   }

   public String getCaiwushiSign() {
      return this.caiwushiSign;
   }

   /**
    * The standards are stored on each plot row, so changing one here affects only this plot; other
    * rows keep the value they were saved with.
    */
   public void setBiaozhun1(Double value) {
      this.biaozhun1 = value;
   }

   public Double getBiaozhun1() {
      return this.biaozhun1;
   }

   public void setBiaozhun2(Double value) {
      this.biaozhun2 = value;
   }

   public Double getBiaozhun2() {
      return this.biaozhun2;
   }

   /**
    * pbId and proId are plain string columns, not JPA associations. Loading this entity therefore
    * loads neither the batch nor the survey record, no reference check happens here, and joins
    * must be written in queries.
    */
   public void setPbId(String value) {
      this.pbId = value;
   }

   public String getPbId() {
      return this.pbId;
   }

   public String getProId() {
      return proId;
   }

   public void setProId(String proId) {
      this.proId = proId;
   }
}
