// Stand-in for the host platform's receipt material entry; the program only extends it.
package com.gtis.plat.vo;

import java.io.Serializable;

public class SjdclVo implements Serializable {

    private static final long serialVersionUID = 1L;

}
