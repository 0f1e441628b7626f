// Stand-in for the host platform's short message gateway: a message is not sent anywhere, it is
// recorded in PF_SMS.
package com.gtis.plat.service.impl;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.plat.service.SysSmsService;
import com.gtis.plat.vo.PfSmsVo;

import org.springframework.stereotype.Component;

@Component("SysSmsServiceImpl")
public class SysSmsServiceImpl extends PlatformJdbcSupport implements SysSmsService {

    public String sendMsg(PfSmsVo sms) {
        String smsId = UUIDGenerator.generate();
        jdbc.update("INSERT INTO PF_SMS (SMS_ID, MOBILE_NO, RECEIVE, SENDER, CONTENT, SEND_DATE) VALUES (?, ?, ?, ?, ?, ?)",
                smsId, sms.getMobileNo(), sms.getReceive(), sms.getSender(), sms.getContent(), sms.getSendDate());
        return smsId;
    }
}
