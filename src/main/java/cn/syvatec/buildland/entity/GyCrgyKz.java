/*
 * Maps one row of the GY_CRGY_KZ table to a JPA entity that holds the terms of a land transfer. It
 * covers both parties' contact and bank details, price and deposit amounts, the payment schedule,
 * housing-mix limits, deadline extensions and document counts. Every field is a mapped column with
 * a getter and setter that only return or assign it. No method validates, converts or derives a
 * value, so the units and formats noted in the column comments are kept only by whoever sets the
 * fields. Because @Id sits on a field, the persistence provider reads and writes rows through the
 * fields directly, not through the accessors.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * No constructor is declared, so the implicit public no-argument constructor is the one JPA uses
 * to create instances. Adding a constructor with parameters also requires declaring a no-argument
 * one, or loading rows fails.
 */
@Entity
@Table(name = "GY_CRGY_KZ")
public class GyCrgyKz implements Serializable {
	/**
	 * The key is a String with no generated-value strategy, so crkzId must be set before the
	 * entity is persisted. Two instances with the same id refer to the same row.
	 */
	@Id
	@Column
    private String crkzId	;//出让国有宗地基本信息
	@Column
    private String gyId	;//关联国有Id
	@Column
    private String proid	;//项目Id，findByProid先按它查
	@Column
    private String gyggZdGuid	;//关联gy_gg_zd表的guid，用于用地面积指标共享
	/**
	 * The crr group and the srr group below it have the same seven fields in the same order: name,
	 * address, phone, fax, postcode, bank and account. All are free text, so phone numbers and
	 * postcodes keep leading zeros and are never format-checked.
	 */
	@Column
    private String crr	;//出让人名称 
	@Column
    private String crrDz	;//出让人地址 
	@Column
    private String crrDh	;//出让人电话 
	@Column
    private String crrCz	;//出让人传真 
	@Column
    private String crrYb	;//出让人邮编 
	@Column
    private String crrKfh	;//出让人开户行
	@Column
    private String crrZh	;//出让人账号
	@Column
    private String srr	;//受让人名称
	@Column
    private String srrDz	;//受让人地址
	@Column
    private String srrDh	;//受让人电话
	@Column
    private String srrCz	;//受让人传真
	@Column
    private String srrYb	;//受让人邮编
	@Column
    private String srrKfh	;//受让人开户行
	@Column
    private String srrZh	;//受让人账号
	/**
	 * The hyphen-separated layouts described for this field and for sxXjx are not enforced
	 * anywhere here. Nothing splits or joins on the hyphen, so the format holds only if every
	 * writer follows it.
	 */
	@Column
    private String pmJz	;//用地批准文件名称-批文校正-请使用“-”隔开。
	@Column
    private String sxSjx	;//四至（上）现状描述。
	@Column
    private String sxXjx	;//四至（下）(请按照‘上下左右’四个方位继续填写，使用“-”隔开)
	@Column
    private Double gc	;
	@Column
    private String tdTjXx	;//土地提交
	@Column
    private String cdPz	;//承担出让金种类
	@Column
    private String jsSs	;//基准地价所属（选择县级行政区）
	@Column
    private String xzTdTj	;//现状土地条件 
	/**
	 * Amounts such as dwJe, zfJsy and ptFy are boxed Double, so null means not set, and unboxing a
	 * null into a double throws NullPointerException. Double also rounds in binary: 0.1 + 0.2
	 * gives 0.30000000000000004, so sums of these amounts can differ slightly from the decimal
	 * figures entered.
	 */
	@Column
    private Double dwJe	;//底挂牌价（单位元）
	/**
	 * The deposit is stored exactly as set. Nothing here computes it from the price, so changing
	 * dwJe or dj later leaves this value unchanged.
	 */
	@Column
    private Double zfJsy	;//竞买保证金（本次出让按照总地价的20%收取保证金，单位元）
	@Column
    private Double ptFy	;//佣金
	@Column
    private String zfXx	;//缴纳履约保证金
	@Column
    private Double dj	;//底价（单位元）
	@Column
    private Date djZfRq	;//底价支付日期
	/**
	 * zfXdTs, ptydBl and zljBl hold whole percentages according to their column comments, so 30
	 * means thirty percent, not 0.3.
	 */
	@Column
    private Double zfXdTs	;//受让人首付最低比例  单位：%
	@Column
    private String tzqdXx	;//缴清土地出让价款   例：最晚不超过x年以后的第x个月
	@Column
    private String ptXx	;//缴纳配套建设费用
	@Column
    private Double ptydBl	;//配套住宅用地占毛建面积的最低比例   单位：%
	@Column
    private Double ptydMj	;//指定宗地内配套用地面积   单位：平方米
	@Column
    private Double maxPtJzMj	;//配套住宅最大建筑面积   单位：平方米
	@Column
    private Double minZzTs	;//单套最小住宅套数  单位：套
	/**
	 * These two fields name their columns explicitly as MIN_90_ZZ_TS and MIN_90_ZZ_TS_BS. Their
	 * columns therefore stay fixed however the other field names are mapped, and renaming the Java
	 * field does not change the column.
	 */
	@Column(name = "MIN_90_ZZ_TS")
    private Double min90ZzTs	;//单套标准90平以下面积住宅套数不低于 单位：套
	@Column(name = "MIN_90_ZZ_TS_BS")
    private Double min90ZzTsBs	;//90以下面积套数折算住宅套数的折算系数 单位：倍
	@Column
    private String zzTxYq	;//住宅图则要求
	/**
	 * No length is given on any String column. If the schema is generated from these mappings,
	 * each one gets the JPA default length of 255, and long free-text values like the one
	 * described here can exceed that.
	 */
	@Column
    private String zzPtLxXx	;//充分征求征收补偿对象的意见，选择配套住宅期望位置及结构形式。如果已采纳建设单位建议的且补 偿对象中有底商底住要求的，则建设单位依法在配套公共建筑、配套商业建筑和配套住宅建筑内无偿提供底商底住，底商底住面积应列入容积率核算，并不超过地块建筑总面积标准的40%，具体结构形式以规划核实意见的为准
	@Column
    private String bcZzPtLxFs	;//选择补偿征收对象的住宅配套类型往往本地块内安排配套安置房或配套商品房，供异地征收、货币征收或本地输出的住宅征收对象选择购买或视情选择货币补偿。
	@Column
    private String ptXm	;//配套建设项目（单选）
	@Column
    private String tdYtGgClXx	;//土地用途管理信息
	@Column
    private String tdZrTjXx	;//土地自然条件
	@Column
    private String jzwShFsXx	;//建筑物拆除方式
	@Column
    private Double zljBl	;//绿地率不低于  单位：%
	/**
	 * This and the next three extension fields are month counts held as Double, so fractional
	 * values such as 1.5 are accepted and stored as given.
	 */
	@Column
    private Double kgYqWyjBl	;//开工日期外延徐   单位：个月
	@Column
    private Double jgYqWyjBl	;//竣工日期外延徐  单位：个月
	@Column
    private Double lyWyjBl	;//阶段性验收外延期  单位：个月
	@Column
    private Double jdYqWyjBl	;//建设用地使用权人通过政府有关主管部门验收外延期  单位：个月
	@Column
    private String zyJjXx	;//造价咨询机构选定方式
	@Column
    private String zyZcDw	;//成交人聘请造价咨询机构的資金承擔
	@Column
    private Integer fs	;//份数
	@Column
    private Integer mfs	;//每份份数
	@Column
    private String bcTk	;//保存条款
	/**
	 * zfQs is an Integer, so a missing value comes back as null rather than 0. Code that loops
	 * over payment periods has to handle that case.
	 */
	@Column
    private Integer zfQs	;//支付期数
	@Column
    private String htZys	;//合同专用章
	@Column
    private String gaocha	;//高差
	@Column
    private String qtcdPz	;//其他承担配置
	@Column
    private String gyggZdbh	;//公开地块编号
	@Column
    private String wggzdSm	;//未公开指定说明
	/**
	 * The registered capital is a Double like the other money fields, so the same null and
	 * rounding behaviour applies.
	 */
	@Column
    private Double srrZczb	;//受让人注册资本
	@Column
    private String srrFrdb	;//受让人法人代表
	@Column
    private String srrFrdbTel	;//受让人法人代表电话 
	@Column
    private String srrWtr	;//受让人委托人
	@Column
    private String srrWtrTel	;//受让人委托人电话
	@Column
    private String bgSrr	;//备案受让人
	@Column
    private String szqy	;//四址区域,详细地址
	
	
	/**
	 * From here on, each setter stores its argument as given. Null is accepted, and there is no
	 * trimming or range check, so any validation must happen before values reach this entity.
	 */
	public void setCrkzId(String value) {
		this.crkzId = value;
	}
	
	/**
	 * The getter returns the field unchanged, which is null until the id is assigned or loaded.
	 */
	public String getCrkzId() {
		return this.crkzId;
	}
	
	public void setGyId(String value) {
		this.gyId = value;
	}
	
	public String getGyId() {
		return this.gyId;
	}

	public void setProid(String value) {
		this.proid = value;
	}
	
	public String getProid() {
		return this.proid;
	}
	public void setGyggZdGuid(String value) {
		this.gyggZdGuid = value;
	}
	
	public String getGyggZdGuid() {
		return this.gyggZdGuid;
	}
	public void setCrr(String value) {
		this.crr = value;
	}
	
	public String getCrr() {
		return this.crr;
	}
	public void setCrrDz(String value) {
		this.crrDz = value;
	}
	
	public String getCrrDz() {
		return this.crrDz;
	}
	public void setCrrDh(String value) {
		this.crrDh = value;
	}
	
	public String getCrrDh() {
		return this.crrDh;
	}
	public void setCrrCz(String value) {
		this.crrCz = value;
	}
	
	public String getCrrCz() {
		return this.crrCz;
	}
	public void setCrrYb(String value) {
		this.crrYb = value;
	}
	
	public String getCrrYb() {
		return this.crrYb;
	}
	public void setCrrKfh(String value) {
		this.crrKfh = value;
	}
	
	public String getCrrKfh() {
		return this.crrKfh;
	}
	public void setCrrZh(String value) {
		this.crrZh = value;
	}
	
	public String getCrrZh() {
		return this.crrZh;
	}
	public void setSrr(String value) {
		this.srr = value;
	}
	
	public String getSrr() {
		return this.srr;
	}
	public void setSrrDz(String value) {
		this.srrDz = value;
	}
	
	public String getSrrDz() {
		return this.srrDz;
	}
	public void setSrrDh(String value) {
		this.srrDh = value;
	}
	
	public String getSrrDh() {
		return this.srrDh;
	}
	public void setSrrCz(String value) {
		this.srrCz = value;
	}
	
	public String getSrrCz() {
		return this.srrCz;
	}
	public void setSrrYb(String value) {
		this.srrYb = value;
	}
	
	public String getSrrYb() {
		return this.srrYb;
	}
	public void setSrrKfh(String value) {
		this.srrKfh = value;
	}
	
	public String getSrrKfh() {
		return this.srrKfh;
	}
	public void setSrrZh(String value) {
		this.srrZh = value;
	}
	
	public String getSrrZh() {
		return this.srrZh;
	}
	public void setPmJz(String value) {
		this.pmJz = value;
	}
	
	public String getPmJz() {
		return this.pmJz;
	}
	public void setSxSjx(String value) {
		this.sxSjx = value;
	}
	
	public String getSxSjx() {
		return this.sxSjx;
	}
	public void setSxXjx(String value) {
		this.sxXjx = value;
	}
	
	public String getSxXjx() {
		return this.sxXjx;
	}
	/**
	 * gc is a Double, while gaocha further down is a String, so the two are read and written as
	 * different types.
	 */
	public void setGc(Double value) {
		this.gc = value;
	}
	
	public Double getGc() {
		return this.gc;
	}
	public void setTdTjXx(String value) {
		this.tdTjXx = value;
	}
	
	public String getTdTjXx() {
		return this.tdTjXx;
	}
	
	public void setCdPz(String value) {
		this.cdPz = value;
	}
	
	public String getCdPz() {
		return this.cdPz;
	}
	public void setJsSs(String value) {
		this.jsSs = value;
	}
	
	public String getJsSs() {
		return this.jsSs;
	}
	public void setXzTdTj(String value) {
		this.xzTdTj = value;
	}
	
	public String getXzTdTj() {
		return this.xzTdTj;
	}
	public void setDwJe(Double value) {
		this.dwJe = value;
	}
	
	public Double getDwJe() {
		return this.dwJe;
	}
	public void setZfJsy(Double value) {
		this.zfJsy = value;
	}
	
	public Double getZfJsy() {
		return this.zfJsy;
	}
	public void setPtFy(Double value) {
		this.ptFy = value;
	}
	
	public Double getPtFy() {
		return this.ptFy;
	}
	public void setZfXx(String value) {
		this.zfXx = value;
	}
	
	public String getZfXx() {
		return this.zfXx;
	}
	public void setDj(Double value) {
		this.dj = value;
	}
	
	public Double getDj() {
		return this.dj;
	}
	/**
	 * The setter keeps a reference to the caller's Date, and getDjZfRq hands back that same
	 * object. Mutating the Date from either side therefore changes this entity's stored value.
	 */
	public void setDjZfRq(Date value) {
		this.djZfRq = value;
	}
	
	public Date getDjZfRq() {
		return this.djZfRq;
	}
	public void setZfXdTs(Double value) {
		this.zfXdTs = value;
	}
	
	public Double getZfXdTs() {
		return this.zfXdTs;
	}
	public void setTzqdXx(String value) {
		this.tzqdXx = value;
	}
	
	public String getTzqdXx() {
		return this.tzqdXx;
	}
	public void setPtXx(String value) {
		this.ptXx = value;
	}
	
	public String getPtXx() {
		return this.ptXx;
	}
	public void setPtydBl(Double value) {
		this.ptydBl = value;
	}
	
	public Double getPtydBl() {
		return this.ptydBl;
	}
	public void setPtydMj(Double value) {
		this.ptydMj = value;
	}
	
	public Double getPtydMj() {
		return this.ptydMj;
	}
	public void setMaxPtJzMj(Double value) {
		this.maxPtJzMj = value;
	}
	
	public Double getMaxPtJzMj() {
		return this.maxPtJzMj;
	}
	public void setMinZzTs(Double value) {
		this.minZzTs = value;
	}
	
	public Double getMinZzTs() {
		return this.minZzTs;
	}
	public void setMin90ZzTs(Double value) {
		this.min90ZzTs = value;
	}
	
	public Double getMin90ZzTs() {
		return this.min90ZzTs;
	}
	public void setMin90ZzTsBs(Double value) {
		this.min90ZzTsBs = value;
	}
	
	public Double getMin90ZzTsBs() {
		return this.min90ZzTsBs;
	}
	public void setZzTxYq(String value) {
		this.zzTxYq = value;
	}
	
	public String getZzTxYq() {
		return this.zzTxYq;
	}
	public void setZzPtLxXx(String value) {
		this.zzPtLxXx = value;
	}
	
	public String getZzPtLxXx() {
		return this.zzPtLxXx;
	}
	public void setBcZzPtLxFs(String value) {
		this.bcZzPtLxFs = value;
	}
	
	public String getBcZzPtLxFs() {
		return this.bcZzPtLxFs;
	}
	public void setPtXm(String value) {
		this.ptXm = value;
	}
	
	public String getPtXm() {
		return this.ptXm;
	}
	public void setTdYtGgClXx(String value) {
		this.tdYtGgClXx = value;
	}
	
	public String getTdYtGgClXx() {
		return this.tdYtGgClXx;
	}
	public void setTdZrTjXx(String value) {
		this.tdZrTjXx = value;
	}
	
	public String getTdZrTjXx() {
		return this.tdZrTjXx;
	}
	public void setJzwShFsXx(String value) {
		this.jzwShFsXx = value;
	}
	
	public String getJzwShFsXx() {
		return this.jzwShFsXx;
	}
	public void setZljBl(Double value) {
		this.zljBl = value;
	}
	
	public Double getZljBl() {
		return this.zljBl;
	}
	public void setKgYqWyjBl(Double value) {
		this.kgYqWyjBl = value;
	}
	
	public Double getKgYqWyjBl() {
		return this.kgYqWyjBl;
	}
	public void setJgYqWyjBl(Double value) {
		this.jgYqWyjBl = value;
	}
	
	public Double getJgYqWyjBl() {
		return this.jgYqWyjBl;
	}
	public void setLyWyjBl(Double value) {
		this.lyWyjBl = value;
	}
	
	public Double getLyWyjBl() {
		return this.lyWyjBl;
	}
	public void setJdYqWyjBl(Double value) {
		this.jdYqWyjBl = value;
	}
	
	public Double getJdYqWyjBl() {
		return this.jdYqWyjBl;
	}
	public void setZyJjXx(String value) {
		this.zyJjXx = value;
	}
	
	public String getZyJjXx() {
		return this.zyJjXx;
	}
	public void setZyZcDw(String value) {
		this.zyZcDw = value;
	}
	
	public String getZyZcDw() {
		return this.zyZcDw;
	}
	/**
	 * These accessors use Integer, so an unset column yields null rather than 0, and arithmetic on
	 * the result needs a null check first.
	 */
	public Integer getFs() {
		return fs;
	}
	public void setFs(Integer fs) {
		this.fs = fs;
	}
	public Integer getMfs() {
		return mfs;
	}
	public void setMfs(Integer mfs) {
		this.mfs = mfs;
	}
	public void setBcTk(String value) {
		this.bcTk = value;
	}
	
	public String getBcTk() {
		return this.bcTk;
	}
	public void setZfQs(Integer value) {
		this.zfQs = value;
	}
	
	public Integer getZfQs() {
		return this.zfQs;
	}
	public void setHtZys(String value) {
		this.htZys = value;
	}
	
	public String getHtZys() {
		return this.htZys;
	}
	public void setGaocha(String value) {
		this.gaocha = value;
	}
	
	public String getGaocha() {
		return this.gaocha;
	}
	public void setQtcdPz(String value) {
		this.qtcdPz = value;
	}
	
	public String getQtcdPz() {
		return this.qtcdPz;
	}
	public void setGyggZdbh(String value) {
		this.gyggZdbh = value;
	}
	
	public String getGyggZdbh() {
		return this.gyggZdbh;
	}
	public void setWggzdSm(String value) {
		this.wggzdSm = value;
	}
	
	public String getWggzdSm() {
		return this.wggzdSm;
	}

	/**
	 * This returns the stored Double, which may be null when the capital was never set.
	 */
	public Double getSrrZczb() {
		return srrZczb;
	}

	public void setSrrZczb(Double srrZczb) {
		this.srrZczb = srrZczb;
	}

	public String getSrrFrdb() {
		return srrFrdb;
	}

	public void setSrrFrdb(String srrFrdb) {
		this.srrFrdb = srrFrdb;
	}

	public String getSrrFrdbTel() {
		return srrFrdbTel;
	}

	public void setSrrFrdbTel(String srrFrdbTel) {
		this.srrFrdbTel = srrFrdbTel;
	}

	public String getSrrWtr() {
		return srrWtr;
	}

	public void setSrrWtr(String srrWtr) {
		this.srrWtr = srrWtr;
	}

	public String getSrrWtrTel() {
		return srrWtrTel;
	}

	public void setSrrWtrTel(String srrWtrTel) {
		this.srrWtrTel = srrWtrTel;
	}

	public String getBgSrr() {
		return bgSrr;
	}

	public void setBgSrr(String bgSrr) {
		this.bgSrr = bgSrr;
	}

	public String getSzqy() {
		return szqy;
	}

	/**
	 * Like every other setter in this class, this stores the argument directly, with no check on
	 * its content or length.
	 */
	public void setSzqy(String szqy) {
		this.szqy = szqy;
	}
}
