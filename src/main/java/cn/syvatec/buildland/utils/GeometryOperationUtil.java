/*
 * Inserts, queries, updates, deletes and overlay-analyses project shapes on layers of the map
 * service, and reads properties and areas from GeoJSON. Each business type maps to a configured
 * layer name and data source. When no type is given, the types come from the project's workflow
 * configuration and each one is processed in turn. Inserts, queries and overlays are POSTed as
 * forms to omp.url, and their GeoJSON answers are parsed by getFeatures. Updates and deletes go
 * through the geoService bean using a PROID where-clause built with quote.
 */
package cn.syvatec.buildland.utils;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.BlSurveyBound;

import cn.syvatec.onemap.service.GeoService;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gtis.spring.Container;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpStatus;
import org.apache.commons.httpclient.NameValuePair;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.params.HttpMethodParams;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 项目图形在地图服务（一张图，omp.url）图层上的增删改查与叠加分析，以及由 GeoJSON 取属性与面积。
 * <p>
 * 图层按业务类型由设置 "&lt;busiType&gt;.layer.name" 与 "&lt;busiType&gt;.layer.datasource" 找到；业务类型为空时
 * 取项目工作流配置的业务类型（可多个）。每个图形以属性 PROID 记下插入它的项目（测绘、地块）id。
 * 属性修改与删除交给地图服务的 geoService；插入、查询与分析以表单 POST 发往 omp.url 下的
 * geometry/insert、geometry/query、geometry/intersect，图形与应答均为 GeoJSON 文本。
 */
public class GeometryOperationUtil {

    private static final Log log = LogFactory.getLog(GeometryOperationUtil.class);

    /** 图形上记录所属 id 的属性 */
    public static final String PROID = "PROID";

    /**
     * 插入图形时的属性：PROID、DKID 为 proid，DKMC 为测绘四至的项目名称（没有时为工作流实例名称），
     * SBID 为测绘四至 id，XZQDM 为配置的行政区代码
     */
    public static HashMap<String, String> getBusiMap(String busiType, String proid) {
        HashMap<String, String> busiMap = new HashMap<String, String>();
        // PROID and DKID both hold proid. PROID is the key that query, update and delete later
        // filter on.
        busiMap.put(PROID, proid);
        busiMap.put("DKID", proid);
        busiMap.put("XZQDM", PlatformHelper.getConfigXzqdm());
        BaseDao baseDao = (BaseDao) Container.getBean("baseDao");
        // With a blank busiType, survey bounds of every type for the project are searched. Either
        // way, only the first row is used.
        List list = StringUtils.isBlank(busiType)
                ? baseDao.getByJpql("from BlSurveyBound t where t.proId=?0", proid)
                : baseDao.getByJpql("from BlSurveyBound t where t.proId=?0 and t.busiType=?1", proid, busiType);
        String dkmc = null;
        if (list != null && !list.isEmpty()) {
            BlSurveyBound blSurveyBound = (BlSurveyBound) list.get(0);
            busiMap.put("SBID", blSurveyBound.getSbId());
            dkmc = blSurveyBound.getProjName();
        }
        // The workflow instance name is the fallback. DKMC is left out entirely when both sources
        // are blank.
        if (StringUtils.isBlank(dkmc)) {
            dkmc = PlatformHelper.getProNameByProId(proid);
        }
        if (StringUtils.isNotBlank(dkmc)) {
            busiMap.put("DKMC", dkmc);
        }
        return busiMap;
    }

    /**
     * 把图形（GeoJSON 的 FeatureCollection 或 Feature）插入业务类型的图层，每个要素的属性记下 PROID。
     *
     * @param check 是否让地图服务先检查图形（true/false）
     * @return 地图服务的应答，成功时为 "true"；否则为说明失败的文字
     */
    public static String insertGeometry(String proid, String busiType, String check, String geometry) {
        String layerName = PlatformHelper.getLayerName(busiType);
        if (StringUtils.isBlank(layerName)) {
            // Failures come back as message text rather than exceptions, so callers must compare
            // the result with "true".
            return "业务类型" + busiType + "没有配置图层（" + busiType + ".layer.name）";
        }
        JSONArray features = getFeatures(geometry);
        if (features.isEmpty()) {
            return "没有可插入的图形";
        }
        for (int i = 0; i < features.size(); i++) {
            JSONObject feature = features.getJSONObject(i);
            // Every element is forced to type "Feature" and given a properties object if it has
            // none. A PROID already present is kept, not overwritten with proid.
            feature.put("type", "Feature");
            JSONObject properties = feature.getJSONObject("properties");
            if (properties == null) {
                properties = new JSONObject();
                feature.put("properties", properties);
            }
            if (properties.get(PROID) == null) {
                properties.put(PROID, proid);
            }
        }
        // check defaults to "false", and an unconfigured data source is sent as an empty string.
        String answer = postToMapServer("insert", new NameValuePair[]{
                new NameValuePair("layerName", layerName),
                new NameValuePair("dataSource", StringUtils.defaultString(PlatformHelper.getLayerDatasource(busiType))),
                new NameValuePair("check", StringUtils.defaultIfEmpty(check, "false")),
                new NameValuePair("geometry", toFeatureCollection(features))});
        return answer == null ? "地图服务没有应答" : answer;
    }

    /** 项目的全部图形 */
    public static String queryGeometry(String proid, String busiType) {
        return queryGeometry(proid, busiType, null, "*");
    }

    /** 项目的全部图形，只带 outFields 中的属性 */
    public static String queryGeometry(String proid, String busiType, String outFields) {
        return queryGeometry(proid, busiType, null, outFields);
    }

    /**
     * 查询图形：whereClause 为空时查 PROID 为 proid 的图形
     *
     * @return 各图层查到的要素合成的 FeatureCollection；一个也没有时为 null
     */
    public static String queryGeometry(String proid, String busiType, String whereClause, String outFields) {
        // A non-blank whereClause is used verbatim. proid then only decides the business types
        // when busiType is blank.
        String where = StringUtils.isNotBlank(whereClause) ? whereClause : proidWhere(proid);
        JSONArray features = new JSONArray();
        for (String type : getBusiTypes(proid, busiType)) {
            String layerName = PlatformHelper.getLayerName(type);
            if (StringUtils.isBlank(layerName)) {
                continue;
            }
            // Each type's layer is queried separately and unconfigured types are skipped. A failed
            // post gives null, which getFeatures turns into no features.
            String answer = postToMapServer("query", new NameValuePair[]{
                    new NameValuePair("layerName", layerName),
                    new NameValuePair("dataSource", StringUtils.defaultString(PlatformHelper.getLayerDatasource(type))),
                    new NameValuePair("where", where),
                    new NameValuePair("outFields", StringUtils.defaultIfEmpty(outFields, "*"))});
            features.addAll(getFeatures(answer));
        }
        // null, rather than an empty collection, signals that nothing was found on any layer.
        return features.isEmpty() ? null : toFeatureCollection(features);
    }

    /**
     * 图形与 analysisType 的图层（如 tdlyxz 土地利用现状、jbnttb 基本农田图斑）叠加分析
     *
     * @return 叠加所得的各块图形（FeatureCollection），属性为所压图层要素的属性；失败时为 null
     */
    public static String analysisGeometry(String geoJson, String analysisType) {
        String layerName = PlatformHelper.getLayerName(analysisType);
        if (StringUtils.isBlank(layerName) || StringUtils.isBlank(geoJson)) {
            return null;
        }
        // The map service's answer is returned as it comes, and is null when the post fails.
        return postToMapServer("intersect", new NameValuePair[]{
                new NameValuePair("layerName", layerName),
                new NameValuePair("dataSource", StringUtils.defaultString(PlatformHelper.getLayerDatasource(analysisType))),
                new NameValuePair("geometry", geoJson)});
    }

    /**
     * 删除 PROID 为 proid 的图形
     *
     * @return 有图层可删时为 "true"，否则为 "false"
     */
    public static String delGeometry(String proid, String busiType) {
        boolean deleted = false;
        for (String type : getBusiTypes(proid, busiType)) {
            // The call is placed before "|| deleted" so that it still runs for every type after
            // one has succeeded. The result is "true" once any layer is configured, whether or not
            // rows matched.
            deleted = deleteWhere(type, proidWhere(proid)) || deleted;
        }
        return String.valueOf(deleted);
    }

    /** 按图形的 OBJECTID 删除 */
    public static String delGeometryByObjectid(String objectid, String busiType) {
        // The id is sent as a quoted string literal, for example OBJECTID='15'.
        return String.valueOf(deleteWhere(busiType, "OBJECTID=" + quote(objectid)));
    }

    /** 修改 PROID 为 proid 的图形的属性 */
    public static String updateGeometry(String proid, String busiType, Map properties) {
        return updateGeometry(proid, busiType, properties, null);
    }

    /** 修改图形的属性：whereClause 为空时改 PROID 为 proid 的图形 */
    public static String updateGeometry(String proid, String busiType, Map properties, String whereClause) {
        String where = StringUtils.isNotBlank(whereClause) ? whereClause : proidWhere(proid);
        boolean updated = false;
        for (String type : getBusiTypes(proid, busiType)) {
            // As in delGeometry, the call comes first so every type is updated. The properties map
            // is serialized with fastjson, and a null data source makes the five-argument overload
            // use the configured one.
            updated = "true".equals(updateGeometry(type, proid, where, JSON.toJSONString(properties), null)) || updated;
        }
        return String.valueOf(updated);
    }

    /**
     * 修改业务类型图层上图形的属性
     *
     * @param properties 属性（JSON 对象文本）
     * @param dataSource 图层的数据源，为空时取配置的
     */
    public static String updateGeometry(String busiType, String proid, String where, String properties, String dataSource) {
        String layerName = PlatformHelper.getLayerName(busiType);
        if (StringUtils.isBlank(layerName)) {
            return "false";
        }
        if (StringUtils.isBlank(where)) {
            where = proidWhere(proid);
        }
        if (StringUtils.isBlank(dataSource)) {
            dataSource = PlatformHelper.getLayerDatasource(busiType);
        }
        getGeoService().update2(layerName, where, properties, dataSource);
        // "true" only means the layer was configured and geoService.update2 returned without an
        // exception.
        return "true";
    }

    /**
     * 各要素的属性：propertys 为 null 时取全部属性，否则只取所列的；另有 OBJECTID（没有属性时为要素 id）
     * 与 SHAPE_AREA（没有属性时由图形算出的平面面积）。
     *
     * @param sumArea 为 true 时只返回一项：第一个要素的属性，加上全部要素面积之和 AREA
     */
    public static List<HashMap<String, Object>> getGeometryProperty(String geoJson, String[] propertys, Boolean sumArea) {
        List<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
        JSONArray features = getFeatures(geoJson);
        double total = 0;
        for (int i = 0; i < features.size(); i++) {
            JSONObject feature = features.getJSONObject(i);
            JSONObject properties = feature.getJSONObject("properties");
            if (properties == null) {
                properties = new JSONObject();
            }
            HashMap<String, Object> map = new HashMap<String, Object>();
            if (propertys == null) {
                // All properties are copied first. OBJECTID and SHAPE_AREA below then overwrite
                // the copied values.
                map.putAll(properties);
            } else {
                for (String property : propertys) {
                    map.put(property, properties.get(property));
                }
            }
            map.put("OBJECTID", properties.get("OBJECTID") != null ? properties.get("OBJECTID") : feature.get("id"));
            // SHAPE_AREA or SHAPE.AREA is used only when it parsed as a number. A numeric string
            // falls through to computing the area from the geometry.
            Object shapeArea = properties.get("SHAPE_AREA") != null ? properties.get("SHAPE_AREA") : properties.get("SHAPE.AREA");
            double area = shapeArea instanceof Number ? ((Number) shapeArea).doubleValue() : getArea(feature.getJSONObject("geometry"));
            map.put("SHAPE_AREA", area);
            total += area;
            list.add(map);
        }
        // With sumArea true, only the first feature's map is kept, with AREA added. For example,
        // features of area 100 and 50 give one map whose SHAPE_AREA is 100 and AREA is 150.
        if (Boolean.TRUE.equals(sumArea) && !list.isEmpty()) {
            HashMap<String, Object> map = list.get(0);
            map.put("AREA", total);
            list = new ArrayList<HashMap<String, Object>>();
            list.add(map);
        }
        return list;
    }

    /** GeoJSON 面（Polygon、MultiPolygon）的平面面积：外环面积减去内环面积 */
    static double getArea(JSONObject geometry) {
        if (geometry == null || geometry.getJSONArray("coordinates") == null) {
            return 0;
        }
        JSONArray coordinates = geometry.getJSONArray("coordinates");
        // Polygon and MultiPolygon are measured. Any other geometry type gives 0.
        if ("Polygon".equals(geometry.getString("type"))) {
            return getPolygonArea(coordinates);
        }
        double area = 0;
        if ("MultiPolygon".equals(geometry.getString("type"))) {
            for (int i = 0; i < coordinates.size(); i++) {
                area += getPolygonArea(coordinates.getJSONArray(i));
            }
        }
        return area;
    }

    private static double getPolygonArea(JSONArray rings) {
        double area = 0;
        for (int i = 0; i < rings.size(); i++) {
            // The absolute value makes ring orientation irrelevant. The first ring is the outer
            // one and later rings are holes, so an outer ring of 100 with a hole of 20 gives 80.
            double ringArea = Math.abs(getRingArea(rings.getJSONArray(i)));
            area += i == 0 ? ringArea : -ringArea;
        }
        return area;
    }

    /** 鞋带公式，环不必闭合 */
    private static double getRingArea(JSONArray ring) {
        double sum = 0;
        for (int i = 0; i < ring.size(); i++) {
            JSONArray p = ring.getJSONArray(i);
            // The modulo wraps the last vertex back to the first. A closed ring's repeated end
            // point adds a zero term. For example, the square (0,0),(10,0),(10,10),(0,10) sums
            // 0+100+100+0 = 200, which halves to 100 in coordinate units squared.
            JSONArray q = ring.getJSONArray((i + 1) % ring.size());
            sum += p.getDoubleValue(0) * q.getDoubleValue(1) - q.getDoubleValue(0) * p.getDoubleValue(1);
        }
        return sum / 2;
    }

    /** GeoJSON 文本中的要素；FeatureCollection、单个 Feature 均可，空或无法解析时为空数组 */
    private static JSONArray getFeatures(String geoJson) {
        JSONArray features = new JSONArray();
        if (StringUtils.isBlank(geoJson)) {
            return features;
        }
        Object json;
        try {
            // Parse errors are logged with the text cut to 200 characters and give an empty array.
            json = JSON.parse(geoJson);
        } catch (RuntimeException e) {
            log.error("not GeoJSON: " + StringUtils.abbreviate(geoJson, 200), e);
            return features;
        }
        // A JSON array, a bare geometry, or an object with neither features nor geometry yields no
        // features.
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            if (object.getJSONArray("features") != null) {
                features.addAll(object.getJSONArray("features"));
            } else if (object.get("geometry") != null) {
                features.add(object);
            }
        }
        return features;
    }

    private static String toFeatureCollection(JSONArray features) {
        // true makes the object keep insertion order, so "type" is written before "features".
        JSONObject collection = new JSONObject(true);
        collection.put("type", "FeatureCollection");
        collection.put("features", features);
        return collection.toJSONString();
    }

    /** 给定的业务类型（可逗号分隔），为空时为项目工作流配置的业务类型 */
    private static List<String> getBusiTypes(String proid, String busiType) {
        if (StringUtils.isBlank(busiType) && StringUtils.isNotBlank(proid)) {
            busiType = PublicUtil.getBusiTypeByConfig(proid);
        }
        List<String> types = new ArrayList<String>();
        // Tokens are split on commas and trimmed, and blank ones are dropped. For example, " a,
        // ,b" gives ["a", "b"].
        for (String type : StringUtils.split(StringUtils.defaultString(busiType), ",")) {
            if (StringUtils.isNotBlank(type)) {
                types.add(type.trim());
            }
        }
        return types;
    }

    private static boolean deleteWhere(String busiType, String where) {
        String layerName = PlatformHelper.getLayerName(busiType);
        if (StringUtils.isBlank(layerName)) {
            return false;
        }
        // Returns true once the layer is configured. Whether any rows matched is not reported.
        getGeoService().delete(layerName, where, PlatformHelper.getLayerDatasource(busiType));
        return true;
    }

    private static String proidWhere(String proid) {
        return PROID + "=" + quote(proid);
    }

    private static String quote(String value) {
        // Single quotes are doubled and null becomes empty. For example, it's becomes 'it''s', and
        // null becomes ''.
        return "'" + StringUtils.replace(StringUtils.defaultString(value), "'", "''") + "'";
    }

    private static GeoService getGeoService() {
        return (GeoService) Container.getBean("geoService");
    }

    /**
     * 以 UTF-8 表单 POST 到地图服务 omp.url 下的 geometry/&lt;operation&gt;
     *
     * @return 应答正文；未配置地址、无法连接或应答不是 200 时为 null
     */
    static String postToMapServer(String operation, NameValuePair[] data) {
        String ompUrl = PlatformHelper.getOmpURL();
        if (StringUtils.isBlank(ompUrl)) {
            log.error("omp.url is not set");
            return null;
        }
        // A trailing "/" on omp.url is removed first, so the path always ends in
        // "/geometry/<operation>" with a single slash.
        PostMethod method = new PostMethod(StringUtils.removeEnd(ompUrl, "/") + "/geometry/" + operation);
        // The form body is encoded as UTF-8 so Chinese property values reach the service intact.
        method.getParams().setParameter(HttpMethodParams.HTTP_CONTENT_CHARSET, "UTF-8");
        method.setRequestBody(data);
        try {
            int statusCode = new HttpClient().executeMethod(method);
            if (statusCode != HttpStatus.SC_OK) {
                log.error("map server " + operation + " answered " + statusCode);
                return null;
            }
            // A blank body is trimmed to null, so callers see the same result for an empty answer
            // as for a failed call.
            return StringUtils.trimToNull(method.getResponseBodyAsString());
        } catch (IOException e) {
            log.error("map server " + operation + " failed: " + e.getMessage());
            return null;
        } finally {
            // The connection is released on every path, including errors and non-200 answers.
            method.releaseConnection();
        }
    }
}
