/*
 * Starts a Spring context without a web server and takes the IJobAdminApi bean from it. It adds
 * one executor group per command-line argument, using that argument as the appname, then prints
 * the group list.
 */
package com.lorlalio.job.admin;

import com.lorlalio.job.admin.api.IJobAdminApi;
import com.xxl.job.admin.core.model.XxlJobGroup;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.openfeign.EnableFeignClients;

@SpringBootApplication
@EnableFeignClients
public class JobAdminExample {

    public static void main(String[] args) {
        // The program's own arguments are not passed to Spring, so they serve only as appnames.
        IJobAdminApi api = SpringApplication.run(JobAdminExample.class, "--spring.main.web-application-type=none")
                .getBean(IJobAdminApi.class);
        for (String appname : args) {
            XxlJobGroup group = new XxlJobGroup();
            group.setAppname(appname);
            api.addGroup(group);
        }
        System.out.println(api.queryGroupList());
    }
}
