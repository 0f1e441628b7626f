/*
 * Stores and reads survey boundary records for a project, together with their survey-area rows and
 * boundary point coordinates, through a JPQL-style DAO and named iBatis statements. Most lookups
 * start from a project id and resolve the boundary with findByProId, which falls back from a
 * business-type match to any match and then to a primary-key lookup. The buildSurveyBound methods
 * parse an uploaded XML document into a new boundary, wipe the old boundary's areas and points,
 * and save the parsed one under the old boundary id. Deleting by project id also posts the id to a
 * remote survey service so it can drop its own link. The remaining methods shape area data into
 * village, town and group lists and summary strings for display.
 */
package cn.syvatec.buildland.service.impl;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.dao.ibatis.PublicDao;
import cn.syvatec.buildland.entity.BlBuildlanditem;
import cn.syvatec.buildland.entity.BlPntCoord;
import cn.syvatec.buildland.entity.BlSurveyArea;
import cn.syvatec.buildland.entity.BlSurveyBound;
import cn.syvatec.buildland.model.PlotAreaModel;
import cn.syvatec.buildland.model.PlotRegionAreaModel;
import cn.syvatec.buildland.service.BlSurveyBoundService;
import cn.syvatec.buildland.utils.CommonUtil;
import cn.syvatec.buildland.utils.KcdjBPUtil;
import cn.syvatec.buildland.utils.KcdjUtil;
import cn.syvatec.buildland.utils.PlatformHelper;
import cn.syvatec.buildland.utils.PublicUtil;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.config.AppConfig;

import java.io.File;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.NameValuePair;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.lang.StringUtils;
import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.support.ReloadableResourceBundleMessageSource;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * Spring component holding no per-request state of its own; every call works through the three
 * injected beans below.
 */
@Component
public class BlSurveyBoundServiceImpl implements BlSurveyBoundService {
	/**
	 * Generic entity DAO used for id lookups, JPQL queries with positional parameters ?0, ?1 and
	 * so on, bulk JPQL statements, and save/update/delete.
	 */
	@Autowired
	BaseDao baseDao;

	/**
	 * Runs named iBatis statements with upper-case keys in a HashMap as parameters; used for the
	 * village and town lists and the land-owner lookup by pbId.
	 */
	@Autowired
	PublicDao publicDao;
	
	/**
	 * Supplies the fallback terrain number read under the key buildland.plot.kcdj.terrainNo when a
	 * boundary has none.
	 */
	@Autowired
    ReloadableResourceBundleMessageSource reloadableResourceBundleMessageSource;

	public BlSurveyBound findBySbId(String sbId) throws Exception {
		return baseDao.getById(BlSurveyBound.class, sbId);
	}

	/**
	 * Any query failure is swallowed and reported as null rather than an empty list, so callers
	 * must check for null.
	 */
	public List<BlSurveyBound> findListByProId(String proId) throws Exception {
		try {
			String jpql = "select t from BlSurveyBound t where t.proId=?0";
			return baseDao.getByJpql(jpql, proId);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Resolution order: first boundary whose proId matches, otherwise a boundary whose primary key
	 * equals proId; a blank proId returns null without querying.
	 */
	public BlSurveyBound findByProId(String proId) throws Exception {
		BlSurveyBound blSurveyBound = null;
		if (StringUtils.isNotBlank(proId)) {
			String jpql = "select t from BlSurveyBound t where t.proId=?0";
			List<BlSurveyBound> blSurveyBoundList = baseDao.getByJpql(jpql,proId);
			if (blSurveyBoundList != null && blSurveyBoundList.size() > 0) {
				blSurveyBound = blSurveyBoundList.get(0);
			}
			//判断是否有
			if (blSurveyBound == null) {
				// Covers boundaries stored with the project id as their own sbId.
				blSurveyBound = baseDao.getById(BlSurveyBound.class, proId);
			}
		}
		return blSurveyBound;
	}
	
	/**
	 * The busiType overload narrows the match to one business type; a blank busiType is first
	 * filled from PublicUtil.getBusiTypeByConfig.
	 */
	public BlSurveyBound findByProId(String proId, String busiType)
			throws Exception {
		BlSurveyBound blSurveyBound = null;
		if (StringUtils.isNotBlank(proId)) {
			if (StringUtils.isBlank(busiType)) {
				busiType = PublicUtil.getBusiTypeByConfig(proId);
			}
			blSurveyBound = (BlSurveyBound) baseDao
					.getUniqueResultByJpql(
							"select t from BlSurveyBound t where t.proId = ?0 and t.busiType=?1",
							proId, busiType);
			// The type-free lookup is tried only when no business type could be resolved at all;
			// with a resolved type and no match, the code goes straight to the primary-key
			// fallback.
			if (blSurveyBound == null && StringUtils.isBlank(busiType)) {
				blSurveyBound = findByProId(proId);
			}
			//判断是否有
			if (blSurveyBound == null) {
				blSurveyBound = baseDao.getById(BlSurveyBound.class, proId);
			}
		}
		return blSurveyBound;
	}

	/**
	 * Before saving, fills a missing terrain number from the message bundle; Integer.valueOf
	 * throws NumberFormatException if the value from PublicUtil.getNumberStr is not an integer,
	 * and getMessage without a default throws if the key is absent.
	 */
	@Transactional
	public void insert(BlSurveyBound blSurveyBound) throws Exception {
		if(blSurveyBound.getTerrainNo()==null){
            String terrainNo = reloadableResourceBundleMessageSource.getMessage("buildland.plot.kcdj.terrainNo", null,
                    Locale.getDefault());
            if(StringUtils.isNotBlank(terrainNo)){                                       
                blSurveyBound.setTerrainNo(Integer.valueOf(PublicUtil.getNumberStr(terrainNo)));
            }
        }
		baseDao.save(blSurveyBound);
	}

	/**
	 * Same terrain-number defaulting as insert, then updates the existing row.
	 */
	@Transactional
	public void update(BlSurveyBound blSurveyBound) throws Exception {
		if(blSurveyBound.getTerrainNo()==null){
            String terrainNo = reloadableResourceBundleMessageSource.getMessage("buildland.plot.kcdj.terrainNo", null,
                    Locale.getDefault());
            if(StringUtils.isNotBlank(terrainNo)){                                       
                blSurveyBound.setTerrainNo(Integer.valueOf(PublicUtil.getNumberStr(terrainNo)));
            }
        }
		baseDao.update(blSurveyBound);
	}

	/**
	 * Deletes each survey area and boundary point by id before the boundary itself, so no child
	 * row is left pointing at a removed boundary; a null argument is ignored.
	 */
	@Transactional
	public void delete(BlSurveyBound blSurveyBound) throws Exception {
		if (blSurveyBound != null) {
			Set<BlSurveyArea> areaSet = blSurveyBound
					.getBlSurveyAreas();
			if (areaSet != null && areaSet.size() > 0) {
				Iterator<BlSurveyArea> it = areaSet.iterator();
				while (it.hasNext()) {
					BlSurveyArea area = it.next();
					baseDao.delete(BlSurveyArea.class, area.getSaId());
				}
			}
			Set<BlPntCoord> pntSet = blSurveyBound
					.getBlPntCoords();
			if (pntSet != null && pntSet.size() > 0) {
				Iterator<BlPntCoord> it = pntSet.iterator();
				while (it.hasNext()) {
					BlPntCoord pnt = it.next();
					baseDao.delete(BlPntCoord.class, pnt.getPcdId());
				}
			}
			baseDao.delete(blSurveyBound);
		}
	}
	
	/**
	 * Removes every boundary of the project with its children; returns true for any non-blank
	 * proId, even when nothing matched.
	 */
	@Transactional
	public boolean deleteBlSurveyBound(String proId) throws Exception {
		if (StringUtils.isNotBlank(proId)) {
			String jpql = "select t from BlSurveyBound t where t.proId=?0";
			List<BlSurveyBound> blSurveyBoundList = baseDao.getByJpql(jpql,
					proId);
			if (blSurveyBoundList != null && blSurveyBoundList.size() > 0) {
				for (int i = 0; i < blSurveyBoundList.size(); i++) {
					delete(blSurveyBoundList.get(i));
				}
			}
			return true;
		}
		return false;
	}
	
	/**
	 * Boundaries with a non-blank projType are kept but detached by clearing proId to an empty
	 * string; the rest are deleted with their children. The remote link is then cleared, and its
	 * result does not change the return value.
	 */
	@Transactional
	public boolean delete(String proId) throws Exception {
		if (StringUtils.isNotBlank(proId)) {
			String jpql = "select t from BlSurveyBound t where t.proId=?0";
			List<BlSurveyBound> blSurveyBoundList = baseDao.getByJpql(jpql,
					proId);
			if (blSurveyBoundList != null && blSurveyBoundList.size() > 0) {
				for (int i = 0; i < blSurveyBoundList.size(); i++) {
					BlSurveyBound blSurveyBound = blSurveyBoundList.get(i);
					if (blSurveyBound != null
							&& StringUtils.isNotBlank(blSurveyBound
									.getProjType())) {
						blSurveyBound.setProId("");
						baseDao.save(blSurveyBound);
					} else {
						delete(blSurveyBoundList.get(i));
					}
				}
			}
			// The remote call runs inside this transaction after the local changes; a false or
			// failed call does not roll them back.
			updateKcdjRel(proId);
			return true;
		}
		return false;
	}

	/**
	 * The config value buildland.surveybound.type picks the endpoint: exactly 1 uses the kcdj
	 * action, any value ending in 2 uses the surveyBound action, and any other non-blank value
	 * leaves the URL empty and returns false.
	 */
	public boolean updateKcdjRel(String proId) throws Exception {
		try{
			String url = "";
			String type = AppConfig.getProperty("buildland.surveybound.type");
			if (StringUtils.isNotBlank(type)) {
				if (type.equals("1")) {
					url = PlatformHelper.getBusiSystemServerURL("surveybound") + "/kcdj!deleteChooseKcdj.action";
				} else if (type.endsWith("2")) {
					url = PlatformHelper.getBusiSystemServerURL("surveybound")	+ "/surveyBound!deleteChooseKcdj.action";
				}
			} else {
				return false;
			}
			// Double negation: return false when no URL was chosen.
			if (!StringUtils.isNotBlank(url)) {
				return false;
			}
			HttpClient httpClient = new HttpClient();
			PostMethod method = new PostMethod(url);
			// Form values are posted as UTF-8 under the single field name proid.
			method.getParams().setParameter("http.protocol.content-charset","UTF-8");
			NameValuePair[] data = new NameValuePair[1];
			NameValuePair nameValuePair = new NameValuePair("proid", proId);
			data[0] = nameValuePair;
			method.setRequestBody(data);
			int statusCode = httpClient.executeMethod(method);
			if (statusCode != 200) {
				return false;
			}
			String returnStr = method.getResponseBodyAsString();
			System.out.println(returnStr);
			// Closes pooled connections idle for more than one millisecond, which in practice
			// releases the connection just used.
			httpClient.getHttpConnectionManager().closeIdleConnections(1);
			// Success requires both an HTTP 200 status and a body that is exactly the text true;
			// any exception is printed and also reported as false.
			if(StringUtils.isNotBlank(returnStr) && returnStr.equals("true")){
				return true;
			}
				return false;
		}catch(Exception e){
				e.printStackTrace();
		}
		return false;
	}
	
	/**
	 * Bulk JPQL delete of all points of the project's boundary; returns false when proId is blank
	 * or no boundary is found. The bulk statement does not refresh a boundary's already loaded
	 * point set.
	 */
	@Transactional
	public boolean deletePntCoord(String proId) throws Exception {
		if (StringUtils.isNotBlank(proId)) {
			BlSurveyBound blSurveyBound = findByProId(proId);
			if (blSurveyBound != null) {
				String jpql = "delete from BlPntCoord t where t.blSurveyBound=?0";
				baseDao.executeJpql(jpql, blSurveyBound);
				return true;
			}
		}
		return false;
	}

	/**
	 * With no business type given or configured, this falls back to the type-free overload;
	 * otherwise a missing boundary returns false.
	 */
	@Transactional
	public boolean deletePntCoord(String proId, String busiType)
			throws Exception {
		if (StringUtils.isBlank(busiType)) {
			busiType = PublicUtil.getBusiTypeByConfig(proId);
		}
		if (StringUtils.isNotBlank(busiType)) {
			if (StringUtils.isNotBlank(proId)) {
				BlSurveyBound blSurveyBound = findByProId(proId, busiType);
				if (blSurveyBound != null) {
					String jpql = "delete from BlPntCoord t where t.blSurveyBound=?0";
					baseDao.executeJpql(jpql, blSurveyBound);
					return true;
				}
			}
			return false;
		} else {
			return deletePntCoord(proId);
		}
	}

	/**
	 * Points come back ordered by polygon, then ring, then point index, so each ring's vertices
	 * are in drawing order; an empty list stands in for a missing boundary or a null query result.
	 */
	public List<BlPntCoord> getPntCoordListByProId(String proId)
			throws Exception {
		List<BlPntCoord> blPntCoordList = new ArrayList<BlPntCoord>();
		BlSurveyBound blSurveyBound = findByProId(proId);
		if (blSurveyBound != null) {
			String jpql = "select t from BlPntCoord t where t.blSurveyBound=?0 order by polygonNo,roundNo,pntIndex ASC";
			blPntCoordList = baseDao.getByJpql(jpql, blSurveyBound);
		}
		if (blPntCoordList == null) {
			blPntCoordList = new ArrayList<BlPntCoord>();
		}
		return blPntCoordList;
	}

	/**
	 * Chooses the typed or untyped boundary lookup by whether busiType is blank, then queries
	 * points with the same ordering as above.
	 */
	public List<BlPntCoord> getPntCoordListByProId(String proId,
			String busiType) throws Exception {
		BlSurveyBound blSurveyBound = null;
		if (StringUtils.isNotBlank(busiType)) {
			blSurveyBound = findByProId(proId, busiType);
		} else {
			blSurveyBound = findByProId(proId);
		}
		String jpql = "select t from BlPntCoord t where t.blSurveyBound=?0 order by polygonNo,roundNo,pntIndex ASC";
		List<BlPntCoord> blPntCoordList = baseDao.getByJpql(jpql, blSurveyBound);
		if (blPntCoordList == null) {
			blPntCoordList = new ArrayList<BlPntCoord>();
		}
		return blPntCoordList;
	}
	
	/**
	 * Unlike the proId variants, returns null when no boundary has this sbId; an existing boundary
	 * with no points yields an empty list.
	 */
	public List<BlPntCoord> getPntCoordListBySbId(String sbId) throws Exception {
		BlSurveyBound blSurveyBound = null;
		List<BlPntCoord> blPntCoordList = null;
		blSurveyBound = baseDao.getById(BlSurveyBound.class, sbId);
		if (blSurveyBound != null) {
			String jpql = "select t from BlPntCoord t where t.blSurveyBound=?0 order by polygonNo,roundNo,pntIndex ASC";
			blPntCoordList = baseDao.getByJpql(jpql, blSurveyBound);
			if(blPntCoordList==null){
				blPntCoordList = new ArrayList<BlPntCoord>();
			}
		}
		return blPntCoordList;
	}

	/**
	 * Concatenates the point lists of each project in array order; a null array throws
	 * NullPointerException in the for-each.
	 */
	public List<BlPntCoord> getPntCoordListByProIds(String[] proIds)
			throws Exception {
		List<BlPntCoord> blPntCoordList = new ArrayList<BlPntCoord>();
		for (String proId : proIds) {
			blPntCoordList.addAll(getPntCoordListByProId(proId));
		}
		return blPntCoordList;
	}

	/**
	 * Copies the boundary's area set into a new list, so the order follows the set's iteration
	 * order and changes to the list do not touch the entity's set.
	 */
	public List<BlSurveyArea> getSurveyAreaListByProId(String proId)
			throws Exception {
		List<BlSurveyArea> blSurveyAreaList = new ArrayList<BlSurveyArea>();
		BlSurveyBound blSurveyBound = findByProId(proId);
		if (blSurveyBound != null && blSurveyBound.getBlSurveyAreas() != null
				&& blSurveyBound.getBlSurveyAreas().size() > 0) {
			blSurveyAreaList = new ArrayList<BlSurveyArea>(
					blSurveyBound.getBlSurveyAreas());
		}
		if (blSurveyAreaList == null) {
			blSurveyAreaList = new ArrayList<BlSurveyArea>();
		}
		return blSurveyAreaList;
	}

	public List<BlSurveyArea> getSurveyAreaListByProIds(String[] proIds)
			throws Exception {
		List<BlSurveyArea> blSurveyAreaList = new ArrayList<BlSurveyArea>();
		for (String proId : proIds) {
			blSurveyAreaList.addAll(getSurveyAreaListByProId(proId));
		}
		return blSurveyAreaList;
	}


    /**
     * Runs the iBatis statement getQlrByPbId with PB_ID and returns its raw rows as maps.
     */
    @SuppressWarnings("unchecked")
	public List<HashMap> getSurveyAreaListByPbid(String pbId) throws Exception {
		HashMap param = new HashMap();
        param.put("PB_ID",pbId);
        List<HashMap> list= publicDao.getObjectListByIbatisStr(param,"getQlrByPbId");
		return list;
	}

	public PlotAreaModel getPlotAreaModelByProId(String proId)
			throws Exception {
		return new PlotAreaModel(getSurveyAreaListByProId(proId));
	}

	/**
	 * With a blank qlr or no boundary found, falls back to every area of the project; a blank
	 * proId yields an empty list.
	 */
	public List<BlSurveyArea> getSurveyAreaListByProIdAndQlr(String proId,
			String qlr) throws Exception {
		List<BlSurveyArea> blSurveyAreaList = new ArrayList<BlSurveyArea>();
		if (StringUtils.isNotBlank(proId)) {
			BlSurveyBound blSurveyBound = findByProId(proId);
			if (blSurveyBound != null && StringUtils.isNotBlank(qlr)) {
				String jpql = "select t from BlSurveyArea t where t.blSurveyBound=?0 and t.landOwner=?1";
				blSurveyAreaList = (List<BlSurveyArea>) baseDao.getByJpql(
						jpql, blSurveyBound, qlr);
			} else {
				blSurveyAreaList = getSurveyAreaListByProId(proId);
			}
		}
		if (blSurveyAreaList == null) {
			blSurveyAreaList = new ArrayList<BlSurveyArea>();
		}
		return blSurveyAreaList;
	}

	/**
	 * Bulk-deletes only the areas of this owner; nothing happens unless both proId and qlr are
	 * non-blank and a boundary exists.
	 */
	@Transactional
	public void deleteSurveyAreaListByProIdAndQlr(String proId, String qlr)
			throws Exception {
		if (StringUtils.isNotBlank(proId) && StringUtils.isNotBlank(qlr)) {
			BlSurveyBound blSurveyBound = findByProId(proId);
			if (blSurveyBound != null && StringUtils.isNotBlank(qlr)) {
				String jpql = "delete from BlSurveyArea t where t.blSurveyBound=?0 and t.landOwner=?1";
				baseDao.executeJpql(jpql, blSurveyBound, qlr);
			}
		}
	}

	/**
	 * As above, narrowed further to one land type; landType itself is not checked for blank before
	 * the query.
	 */
	@Transactional
	public void deleteSurveyAreaListByProIdAndQlrAndDldm(String proId,
			String qlr, String landType) throws Exception {
		if (StringUtils.isNotBlank(proId) && StringUtils.isNotBlank(qlr)) {
			BlSurveyBound blSurveyBound = findByProId(proId);
			if (blSurveyBound != null && StringUtils.isNotBlank(qlr)) {
				String jpql = "delete from BlSurveyArea t where t.blSurveyBound=?0 and t.landOwner=?1 and t.landType=?2";
				baseDao.executeJpql(jpql, blSurveyBound, qlr, landType);
			}
		}
	}

	/**
	 * Starts from a new empty BlSurveyArea, which is returned as-is when any input is blank;
	 * otherwise the query result replaces it and may be null. On a query exception the message is
	 * printed and the empty instance is returned.
	 */
	public BlSurveyArea getSurveyAreaListByProIdAndQlrAndDlbm(
			BlSurveyBound blSurveyBound, String qlr, String dlbm) throws Exception {
		BlSurveyArea blSurveyArea = new BlSurveyArea();
		try {
			if (blSurveyBound != null && blSurveyBound != null
					&& StringUtils.isNotBlank(qlr)
					&& StringUtils.isNotBlank(dlbm)) {
				String jpql = "select t from BlSurveyArea t where t.blSurveyBound=?0 and t.landOwner=?1 and t.landType=?2";
				blSurveyArea = (BlSurveyArea) baseDao.getUniqueResultByJpql(
						jpql, blSurveyBound, qlr, dlbm);
			}
		} catch (Exception e) {
			e.printStackTrace();
            // The printed text reports that this bound, owner and land type combination occurs
            // more than once in the database.
            System.out.println(blSurveyBound.getSbId() + "-landOwner-" + qlr + "-landType-" + dlbm
                + "在数据库中出现重复！");
		}
		return blSurveyArea;
	}

	public PlotAreaModel getPlotAreaModelByProIds(String[] proIds)
			throws Exception {
		return new PlotAreaModel(getSurveyAreaListByProIds(proIds));
	}

	/**
	 * The project id doubles as the BlBuildlanditem primary key; a missing item leaves the plot
	 * name blank. The area unit and type are passed straight to PlotAreaModel.
	 */
	public List<PlotRegionAreaModel> getPlotRegionAreaModelListByProId(
			String proId, Integer areaUnit, String type) throws Exception {
		PlotAreaModel plotAreaModel = new PlotAreaModel(
				getSurveyAreaListByProId(proId));
		plotAreaModel.setAreaUnit(areaUnit);
		String dkName = "";
		BlBuildlanditem blBuildlanditem = baseDao.getById(
				BlBuildlanditem.class, proId);
		if (null != blBuildlanditem) {
			dkName = blBuildlanditem.getProName();
		}
		plotAreaModel.setDkName(dkName);
		return plotAreaModel.getPlotRegionAreaModelList(type);
	}

	/**
	 * Parses the XML file into a new boundary and, only when PublicUtil.msg is blank after
	 * parsing, replaces the project's stored boundary with it. Returns null when the file is null
	 * or parsing left a message.
	 */
	@Transactional
	public BlSurveyBound buildSurveyBound(String proid, File xmlFile, String busiType)
			throws Exception {
		boolean isok = false;
		if (StringUtils.isBlank(busiType)) {
			busiType = PublicUtil.getBusiTypeByConfig(proid);
		}
		if (xmlFile != null) {
			KcdjUtil kcdj = new KcdjUtil();
			if (StringUtils.isNotBlank(proid)) {
				BlBuildlanditem itemVo = baseDao.getById(BlBuildlanditem.class,
						proid);
				// The project's land type, when set, is handed to the parser before init so the
				// parsed areas can use it.
				if (itemVo != null && StringUtils.isNotBlank(itemVo.getLandType())) {
					kcdj.setLandType(itemVo.getLandType());
				}
			}
			BlSurveyBound sbVo = kcdj.init(xmlFile, baseDao);
			// A non-blank message after init means parsing failed, so nothing in the database is
			// changed.
			if (StringUtils.isBlank(PublicUtil.msg.get())) {
				BlSurveyBound blSurveyBound = findByProId(proid, busiType);
				String sbId = UUIDGenerator.generate();
				// Keeping the old sbId lets the parsed boundary overwrite the stored row; its old
				// areas and points are deleted first so only the parsed ones remain.
				if (blSurveyBound != null) {
					sbId = blSurveyBound.getSbId();
					Set<BlSurveyArea> areaSet = blSurveyBound
							.getBlSurveyAreas();
					if (areaSet != null && areaSet.size() > 0) {
						Iterator<BlSurveyArea> it = areaSet.iterator();
						while (it.hasNext()) {
							BlSurveyArea area = it.next();
							baseDao.delete(BlSurveyArea.class, area.getSaId());
						}
					}
					Set<BlPntCoord> pntSet = blSurveyBound
							.getBlPntCoords();
					if (pntSet != null && pntSet.size() > 0) {
						Iterator<BlPntCoord> it = pntSet.iterator();
						while (it.hasNext()) {
							BlPntCoord pnt = it.next();
							baseDao.delete(BlPntCoord.class, pnt.getPcdId());
						}
					}
				}

				if(sbVo.getTerrainNo()==null){
				    String terrainNo = reloadableResourceBundleMessageSource.getMessage("buildland.plot.kcdj.terrainNo", null,
	                        Locale.getDefault());
				    if(StringUtils.isNotBlank(terrainNo)){									
					    sbVo.setTerrainNo(Integer.valueOf(PublicUtil.getNumberStr(terrainNo)));
				    }
				}
				sbVo.setSbId(sbId);
				sbVo.setProId(proid);
				sbVo.setBusiType(busiType);
				// Save for a brand-new id, update when reusing the stored boundary's id.
				if (blSurveyBound == null) {
					baseDao.save(sbVo);
				} else {
					baseDao.update(sbVo);
				}
				isok = true;
				return sbVo;
			}
		}
		return null;
	}
	
	/**
	 * Same flow as buildSurveyBound with a file, but parsed by KcdjBPUtil; here the terrain number
	 * is defaulted after the ids are set, which makes no difference to the saved row.
	 */
	@Transactional
	public BlSurveyBound buildSurveyBoundByBp(String proid, File xmlFile, String busiType)
			throws Exception {
		boolean isok = false;
		if (StringUtils.isBlank(busiType)) {
			busiType = PublicUtil.getBusiTypeByConfig(proid);
		}
		if (xmlFile != null) {
			KcdjBPUtil kcdj = new KcdjBPUtil();
			if (StringUtils.isNotBlank(proid)) {
				BlBuildlanditem itemVo = baseDao.getById(BlBuildlanditem.class,
						proid);
				if (itemVo != null && StringUtils.isNotBlank(itemVo.getLandType())) {
					kcdj.setLandType(itemVo.getLandType());
				}
			}
			BlSurveyBound sbVo = kcdj.init(xmlFile, baseDao);
			if (StringUtils.isBlank(PublicUtil.msg.get())) {
				BlSurveyBound blSurveyBound = findByProId(proid, busiType);
				String sbId = UUIDGenerator.generate();
				if (blSurveyBound != null) {
					sbId = blSurveyBound.getSbId();
					Set<BlSurveyArea> areaSet = blSurveyBound
							.getBlSurveyAreas();
					if (areaSet != null && areaSet.size() > 0) {
						Iterator<BlSurveyArea> it = areaSet.iterator();
						while (it.hasNext()) {
							BlSurveyArea area = it.next();
							baseDao.delete(BlSurveyArea.class, area.getSaId());
						}
					}
					Set<BlPntCoord> pntSet = blSurveyBound
							.getBlPntCoords();
					if (pntSet != null && pntSet.size() > 0) {
						Iterator<BlPntCoord> it = pntSet.iterator();
						while (it.hasNext()) {
							BlPntCoord pnt = it.next();
							baseDao.delete(BlPntCoord.class, pnt.getPcdId());
						}
					}
				}
				sbVo.setSbId(sbId);
				sbVo.setProId(proid);
				sbVo.setBusiType(busiType);
				if(sbVo.getTerrainNo()==null){
	                String terrainNo = reloadableResourceBundleMessageSource.getMessage("buildland.plot.kcdj.terrainNo", null,
	                        Locale.getDefault());
	                if(StringUtils.isNotBlank(terrainNo)){									
	                    sbVo.setTerrainNo(Integer.valueOf(PublicUtil.getNumberStr(terrainNo)));
	                }
	            }
				if (blSurveyBound == null) {
					baseDao.save(sbVo);
				} else {
					baseDao.update(sbVo);
				}
				isok = true;
				return sbVo;
			}
		}
		return null;
	}

	/**
	 * Returns the land use of the project's boundary, or null when there is no boundary.
	 */
	public String getLandUseByProId(String proId) throws Exception {
		BlSurveyBound blSurveyBound = findByProId(proId);
		if(blSurveyBound!=null){
			return blSurveyBound.getLandUse();
		}
		return null;
	}

	/**
	 * Runs getVillagesByProId with PRO_ID; a blank id or null result gives an empty list.
	 */
	public List<String> getVillagesByProId(String proId) throws Exception {
		List<String> villageList = new ArrayList<String>();
		if (StringUtils.isNotBlank(proId)) {
			HashMap param = new HashMap();
			param.put("PRO_ID", proId);
			villageList = publicDao.getObjectListByIbatisStr(param, "getVillagesByProId");
		}
		if(villageList==null){
			villageList = new ArrayList<String>();
		}
		return villageList;
	}
	
	/**
	 * Same as the proId variant, keyed by PB_ID with the getVillagesByPbId statement.
	 */
	public List<String> getVillagesByPbId(String pbId) throws Exception {
		List<String> villageList = new ArrayList<String>();
		if (StringUtils.isNotBlank(pbId)) {
			HashMap param = new HashMap();
			param.put("PB_ID", pbId);
			villageList = publicDao.getObjectListByIbatisStr(param, "getVillagesByPbId");
		}
		if(villageList==null){
			villageList = new ArrayList<String>();
		}
		return villageList;
	}

	/**
	 * Returns an empty string instead of null or blank when no village is found or proId is blank;
	 * qlr is passed as QLR even when blank.
	 */
	@SuppressWarnings("unchecked")
	public String getVillageByQlr(String proId,String qlr) throws Exception {
		String village = null;
		if (StringUtils.isNotBlank(proId)) {
			HashMap param = new HashMap();
			param.put("PRO_ID", proId);
			param.put("QLR", qlr);
			village = (String)publicDao.getObjectByIbatisStr(param, "getVillageByQlr");
		}
		if(StringUtils.isBlank(village)){
			village = "";
		}
		return village;
	}
	
	/**
	 * Runs getZhenCunsByProId; a blank id or null result gives an empty list.
	 */
	public List<String> getZhenCunsByProId(String proId) throws Exception {
		List<String> villageList = new ArrayList<String>();
		if (StringUtils.isNotBlank(proId)) {
			HashMap param = new HashMap();
			param.put("PRO_ID", proId);
			villageList = publicDao.getObjectListByIbatisStr(param, "getZhenCunsByProId");
		}
		if(villageList==null){
			villageList = new ArrayList<String>();
		}
		return villageList;
	}
	
	/**
	 * Runs getZhenCunsByPbId keyed by PB_ID; same empty-list rule.
	 */
	public List<String> getZhenCunsByPbId(String pbId) throws Exception {
		List<String> villageList = new ArrayList<String>();
		if (StringUtils.isNotBlank(pbId)) {
			HashMap param = new HashMap();
			param.put("PB_ID", pbId);
			villageList = publicDao.getObjectListByIbatisStr(param, "getZhenCunsByPbId");
		}
		if(villageList==null){
			villageList = new ArrayList<String>();
		}
		return villageList;
	}
	
	/**
	 * Runs getZhenCunszuByProId; same empty-list rule.
	 */
	public List<String> getZhenCunszuByProId(String proId) throws Exception {
		List<String> zhenCunZuList = new ArrayList<String>();
		if (StringUtils.isNotBlank(proId)) {
			HashMap param = new HashMap();
			param.put("PRO_ID", proId);
			zhenCunZuList = publicDao.getObjectListByIbatisStr(param, "getZhenCunszuByProId");
		}
		if(zhenCunZuList==null){
			zhenCunZuList = new ArrayList<String>();
		}
		return zhenCunZuList;
	}

	/**
	 * With areas present the result comes from getVillagesAndGroupsByAreaList; otherwise both
	 * entries are built from empty lists with the same limit 6 and suffix "...".
	 */
	@SuppressWarnings("unchecked")
	public String[] getVillagesAndGroupsByProId(String proId) throws Exception {
		List<String> villageList = new ArrayList<String>();
		List<String> groupList = new ArrayList<String>();
		BlSurveyBound blSurveyBound = findByProId(proId);
		if (blSurveyBound != null && blSurveyBound.getBlSurveyAreas() != null
				&& blSurveyBound.getBlSurveyAreas().size() > 0) {
			List<BlSurveyArea> blSurveyAreaList = new ArrayList<BlSurveyArea>(blSurveyBound.getBlSurveyAreas());
			return getVillagesAndGroupsByAreaList(blSurveyAreaList);
		}
		
		String[] qlr = new String[2];
		qlr[0] = PublicUtil.ListToString(villageList, 6, "...");
		qlr[1] = PublicUtil.ListToString(groupList, 6, "...");
		return qlr;
	}
	
	@SuppressWarnings("unchecked")
	public String[] getVillagesAndGroupsByAreaList(List<BlSurveyArea> blSurveyAreaList) throws Exception {
		List<String> villageList = new ArrayList<String>();
		//乡村集合
		List<String> countyList = new ArrayList<String>();
		List<String> groupList = new ArrayList<String>();
		if (blSurveyAreaList != null) {
			for (BlSurveyArea blSurveyArea : blSurveyAreaList) {
				if (blSurveyArea.getJtArea() != null && blSurveyArea.getJtArea() > 0) {
					if (StringUtils.isNotBlank(blSurveyArea.getVillage()) && !villageList.contains(blSurveyArea.getVillage())) {
						villageList.add(blSurveyArea.getVillage());
					}
					if (StringUtils.isNotBlank(blSurveyArea.getCountyside()) && !countyList.contains(blSurveyArea.getCountyside())) {
						countyList.add(blSurveyArea.getCountyside());
					}
					String groupName1 = StringUtils.isNotBlank(blSurveyArea.getCountyside()) ? blSurveyArea.getCountyside(): "";
					String groupName2 = StringUtils.isNotBlank(blSurveyArea.getGroupName()) ? blSurveyArea.getGroupName(): "";
					// A group key is the town name followed by the group name, so the same group
					// name under two towns stays distinct.
					String groupName = groupName1 + groupName2;
					if (StringUtils.isNotBlank(groupName) && !groupList.contains(groupName)) {
						groupList.add(groupName);
					}
				}
			}
		}
		
		//农村显示为 “乡镇-农民组、组”
		String cz = "";
		String[] qlr = new String[2];
		qlr[0] = PublicUtil.ListToString(villageList, 6, "...");		
		// index counts groups across all towns, not per town.
		Integer index = 0;
		for (int i = 0; i<countyList.size(); i++) {
			String xcName = countyList.get(i);
			String czName = "";
			// Towns whose name contains 国有 are skipped, and so are groups whose key contains it.
			if (!StringUtils.contains(xcName, "国有")) {
				boolean isok = false;
				for(String qlrItem:groupList){
					// Groups are matched to a town by the key's prefix, and that prefix is
					// removed. Example: towns X and Y with groups X1, X2 and Y1 give X1、2、Y1 once
					// the trailing 、 is removed and ... is appended.
					if(!StringUtils.contains(qlrItem, "国有") && !StringUtils.contains(xcName, "国有") && StringUtils.startsWith(qlrItem, xcName)){
						czName = czName + StringUtils.removeStart(qlrItem, xcName)+ "、";
						index = index + 1;
						// The sixth group stops the listing only when earlier towns already wrote
						// into cz, so the first town's groups are never cut. Because the test is
						// index == 6, reaching six inside the first town means the later towns are
						// never cut either.
						if(StringUtils.isNotBlank(cz) && index == 6){
							isok = true;
							break;
						}
					}
				}
				if(StringUtils.isNotBlank(czName)){
					cz = cz + xcName  + czName;
				}
				if(isok){
					break;
				}
			}
		}
		if(StringUtils.endsWith(cz, "、")){
			cz  = StringUtils.removeEnd(cz, "、" );
		}
		// ... is appended even when nothing was cut or cz is empty.
		cz = cz + "...";
		qlr[1] = cz;
		return qlr;
	}

	/**
	 * Land owners come from PlotAreaModel built over the project's survey areas.
	 */
	public List<String> getLandOwnerByProId(String proId) throws Exception {
		PlotAreaModel plotAreaModel = getPlotAreaModelByProId(proId);
		return plotAreaModel.getLandOwnerList();
	}

	/**
	 * Works like buildSurveyBound with a file but takes XML text and returns true only when the
	 * parsed boundary was stored. A missing boundary is created and saved empty first, so it stays
	 * saved even when xml is blank or parsing fails.
	 */
	@Transactional
	public boolean buildSurveyBound(String proid, String xml, String busiType)
	throws Exception {
		boolean isok = false;
		if (StringUtils.isBlank(busiType)) {
			busiType = PublicUtil.getBusiTypeByConfig(proid);
		}
		BlSurveyBound blSurveyBound = findByProId(proid, busiType);
		if(blSurveyBound==null){
			blSurveyBound = new BlSurveyBound();
			blSurveyBound.setSbId(UUIDGenerator.generate());
			blSurveyBound.setProId(proid);
			blSurveyBound.setBusiType(busiType);
			baseDao.save(blSurveyBound);
		}
		String sbId = blSurveyBound.getSbId();
		// blSurveyBound is non-null at this point, so only a blank xml skips parsing.
		if (StringUtils.isNotBlank(xml) && blSurveyBound!=null) {
			KcdjUtil kcdj = new KcdjUtil();
			BlBuildlanditem itemVo = baseDao.getById(BlBuildlanditem.class,proid);
			// The DJH number is read only when the project item has a land type.
			if (itemVo != null && StringUtils.isNotBlank(itemVo.getLandType())) {
				kcdj.setLandType(itemVo.getLandType());
				//地籍表编号
				try{
					SAXReader reader = new SAXReader();
					// External entities and the external DTD are switched off before the text is
					// parsed.
					reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
					reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
					reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
					Document document = reader.read(new StringReader(xml));
					Element root = document.getRootElement();
					// The number comes from the DJH attribute of the first Row under the DATA
					// element named TBL_KCDJB_Transition and is saved onto the project item. Any
					// parsing error here is ignored and does not stop the boundary import.
					String tempKcdjReportPath = "//DATA[@DATANAME='TBL_KCDJB_Transition']";
					Element kcdjReportElment = (Element) root.selectSingleNode(tempKcdjReportPath);
					if(kcdjReportElment!=null){
						Element kcdjElement = (Element) kcdjReportElment.selectSingleNode("Row");
						itemVo.setDjh(CommonUtil.getAttributeValueStr(kcdjElement, "DJH"));
						baseDao.save(itemVo);
					}
				}catch(Exception e){
					
				}
			}
			BlSurveyBound sbVo = kcdj.initByXmlStr(xml, baseDao);
			// As with the file variant, a non-blank message after parsing leaves the stored
			// boundary and its children untouched and returns false.
			if (StringUtils.isBlank(PublicUtil.msg.get())) {
					Set<BlSurveyArea> areaSet = blSurveyBound
							.getBlSurveyAreas();
					if (areaSet != null && areaSet.size() > 0) {
						Iterator<BlSurveyArea> it = areaSet.iterator();
						while (it.hasNext()) {
							BlSurveyArea area = it.next();
							baseDao.delete(BlSurveyArea.class, area.getSaId());
						}
					}
					Set<BlPntCoord> pntSet = blSurveyBound
							.getBlPntCoords();
					if (pntSet != null && pntSet.size() > 0) {
						Iterator<BlPntCoord> it = pntSet.iterator();
						while (it.hasNext()) {
							BlPntCoord pnt = it.next();
							baseDao.delete(BlPntCoord.class, pnt.getPcdId());
						}
					}

					if(sbVo.getTerrainNo()==null){
		                String terrainNo = reloadableResourceBundleMessageSource.getMessage("buildland.plot.kcdj.terrainNo", null,
		                        Locale.getDefault());
		                if(StringUtils.isNotBlank(terrainNo)){									
		                    sbVo.setTerrainNo(Integer.valueOf(PublicUtil.getNumberStr(terrainNo)));
		                }
		            }
				
				// The parsed boundary takes over the id of the boundary found or created above; it
				// is always updated here, since that row already exists.
				sbVo.setSbId(sbId);
				sbVo.setProId(proid);
				sbVo.setBusiType(busiType);
				baseDao.update(sbVo);
				isok = true;
			}
		}
		return isok;
	}

    /**
     * Returns the first boundary with this survey number, or null when there is none or the query
     * fails; the exception is printed, not thrown.
     */
    @Override
    public BlSurveyBound findBySbNo(String sbNo) throws Exception {
        String jpql = "from BlSurveyBound where sbNo=?0";
        try{
            List<BlSurveyBound> sbList = baseDao.getByJpql(jpql, sbNo);
            return CollectionUtils.isNotEmpty(sbList) ? sbList.get(0) : null;
        }
        catch(Exception e){
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same as findBySbNo, additionally matching djh; the first of several matches wins.
     */
    @Override
    public BlSurveyBound findByNoAndDjh(String sbNo, String djh) throws Exception {
        String jpql = "from BlSurveyBound where sbNo=?0 and djh=?1";
        try{
            List<BlSurveyBound> sbList = baseDao.getByJpql(jpql, sbNo, djh);
            return CollectionUtils.isNotEmpty(sbList) ? sbList.get(0) : null;
        }
        catch(Exception e){
            e.printStackTrace();
            return null;
        }
    }

}
