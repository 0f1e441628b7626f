// Stand-in for the host platform's per-user configuration; the program reads none of its settings.
package com.gtis.plat.vo;

import java.io.Serializable;

public class PfConfigVo implements Serializable {

    private static final long serialVersionUID = 1L;

}
