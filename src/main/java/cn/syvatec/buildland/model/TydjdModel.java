/*
 * Adds to SjdclVo one nullable Integer, isPrint, with a plain getter and setter, and a fixed
 * serialVersionUID for serialization.
 */
package cn.syvatec.buildland.model;

import com.gtis.plat.vo.SjdclVo;

public class TydjdModel extends SjdclVo {

    private static final long serialVersionUID = 1L;
    //打印状态
    private Integer isPrint;


    public Integer getIsPrint() {
        return isPrint;
    }

    public void setIsPrint(Integer isPrint) {
        this.isPrint = isPrint;

    }

}
