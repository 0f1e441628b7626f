// Stand-in for the host platform's short message service.
package com.gtis.plat.service;

import com.gtis.plat.vo.PfSmsVo;

public interface SysSmsService {

    /** Sends the message and gives its id. */
    String sendMsg(PfSmsVo sms);
}
