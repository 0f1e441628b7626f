/*
 * Declares reads, updates and deletions of several post-approval records; lookups take a gyId, a
 * proid or proId, or a dcjlId, and the PhjgGzzlb queries and deletions also take a type string
 * xcLx. Only the deletions and the two refreshRestArea methods declare a checked Exception.
 */
package cn.syvatec.buildland.service;

import cn.syvatec.buildland.entity.PhjgCrjjkjl;
import cn.syvatec.buildland.entity.PhjgGdxmRel;
import cn.syvatec.buildland.entity.PhjgGzgl;
import cn.syvatec.buildland.entity.PhjgGzzlb;
import cn.syvatec.buildland.entity.PhjgXmjcxx;
import cn.syvatec.buildland.entity.PhjgXztd;

import java.util.List;

/**
 * 批后监管（巡查、出让金缴款、闲置土地）
 */
public interface PhjgService {

    public PhjgXmjcxx findPhjgXmjcxxByGyId(String gyId);

    public List<PhjgGzgl> findPhjgGzglListByGyId(String gyId);

    public PhjgXztd findPhjgXztdByGyId(String gyId);

    public List<PhjgCrjjkjl> findPhjgCrjjkjlListByGyId(String gyId);

    public PhjgGdxmRel findByProid(String proid);

    public void deletePhjgGdxmRelByProid(String proid) throws Exception;

    public void deleteGyGdxmKjgyqByProid(String proid) throws Exception;

    public void deleteXztdByProid(String proid) throws Exception;

    public List<PhjgGzzlb> findPhjgGzzlbListByProid(String proId);

    /**
     * This and the following method share the same parameters, proId and xcLx, and both return
     * lists of PhjgGzzlb.
     */
    public List<PhjgGzzlb> findPhjgGzzlbListByProidOrderByXcXh(String proId, String xcLx);

    public List<PhjgGzzlb> findAllPhjgGzzlbListByProidOrderByXcXh(String proId, String xcLx);

    /**
     * Takes only dcjlId as its key.
     */
    public PhjgGzzlb findPhjgGzzlbByProidDcjlId(String dcjlId);

    /**
     * Returns an Integer for a gyId and xcLx pair.
     */
    public Integer findMaxXhByXcLx(String gyId, String xcLx);

    public void update(PhjgGzzlb phjgGzzlb);

    public void deletePhjgGzzlbByProid(String proid, String xcLx) throws Exception;

    public void deletePhjgXmjcxxByProid(String proid, String xcLx) throws Exception;

    /**
     * The workflow form takes proid and xcLx; the one-record form below adds a dcjlId.
     */
    public void refreshRestAreaOnDelWorkflow(String proid, String xcLx) throws Exception;

    public void refreshRestAreaOnDelOneRecord(String proid, String dcjlId, String xcLx) throws Exception;
}
