// Stand-in for the host platform's service of the papers a project has to hand in.
package com.gtis.plat.service;

import java.util.HashMap;
import java.util.List;

public interface SysStuffService {

    /** The project's own list of papers: maps with "stuffConfigName" and "stuffConfigMeterial". */
    List<HashMap<String, String>> getStuffConfigByProId(String proId);
}
