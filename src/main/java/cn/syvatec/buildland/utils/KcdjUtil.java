/*
 * Turns a survey-registration XML exchange document into a BlSurveyBound graph, and merges such
 * bounds into a running total. Each init overload accepts a path, a File, a string or a parsed
 * Document, stores the DAO, and ends in init(Document). That method finds four DATA sections by
 * name and fills in the header fields, the area totals, the boundary points with ring and polygon
 * numbers, and the per-owner land parcels. Parcel rows are checked against dictionary tables
 * through the DAO, then merged by owner and land type. Rejected land codes collect in the thread's
 * PublicUtil.msg.
 */
package cn.syvatec.buildland.utils;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.BlPntCoord;
import cn.syvatec.buildland.entity.BlSurveyArea;
import cn.syvatec.buildland.entity.BlSurveyBound;
import cn.syvatec.buildland.entity.SzdType;
import cn.syvatec.buildland.entity.TDicDlbmCategory;

import com.gtis.common.util.UUIDGenerator;

import java.io.File;
import java.io.FileInputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.apache.struts2.json.JSONUtil;
import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

/**
 * Instances carry state between calls: the DAO from the last init and the landType used when
 * parcels are merged. Concurrent init calls on one instance therefore share both fields.
 */
public class KcdjUtil {
	
	/**
	 * Overwritten by every init overload and read by parseTBMJ for dictionary lookups, so it must
	 * be set through init before parseTBMJ is called directly.
	 */
	BaseDao baseDao;
	
	/**
	 * Passed to the parcel merge in parseTBMJ to decide whether requisition and change areas are
	 * filled. It only has an effect if setLandType is called before init.
	 */
	private String landType;
	
	/***
	 * 根据xml文件路径，组装出红线图形对象.
	 * 
	 * @param xmlFileName
	 * @return
	 * @throws Exception
	 */
	public BlSurveyBound init(String xmlFileName, BaseDao baseDao) throws Exception {

		// The File overload sets the field again; the assignment here keeps the path overload
		// self-contained.
		this.baseDao = baseDao;
		
		File xmlFile = new File(xmlFileName);

		return init(xmlFile, baseDao);
	}
	
	public BlSurveyBound initByXmlStr(String xmlStr, BaseDao baseDao) throws Exception {
		this.baseDao = baseDao;
		
		// A string source is parsed with the same restricted reader as files, so both paths behave
		// the same toward external entities and DTDs.
		SAXReader reader = createSafeReader();
		Document document = reader.read(new StringReader(xmlStr));
		
		return init(document, baseDao);
	}

	/***
	 * 根据xml文件，生成BlSurveyBound对象.
	 *
	 * @param xmlFile
	 *            xml文件
	 * @return blSurveyBound 红线对象
	 * @throws Exception   
	 */
	public BlSurveyBound init(File xmlFile, BaseDao baseDao) throws Exception {
		this.baseDao = baseDao;
		
		// 将xml文件内容转换为BlSurveyBound实例.
		PublicUtil.msg.set("");
		SAXReader reader = createSafeReader();
		Document doc;
		// try-with-resources closes the stream even when dom4j throws on malformed XML; the
		// exception still propagates to the caller.
		try (FileInputStream fis = new FileInputStream(xmlFile)) {
			doc = reader.read(fis);
		}
		return init(doc, baseDao);
	}
	
	/**
	 * 创建不加载外部实体的xml解析器
	 * @return
	 * @throws Exception
	 */
	private static SAXReader createSafeReader() throws Exception {
		// With these three features off, the parser does not resolve external general or parameter
		// entities and does not fetch an external DTD. As a result, a document cannot make parsing
		// read other files or URLs.
		SAXReader reader = new SAXReader();
		reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
		reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		return reader;
	}
	
	public BlSurveyBound init(Document doc, BaseDao baseDao) throws Exception {
		this.baseDao = baseDao;
		
		BlSurveyBound blSurveyBound = new BlSurveyBound();
		// PublicUtil.msg is kept per thread. It is cleared here so that the invalid land-code
		// list built in parseTBMJ covers only this document.
		PublicUtil.msg.set("");
		// 将xml文件内容转换为BlSurveyBound实例.
		Element rootElt = doc.getRootElement(); // 获取根节点
		
		// The leading // searches the whole document, and selectSingleNode returns only the first
		// DATA element with this name. Each of the four sections is optional: an absent one leaves
		// its fields unset.
		String tempKcdjReportPath = "//DATA[@DATANAME='TBL_KCDJB_Transition']";
		Element kcdjReportElment = (Element) rootElt.selectSingleNode(tempKcdjReportPath);
		if (kcdjReportElment != null) {
			parseKCDJREPORT(blSurveyBound, kcdjReportElment);
		}
		
		String tempKcdjMjReportPath = "//DATA[@DATANAME='TBL_KCMJB_Transition']";
		Element kcdjMjReportElment = (Element) rootElt.selectSingleNode(tempKcdjMjReportPath);
		if (kcdjMjReportElment != null) {
			parseKCDJMJREPORT(blSurveyBound, kcdjMjReportElment);
		}

		String tempJZBSBPath = "//DATA[@DATANAME='TBL_JZBSB_Transition']";
		Element JZBSBElment = (Element) rootElt.selectSingleNode(tempJZBSBPath);
		if (JZBSBElment != null) {
			parseJZBSB(blSurveyBound, JZBSBElment);
		}

		String tempTBMJPath = "//DATA[@DATANAME='TBL_TBMJB_Transition']";
		Element TBMJElment = (Element) rootElt.selectSingleNode(tempTBMJPath);
		if (TBMJElment != null) {
			// parseTBMJ runs last, and it alone uses baseDao and the landType field.
			parseTBMJ(blSurveyBound, TBMJElment);
		}
		
		System.out.println(JSONUtil.serialize(blSurveyBound));
		
		// PublicUtil.msg is not cleared on return, so a caller on the same thread can read the
		// list of rejected land codes after init finishes.
		System.out.println(PublicUtil.msg.get());
		
		return blSurveyBound;
	}
	
	/**
	 * 解析开发地块
	 * @param blSurveyBound
	 * @param parentElement
	 */
	private void parseKCDJREPORT(BlSurveyBound blSurveyBound,
			Element parentElement) {

		// Only the first Row of the section is read; any further rows are ignored.
		Element kcdjElement = (Element) parentElement.selectSingleNode("Row");
		// Each attribute maps one-to-one onto a bound field. XMFZR is read twice, into
		// projPrincipal and into xmfzr.
		blSurveyBound.setSbNo(CommonUtil.getAttributeValueStr(kcdjElement, "XMBH"));
		blSurveyBound.setUnitName(CommonUtil.getAttributeValueStr(kcdjElement, "YDDW"));
		blSurveyBound.setProjName(CommonUtil.getAttributeValueStr(kcdjElement, "XMMC"));
		blSurveyBound.setProjPrincipal(CommonUtil.getAttributeValueStr(kcdjElement, "XMFZR"));
		blSurveyBound.setContact(CommonUtil.getAttributeValueStr(kcdjElement, "LXR"));
		blSurveyBound.setUnitAddress(CommonUtil.getAttributeValueStr(kcdjElement, "DWDZ"));
		blSurveyBound.setTelephone(CommonUtil.getAttributeValueStr(kcdjElement, "LXDH"));
		blSurveyBound.setManagementUnit(CommonUtil.getAttributeValueStr(kcdjElement, "ZGBM"));
		blSurveyBound.setUnitKind(CommonUtil.getAttributeValueStr(kcdjElement, "DWXZ"));
		
		String landLocation = CommonUtil.getAttributeValueStr(kcdjElement, "XMZL");
		// The variants that carry a separator are stripped before the bare word, so no separator
		// is left behind. For example, "国有、城东村" becomes "城东村" rather than "、城东村". Spaces are
		// removed last.
		if (StringUtils.isNotBlank(landLocation)) {
			landLocation = StringUtils.replace(landLocation, "国有、", "");
			landLocation = StringUtils.replace(landLocation, "国有，", "");
			landLocation = StringUtils.replace(landLocation, "国有,", "");
			landLocation = StringUtils.replace(landLocation, "国有", "");
			landLocation = StringUtils.replace(landLocation, " ", "");
		}
		blSurveyBound.setLandLocation(landLocation);
		
		blSurveyBound.setLandUse(CommonUtil.getAttributeValueStr(kcdjElement, "XMYT"));
		blSurveyBound.setApplyDate(CommonUtil.getAttributeValueDate(kcdjElement, "SQRQ"));
		blSurveyBound.setRelationFiles(CommonUtil.getAttributeValueStr(kcdjElement, "TGWJ"));
		// The boundary-point count and the project area are parsed as doubles.
		blSurveyBound.setBoundarypointNum(CommonUtil.getAttributeValuDouble(kcdjElement, "JZDS"));
		blSurveyBound.setMapNo(CommonUtil.getAttributeValueStr(kcdjElement, "TFH"));
		blSurveyBound.setSurveyUnit(CommonUtil.getAttributeValueStr(kcdjElement, "KCDJDW"));
		blSurveyBound.setSurveyDate(CommonUtil.getAttributeValueDate(kcdjElement, "SCRQ"));
		blSurveyBound.setActualSurveyArea(CommonUtil.getAttributeValuDouble(kcdjElement, "XMMJ"));
		blSurveyBound.setSurveyMethod(CommonUtil.getAttributeValueStr(kcdjElement, "SCFF"));
		blSurveyBound.setDjh(CommonUtil.getAttributeValueStr(kcdjElement, "DJH"));
		blSurveyBound.setXmfzr(CommonUtil.getAttributeValueStr(kcdjElement, "XMFZR"));
		blSurveyBound.setKjshrq(CommonUtil.getAttributeValueDate(kcdjElement, "KJSHRQ"));
		blSurveyBound.setSurveySign(CommonUtil.getAttributeValueStr(kcdjElement, "DWFSYJ"));
		blSurveyBound.setDjfzr(CommonUtil.getAttributeValueStr(kcdjElement, "DJFZR"));
		blSurveyBound.setDjshrq(CommonUtil.getAttributeValueDate(kcdjElement, "DJSHRQ"));
		blSurveyBound.setCadastelSign(CommonUtil.getAttributeValueStr(kcdjElement, "DJSHYJ"));
		blSurveyBound.setShdwfzr(CommonUtil.getAttributeValueStr(kcdjElement, "SHDWFZR"));
		blSurveyBound.setShdwshrq(CommonUtil.getAttributeValueDate(kcdjElement, "SHDWSHRQ"));
		blSurveyBound.setLeaderSign(CommonUtil.getAttributeValueStr(kcdjElement, "SHDWYJ"));
	}

	/**
	 * 解析开发地块面积
	 * @param blSurveyBound
	 * @param kcdjMjReportElment
	 */
	private void parseKCDJMJREPORT(BlSurveyBound blSurveyBound, Element kcdjMjReportElment) {

		// As with the header section, only the first Row is used; it supplies the area totals and
		// the remark.
		Element kcdjElement = (Element) kcdjMjReportElment.selectSingleNode("Row");
		blSurveyBound.setRequisitionArea(CommonUtil.getAttributeValuDouble(kcdjElement, "ZYMJ"));
		blSurveyBound.setQizhongChurangArea(CommonUtil.getAttributeValuDouble(kcdjElement, "CRMJ"));
		blSurveyBound.setQizhongHuaboArea(CommonUtil.getAttributeValuDouble(kcdjElement, "HBMJ"));
		blSurveyBound.setHuayongArea(CommonUtil.getAttributeValuDouble(kcdjElement, "BYMJ"));
		blSurveyBound.setShiyongArea(CommonUtil.getAttributeValuDouble(kcdjElement, "SYMJ"));
		blSurveyBound.setQizhongUseLeaseArea(CommonUtil.getAttributeValuDouble(kcdjElement, "SYZLMJ"));
		blSurveyBound.setTempUseArea(CommonUtil.getAttributeValuDouble(kcdjElement, "LSSYMJ"));
		blSurveyBound.setQizhongTempLeaseArea(CommonUtil.getAttributeValuDouble(kcdjElement, "LSSYZLMJ"));
		blSurveyBound.setRemark(CommonUtil.getAttributeValueStr(kcdjElement, "BZ"));
	}

	/**
	 * 解析界址点
	 * @param blSurveyBound
	 * @param parentElement
	 */
	private void parseJZBSB(BlSurveyBound blSurveyBound,
			Element parentElement) {

		//获取所有界址点
		List rowList = parentElement.selectNodes("Row");
		// With no Row elements the bound's point set is left untouched, not replaced by an empty
		// set.
		if (rowList != null && rowList.size() > 0) {
			//界址点集合
			Set<BlPntCoord> pntSet = new HashSet<BlPntCoord>();
			// tzjb holds the TZJB of the current ring, and null means a new polygon must start.
			// roundNo counts rings within the current polygon, and polygon counts polygons across
			// the whole section.
			Integer tzjb = null;
			Integer roundNo = 0;
			Integer polygon = 0;

			for (int i = 0; i < rowList.size(); i++) {

				Element rowElement = (Element) rowList.get(i);
				Integer curtzjb = CommonUtil.getAttributeValueInteger(rowElement, "TZJB");
				if (curtzjb == null) {
					// A row without TZJB is treated as ring level 1.
					curtzjb = 1; // 默认为1
				}
				
				Integer xh = CommonUtil.getAttributeValueInteger(rowElement, "XH");
				
				String curjzdh = CommonUtil.getAttributeValueStr(rowElement, "JZDH");
				
				//第一个点
				if (tzjb == null) {
					//记录第一个特征界别的编号
					tzjb = curtzjb;
					// The first row opens polygon 1, ring 1.
					roundNo++;
					polygon++;
				}
				
				// A change of ring level starts either a new polygon or a new ring in the same
				// polygon. Trace: rows at level 1 get polygon 1 ring 1. A level-2 row numbered J5
				// with XH 6 gets ring 2 of polygon 1. A later level-1 row numbered J1 resets the
				// state and becomes polygon 2 ring 1.
				if (tzjb != curtzjb) {
					
					//如果后一个特征界别编号的界址点编号是J1 或者 J01，说明是新区域
					if (StringUtils.equalsIgnoreCase("J1", curjzdh) 
							|| StringUtils.equalsIgnoreCase("J01", curjzdh)) {
						
						//重新定义新区域
						tzjb = null;
						//重新起算环编号
						roundNo = 0;
					} else {
						
						// A change of level on the row whose XH is 1 also counts as a new polygon,
						// even when its point number is not J1 or J01.
						if (xh.equals(1)) {
							//可能出现第一个点不是特征界别为1的编号，则将区域也设置为新的
							//重新定义新区域
							tzjb = null;
							//重新起算环编号
							roundNo = 0;
						} else {
							//说明第一个点需要设置为其他编号，但是改变了环，要对环重新赋值
							tzjb = curtzjb;
							roundNo++;
						}
					}
					
				}

				// Completes the reset made above: roundNo goes from 0 to 1, and the polygon
				// counter advances.
				if(tzjb == null){
					tzjb = curtzjb;
					roundNo++;
					polygon++;
				}
				
				BlPntCoord blPntCoord = new BlPntCoord();
				blPntCoord.setPcdId(UUIDGenerator.generate());
				// The point set is a HashSet and has no order, so pntIndex, the 1-based row
				// position, is what keeps the original point sequence.
				blPntCoord.setPntIndex(i + 1);
				blPntCoord.setPntNo(curjzdh);
				// The point's x coordinate comes from the Y attribute and its y coordinate from
				// the X attribute.
				blPntCoord.setxCoord(CommonUtil.getAttributeValuBigDecimal(rowElement, "Y"));
				blPntCoord.setyCoord(CommonUtil.getAttributeValuBigDecimal(rowElement, "X"));
				blPntCoord.setPntType(CommonUtil.getAttributeValueStr(rowElement, "JBLX"));
				blPntCoord.setBorderLength(CommonUtil.getAttributeValuBigDecimal(rowElement, "FSBC"));
				// The ring level is stored as the row's own TZJB, which can differ from tzjb after
				// a reset.
				blPntCoord.setRingLevel(String.valueOf(curtzjb));
				blPntCoord.setRoundNo(roundNo);
				blPntCoord.setPolygonNo(polygon);
				blPntCoord.setBlSurveyBound(blSurveyBound);
				pntSet.add(blPntCoord);
			}
			blSurveyBound.setBlPntCoords(pntSet);
		}

	}
	
	/***
	 * 解析一个图层的面积.
	 * 
	 * @param blSurveyBound
	 * @param parentElement
	 */
	public void parseTBMJ(BlSurveyBound blSurveyBound, Element parentElement) {
		
		// Builds one BlSurveyArea per accepted row, then replaces the bound's parcels with the
		// merged result.
		List rowList = parentElement.selectNodes("Row");
		List<BlSurveyArea> areaList = new ArrayList<BlSurveyArea>();
		Iterator iter = rowList.iterator();
		while (iter.hasNext()) {

			Element row = (Element)iter.next();
			BlSurveyArea area = new BlSurveyArea();
			area.setVillage(CommonUtil.getAttributeValueStr(row, "XIANG"));
			area.setCountyside(CommonUtil.getAttributeValueStr(row, "CUN"));
			area.setGroupName(CommonUtil.getAttributeValueStr(row, "ZU"));
			
			// The owner is the township, village and group names joined with nothing between them.
			String landOwner = area.getVillage()+area.getCountyside()+area.getGroupName();
			String qsxz = CommonUtil.getAttributeValueStr(row, "QSXZ");
			if (StringUtils.isBlank(landOwner)) {
				// A row with no owner name is kept only when its QSXZ is 国有, which then becomes
				// both the owner and the village. Any other row without an owner is skipped.
				if (StringUtils.isNotBlank(qsxz) && "国有".equalsIgnoreCase(qsxz.trim())) {
					landOwner = "国有";
					area.setVillage("国有");
				} else {
					continue;
				}
			}
			
			area.setLandOwner(landOwner);
			
			String dlbm = CommonUtil.getAttributeValueStr(row, "DLDM");
			if (StringUtils.isNotBlank(dlbm)) {
				// The DLDM value must exist as a dlbm in TDicDlbmCategory. An unknown code skips
				// the row and is added to the message. For example, unknown codes 999 and 888 give
				// "存在非法的地类代码：999;888;".
				List<TDicDlbmCategory> dicDlbmList = baseDao.getByJpql(" from TDicDlbmCategory t where t.dlbm=?0", dlbm);
				if (dicDlbmList != null && dicDlbmList.size() > 0) {
					area.setLandType(dlbm);
				} else {
					if (StringUtils.isBlank(PublicUtil.msg.get())) {
						PublicUtil.msg.set("存在非法的地类代码：");
					}
					PublicUtil.msg.set(PublicUtil.msg.get() + dlbm+";");
					// Rows rejected here are not saved, and nothing is thrown; the message is the
					// only record of them.
					continue;
				}
			} else {
				//没有地类代码的地块不导入
				continue;
			}
			
			area.setTbh(CommonUtil.getAttributeValueStr(row, "DKH"));
			area.setTfh(CommonUtil.getAttributeValueStr(row, "SZTF"));
			
			qsxz = CommonUtil.getAttributeValueStr(row, "QSXZ");
			
			area.setArea(CommonUtil.getAttributeValuDouble(row, "DLMJ"));
			
			//如果是国有
			if (StringUtils.isNotBlank(qsxz) && qsxz.trim().equalsIgnoreCase("国有")) {
				
				
				area.setOwnerKind("1");			    // 权属性质：国有
				area.setGyArea(area.getArea()); // 国有用地面积
			
			} else {
				//其他均为集体
				area.setOwnerKind("4");			         // 权属性质：集体
				area.setJtArea(area.getArea());    // 集体使用权面积
			}
			//土地证号，根据权利人前缀从数据字典里匹配
			try {
				// A TDZH value is first looked up as a dictionary code in select mode, which
				// returns the raw text when nothing matches. If the result is blank, the owner
				// name is looked up in import mode, which returns an empty string when nothing
				// matches.
				String tdzh = CommonUtil.getAttributeValueStr(row, "TDZH") == "" ? "" : getTdzhByDic(baseDao, CommonUtil.getAttributeValueStr(row, "TDZH").toString(), "tdzh", "select");
				if (StringUtils.isBlank(tdzh)) {
					tdzh = getTdzhByDic(baseDao, landOwner, "tdzh", "import");
				}
				area.setCertNo(tdzh);
			} catch (Exception e) {
				// A failed lookup only prints the trace; the row is still added, without a
				// certificate number.
				e.printStackTrace();
			}
			
			areaList.add(area);
		}
		
		//合并地块
		Set<BlSurveyArea> areaSet = getBlSurveyAreaSet(areaList, blSurveyBound, landType);
		
		blSurveyBound.setBlSurveyAreas(areaSet);
	}
	

	
	/***
	 * 从数据字典中取土地证号对应的名称.
	 * 
	 * @param baseDao
	 * @param tdzh
	 * @param type
	 * @param importType
	 * @return
	 * @throws Exception
	 */
	@SuppressWarnings("unchecked")
	public static String getTdzhByDic(BaseDao baseDao, String tdzh, String type, String importType) throws Exception {
		
		// Returns the first matching SzdType's mc for the code dm=tdzh under the given type. With
		// no match, "select" mode returns tdzh unchanged and "import" mode returns "". For
		// example, an unknown "A12" gives "A12" in select mode and "" in import mode.
		String tdzhName = tdzh;
		//在数据字典中查到时取字典名称，否则保留输入内容
		String jpql = "select t from SzdType t where t.dm = ?0 and t.type = ?1";
		List<SzdType> szdTypeList = baseDao.getByJpql(jpql, tdzh, type);
		if (szdTypeList.size() > 0) {
			tdzhName = szdTypeList.get(0).getMc();
		}
		//输入的土地证内容不为数据字典数据时，如果导入，不导入土地证号信息
		if (importType.equals("import") && szdTypeList.size() == 0) {
			tdzhName = "";
		}
		return tdzhName;
	}
	
	/***
	 * 地块合并，按权利人和地类合并
	 * @param areaXmlSet
	 * @return
	 */
	public static Set<BlSurveyArea> getBlSurveyAreaSet(Set<BlSurveyArea> areaXmlSet, BlSurveyBound sbVo, String ltype) {
		// Any exception is printed and swallowed. The caller then gets whatever was collected
		// before the failure, which may be an empty set.
		Set<BlSurveyArea> areaSet = new HashSet<BlSurveyArea>();
		
		try {
			HashMap<String, BlSurveyArea> areaMap = new HashMap<String, BlSurveyArea>();
			for (BlSurveyArea area : areaXmlSet) {
				// Each area passes through PublicUtil.initObj before merging; getAreaMap makes the
				// same call again.
				area = (BlSurveyArea) PublicUtil.initObj(area, true, true, true);
				getAreaMap(areaMap, area);
			}
			
			areaSet = getBlSurveyAreaByMap(areaSet, areaMap, sbVo, ltype);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return areaSet;
	}
	
	/***
	 * 地块合并，按权利人和地类合并
	 * @param areaXmlList
	 * @return
	 */
	public static Set<BlSurveyArea> getBlSurveyAreaSet(List<BlSurveyArea> areaXmlList, BlSurveyBound sbVo, String ltype) {
		
		// Copying into a HashSet merges elements that are equal under BlSurveyArea's equals before
		// the owner and land-type merge runs.
		Set<BlSurveyArea> areaSet = new HashSet<BlSurveyArea>(areaXmlList);

		return getBlSurveyAreaSet(areaSet, sbVo, ltype);
	}
	
	/**
	 * 地块合并，按权利人和地类合并
	 * @param areaMap
	 * @param area
	 * @return
	 * @throws Exception
	 */
	public static HashMap<String, BlSurveyArea> getAreaMap(HashMap<String, BlSurveyArea> areaMap, BlSurveyArea area) throws Exception {
		// Adds one area to the map keyed by owner plus land type. The first area for a key is
		// stored itself, and later ones are folded into it in place.
		if (areaMap == null) {
			areaMap = new HashMap<String, BlSurveyArea>();
		}
		area = (BlSurveyArea) PublicUtil.initObj(area, true, true, true);
		// 获取属性
		if (StringUtils.isBlank(area.getVillage())) {
			area.setVillage(area.getLandOwner());
			area.setCountyside("");
			area.setGroupName("");
		}
		String tfh = area.getTfh();
		String tbh = area.getTbh();
		String qs = area.getOwnerKind();
		Double jtmj = area.getJtArea();
		Double gymj = area.getGyArea();
		
		// The two strings are joined with no separator between them.
		String key = area.getLandOwner() + area.getLandType();
		if (areaMap.get(key) == null) {

			areaMap.put(key, area);
		} else {
			BlSurveyArea tempArea = areaMap.get(key);
			String temptfh = tempArea.getTfh();
			String temptbh = tempArea.getTbh();
			String tempqs = tempArea.getOwnerKind();
			Double tempjtmj = tempArea.getJtArea();
			Double tempgymj = tempArea.getGyArea();

			// A map sheet or parcel number is appended only if it is not already a substring of
			// the accumulated list. For example, "T1" plus "T2" gives "T1,T2", while adding "T1"
			// again leaves it as is.
			if (StringUtils.indexOf(temptfh, tfh) < 0) {
				temptfh += "," + tfh;
			}

			if (StringUtils.indexOf(temptbh, tbh) < 0) {
				temptbh += "," + tbh;
			}

			// The incoming area goes into the collective total when its owner kind is "4" and into
			// the state total otherwise. For example, jt 100 merged with jt 50 gives jtArea 150,
			// and area becomes jt + gy.
			if (StringUtils.equals(qs, "4")) {
				tempjtmj += jtmj;
			} else {
				tempgymj += gymj;
			}

			temptfh = StringUtils.removeEnd(temptfh, ",");
			temptbh = StringUtils.removeEnd(temptbh, ",");

			// The total area is rebuilt from the two parts, not summed directly, so it always
			// equals jtArea + gyArea after a merge.
			tempArea.setArea(tempjtmj + tempgymj);
			tempArea.setJtArea(tempjtmj);
			tempArea.setGyArea(tempgymj);
			tempArea.setTfh(temptfh);
			tempArea.setTbh(temptbh);

			areaMap.put(key, tempArea);
		}
		return areaMap;
	}
	
	/**
	 * 根据地块area的Map，获取set
	 * @param areaSet
	 * @param areaMap
	 * @return
	 * @throws Exception
	 */
	public static Set<BlSurveyArea> getBlSurveyAreaByMap(Set<BlSurveyArea> areaSet, HashMap<String, BlSurveyArea> areaMap, 
			BlSurveyBound sbVo, String ltype) throws Exception {
		if (areaSet == null) {
			areaSet = new HashSet<BlSurveyArea>();
		}
		Iterator iter = areaMap.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry entry = (Map.Entry) iter.next();
			String key = (String) entry.getKey();
			BlSurveyArea area = (BlSurveyArea) entry.getValue();
			// 获取属性
			if (StringUtils.isBlank(area.getVillage())) {
				area.setVillage(area.getLandOwner());
				area.setCountyside("");
				area.setGroupName("");
			}
			
			// Every merged parcel gets a fresh saId and is linked to sbVo, so earlier ids do not
			// survive a merge.
			area.setSaId(UUIDGenerator.generate());
			area.setBlSurveyBound(sbVo);
			// A blank ltype leaves requisitionArea and changeArea unset. Otherwise StaticHelper
			// decides whether the full parcel area counts as requisitioned, changed, or both.
			if (StringUtils.isNotBlank(ltype)) {
				// 征用为地类是征,区划调整,转用为地类是转用
				if (StaticHelper.isZheng(ltype)) {
					area.setRequisitionArea(area.getArea());
				}
				if (StaticHelper.isZhuan(ltype)) {
					area.setChangeArea(area.getArea());
				}
				if (StaticHelper.isZheng(ltype) && StaticHelper.isZhuan(ltype)) {
					area.setRequisitionArea(area.getArea());
					area.setChangeArea(area.getArea());
				}
			}
			areaSet.add(area);

		}
		return areaSet;
	}

	/**
	 * 累计红线面积.
	 * @param sbVo
	 * @param blSurveyBound
	 * @param coordList
	 * @return
	 * @throws Exception 
	 */
	public static BlSurveyBound sumBlSurveyBound(BlSurveyBound sbVo, BlSurveyBound blSurveyBound, 
			List<BlPntCoord> coordList, BaseDao baseDao, String ltype) throws Exception {
		// Folds blSurveyBound into the running total sbVo and returns sbVo, creating a new bound
		// when it is null.
		if (sbVo == null) {
			sbVo = new BlSurveyBound();
		}
		
		//界址个数求和
		if (sbVo.getBoundarypointNum() == null || blSurveyBound.getBoundarypointNum() == null) {
			if (sbVo.getBoundarypointNum() == null) sbVo.setBoundarypointNum(blSurveyBound.getBoundarypointNum());
		}else{
			sbVo.setBoundarypointNum(sbVo.getBoundarypointNum() + blSurveyBound.getBoundarypointNum());
		}
		//面积合计
		if (sbVo.getActualSurveyArea() == null || blSurveyBound.getActualSurveyArea() == null) {
			if (sbVo.getActualSurveyArea() == null) sbVo.setActualSurveyArea(blSurveyBound.getActualSurveyArea());
		}else{
			sbVo.setActualSurveyArea(sbVo.getActualSurveyArea() + blSurveyBound.getActualSurveyArea()); 
		}
		//征用面积
		if (sbVo.getRequisitionArea() == null || blSurveyBound.getRequisitionArea() == null) {
			if (sbVo.getRequisitionArea() == null) sbVo.setRequisitionArea(blSurveyBound.getRequisitionArea());
		}else{
			sbVo.setRequisitionArea(sbVo.getRequisitionArea() + blSurveyBound.getRequisitionArea()); 
		}
		//划拨面积
		if (sbVo.getHuayongArea() == null || blSurveyBound.getHuayongArea() == null) {
			if (sbVo.getHuayongArea() == null) sbVo.setHuayongArea(blSurveyBound.getHuayongArea());
		}else{
			sbVo.setHuayongArea(sbVo.getHuayongArea() + blSurveyBound.getHuayongArea()); 
		}
		//其中：出让面积
		if (sbVo.getQizhongChurangArea() == null || blSurveyBound.getQizhongChurangArea() == null) {
			if (sbVo.getQizhongChurangArea() == null) sbVo.setQizhongChurangArea(blSurveyBound.getQizhongChurangArea());
		}else{
			sbVo.setQizhongChurangArea(sbVo.getQizhongChurangArea() + blSurveyBound.getQizhongChurangArea()); 
		}
		//其中：划拨面积
		if (sbVo.getQizhongHuaboArea() == null || blSurveyBound.getQizhongHuaboArea() == null) {
			if (sbVo.getQizhongHuaboArea() == null) sbVo.setQizhongHuaboArea(blSurveyBound.getQizhongHuaboArea());
		}else{
			sbVo.setQizhongHuaboArea(sbVo.getQizhongHuaboArea() + blSurveyBound.getQizhongHuaboArea()); 
		}
		//使用面积
		if (sbVo.getShiyongArea() == null || blSurveyBound.getShiyongArea() == null) {
			if (sbVo.getShiyongArea() == null) sbVo.setShiyongArea(blSurveyBound.getShiyongArea());
		}else{
			sbVo.setShiyongArea(sbVo.getShiyongArea() + blSurveyBound.getShiyongArea()); 
		}
		//临时用地面积
		if (sbVo.getTempUseArea() == null || blSurveyBound.getTempUseArea() == null) {
			if (sbVo.getTempUseArea() == null) sbVo.setTempUseArea(blSurveyBound.getTempUseArea());
		}else{
			sbVo.setTempUseArea(sbVo.getTempUseArea() + blSurveyBound.getTempUseArea()); 
		}
		//其中：使用租赁面积
		if (sbVo.getQizhongUseLeaseArea() == null || blSurveyBound.getQizhongUseLeaseArea() == null) {
			if (sbVo.getQizhongUseLeaseArea() == null) sbVo.setQizhongUseLeaseArea(blSurveyBound.getQizhongUseLeaseArea());
		}else{
			sbVo.setQizhongUseLeaseArea(sbVo.getQizhongUseLeaseArea() + blSurveyBound.getQizhongUseLeaseArea()); 
		}
		//其中：临时用地租赁面积
		if (sbVo.getQizhongTempLeaseArea() == null || blSurveyBound.getQizhongTempLeaseArea() == null) {
			if (sbVo.getQizhongTempLeaseArea() == null) sbVo.setQizhongTempLeaseArea(blSurveyBound.getQizhongTempLeaseArea());
		}else{
			sbVo.setQizhongTempLeaseArea(sbVo.getQizhongTempLeaseArea() + blSurveyBound.getQizhongTempLeaseArea()); 
		}

		//地块合并
		Set<BlSurveyArea> areaSet = blSurveyBound.getBlSurveyAreas();

		if (areaSet != null && areaSet.size() > 0) {
			for (Iterator<BlSurveyArea> it = areaSet.iterator(); it.hasNext();){
				BlSurveyArea area = it.next();
				// Each incoming parcel's stored row is deleted by saId before a copy joins sbVo's
				// parcels; the merge below then gives the copies new ids.
				baseDao.delete(BlSurveyArea.class, area.getSaId());
				BlSurveyArea tempArea = (BlSurveyArea) PublicUtil.copy(area);
				sbVo.getBlSurveyAreas().add(tempArea);
			}
		}
		
		// The merge runs over all parcels gathered so far, so parcels from different bounds with
		// the same owner and land type combine into one.
		sbVo.setBlSurveyAreas(getBlSurveyAreaSet(sbVo.getBlSurveyAreas(), sbVo, ltype));
		
		if (coordList != null && coordList.size() > 0) {
			
			// The last coordinate in coordList is taken to carry the highest polygon number and
			// point index.
			BlPntCoord lastPnt = coordList.get(coordList.size()-1);
			//取出所界址点
			Set<BlPntCoord> pntSet = sbVo.getBlPntCoords();
			if (pntSet != null && pntSet.size() > 0) {
				
				for (Iterator<BlPntCoord> it = pntSet.iterator(); it.hasNext();) {
					BlPntCoord pnt = it.next();
					// Each of sbVo's points is shifted by those values so that its numbers follow
					// coordList's. For example, a last point with polygon 2 and index 40 moves
					// polygon 1 index 3 to polygon 3 index 43.
					pnt.setPolygonNo(pnt.getPolygonNo() + lastPnt.getPolygonNo());
					pnt.setPntIndex(pnt.getPntIndex() + lastPnt.getPntIndex());
				}
			}
		}
		
		return sbVo;
	}
	
	/**
	 * Applies the same 国有 and space stripping as the XMZL handling in parseKCDJREPORT; null or
	 * blank input is returned unchanged.
	 */
	public static String getLandLocation(String landLocation) {
		if (StringUtils.isNotBlank(landLocation)) {
			landLocation = StringUtils.replace(landLocation, "国有、", "");
			landLocation = StringUtils.replace(landLocation, "国有，", "");
			landLocation = StringUtils.replace(landLocation, "国有,", "");
			landLocation = StringUtils.replace(landLocation, "国有", "");
			landLocation = StringUtils.replace(landLocation, " ", "");
		}
		return landLocation;
	}

	public String getLandType() {
		return landType;
	}

	/**
	 * Must be called before init for the value to reach the parcel merge.
	 */
	public void setLandType(String landType) {
		this.landType = landType;
	}
}
