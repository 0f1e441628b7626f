package cn.syvatec.buildland.service;

/**
 * 建设用地预审（T_LAND_JSYDYS_*）
 */
public interface TLandJsydysService {

    /**
     * 删除预审项目的审批表、申请表、备忘单及地块关联
     */
    public void delete(String proid);
}
