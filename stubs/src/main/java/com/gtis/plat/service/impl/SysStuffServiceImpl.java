// Stand-in for the host platform's list of papers of a project: the rows of PF_STUFF_CONFIG that
// carry the project's id.
package com.gtis.plat.service.impl;

import com.gtis.plat.service.SysStuffService;

import java.util.HashMap;
import java.util.List;

import org.springframework.stereotype.Component;

@Component("SysStuffService")
public class SysStuffServiceImpl extends PlatformJdbcSupport implements SysStuffService {

    public List<HashMap<String, String>> getStuffConfigByProId(String proId) {
        return jdbc.query("SELECT STUFF_NAME, METERIAL FROM PF_STUFF_CONFIG WHERE PRO_ID = ? ORDER BY STUFF_XH", (rs, i) -> {
            HashMap<String, String> stuff = new HashMap<String, String>();
            stuff.put("stuffConfigName", rs.getString("STUFF_NAME"));
            stuff.put("stuffConfigMeterial", rs.getString("METERIAL"));
            return stuff;
        }, proId);
    }
}
