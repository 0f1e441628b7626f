/*
 * Quartz job that fetches the QlygYjjcServiceImpl bean from the container by name and runs its
 * initQlygYjjcYcgl method.
 */
package cn.syvatec.buildland.quartz;

import cn.syvatec.buildland.service.impl.QlygYjjcServiceImpl;

import com.gtis.spring.Container;

import org.quartz.JobExecutionContext;
import org.quartz.StatefulJob;
import org.springframework.scheduling.quartz.QuartzJobBean;

/**
 * Because the job implements StatefulJob, Quartz runs its executions one at a time and never
 * overlaps them.
 */
public class QlygYjjcQuartz extends QuartzJobBean implements StatefulJob {
    @Override
    protected void executeInternal(JobExecutionContext arg0) {

        System.out.println("定时器****************************");
        QlygYjjcServiceImpl yjjcService = (QlygYjjcServiceImpl) Container.getBean("QlygYjjcServiceImpl");
        yjjcService.initQlygYjjcYcgl();
    }
}
