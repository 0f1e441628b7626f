/*
 * Maps one row of table T_GDXM to a JPA entity keyed by the String gdGuid, with many nullable
 * String, Double, Boolean, Integer and Date columns, plain get/set pairs and a shallow clone.
 * Because @Id sits on a field, the provider uses field access: it reads and writes the fields
 * directly when loading or flushing, so the setters run only when application code calls them. No
 * generator is declared for gdGuid, so the caller must assign it before persisting. The class
 * holds no logic linking columns. Totals, paired min/max limits, tag strings and backup copies are
 * stored exactly as set, and nothing here checks or derives them.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 实体类
 *
 */

@Entity
@Table(name = "T_GDXM")
public class Tgdxm implements Serializable,Cloneable{

	// Fields
	/**
	 * guid
	 */
	@Id
	@Column
	private String gdGuid;
	/**
	 * 地籍宗地guid
	 */
	@Column
	private String zdGuid;
	/**
	 * 行政区代码
	 */
	@Column
	private String xzqDm;
	/**
	 * 开发区代码
	 */
	@Column
	private String kfqDm;
	/**
	 * 项目序号
	 */
	@Column
	private Double xmXh;
	/**
	 * 编号
	 */
	@Column
	private String bh;
	/**
	 * 顶账宗地编号
	 */
	@Column
	private String dzBaBh;
	/**
	 * 项目名称
	 */
	@Column
	private String xmMc;
	/**
	 * 用地单位
	 */
	@Column
	private String landUser;
	/**
	 * 投资主体性质
	 */
	@Column
	private String tzztXz;
	/**
	 * 行业类型 GBT4754 参见 4754-2011 国民经济行业分类
	 */
	@Column
	private String hyFl;
	/**
	 * IS老工业城市工业资产调整改造
	 */
	@Column
	private Boolean isZccz;
	/**
	 * IS企业改制
	 */
	@Column
	private Boolean isQygz;
	/**
	 * 不动产权证号
	 */
	@Column
	private String syqZh;
	/**
	 * 地籍土地级别
	 */
	@Column
	private String tdJb;
	/**
	 * 宗地编号
	 */
	@Column
	private String zdBh;
	/**
	 * 土地坐落
	 */
	@Column
	private String tdZl;
	/**
	 * 亩、公顷
	 */
	@Column
	private Double gdZmj;
	/**
	 * 供地方式
	 */
	@Column
	private String gyFs;
	/**
	 * 供地面积
	 */
	@Column
	private Double gyMj;
	/**
	 * 批次面积
	 */
	@Column
	private Double pcMj;
	/**
	 * 工业污水处理面积
	 */
	@Column
	private Double gyWldMj;
	/**
	 * 现状面积
	 */
	@Column
	private Double xzMj;
	/**
	 * 处理面积
	 */
	@Column
	private Double clMj;
	/**
	 * 处理现状村庄面积
	 */
	@Column
	private Double clXzcrMj;
	/**
	 * 处理规避现状村庄面积
	 */
	@Column
	private Double clGbxzcrMj;
	/**
	 * 处理其它
	 */
	@Column
	private Double clQtMj;
	/**
	 * 处理类型 [true/false]
	 */
	@Column
	private Boolean clType;
	/**
	 * 支持申请：项目使用城市基础设施、公共服务设施补助合计
	 */
	@Column
	private Double helpreq;
	/**
	 * 支持申请：项目使用城市基础设施、公共服务设施补助-道路
	 */
	@Column
	private Double helpreqRoad;
	/**
	 * 支持申请：项目使用城市基础设施、公共服务设施补助-绿化
	 */
	@Column
	private Double helpreqGreen;
	/**
	 * 支持申请：项目使用城市基础设施、公共服务设施补助-排洪渠
	 */
	@Column
	private Double helpreqWater;
	/**
	 * 支持申请：项目使用城市基础设施、公共服务设施补助-广场
	 */
	@Column
	private Double helpreqSquare;
	/**
	 * 支持申请：项目使用城市基础设施、公共服务设施补助-铁路
	 */
	@Column
	private Double helpreqRail;
	/**
	 * 支持申请：项目使用城市基础设施、公共服务设施补助-其他
	 */
	@Column
	private Double helpreqOther;
	/**
	 * 支持申请：有偿配建公共服务设施面积
	 */
	@Column
	private Double civicArea;
	/**
	 * 本级提前交地
	 */
	@Column
	private Boolean landDeliver;
	/**
	 * 土地用途
	 */
	@Column
	private String tdYt;
	/**
	 * 出让年限
	 */
	@Column
	private Double crNx;
	/**
	 * 竣工时间
	 */
	@Column
	private Date jdSj;
	/**
	 * 成交价格单价
	 */
	@Column
	private Double cjPrice;
	/**
	 * 应减免金额
	 */
	@Column
	private Double remiseIncome;
	/**
	 * 成交价格总价
	 */
	@Column
	private Double je;
	/**
	 * 固定资产投资
	 */
	@Column
	private Double gdzcTze;
	/**
	 * 投资强度（万元 /公顷）
	 */
	@Column
	private Double tzQd;
	/**
	 * 开发投资总额
	 */
	@Column
	private Double kftzZe;
	/**
	 * 提高建筑限制
	 */
	@Column
	private String ztJzXz;
	/**
	 * 附属建筑限制
	 */
	@Column
	private String fsJzXz;
	/**
	 * 建筑密度
	 */
	@Column
	private Double jzMj;
	/**
	 * 最低建筑密度
	 */
	@Column
	private Double minJzMd;
	/**
	 * 最高建筑密度
	 */
	@Column
	private Double maxJzMd;
	/**
	 * 最低容积率
	 */
	@Column
	private Double minRjl;
	/**
	 * 最高容积率
	 */
	@Column
	private Double maxRjl;
	/**
	 * 最低绿化率
	 */
	@Column
	private Double minLhl;
	/**
	 * 最高绿化率
	 */
	@Column
	private Double maxLhl;
	/**
	 * 建筑限高
	 */
	@Column
	private Double minJzGd;
	/**
	 * 最高限高
	 */
	@Column
	private Double maxJzGd;
	/**
	 * 其他条款要求
	 */
	@Column
	private String qtTdYq;
	/**
	 * 项目批准动工时间
	 */
	@Column
	private Date dgSj;
	/**
	 * 竣工验收时间
	 */
	@Column
	private Date jgSj;
	/**
	 * 开发建设期限
	 */
	@Column
	private Double kfjsQx;
	/**
	 * 签订日期
	 */
	@Column
	private Date qdRq;
	/**
	 * 批准机关
	 */
	@Column
	private String pzJg;
	/**
	 * 批准文号
	 */
	@Column
	private String pzWh;
	/**
	 * 批准日期
	 */
	@Column
	private Date pzRq;
	/**
	 * 变更竣工时间
	 */
	@Column
	private Date bgJdSj;
	/**
	 * 变更动工时间
	 */
	@Column
	private Date bgDgSj;
	/**
	 * 变更竣工时间
	 */
	@Column
	private Date bgJgSj;
	/**
	 * 原项目guid
	 */
	@Column
	private String oldGdGuid;
	/**
	 * Declared without a name, so the provider's naming strategy builds the column name from the
	 * field name. Renaming this field therefore points it at a different column unless an explicit
	 * name is added, as is done for the FIFTEEN_PROJECT columns below.
	 */
	@Column
	private Double sbCs;
	/**
	 * Like every field here, this is an object type that stays null until set, so a new instance
	 * writes NULL to this column unless the caller fills it.
	 */
	@Column
	private String sbr;
	/**
	 * 计划时间
	 */
	@Column
	private Date sbSj;
	/**
	 * Kept apart from xzqDm and regioncode. Nothing in the class copies one into another, so each
	 * must be set on its own.
	 */
	@Column
	private String sbXzq;
	/**
	 * 项目状态[1.存量,2.增量,3.减量,4.开工]
	 */
	@Column
	private String xmZt;
	/**
	 * 创建时间
	 */
	@Column
	private Date createDate;
	/**
	 * 创建者
	 */
	@Column
	private String createUser;
	/**
	 * 对应省平台项目编号
	 */
	@Column
	private String provNo;
	/**
	 * 投资主体性质
	 */
	@Column
	private String gdxmTzztxzmc;
	/**
	 * 减免金额标准
	 */
	@Column
	private String tradetype1;
	/**
	 * tradetype1, tradetype2 and tradetype3 are separate String columns. The class treats all
	 * three alike, with no ordering or dependency between them.
	 */
	@Column
	private String tradetype2;
	@Column
	private String tradetype3;
	/**
	 * Stored independently of the tradetypenewCode and tradetypenewName pair, so setting one does
	 * not update the others.
	 */
	@Column
	private String tradename;
	/**
	 * 成交方式代码
	 */
	@Column
	private String tradetypenewCode;
	/**
	 * 成交方式名称
	 */
	@Column
	private String tradetypenewName;
	/**
	 * 土地级别
	 */
	@Column
	private String gdxmTdjb;
	/**
	 * A free String with no constraint in this class. Any limit on allowed values has to be
	 * enforced by the caller.
	 */
	@Column
	private String providerType;
	/**
	 * 减免类型
	 */
	@Column
	private String remiseType;
	/**
	 * landUse1 to landUse3, newLandUse1 and newLandUse2 are independent columns. Declaring
	 * newLandUse2 before newLandUse1 has no effect, because JPA matches fields to columns by name,
	 * not by position.
	 */
	@Column
	private String landUse1;
	@Column
	private String landUse2;
	@Column
	private String landUse3;
	@Column
	private String newLandUse2;
	@Column
	private String newLandUse1;
	/**
	 * 集约化、规模优势是否符合条件[true/false]
	 */
	@Column
	private Boolean jcJd;
	/**
	 * gongyeTouzi, gongyeTouziAvarage and feigongyeTouzi are stored as doubles. The class does not
	 * compute the average from the other two, so it holds whatever value the caller last set.
	 */
	@Column
	private Double gongyeTouzi;
	@Column
	private Double gongyeTouziAvarage;
	@Column
	private Double feigongyeTouzi;
	/**
	 * 主力军性质
	 */
	@Column
	private String mainbodynature;
	/**
	 * 附加军性质
	 */
	@Column
	private String attachednature;
	/**
	 * 供给建筑
	 */
	@Column
	private String buildArea;
	/**
	 * 建筑密度上限
	 */
	@Column
	private String cubagePercentUp;
	/**
	 * 建筑密度下限
	 */
	@Column
	private String cubagePercentDown;
	/**
	 * 容积率上限
	 */
	@Column
	private String overlayPercentUp;
	/**
	 * 容积率下限
	 */
	@Column
	private String overlayPercentDown;
	/**
	 * 绿化率上限
	 */
	@Column
	private String greenPercentUp;
	/**
	 * 绿化率下限
	 */
	@Column
	private String greenPercentDown;
	/**
	 * 建筑限高
	 */
	@Column
	private String buildHighth;
	/**
	 * 是否在出让年限之内[true/false]
	 */
	@Column
	private Boolean isWanzheng;
	/**
	 * 是否提交[true/false]
	 */
	@Column
	private Boolean isSubmit;
	/**
	 * 提交时间
	 */
	@Column
	private Date submitTime;
	/**
	 * 是否检查
	 */
	@Column
	private Boolean isCheck;
	/**
	 * 检查时间
	 */
	@Column
	private Date checkTime;
	/**
	 * 上报年份
	 */
	@Column
	private Integer year;
	/**
	 * 每个项目的主版本号
	 */
	@Column
	private Integer bhId;
	@Column
	private String regioncode;
	/**
	 * A Boolean wrapper with three states: true, false and null. Unboxing a null, as in if
	 * (getIsDelete()), throws NullPointerException, so tests should use Boolean.TRUE.equals(...).
	 */
	@Column
	private Boolean isDelete;
	/**
	 * Set independently of isDelete. The class does not stamp this time when the flag changes.
	 */
	@Column
	private Date deleteTime;
	@Column
	private String jttdSyFs;
	/**15号文件1*/
	@Column(name="FIFTEEN_PROJECT_1")
	private String fifteenProject1;
	/**15号文件2*/
	@Column(name="FIFTEEN_PROJECT_2")
	private String fifteenProject2;
	/**15号文件3*/
	@Column(name="FIFTEEN_PROJECT_3")
	private String fifteenProject3;
	/**
	 * The explicit name fixes the mapping to column SEVEVTEEN_PROJECT_1 whatever the naming
	 * strategy does. Renaming the Java field leaves the column unchanged, but editing this string
	 * retargets it, and the same holds for the next two columns.
	 */
	@Column(name="SEVEVTEEN_PROJECT_1")
	private String sevevteenProject1;
	@Column(name="SEVEVTEEN_PROJECT_2")
	private String sevevteenProject2;
	@Column(name="SEVEVTEEN_PROJECT_3")
	private String sevevteenProject3;
	@Column
	private Boolean isSbCg;

	@Column
	private String sdcyLb;
	@Column
	private Boolean threeIndex;
	@Column
	private String zbtype;
	/**
	 * buildAreaOld and buildAreaNew are Double, while buildArea above is a String. Nothing in this
	 * class converts between them.
	 */
	@Column
	private Double buildAreaOld;
	@Column
	private Double buildAreaNew;
	@Column
	private Double  clLanduseArea;
	/**
	 * The explicit name pins this field to column IS_2008 regardless of the naming strategy.
	 */
	@Column(name="IS_2008")
	private Boolean is2008;
	/**
	 * tdYt2, minJzMd2, maxJzMd2, minRjl2 and maxRjl2 parallel tdYt, minJzMd, maxJzMd, minRjl and
	 * maxRjl, but they are separate columns. Writing one set leaves the other untouched.
	 */
	@Column
	private String tdYt2;
	@Column
	private Double minJzMd2;
	@Column
	private Double maxJzMd2;
	/**
	 * Min is never checked against max: setMinRjl2(3.0) followed by setMaxRjl2(1.5) is stored
	 * exactly as given.
	 */
	@Column
	private Double minRjl2;
	@Column
	private Double maxRjl2;
	@Column
	private String message;
	@Column
	private Double chCs;
	/**
	 * Typed Double despite the "is" prefix, so getIsYhGy returns a number or null, not a Boolean.
	 * Code reading it must compare numeric values and guard against null before unboxing.
	 */
	@Column
	private Double isYhGy;
	@Column
	private Date datacheckTime;
	/**
	 * datacheckOk is a Double, isCheckOk below is a String and isCheck is a Boolean. The class
	 * ties none of these three together.
	 */
	@Column
	private Double datacheckOk;
	/**
	 * Not filled from dzBaBh automatically. Any copy between the two columns has to be made by the
	 * caller.
	 */
	@Column
	private String dzBaBhBak;
	@Column
	private String htLx;
	/**
	 * xzMjJh, xzMjTzph and xzMjQt are not summed into xzMj here. If the total must match its
	 * parts, the caller has to keep it so.
	 */
	@Column
	private Double xzMjJh;
	@Column
	private Double xzMjTzph;
	@Column
	private Double xzMjQt;
	/**
	 * clMjWfbb, clMjGg, clMjFk and clMjQtzb likewise stand apart from clMj and the other cl*
	 * areas, with no total computed.
	 */
	@Column
	private Double clMjWfbb;
	@Column
	private Double clMjGg;
	@Column
	private Double clMjFk;
	@Column
	private Double clMjQtzb;
	@Column
	private Double noHashzxqlkz;
	@Column
	private Boolean kflyBz;
	/**
	 * Stored independently of kflyBz. No rule in this class ties the text to the flag's value.
	 */
	@Column
	private String wkflyYy;
	@Column
	private Boolean sfSh;
	@Column
	private Boolean xzZt;
	@Column
	private Double clXq;
	@Column
	private String qySsLx;
	@Column
	private String message2;
	/**
	 * A String, unlike isCheck and isSubmit, so its getter returns text. Comparisons need equals
	 * rather than == or Boolean unboxing.
	 */
	@Column
	private String isCheckOk;
	@Column
	private Double sflrxc;
	@Column
	private Double sflssj;
	@Column
	private String dkstate;
	/**
	 * A String column beside the Double crNx. Neither accessor parses or formats the other, so
	 * both must be set when both are wanted.
	 */
	@Column
	private String crNxStr;
	/**宗地集中连片编号*/
	@Column
	private String jzBh;
	/**
	 * szpc through ndztz are all String columns. Any arithmetic on values such as jhztz or ndztz
	 * needs the caller to parse them, and Double.parseDouble throws NumberFormatException on text
	 * that is not a number.
	 */
	@Column
	private String szpc;
	@Column
	private String zdClqk;
	@Column
	private String zdzl;
	@Column
	private String pfwh;
	@Column
	private String ghyj;
	@Column
	private String ysyj;
	@Column
	private String jsxz;
	@Column
	private String jsgm;
	@Column
	private String jhztz;
	@Column
	private String zjly;
	@Column
	private String sjzgs;
	@Column
	private String ndztz;
	/**土地面积*/
	@Column
	private Double tdmj;
	/**处理来源*/
	@Column
	private String clLy;
	/**储备来源*/
	@Column
	private String cbLy;
	/**剩余面积，为宗地面积时起到借用作用 */
	@Column
	private Double symj;
	/**
	 * The eight *Tag columns, through maxJzXgTag, sit beside the numeric limits, but nothing here
	 * reads them together. Changing minRjl does not touch minRjlTag.
	 */
	@Column
	private String minRjlTag;
	@Column
	private String maxRjlTag;
	@Column
	private String minJzMdTag;
	@Column
	private String maxJzMdTag;
	@Column
	private String minLhlTag;
	@Column
	private String maxLhlTag;
	@Column
	private String minJzXgTag;
	@Column
	private String maxJzXgTag;

	/**
	 * Sets the primary key. JPA does not allow the identifier of a managed entity to change, so
	 * assign it once, before persist. Since there is no generator, reusing a key already in the
	 * table makes the insert collide with the stored row.
	 */
	public void setGdGuid(String value) {
		this.gdGuid = value;
	}

	/**
	 * Returns null until a key is assigned, because nothing initialises the field.
	 */
	public String getGdGuid() {
		return this.gdGuid;
	}

	/**
	 * Holds the other record's key as plain text. There is no relationship mapping, so JPA neither
	 * loads nor checks the referenced row.
	 */
	public void setZdGuid(String value) {
		this.zdGuid = value;
	}

	public String getZdGuid() {
		return this.zdGuid;
	}

	public void setXzqDm(String value) {
		this.xzqDm = value;
	}

	public String getXzqDm() {
		return this.xzqDm;
	}

	public void setKfqDm(String value) {
		this.kfqDm = value;
	}

	public String getKfqDm() {
		return this.kfqDm;
	}

	public void setXmXh(Double value) {
		this.xmXh = value;
	}

	public Double getXmXh() {
		return this.xmXh;
	}

	public void setBh(String value) {
		this.bh = value;
	}

	public String getBh() {
		return this.bh;
	}

	public void setDzBaBh(String value) {
		this.dzBaBh = value;
	}

	public String getDzBaBh() {
		return this.dzBaBh;
	}

	public void setXmMc(String value) {
		this.xmMc = value;
	}

	public String getXmMc() {
		return this.xmMc;
	}

	public void setLandUser(String value) {
		this.landUser = value;
	}

	public String getLandUser() {
		return this.landUser;
	}

	public void setTzztXz(String value) {
		this.tzztXz = value;
	}

	public String getTzztXz() {
		return this.tzztXz;
	}

	public void setHyFl(String value) {
		this.hyFl = value;
	}

	public String getHyFl() {
		return this.hyFl;
	}

	public void setIsZccz(Boolean value) {
		this.isZccz = value;
	}

	public Boolean getIsZccz() {
		return this.isZccz;
	}

	public void setIsQygz(Boolean value) {
		this.isQygz = value;
	}

	public Boolean getIsQygz() {
		return this.isQygz;
	}

	public void setSyqZh(String value) {
		this.syqZh = value;
	}

	public String getSyqZh() {
		return this.syqZh;
	}

	public void setTdJb(String value) {
		this.tdJb = value;
	}

	public String getTdJb() {
		return this.tdJb;
	}

	public void setZdBh(String value) {
		this.zdBh = value;
	}

	public String getZdBh() {
		return this.zdBh;
	}

	public void setTdZl(String value) {
		this.tdZl = value;
	}

	public String getTdZl() {
		return this.tdZl;
	}

	public void setGdZmj(Double value) {
		this.gdZmj = value;
	}

	public Double getGdZmj() {
		return this.gdZmj;
	}

	public void setGyFs(String value) {
		this.gyFs = value;
	}

	public String getGyFs() {
		return this.gyFs;
	}

	public void setGyMj(Double value) {
		this.gyMj = value;
	}

	public Double getGyMj() {
		return this.gyMj;
	}

	public void setPcMj(Double value) {
		this.pcMj = value;
	}

	public Double getPcMj() {
		return this.pcMj;
	}

	public void setGyWldMj(Double value) {
		this.gyWldMj = value;
	}

	public Double getGyWldMj() {
		return this.gyWldMj;
	}

	public void setXzMj(Double value) {
		this.xzMj = value;
	}

	public Double getXzMj() {
		return this.xzMj;
	}

	public void setClMj(Double value) {
		this.clMj = value;
	}

	public Double getClMj() {
		return this.clMj;
	}

	public void setClXzcrMj(Double value) {
		this.clXzcrMj = value;
	}

	public Double getClXzcrMj() {
		return this.clXzcrMj;
	}

	public void setClGbxzcrMj(Double value) {
		this.clGbxzcrMj = value;
	}

	public Double getClGbxzcrMj() {
		return this.clGbxzcrMj;
	}

	public void setClQtMj(Double value) {
		this.clQtMj = value;
	}

	public Double getClQtMj() {
		return this.clQtMj;
	}

	public void setClType(Boolean value) {
		this.clType = value;
	}

	public Boolean getClType() {
		return this.clType;
	}

	/**
	 * Stores the total as given. It is not recomputed from helpreqRoad, helpreqGreen,
	 * helpreqWater, helpreqSquare, helpreqRail and helpreqOther, so changing a part leaves the
	 * total stale until the caller sets it again.
	 */
	public void setHelpreq(Double value) {
		this.helpreq = value;
	}

	public Double getHelpreq() {
		return this.helpreq;
	}

	public void setHelpreqRoad(Double value) {
		this.helpreqRoad = value;
	}

	public Double getHelpreqRoad() {
		return this.helpreqRoad;
	}

	public void setHelpreqGreen(Double value) {
		this.helpreqGreen = value;
	}

	public Double getHelpreqGreen() {
		return this.helpreqGreen;
	}

	public void setHelpreqWater(Double value) {
		this.helpreqWater = value;
	}

	public Double getHelpreqWater() {
		return this.helpreqWater;
	}

	public void setHelpreqSquare(Double value) {
		this.helpreqSquare = value;
	}

	public Double getHelpreqSquare() {
		return this.helpreqSquare;
	}

	public void setHelpreqRail(Double value) {
		this.helpreqRail = value;
	}

	public Double getHelpreqRail() {
		return this.helpreqRail;
	}

	public void setHelpreqOther(Double value) {
		this.helpreqOther = value;
	}

	public Double getHelpreqOther() {
		return this.helpreqOther;
	}

	public void setCivicArea(Double value) {
		this.civicArea = value;
	}

	public Double getCivicArea() {
		return this.civicArea;
	}

	public void setLandDeliver(Boolean value) {
		this.landDeliver = value;
	}

	public Boolean getLandDeliver() {
		return this.landDeliver;
	}

	public void setTdYt(String value) {
		this.tdYt = value;
	}

	public String getTdYt() {
		return this.tdYt;
	}

	public void setCrNx(Double value) {
		this.crNx = value;
	}

	/**
	 * May return null. Arithmetic such as getCrNx() * 12 unboxes the value and throws
	 * NullPointerException when the column is NULL, so check it first.
	 */
	public Double getCrNx() {
		return this.crNx;
	}

	/**
	 * Keeps the caller's Date object itself, not a copy. Mutating that Date later, for example
	 * with setTime, changes this entity's value too.
	 */
	public void setJdSj(Date value) {
		this.jdSj = value;
	}

	/**
	 * Returns the stored Date reference, so a caller that mutates the returned object alters the
	 * entity's field directly. The same holds for every Date getter in the class.
	 */
	public Date getJdSj() {
		return this.jdSj;
	}

	public void setCjPrice(Double value) {
		this.cjPrice = value;
	}

	public Double getCjPrice() {
		return this.cjPrice;
	}

	public void setRemiseIncome(Double value) {
		this.remiseIncome = value;
	}

	public Double getRemiseIncome() {
		return this.remiseIncome;
	}

	/**
	 * Stored apart from cjPrice and gyMj, because the class never multiplies price by area. With
	 * cjPrice 200 and gyMj 5, je still holds whatever was set last, not 1000.
	 */
	public void setJe(Double value) {
		this.je = value;
	}

	public Double getJe() {
		return this.je;
	}

	public void setGdzcTze(Double value) {
		this.gdzcTze = value;
	}

	public Double getGdzcTze() {
		return this.gdzcTze;
	}

	/**
	 * Not derived from gdzcTze or any area. The intensity is stored exactly as the caller supplies
	 * it.
	 */
	public void setTzQd(Double value) {
		this.tzQd = value;
	}

	public Double getTzQd() {
		return this.tzQd;
	}

	public void setKftzZe(Double value) {
		this.kftzZe = value;
	}

	public Double getKftzZe() {
		return this.kftzZe;
	}

	public void setZtJzXz(String value) {
		this.ztJzXz = value;
	}

	public String getZtJzXz() {
		return this.ztJzXz;
	}

	public void setFsJzXz(String value) {
		this.fsJzXz = value;
	}

	public String getFsJzXz() {
		return this.fsJzXz;
	}

	public void setJzMj(Double value) {
		this.jzMj = value;
	}

	public Double getJzMj() {
		return this.jzMj;
	}

	/**
	 * The min/max pairs for density, ratio, green rate and height are never validated against each
	 * other. A pair with min above max is stored unchanged.
	 */
	public void setMinJzMd(Double value) {
		this.minJzMd = value;
	}

	public Double getMinJzMd() {
		return this.minJzMd;
	}

	public void setMaxJzMd(Double value) {
		this.maxJzMd = value;
	}

	public Double getMaxJzMd() {
		return this.maxJzMd;
	}

	public void setMinRjl(Double value) {
		this.minRjl = value;
	}

	public Double getMinRjl() {
		return this.minRjl;
	}

	public void setMaxRjl(Double value) {
		this.maxRjl = value;
	}

	public Double getMaxRjl() {
		return this.maxRjl;
	}

	public void setMinLhl(Double value) {
		this.minLhl = value;
	}

	public Double getMinLhl() {
		return this.minLhl;
	}

	public void setMaxLhl(Double value) {
		this.maxLhl = value;
	}

	public Double getMaxLhl() {
		return this.maxLhl;
	}

	public void setMinJzGd(Double value) {
		this.minJzGd = value;
	}

	public Double getMinJzGd() {
		return this.minJzGd;
	}

	public void setMaxJzGd(Double value) {
		this.maxJzGd = value;
	}

	public Double getMaxJzGd() {
		return this.maxJzGd;
	}

	public void setQtTdYq(String value) {
		this.qtTdYq = value;
	}

	public String getQtTdYq() {
		return this.qtTdYq;
	}

	public void setDgSj(Date value) {
		this.dgSj = value;
	}

	public Date getDgSj() {
		return this.dgSj;
	}

	public void setJgSj(Date value) {
		this.jgSj = value;
	}

	public Date getJgSj() {
		return this.jgSj;
	}

	public void setKfjsQx(Double value) {
		this.kfjsQx = value;
	}

	public Double getKfjsQx() {
		return this.kfjsQx;
	}

	public void setQdRq(Date value) {
		this.qdRq = value;
	}

	public Date getQdRq() {
		return this.qdRq;
	}

	public void setPzJg(String value) {
		this.pzJg = value;
	}

	public String getPzJg() {
		return this.pzJg;
	}

	public void setPzWh(String value) {
		this.pzWh = value;
	}

	public String getPzWh() {
		return this.pzWh;
	}

	public void setPzRq(Date value) {
		this.pzRq = value;
	}

	public Date getPzRq() {
		return this.pzRq;
	}

	public void setBgJdSj(Date value) {
		this.bgJdSj = value;
	}

	public Date getBgJdSj() {
		return this.bgJdSj;
	}

	public void setBgDgSj(Date value) {
		this.bgDgSj = value;
	}

	public Date getBgDgSj() {
		return this.bgDgSj;
	}

	public void setBgJgSj(Date value) {
		this.bgJgSj = value;
	}

	public Date getBgJgSj() {
		return this.bgJgSj;
	}

	/**
	 * Another row's key, held as plain text with no association. Nothing here checks that the row
	 * exists or that it differs from gdGuid.
	 */
	public void setOldGdGuid(String value) {
		this.oldGdGuid = value;
	}

	public String getOldGdGuid() {
		return this.oldGdGuid;
	}

	public void setSbCs(Double value) {
		this.sbCs = value;
	}

	public Double getSbCs() {
		return this.sbCs;
	}

	public void setSbr(String value) {
		this.sbr = value;
	}

	public String getSbr() {
		return this.sbr;
	}

	public void setSbSj(Date value) {
		this.sbSj = value;
	}

	public Date getSbSj() {
		return this.sbSj;
	}

	public void setSbXzq(String value) {
		this.sbXzq = value;
	}

	public String getSbXzq() {
		return this.sbXzq;
	}

	/**
	 * Accepts any text, including values outside the documented status codes. The class performs
	 * no mapping or validation of the status.
	 */
	public void setXmZt(String value) {
		this.xmZt = value;
	}

	public String getXmZt() {
		return this.xmZt;
	}

	/**
	 * Not filled automatically, since the class has no lifecycle callback. The creation time stays
	 * null unless the caller sets it.
	 */
	public void setCreateDate(Date value) {
		this.createDate = value;
	}

	public Date getCreateDate() {
		return this.createDate;
	}

	public void setCreateUser(String value) {
		this.createUser = value;
	}

	public String getCreateUser() {
		return this.createUser;
	}

	public void setProvNo(String value) {
		this.provNo = value;
	}

	public String getProvNo() {
		return this.provNo;
	}

	public void setGdxmTzztxzmc(String value) {
		this.gdxmTzztxzmc = value;
	}

	public String getGdxmTzztxzmc() {
		return this.gdxmTzztxzmc;
	}

	public void setTradetype1(String value) {
		this.tradetype1 = value;
	}

	public String getTradetype1() {
		return this.tradetype1;
	}

	public void setTradetype2(String value) {
		this.tradetype2 = value;
	}

	public String getTradetype2() {
		return this.tradetype2;
	}

	public void setTradetype3(String value) {
		this.tradetype3 = value;
	}

	public String getTradetype3() {
		return this.tradetype3;
	}

	public void setTradename(String value) {
		this.tradename = value;
	}

	public String getTradename() {
		return this.tradename;
	}

	public void setTradetypenewCode(String value) {
		this.tradetypenewCode = value;
	}

	public String getTradetypenewCode() {
		return this.tradetypenewCode;
	}

	public void setTradetypenewName(String value) {
		this.tradetypenewName = value;
	}

	public String getTradetypenewName() {
		return this.tradetypenewName;
	}

	public void setGdxmTdjb(String value) {
		this.gdxmTdjb = value;
	}

	public String getGdxmTdjb() {
		return this.gdxmTdjb;
	}

	public void setProviderType(String value) {
		this.providerType = value;
	}

	public String getProviderType() {
		return this.providerType;
	}

	public void setRemiseType(String value) {
		this.remiseType = value;
	}

	public String getRemiseType() {
		return this.remiseType;
	}

	public void setLandUse1(String value) {
		this.landUse1 = value;
	}

	public String getLandUse1() {
		return this.landUse1;
	}

	public void setLandUse2(String value) {
		this.landUse2 = value;
	}

	public String getLandUse2() {
		return this.landUse2;
	}

	public void setLandUse3(String value) {
		this.landUse3 = value;
	}

	public String getLandUse3() {
		return this.landUse3;
	}

	public void setNewLandUse2(String value) {
		this.newLandUse2 = value;
	}

	public String getNewLandUse2() {
		return this.newLandUse2;
	}

	public void setNewLandUse1(String value) {
		this.newLandUse1 = value;
	}

	public String getNewLandUse1() {
		return this.newLandUse1;
	}

	public void setJcJd(Boolean value) {
		this.jcJd = value;
	}

	public Boolean getJcJd() {
		return this.jcJd;
	}

	public void setGongyeTouzi(Double value) {
		this.gongyeTouzi = value;
	}

	public Double getGongyeTouzi() {
		return this.gongyeTouzi;
	}

	public void setGongyeTouziAvarage(Double value) {
		this.gongyeTouziAvarage = value;
	}

	public Double getGongyeTouziAvarage() {
		return this.gongyeTouziAvarage;
	}

	public void setFeigongyeTouzi(Double value) {
		this.feigongyeTouzi = value;
	}

	public Double getFeigongyeTouzi() {
		return this.feigongyeTouzi;
	}

	public void setMainbodynature(String value) {
		this.mainbodynature = value;
	}

	public String getMainbodynature() {
		return this.mainbodynature;
	}

	public void setAttachednature(String value) {
		this.attachednature = value;
	}

	public String getAttachednature() {
		return this.attachednature;
	}

	public void setBuildArea(String value) {
		this.buildArea = value;
	}

	public String getBuildArea() {
		return this.buildArea;
	}

	public void setCubagePercentUp(String value) {
		this.cubagePercentUp = value;
	}

	public String getCubagePercentUp() {
		return this.cubagePercentUp;
	}

	public void setCubagePercentDown(String value) {
		this.cubagePercentDown = value;
	}

	public String getCubagePercentDown() {
		return this.cubagePercentDown;
	}

	public void setOverlayPercentUp(String value) {
		this.overlayPercentUp = value;
	}

	public String getOverlayPercentUp() {
		return this.overlayPercentUp;
	}

	public void setOverlayPercentDown(String value) {
		this.overlayPercentDown = value;
	}

	public String getOverlayPercentDown() {
		return this.overlayPercentDown;
	}

	public void setGreenPercentUp(String value) {
		this.greenPercentUp = value;
	}

	public String getGreenPercentUp() {
		return this.greenPercentUp;
	}

	public void setGreenPercentDown(String value) {
		this.greenPercentDown = value;
	}

	public String getGreenPercentDown() {
		return this.greenPercentDown;
	}

	public void setBuildHighth(String value) {
		this.buildHighth = value;
	}

	public String getBuildHighth() {
		return this.buildHighth;
	}

	public void setIsWanzheng(Boolean value) {
		this.isWanzheng = value;
	}

	public Boolean getIsWanzheng() {
		return this.isWanzheng;
	}

	/**
	 * submitTime is not stamped when this flag changes. Both must be set together if both are
	 * needed.
	 */
	public void setIsSubmit(Boolean value) {
		this.isSubmit = value;
	}

	public Boolean getIsSubmit() {
		return this.isSubmit;
	}

	public void setSubmitTime(Date value) {
		this.submitTime = value;
	}

	public Date getSubmitTime() {
		return this.submitTime;
	}

	/**
	 * Like isSubmit, this flag does not update checkTime, so the caller keeps the flag and the
	 * time consistent.
	 */
	public void setIsCheck(Boolean value) {
		this.isCheck = value;
	}

	public Boolean getIsCheck() {
		return this.isCheck;
	}

	public void setCheckTime(Date value) {
		this.checkTime = value;
	}

	public Date getCheckTime() {
		return this.checkTime;
	}

	/**
	 * Integer, so null means no year was set. Assigning getYear() to an int unboxes it and throws
	 * NullPointerException on null.
	 */
	public void setYear(Integer value) {
		this.year = value;
	}

	public Integer getYear() {
		return this.year;
	}

	public void setBhId(Integer value) {
		this.bhId = value;
	}

	public Integer getBhId() {
		return this.bhId;
	}

	public void setRegioncode(String value) {
		this.regioncode = value;
	}

	public String getRegioncode() {
		return this.regioncode;
	}

	/**
	 * Changing this flag leaves deleteTime as it was. The class sets no timestamp of its own.
	 */
	public void setIsDelete(Boolean value) {
		this.isDelete = value;
	}

	public Boolean getIsDelete() {
		return this.isDelete;
	}

	public void setDeleteTime(Date value) {
		this.deleteTime = value;
	}

	public Date getDeleteTime() {
		return this.deleteTime;
	}

	public void setJttdSyFs(String value) {
		this.jttdSyFs = value;
	}

	public String getJttdSyFs() {
		return this.jttdSyFs;
	}

	public void setFifteenProject1(String value) {
		this.fifteenProject1 = value;
	}

	public String getFifteenProject1() {
		return this.fifteenProject1;
	}

	public void setFifteenProject2(String value) {
		this.fifteenProject2 = value;
	}

	public String getFifteenProject2() {
		return this.fifteenProject2;
	}

	public void setFifteenProject3(String value) {
		this.fifteenProject3 = value;
	}

	public String getFifteenProject3() {
		return this.fifteenProject3;
	}

	public void setSevevteenProject1(String value) {
		this.sevevteenProject1 = value;
	}

	public String getSevevteenProject1() {
		return this.sevevteenProject1;
	}

	public void setSevevteenProject2(String value) {
		this.sevevteenProject2 = value;
	}

	public String getSevevteenProject2() {
		return this.sevevteenProject2;
	}

	public void setSevevteenProject3(String value) {
		this.sevevteenProject3 = value;
	}

	public String getSevevteenProject3() {
		return this.sevevteenProject3;
	}

	public void setIsSbCg(Boolean value) {
		this.isSbCg = value;
	}

	public Boolean getIsSbCg() {
		return this.isSbCg;
	}

	public void setSdcyLb(String value) {
		this.sdcyLb = value;
	}

	public String getSdcyLb() {
		return this.sdcyLb;
	}

	public void setThreeIndex(Boolean value) {
		this.threeIndex = value;
	}

	public Boolean getThreeIndex() {
		return this.threeIndex;
	}

	public void setZbtype(String value) {
		this.zbtype = value;
	}

	public String getZbtype() {
		return this.zbtype;
	}

	public void setBuildAreaOld(Double value) {
		this.buildAreaOld = value;
	}

	public Double getBuildAreaOld() {
		return this.buildAreaOld;
	}

	public void setBuildAreaNew(Double value) {
		this.buildAreaNew = value;
	}

	public Double getBuildAreaNew() {
		return this.buildAreaNew;
	}

	public void setClLanduseArea(Double value) {
		this.clLanduseArea = value;
	}

	public Double getClLanduseArea() {
		return this.clLanduseArea;
	}

	public void setIs2008(Boolean value) {
		this.is2008 = value;
	}

	public Boolean getIs2008() {
		return this.is2008;
	}

	public void setTdYt2(String value) {
		this.tdYt2 = value;
	}

	public String getTdYt2() {
		return this.tdYt2;
	}

	public void setMinJzMd2(Double value) {
		this.minJzMd2 = value;
	}

	public Double getMinJzMd2() {
		return this.minJzMd2;
	}

	public void setMaxJzMd2(Double value) {
		this.maxJzMd2 = value;
	}

	public Double getMaxJzMd2() {
		return this.maxJzMd2;
	}

	public void setMinRjl2(Double value) {
		this.minRjl2 = value;
	}

	public Double getMinRjl2() {
		return this.minRjl2;
	}

	public void setMaxRjl2(Double value) {
		this.maxRjl2 = value;
	}

	public Double getMaxRjl2() {
		return this.maxRjl2;
	}

	public void setMessage(String value) {
		this.message = value;
	}

	public String getMessage() {
		return this.message;
	}

	public void setChCs(Double value) {
		this.chCs = value;
	}

	public Double getChCs() {
		return this.chCs;
	}

	public void setIsYhGy(Double value) {
		this.isYhGy = value;
	}

	public Double getIsYhGy() {
		return this.isYhGy;
	}

	public void setDatacheckTime(Date value) {
		this.datacheckTime = value;
	}

	public Date getDatacheckTime() {
		return this.datacheckTime;
	}

	public void setDatacheckOk(Double value) {
		this.datacheckOk = value;
	}

	public Double getDatacheckOk() {
		return this.datacheckOk;
	}

	public void setDzBaBhBak(String value) {
		this.dzBaBhBak = value;
	}

	public String getDzBaBhBak() {
		return this.dzBaBhBak;
	}

	public void setHtLx(String value) {
		this.htLx = value;
	}

	public String getHtLx() {
		return this.htLx;
	}

	public void setXzMjJh(Double value) {
		this.xzMjJh = value;
	}

	public Double getXzMjJh() {
		return this.xzMjJh;
	}

	public void setXzMjTzph(Double value) {
		this.xzMjTzph = value;
	}

	public Double getXzMjTzph() {
		return this.xzMjTzph;
	}

	public void setXzMjQt(Double value) {
		this.xzMjQt = value;
	}

	public Double getXzMjQt() {
		return this.xzMjQt;
	}

	public void setClMjWfbb(Double value) {
		this.clMjWfbb = value;
	}

	public Double getClMjWfbb() {
		return this.clMjWfbb;
	}

	public void setClMjGg(Double value) {
		this.clMjGg = value;
	}

	public Double getClMjGg() {
		return this.clMjGg;
	}

	public void setClMjFk(Double value) {
		this.clMjFk = value;
	}

	public Double getClMjFk() {
		return this.clMjFk;
	}

	public void setClMjQtzb(Double value) {
		this.clMjQtzb = value;
	}

	public Double getClMjQtzb() {
		return this.clMjQtzb;
	}

	public void setNoHashzxqlkz(Double value) {
		this.noHashzxqlkz = value;
	}

	public Double getNoHashzxqlkz() {
		return this.noHashzxqlkz;
	}

	public void setKflyBz(Boolean value) {
		this.kflyBz = value;
	}

	public Boolean getKflyBz() {
		return this.kflyBz;
	}

	public void setWkflyYy(String value) {
		this.wkflyYy = value;
	}

	public String getWkflyYy() {
		return this.wkflyYy;
	}

	public void setSfSh(Boolean value) {
		this.sfSh = value;
	}

	public Boolean getSfSh() {
		return this.sfSh;
	}

	public void setXzZt(Boolean value) {
		this.xzZt = value;
	}

	public Boolean getXzZt() {
		return this.xzZt;
	}

	public void setClXq(Double value) {
		this.clXq = value;
	}

	public Double getClXq() {
		return this.clXq;
	}

	public void setQySsLx(String value) {
		this.qySsLx = value;
	}

	public String getQySsLx() {
		return this.qySsLx;
	}

	public void setMessage2(String value) {
		this.message2 = value;
	}

	public String getMessage2() {
		return this.message2;
	}

	public void setIsCheckOk(String value) {
		this.isCheckOk = value;
	}

	public String getIsCheckOk() {
		return this.isCheckOk;
	}

	public void setSflrxc(Double value) {
		this.sflrxc = value;
	}

	public Double getSflrxc() {
		return this.sflrxc;
	}

	public void setSflssj(Double value) {
		this.sflssj = value;
	}

	public Double getSflssj() {
		return this.sflssj;
	}

	public void setDkstate(String value) {
		this.dkstate = value;
	}

	public String getDkstate() {
		return this.dkstate;
	}

	public void setCrNxStr(String value) {
		this.crNxStr = value;
	}

	public String getCrNxStr() {
		return this.crNxStr;
	}

	public void setJzBh(String value) {
		this.jzBh = value;
	}

	public String getJzBh() {
		return this.jzBh;
	}

	public void setSzpc(String value) {
		this.szpc = value;
	}

	public String getSzpc() {
		return this.szpc;
	}

	public void setZdClqk(String value) {
		this.zdClqk = value;
	}

	public String getZdClqk() {
		return this.zdClqk;
	}

	public void setZdzl(String value) {
		this.zdzl = value;
	}

	public String getZdzl() {
		return this.zdzl;
	}

	public void setPfwh(String value) {
		this.pfwh = value;
	}

	public String getPfwh() {
		return this.pfwh;
	}

	public void setGhyj(String value) {
		this.ghyj = value;
	}

	public String getGhyj() {
		return this.ghyj;
	}

	public void setYsyj(String value) {
		this.ysyj = value;
	}

	public String getYsyj() {
		return this.ysyj;
	}

	public void setJsxz(String value) {
		this.jsxz = value;
	}

	public String getJsxz() {
		return this.jsxz;
	}

	public void setJsgm(String value) {
		this.jsgm = value;
	}

	public String getJsgm() {
		return this.jsgm;
	}

	public void setJhztz(String value) {
		this.jhztz = value;
	}

	public String getJhztz() {
		return this.jhztz;
	}

	public void setZjly(String value) {
		this.zjly = value;
	}

	public String getZjly() {
		return this.zjly;
	}

	public void setSjzgs(String value) {
		this.sjzgs = value;
	}

	public String getSjzgs() {
		return this.sjzgs;
	}

	public void setNdztz(String value) {
		this.ndztz = value;
	}

	public String getNdztz() {
		return this.ndztz;
	}

	public void setTdmj(Double value) {
		this.tdmj = value;
	}

	public Double getTdmj() {
		return this.tdmj;
	}

	public void setClLy(String value) {
		this.clLy = value;
	}

	public String getClLy() {
		return this.clLy;
	}

	public void setCbLy(String value) {
		this.cbLy = value;
	}

	public String getCbLy() {
		return this.cbLy;
	}

	public void setSymj(Double value) {
		this.symj = value;
	}

	public Double getSymj() {
		return this.symj;
	}

	public void setMinRjlTag(String value) {
		this.minRjlTag = value;
	}

	public String getMinRjlTag() {
		return this.minRjlTag;
	}

	public void setMaxRjlTag(String value) {
		this.maxRjlTag = value;
	}

	public String getMaxRjlTag() {
		return this.maxRjlTag;
	}

	public void setMinJzMdTag(String value) {
		this.minJzMdTag = value;
	}

	public String getMinJzMdTag() {
		return this.minJzMdTag;
	}

	public void setMaxJzMdTag(String value) {
		this.maxJzMdTag = value;
	}

	public String getMaxJzMdTag() {
		return this.maxJzMdTag;
	}

	public void setMinLhlTag(String value) {
		this.minLhlTag = value;
	}

	public String getMinLhlTag() {
		return this.minLhlTag;
	}

	public void setMaxLhlTag(String value) {
		this.maxLhlTag = value;
	}

	public String getMaxLhlTag() {
		return this.maxLhlTag;
	}

	public void setMinJzXgTag(String value) {
		this.minJzXgTag = value;
	}

	public String getMinJzXgTag() {
		return this.minJzXgTag;
	}

	public void setMaxJzXgTag(String value) {
		this.maxJzXgTag = value;
	}

	public String getMaxJzXgTag() {
		return this.maxJzXgTag;
	}

	@Override
	public Tgdxm clone() {
		// o is returned as null only if super.clone throws. Because this class implements
		// Cloneable, Object.clone does not throw here, so the result is the copy.
		Tgdxm o = null;
		try {
			// Object.clone makes a shallow, field-by-field copy. The copy keeps the same gdGuid,
			// and its Date fields point to the same Date objects as the original, so mutating a
			// date on one shows on both. Strings and boxed numbers are immutable, so sharing them
			// has no such effect. To persist the copy as a new row, give it a new gdGuid first.
			o = (Tgdxm) super.clone();
		} catch (CloneNotSupportedException e) {
			// Prints the stack trace to standard error and falls through, so the method then
			// returns null.
			e.printStackTrace();
		}
		// The copy is an ordinary object. Even if the original is managed by a persistence
		// context, the copy is not managed until it is passed to persist or merge.
		return o;
	}
}
