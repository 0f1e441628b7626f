// Stand-in for the host platform's receipt (table PF_SJD): who handed the papers in and their phone
// numbers.
package com.gtis.plat.vo;

import java.io.Serializable;

public class SjdVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String sjd_jjr;
    private String sjd_lxdh;

    public String getSjd_jjr() {
        return sjd_jjr;
    }

    public void setSjd_jjr(String sjd_jjr) {
        this.sjd_jjr = sjd_jjr;
    }

    public String getSjd_lxdh() {
        return sjd_lxdh;
    }

    public void setSjd_lxdh(String sjd_lxdh) {
        this.sjd_lxdh = sjd_lxdh;
    }
}
