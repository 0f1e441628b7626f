package cn.syvatec.buildland.model;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.TdicXzqVo;

import com.gtis.config.AppConfig;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * The administrative regions (T_DIC_XZQ) under one region code. The injected bean works on the
 * configured region (buildland.xzqdm); new XzqModel(code) on any other. The dictionary is read once
 * through the bean's BaseDao into the static maps, which also serve code-to-name lookups.
 */
@Component
public class XzqModel {
    /** 行政区代码 to 名称 */
    public static Map<String, String> xzqMap = new LinkedHashMap<String, String>();
    /** 行政区名称 to 代码 */
    public static Map<String, String> xzqMcMap = new LinkedHashMap<String, String>();

    /**
     * Replaced, never changed in place, so a list handed out earlier stays the same after a
     * reload.
     */
    private static List<TdicXzqVo> allXzqList = new ArrayList<TdicXzqVo>();
    /**
     * Static so that instances built with new XzqModel(code) can load the dictionary once the
     * injected bean has started.
     */
    private static BaseDao dao;

    @Autowired
    private BaseDao baseDao;

    private String xzqdm;

    public XzqModel() {
        this(AppConfig.getProperty("buildland.xzqdm"));
    }

    public XzqModel(String xzqdm) {
        this.xzqdm = xzqdm;
    }

    @PostConstruct
    public void init() {
        // Resets the shared state under the lock that load() also takes, so a second bean makes
        // the dictionary load again from its own dao.
        synchronized (XzqModel.class) {
            dao = baseDao;
            allXzqList = new ArrayList<TdicXzqVo>();
            xzqMap.clear();
            xzqMcMap.clear();
        }
        load();
    }

    private static synchronized void load() {
        // Before any bean has started, dao is null and every lookup finds nothing. An empty
        // dictionary leaves the list empty, so the read is tried again on the next call.
        if (dao == null || !allXzqList.isEmpty()) {
            return;
        }
        List<TdicXzqVo> list = dao.getByJpql("from TdicXzqVo t order by t.xzqdm");
        if (list == null) {
            return;
        }
        for (TdicXzqVo vo : list) {
            xzqMap.put(vo.getXzqdm(), vo.getXzqmc());
            // A repeated name keeps the last code in code order.
            xzqMcMap.put(vo.getXzqmc(), vo.getXzqdm());
        }
        // Set only after both maps are filled, so an exception during the loop leaves the list
        // empty and the load is tried again.
        allXzqList = list;
    }

    /**
     * The region itself and every region below it: codes that start with this code less its
     * trailing "00" pairs (320600 gives 3206...). A blank code gives every region.
     */
    public List<TdicXzqVo> getXzqList() {
        load();
        String prefix = StringUtils.trimToEmpty(xzqdm);
        // Strips every trailing "00" pair: 320000 gives 32 and 320100 gives 3201. An all-zero code
        // ends as "", which matches every region.
        while (prefix.endsWith("00")) {
            prefix = StringUtils.removeEnd(prefix, "00");
        }
        List<TdicXzqVo> result = new ArrayList<TdicXzqVo>();
        for (TdicXzqVo vo : allXzqList) {
            // A dictionary row with a null code never matches, even for a blank prefix.
            if (StringUtils.startsWith(vo.getXzqdm(), prefix)) {
                result.add(vo);
            }
        }
        return result;
    }

    /**
     * The name of this region, or "" when the code is not in the dictionary.
     */
    public String getXzqname() {
        load();
        // A null region code also gives "".
        return StringUtils.defaultString(xzqMap.get(xzqdm));
    }
}
