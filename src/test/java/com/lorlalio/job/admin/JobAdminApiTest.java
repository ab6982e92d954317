/*
 * Starts the in-memory JobAdminStub on a random port and points the autowired client at it. The
 * tests then check job CRUD, starting and trigger logging, executor group CRUD and the reply to a
 * failing call.
 */
package com.lorlalio.job.admin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.lorlalio.job.admin.api.IJobAdminApi;
import com.xxl.job.admin.JobAdminStub;
import com.xxl.job.admin.core.model.XxlJobGroup;
import com.xxl.job.admin.core.model.XxlJobInfo;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

@SpringBootTest
class JobAdminApiTest {

    @Autowired
    IJobAdminApi api;

    @DynamicPropertySource
    static void admin(DynamicPropertyRegistry registry) {
        // Port 0 lets the server choose a free port, and local.server.port then holds the port it
        // bound, which becomes the client's base URL.
        String port = SpringApplication.run(JobAdminStub.class, "--server.port=0").getEnvironment().getProperty("local.server.port");
        registry.add("common.env.feign-client-url", () -> "http://localhost:" + port);
    }

    @Test
    void jobs() {
        XxlJobInfo job = api.add(new XxlJobInfo()).getData();
        job.setJobDesc("hourly");
        api.update(job);
        assertEquals("hourly", api.queryOne(job.getId()).getData().getJobDesc());
        api.remove(job.getId());
        assertNull(api.queryOne(job.getId()).getData());
    }

    @Test
    void runningAndLogs() {
        XxlJobInfo job = new XxlJobInfo();
        job.setJobGroup(7);
        int id = api.add(job).getData().getId();
        api.start(id);
        assertEquals(1, api.queryOne(id).getData().getTriggerStatus());
        api.triggerJob(id, "first");
        api.triggerJob(id, "second");
        // This asks for page 2, size 1, of group 7's logs for this job; the stub skips (2-1)*1 = 1
        // record, so the only record returned is from the second trigger.
        assertEquals("second", api.pageLogList(2, 1, 7, id, 0, null).getData().getRecords().get(0).getExecutorParam());
    }

    @Test
    void executors() {
        XxlJobGroup group = new XxlJobGroup();
        group.setAppname("billing");
        group = api.addGroup(group).getData();
        group.setAppname("orders");
        api.updateGroup(group);
        // The whole list must equal just this group, so no other test may leave groups in the
        // stub.
        assertEquals(List.of(group), api.queryGroupList().getData());
        api.removeGroup(group.getId());
        assertEquals(List.of(), api.queryGroupList().getData());
    }

    @Test
    void failedCallAnswersTheFallbackMessage() {
        // Id -1 is unknown to the stub, so start() fails there, and the client returns this fixed
        // message instead of throwing.
        assertEquals("网络问题，启动调度任务失败。", api.start(-1).getMsg());
    }
}
