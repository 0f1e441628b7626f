/*
 * Reads coordinate rows from SQL Server through a Spring JdbcTemplate and returns them in one of
 * two forms: BlPntCoord points collected in a List or a HashSet, or raw row maps. Both point
 * methods build the same query. The database is picked from the first two characters of the key
 * and bracket-quoted by quoteDatabaseName, and rows match when qh, jdh, jfh and zdh joined by
 * hyphens equal the key. Each point's x and y are then replaced by TransformParameterUtil results
 * computed from the values read.
 */
package cn.syvatec.buildland.dao.sqlserver;

import cn.syvatec.buildland.entity.BlPntCoord;
import cn.syvatec.buildland.utils.TransformParameterUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.apache.struts2.json.JSONUtil;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Repository;

@Repository
public class SqlServerDao {
    /**
     * Nothing in this class assigns this field except setJdbcTemplate, which has to run before any
     * query method is called.
     */
    private JdbcTemplate jdbcTemplate;

    public void setJdbcTemplate(JdbcTemplate jdbcTemplate) {
        this.jdbcTemplate = jdbcTemplate;
    }


    /**
     * A null, empty or whitespace zdh returns an empty list without querying. Otherwise each row
     * becomes one point numbered by its position: the third row gets pntNo "J3" and pntIndex 3.
     */
    public List<BlPntCoord> getJzdbByZdh(String zdh) throws Exception {
        List<BlPntCoord> pntCoordList=new ArrayList<BlPntCoord>();
        if (StringUtils.isNotBlank(zdh)) {
            String sql = "select t.*, t.qh+'-'+t.jdh+'-'+t.jfh+'-'+t.zdh as xzdh, ";
            sql += " t.xh as rownum ";
            // Example: zdh "12-3-4-5" reads [djglxt12].dbo.xyzb. A one-character zdh such as "1"
            // yields [djglxt1], since StringUtils.substring clips the range instead of throwing.
            sql += " from " + quoteDatabaseName("djglxt" + StringUtils.substring(zdh,0,2)) + ".dbo.xyzb t ";
            sql += " where t.qh+'-'+t.jdh+'-'+t.jfh+'-'+t.zdh = ?";
            // Ordering by xh and then jzdh fixes the point sequence, and therefore the J numbers
            // assigned below.
            sql += " order by t.qh+'-'+t.jdh+'-'+t.jfh+'-'+t.zdh,t.xh,t.jzdh ";

            List<Map<String, Object>> resultList = jdbcTemplate.queryForList(sql, new Object[]{zdh});
            if (resultList != null) {

                for(int i=0;i< resultList.size();i++){
                    System.out.println(JSONUtil.serialize(resultList.get(i)));
                    Map<String, Object> map=resultList.get(i);
                    BlPntCoord pntCoord=new BlPntCoord();
                    pntCoord.setPntNo("J"+(i+1));
                    pntCoord.setPntIndex(i+1);
                    // Polygon, round and ring level get the same constants for every row, whatever
                    // the row holds.
                    pntCoord.setPolygonNo(1);
                    pntCoord.setRoundNo(1);
                    pntCoord.setRingLevel("1");
                    if(map.get("jzdh")!=null&&StringUtils.isNotBlank(map.get("jzdh").toString())){
                    }
                    if(map.get("bc")!=null&&StringUtils.isNotBlank(map.get("bc").toString())){
                        // These casts require the driver to return bc, xzb and yzb as BigDecimal;
                        // any other type raises ClassCastException.
                        BigDecimal bg = (BigDecimal)map.get("bc");
                        pntCoord.setBorderLength(bg);
                    }
                    if(map.get("xzb")!=null&&StringUtils.isNotBlank(map.get("xzb").toString())){

                        BigDecimal bg = (BigDecimal)map.get("xzb");
                        pntCoord.setxCoord(bg);
                    }

                    if(map.get("yzb")!=null&&StringUtils.isNotBlank(map.get("yzb").toString())) {
                        BigDecimal bg = (BigDecimal)map.get("yzb");
                        pntCoord.setyCoord(bg);
                    }
                    // Both conversions read the original x and y taken before either is changed.
                    BigDecimal srcX = pntCoord.getxCoord();
                    BigDecimal srcY = pntCoord.getyCoord();
                    // new BigDecimal(double) keeps the double's full binary expansion, so a result
                    // of 0.1 becomes 0.1000000000000000055511151231257827021181583404541015625.
                    pntCoord.setxCoord(new BigDecimal(TransformParameterUtil.transformXi80By94(srcX,srcY).doubleValue()));
                    pntCoord.setyCoord(new BigDecimal(TransformParameterUtil.transformYi80By94(srcX,srcY).doubleValue()));

                    pntCoordList.add(pntCoord);
                }
                System.out.println(JSONUtil.serialize(resultList));
            }
        }
        return pntCoordList;
    }

    /**
     * Runs the same query and mapping as getJzdbByZdh, but skips the blank check and collects into
     * a HashSet. Iteration order therefore no longer follows the query order, and points that
     * BlPntCoord's equals and hashCode treat as equal are kept once.
     */
    public Set<BlPntCoord> getJzdbSetByZdh(String zdh) throws Exception {
        Set<BlPntCoord> pntCoordList=new HashSet<BlPntCoord>();

            String sql = "select t.*, t.qh+'-'+t.jdh+'-'+t.jfh+'-'+t.zdh as xzdh, ";
            sql += " t.xh as rownum ";
            sql += " from " + quoteDatabaseName("djglxt" + StringUtils.substring(zdh,0,2)) + ".dbo.xyzb t ";
            sql += " where t.qh+'-'+t.jdh+'-'+t.jfh+'-'+t.zdh = ?";
            sql += " order by t.qh+'-'+t.jdh+'-'+t.jfh+'-'+t.zdh,t.xh,t.jzdh ";

            List<Map<String, Object>> resultList = jdbcTemplate.queryForList(sql, new Object[]{zdh});
            if (resultList != null) {

                for(int i=0;i< resultList.size();i++){
                    System.out.println(JSONUtil.serialize(resultList.get(i)));
                    Map<String, Object> map=resultList.get(i);
                    BlPntCoord pntCoord=new BlPntCoord();
                    pntCoord.setPntNo("J"+(i+1));
                    pntCoord.setPntIndex(i+1);
                    pntCoord.setPolygonNo(1);
                    pntCoord.setRoundNo(1);
                    pntCoord.setRingLevel("1");
                    if(map.get("jzdh")!=null&&StringUtils.isNotBlank(map.get("jzdh").toString())){
                    }
                    if(map.get("bc")!=null&&StringUtils.isNotBlank(map.get("bc").toString())){
                        BigDecimal bg = (BigDecimal)map.get("bc");
                        pntCoord.setBorderLength(bg);
                    }
                    if(map.get("xzb")!=null&&StringUtils.isNotBlank(map.get("xzb").toString())){
                        BigDecimal bg = (BigDecimal)map.get("xzb");
                        pntCoord.setxCoord(bg);
                    }
                    if(map.get("yzb")!=null&&StringUtils.isNotBlank(map.get("yzb").toString())) {
                        BigDecimal bg = (BigDecimal)map.get("yzb");
                        pntCoord.setyCoord(bg);
                    }
                    // Both conversions read the original x and y taken before either is changed.
                    BigDecimal srcX = pntCoord.getxCoord();
                    BigDecimal srcY = pntCoord.getyCoord();
                    pntCoord.setxCoord(new BigDecimal(TransformParameterUtil.transformXi80By94(srcX,srcY).doubleValue()));
                    pntCoord.setyCoord(new BigDecimal(TransformParameterUtil.transformYi80By94(srcX,srcY).doubleValue()));

                    pntCoordList.add(pntCoord);
                }
                System.out.println(JSONUtil.serialize(resultList));
            }

        return pntCoordList;
    }

    /**
     * Returns raw rows from the fixed table bgzdh.dbo.chrtddjk whose hyphen-joined key equals zhd
     * and whose xh equals xh; each map also carries that key as xzdh.
     */
    public List<Map<String, Object>> getYdmxListByZdh(String zhd,String xh) throws Exception {

            String sql = "select t.*,t.qh+'-'+t.jdh+'-'+t.jfh+'-'+t.zdh as xzdh ";
            sql += " from bgzdh.dbo.chrtddjk t ";
            sql += " where t.qh+'-'+t.jdh+'-'+t.jfh+'-'+t.zdh = ? and t.xh=?";

            return jdbcTemplate.queryForList(sql, new Object[]{zhd,xh});
    }

    /**
     * Doubling closing brackets keeps the whole name one identifier: "ab]c" becomes "[ab]]c]".
     */
    private static String quoteDatabaseName(String name) {
        return "[" + name.replace("]", "]]") + "]";
    }


}
