// Stand-in for the map server (one-map, omp.url) and its geometry service: each layer's features are
// kept in the program's database (table OMP_FEATURE of onemap-schema.sql), one row a feature with its
// properties and its GeoJSON geometry. GeometryServlet answers the map server's geometry/insert, query
// and intersect with insert, query and intersect; update2 and delete are the calls the program makes
// itself. Where clauses take the forms the program builds: KEY='v' (or KEY=v), KEY in ('a','b') and
// 1>1, joined by and / or (and binds first). Data sources are not told apart: a layer is its name.
package cn.syvatec.onemap.service;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.sql.DataSource;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.locationtech.jts.geom.Geometry;
import org.locationtech.jts.geom.GeometryFactory;
import org.locationtech.jts.io.ParseException;
import org.locationtech.jts.io.geojson.GeoJsonReader;
import org.locationtech.jts.io.geojson.GeoJsonWriter;
import org.locationtech.jts.operation.valid.IsValidOp;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.RowMapper;
import org.springframework.stereotype.Component;

@Component("geoService")
public class GeoService {

    private static final Log log = LogFactory.getLog(GeoService.class);

    private static final String VALUE = "'(?:[^']|'')*'|[^\\s,'()]+";
    private static final Pattern TERM = Pattern.compile("\\s*(?:(1\\s*>\\s*1)|([\\w.]+)\\s*=\\s*(" + VALUE
            + ")|([\\w.]+)\\s+in\\s*\\(((?:\\s*(?:" + VALUE + ")(?:\\s*,\\s*(?:" + VALUE + "))*)?)\\s*\\))(?:\\s+(and|or)\\s+|\\s*$)",
            Pattern.CASE_INSENSITIVE);
    private static final Pattern VALUES = Pattern.compile(VALUE);

    private JdbcTemplate jdbcTemplate;

    @Autowired
    public void setDataSource(DataSource dataSource) {
        jdbcTemplate = new JdbcTemplate(dataSource);
    }

    /**
     * Keeps the features of a GeoJSON FeatureCollection (or Feature) in the layer.
     *
     * @param check "true": a feature whose geometry is not valid is refused
     * @return "true", or what is wrong with the features (none is kept then)
     */
    public String insert(String layerName, String check, String geoJson) {
        JSONArray features = features(geoJson);
        if (features.isEmpty()) {
            return "没有可插入的图形";
        }
        for (int i = 0; i < features.size(); i++) {
            Geometry geometry;
            try {
                geometry = read(features.getJSONObject(i).getJSONObject("geometry"));
            } catch (Exception e) {
                return "图形无法读取：" + e.getMessage();
            }
            if ("true".equals(check) && !geometry.isValid()) {
                return "图形不合法：" + new IsValidOp(geometry).getValidationError();
            }
        }
        for (int i = 0; i < features.size(); i++) {
            JSONObject feature = features.getJSONObject(i);
            JSONObject properties = feature.getJSONObject("properties");
            jdbcTemplate.update("insert into OMP_FEATURE (LAYER_NAME, PROPERTIES, GEOMETRY) values (?, ?, ?)", layerName,
                    properties == null ? "{}" : properties.toJSONString(), feature.getJSONObject("geometry").toJSONString());
        }
        log.info("map layer " + layerName + ": " + features.size() + " feature(s) inserted");
        return "true";
    }

    /**
     * The layer's features that match the where clause, as a FeatureCollection; outFields names the
     * properties to give ("*" all of them, SHAPE.AREA or SHAPE_AREA the area), OBJECTID always comes.
     */
    public String query(String layerName, String where, String outFields) throws ParseException {
        List<String> fields = "*".equals(StringUtils.trimToEmpty(outFields)) ? null
                : Arrays.asList(StringUtils.stripAll(StringUtils.split(StringUtils.defaultString(outFields), ",")));
        JSONArray answer = new JSONArray();
        for (Feature feature : find(layerName, where)) {
            JSONObject properties = new JSONObject(true);
            if (fields == null) {
                properties.putAll(feature.properties);
            } else {
                for (String field : fields) {
                    properties.put(field, field.equalsIgnoreCase("SHAPE.AREA") || field.equalsIgnoreCase("SHAPE_AREA")
                            ? read(JSON.parseObject(feature.geometry)).getArea() : feature.get(field));
                }
            }
            properties.put("OBJECTID", feature.objectid);
            answer.add(toFeature(feature.objectid, properties, JSON.parseObject(feature.geometry)));
        }
        return toCollection(answer);
    }

    /**
     * Overlay of the posted features' geometry with the layer: each layer feature that it overlaps
     * gives one piece, the shared part, with the feature's properties, OBJECTID and SHAPE_AREA.
     */
    public String intersect(String layerName, String geoJson) throws ParseException {
        JSONArray features = features(geoJson);
        List<Geometry> geometries = new ArrayList<Geometry>();
        for (int i = 0; i < features.size(); i++) {
            geometries.add(valid(read(features.getJSONObject(i).getJSONObject("geometry"))));
        }
        Geometry shape = new GeometryFactory().buildGeometry(geometries).union();
        GeoJsonWriter writer = new GeoJsonWriter();
        writer.setEncodeCRS(false);
        JSONArray answer = new JSONArray();
        for (Feature feature : find(layerName, null)) {
            Geometry piece = valid(read(JSON.parseObject(feature.geometry))).intersection(shape);
            if (piece.getArea() > 0) {
                JSONObject properties = new JSONObject(true);
                properties.putAll(feature.properties);
                properties.put("OBJECTID", feature.objectid);
                properties.put("SHAPE_AREA", piece.getArea());
                answer.add(toFeature(feature.objectid, properties, JSON.parseObject(writer.write(piece))));
            }
        }
        return toCollection(answer);
    }

    /** Sets the properties (a JSON object) on the layer's features that match the where clause. */
    public void update2(String layerName, String where, String properties, String dataSource) {
        JSONObject values = JSON.parseObject(properties);
        List<Feature> features = find(layerName, where);
        for (Feature feature : features) {
            feature.properties.putAll(values);
            jdbcTemplate.update("update OMP_FEATURE set PROPERTIES = ? where OBJECTID = ?", feature.properties.toJSONString(), feature.objectid);
        }
        log.info("map layer " + layerName + " (" + dataSource + ") update where " + where + ": " + properties + ", " + features.size() + " feature(s)");
    }

    /** Removes the layer's features that match the where clause. */
    public void delete(String layerName, String where, String dataSource) {
        List<Feature> features = find(layerName, where);
        for (Feature feature : features) {
            jdbcTemplate.update("delete from OMP_FEATURE where OBJECTID = ?", feature.objectid);
        }
        log.info("map layer " + layerName + " (" + dataSource + ") delete where " + where + ": " + features.size() + " feature(s)");
    }

    /** The layer's features that match the where clause (all of them for null). */
    private List<Feature> find(String layerName, String where) {
        List<List<Condition>> clause = where == null ? null : parse(where);
        List<Feature> features = jdbcTemplate.query("select OBJECTID, PROPERTIES, GEOMETRY from OMP_FEATURE where LAYER_NAME = ? order by OBJECTID",
                new RowMapper<Feature>() {
                    public Feature mapRow(ResultSet rs, int rowNum) throws SQLException {
                        return new Feature(rs.getInt(1), JSON.parseObject(rs.getString(2)), rs.getString(3));
                    }
                }, layerName);
        List<Feature> found = new ArrayList<Feature>();
        for (Feature feature : features) {
            if (clause == null || feature.matches(clause)) {
                found.add(feature);
            }
        }
        return found;
    }

    /** A where clause as its or-joined groups of and-joined conditions. */
    static List<List<Condition>> parse(String where) {
        List<List<Condition>> groups = new ArrayList<List<Condition>>();
        List<Condition> group = new ArrayList<Condition>();
        groups.add(group);
        Matcher matcher = TERM.matcher(where);
        int at = 0;
        String connector = null;
        while (at < where.length() && matcher.find(at) && matcher.start() == at) {
            Set<String> values = new HashSet<String>();
            if (matcher.group(2) != null) {
                values.add(unquote(matcher.group(3)));
            } else if (matcher.group(4) != null) {
                Matcher value = VALUES.matcher(matcher.group(5));
                while (value.find()) {
                    values.add(unquote(value.group()));
                }
            }
            group.add(new Condition(matcher.group(1) != null ? null : StringUtils.defaultString(matcher.group(2), matcher.group(4)), values));
            connector = matcher.group(6);
            if ("or".equalsIgnoreCase(connector)) {
                group = new ArrayList<Condition>();
                groups.add(group);
            }
            at = matcher.end();
        }
        if (at < where.length() || StringUtils.isBlank(where) || connector != null) {
            throw new IllegalArgumentException("where clause not understood: " + where);
        }
        return groups;
    }

    private static String unquote(String value) {
        return value.startsWith("'") ? StringUtils.replace(value.substring(1, value.length() - 1), "''", "'") : value;
    }

    private static JSONArray features(String geoJson) {
        JSONArray features = new JSONArray();
        JSONObject json = StringUtils.isBlank(geoJson) ? null : JSON.parseObject(geoJson);
        if (json != null && json.getJSONArray("features") != null) {
            features.addAll(json.getJSONArray("features"));
        } else if (json != null && json.get("geometry") != null) {
            features.add(json);
        }
        return features;
    }

    private static Geometry read(JSONObject geometry) throws ParseException {
        if (geometry == null) {
            throw new ParseException("no geometry");
        }
        return new GeoJsonReader().read(geometry.toJSONString());
    }

    /** A ring that crosses itself is taken as the area it encloses. */
    private static Geometry valid(Geometry geometry) {
        return geometry.isValid() ? geometry : geometry.buffer(0);
    }

    private static JSONObject toFeature(int objectid, JSONObject properties, JSONObject geometry) {
        JSONObject feature = new JSONObject(true);
        feature.put("type", "Feature");
        feature.put("id", objectid);
        feature.put("properties", properties);
        feature.put("geometry", geometry);
        return feature;
    }

    private static String toCollection(JSONArray features) {
        JSONObject collection = new JSONObject(true);
        collection.put("type", "FeatureCollection");
        collection.put("features", features);
        return collection.toJSONString();
    }

    /** KEY equal to one of the values; no key: 1>1, never true. */
    static class Condition {
        final String key;
        final Set<String> values;

        Condition(String key, Set<String> values) {
            this.key = key;
            this.values = values;
        }
    }

    private static class Feature {
        final int objectid;
        final JSONObject properties;
        final String geometry;

        Feature(int objectid, JSONObject properties, String geometry) {
            this.objectid = objectid;
            this.properties = properties == null ? new JSONObject(true) : properties;
            this.geometry = geometry;
        }

        Object get(String key) {
            if ("OBJECTID".equalsIgnoreCase(key)) {
                return objectid;
            }
            for (String name : properties.keySet()) {
                if (name.equalsIgnoreCase(key)) {
                    return properties.get(name);
                }
            }
            return null;
        }

        boolean matches(List<List<Condition>> clause) {
            for (List<Condition> group : clause) {
                boolean all = true;
                for (Condition condition : group) {
                    Object value = condition.key == null ? null : get(condition.key);
                    all = all && value != null && condition.values.contains(String.valueOf(value));
                }
                if (all) {
                    return true;
                }
            }
            return false;
        }
    }
}
